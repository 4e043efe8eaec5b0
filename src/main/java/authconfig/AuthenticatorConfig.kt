/*
 * Carries one flag; authenticators are looked up only when it is true.
 */
package authconfig

data class AuthenticatorConfig(val enabled: Boolean)
