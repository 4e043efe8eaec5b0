/*
 * JSON settings, a format that wraps them, and an annotation listing an element's alternative
 * names.
 */
package jsonformat

data class JsonSettings(val caseInsensitiveEnums: Boolean)

data class JsonFormat(val settings: JsonSettings)

annotation class AlternativeNames(vararg val names: String)
