package f8

data class AddressDetails(
    val K: String?,
    val L: String?,
    val M: String?,
    val N: String?,
    val O: String?,
    val P: String?,
)

data class a_2(val K: String?, val L: AddressDetails?, val M: String?, val N: Boolean?)
