package app.account

/** An account's details as the premise mapper builds them. */
class AccountDetails {
    /** One service premise of the account, keyed by its premise number. */
    data class Premise(
        val id: String,
        val address: String,
        val postalId: String,
        val businessArea: String?,
        val galbeRel: Boolean
    )
}
