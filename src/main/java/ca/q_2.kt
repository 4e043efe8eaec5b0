@file:Suppress("INVISIBLE_REFERENCE")

package ca

internal typealias q_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>
