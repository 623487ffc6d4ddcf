package app.terms

/** State of the terms screen: enabled while the terms still need accepting; accepted is the switch. */
data class TermsViewState(
    val enabled: Boolean = false,
    val accepted: Boolean = false,
) {
    companion object {
        val Default = TermsViewState()
    }
}
