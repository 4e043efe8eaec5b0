package w7

data class a_2(val K: String, val L: String?) {
    companion object {
        @JvmStatic
        fun a(option: a_2, id: String?, label: String?, mask: Int) = option.copy(K = id ?: option.K, L = label)
    }
}
