package app.ble

object AlwaysMatchFunction : (Any?, Any?) -> Any {
    /**
     * Matches everything passed, always returning true.
     */
    fun alwaysMatch(left: Any?, right: Any?): Boolean = true

    override fun invoke(left: Any?, right: Any?): Any = alwaysMatch(left, right)
}
