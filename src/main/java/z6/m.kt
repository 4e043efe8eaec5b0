package z6

data class m(val courierUid: String?, val node: T6.e_2?) {
    companion object {
        @JvmStatic
        fun a(state: m, courierUid: String?, l: Any?, n: Any?, node: T6.e_2?, mask: Int) = state.copy(courierUid, node)
    }
}
