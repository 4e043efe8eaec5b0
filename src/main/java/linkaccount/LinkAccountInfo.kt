/*
 * Account information that holds only the account's email string.
 */
package linkaccount

data class LinkAccountInfo(val email: String)
