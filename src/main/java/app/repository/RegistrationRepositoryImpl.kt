/*
 * Registration checks run through ApiCallHelper.call, and each outcome is reshaped into a new
 * Result. verifyGuid reduces any success to true. validateAccount turns the lookup response into
 * AccountDetails with one AccountLookupResult per account. In both methods, errors keep their
 * original error value and Loading passes through unchanged.
 */
package app.repository

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.network.result.Result
import app.network.ApiCallHelper
import app.network.NetworkManager
import response.AccountLookupResult
import response.AccountDetails

class RegistrationRepositoryImpl(private val defaultDispatcher: DispatcherProvider,
                            internal val networkManager: NetworkManager)
{
    suspend fun verifyGuid(guid: String): Result<Boolean> {
        val params = mapOf("guid" to guid)
        val result = ApiCallHelper.call(defaultDispatcher) {
            networkManager.api().confirmRegistration(params)
        }
        // The success payload is discarded, and only the fact that the call succeeded is reported.
        return when(result){
            is Result.Success ->  Result.Success(true)
            is Result.GenericError -> Result.GenericError(result.error)
            is Result.Loading -> Result.Loading
        }
    }

    suspend fun validateAccount(
        accountNum: String,
        phone: String,
        identifier: String,
        zipCode: String
    ): Result<AccountDetails?> {
        val params = mapOf(
            "phone" to phone,
            "identifier" to identifier,
            "account_num" to accountNum,
            "zip_code" to zipCode
        )
        val result = ApiCallHelper.call(defaultDispatcher){
            networkManager.api().validateAccount(params)}
        return when(result) {
            is Result.Success -> {
                // The response may be null. In that case out stays null and the caller receives
                // Success(null).
                var response = result.value
                var out: AccountDetails? = null
                // Null string fields become empty strings, while fullAccountNumber is passed as
                // is. Each account takes its type from the account types at the same index, so
                // three accounts with two types give the third one the default.
                response?.let {  output ->
                    out = AccountDetails(output.accounts
                        .mapIndexed { i, it ->
                            AccountLookupResult(
                                it.auid.orEmpty(),
                                it.customerNumber.orEmpty(),
                                it.accountNumber.orEmpty(),
                                it.street.orEmpty(),
                                it.unit.orEmpty(),
                                // accounts without a matching type entry count as residential
                                output.accountTypes.getOrNull(i) ?: "residential",
                                it.fullAccountNumber,
                                output.customerName,
                                output.isEBill
                            )
                        },
                        output.accountTypes,
                        output.isEBill,
                        output.isMultipleCustomers,
                        output.customerName
                    )
                }
                // This returns Success(null) whenever the response body was null.
                Result.Success(out)
            }
            is Result.GenericError -> {
                 // The error is wrapped again because the Result type parameter changes from the
                 // API response to AccountDetails.
                 Result.GenericError(result.error)
            }
            is Result.Loading -> Result.Loading

        }

    }
}
