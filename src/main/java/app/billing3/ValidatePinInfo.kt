/*
 * Groups optional account-detail and flow-result lists with an isMultiple flag.
 */
package app.billing3

data class ValidatePinInfo(
        val userAccountDetails: ArrayList<UserAccountDetails>?,
        val flowResult: ArrayList<FlowResultItems>?,
        val isMultiple: Boolean
)
