/*
 * Events the terms screen sends to its handler; only AcceptTerms carries data.
 */
package app.terms

sealed class TermsEvent {
    data class AcceptTerms(val accepted: Boolean) : TermsEvent()
    data object Continue : TermsEvent()
    data object NavigateUp : TermsEvent()
}
