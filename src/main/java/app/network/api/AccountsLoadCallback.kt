/*
 * Handles the response to an accounts request. On success it turns each non-null AccountEntity
 * into an Account2, sorts the list, stores it in AccountService.accounts, stores per-account
 * AccountDetails on the application's userManager, and posts the sorted list to the callback on
 * the main thread. On any other outcome it clears the account statics, session, cached token and
 * flags, evicts pooled connections, and starts UnauthenticatedActivity in a fresh task. The
 * callback is never called in that branch.
 */
package app.network.api

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.settings.AccountDetails
import app.billing3.Account2
import app.binding.ReviewItemComparator
import app.config.AppConfig
import app.mapper.AccountMapper
import app.service.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.AccountEntity
import com.draratix.mobile.service.network.DraratixResponse
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import app.service.ApiResponse

/**
 * Invoked once with the response and error when the request finishes. session is used only to read
 * and re-apply the selected account.
 */
class AccountsLoadCallback(private val session: AccountService, private val callback: ResponseCallback<List<Account2>>) : (DraratixResponse<*>?, ServiceError?) -> Unit {
   override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
      if (response != null && response.isSuccess) {
         // Null data makes entities null, so the posted list is null and the flags map is empty.
         val entities = response.data as List<AccountEntity?>?

         val accounts: List<Account2>? = entities?.mapNotNull { entity ->
            if (entity != null) {
               val account = Account2()
               // displayNumber starts as the account number and is replaced by the nickname when
               // one exists. Account "100" with nickname "Home" gets number "Home"; with no
               // nickname it keeps "100".
               var displayNumber = entity.accountNumber
               account.accountNumber = displayNumber
               account.customerNumber = entity.customerNumber
               account.name = entity.accountNumber
               account.active = entity.isDefaultProfile
               account.provider = entity.utilityCode ?: AppConfig.OPCO
               val status = entity.status
               account.status = status
               val nickname = entity.accountNickname
               account.address = nickname
               if (nickname != null) {
                  displayNumber = nickname
               }

               account.number = displayNumber
               account.displayName = entity.address
               account.pinned = entity.isNonService
               account.linked = entity.isLinkedProfile
               // True when the entity is flagged finaled or its status equals inactive ignoring
               // case, so "INACTIVE" counts. A null status with the flag unset gives false.
               account.autopay = entity.isFlagFinaled || status.equals("inactive", ignoreCase = true)
               account.hidden = entity.isResidential
               account.type = entity.serviceType
               account.loaded = entity.isPasswordProtected
               account.holders = AccountMapper.mapPremises(entity.premiseInfo, entity.accountNumber)
               account
            } else {
               null
            }
         }

         // Sorting happens before storing, so AccountService.accounts and the callback see the
         // same order.
         val sortedAccounts: List<Account2>? = accounts?.sortedWith(ReviewItemComparator())

         // The signed-in session keeps a summary per account number (default account, address, amount due).
         val userManager = DraratixMobileApplication.INSTANCE.userManager
         // Null entities are dropped, and if two entities share an account number, associate keeps
         // the later one.
         val accountMap = entities?.filterNotNull()?.associate {
            it.accountNumber to AccountDetails(it.accountNumber, it.accountNumber, it.customerNumber, it.accountNickname, it.address,
               it.amountDue, it.dueDate, it.isDefaultProfile, it.isResidential)
         } ?: emptyMap()

         userManager.setFlags(accountMap)
         // The selection is read before the list is replaced and set again afterwards, so the
         // previous choice is re-applied against the new list.
         val previous = session.getSelectedAccount()
         AccountService.accounts = sortedAccounts
         if (previous != null) {
            session.setSelectedAccount(previous)
         }

         // Marks the list fresh; SessionValidationCallback sets it back to true after a successful
         // validation.
         AccountService.accountsStale = false
         val result = ApiResponse(sortedAccounts, null)
         val mainLooper = Looper.getMainLooper()
         ServiceHelper.postResult(callback, result, Handler(mainLooper))
      } else {
         // Any failure, including a success response with a false flag, signs the user out:
         // session, token, the cached account summaries and the client's connections are cleared first.
         AccountService.accounts = null
         AccountService.selectedIndex = 0
         AccountService.accountsStale = true
         NetworkManager.clearSession()
         DraratixMobileApplication.INSTANCE.userManager.cachedToken = null
         DraratixMobileApplication.INSTANCE.userManager.cachedFlags = emptyMap()
         NetworkManager.client.connectionPool.evictAll()

         val context: Context = DraratixMobileApplication.INSTANCE
         val intentList = ArrayList<Intent>()
         val application = DraratixMobileApplication.INSTANCE
         intentList.add(Intent(application, UnauthenticatedActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
         if (intentList.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
         }

         // The first intent is copied with NEW_TASK, CLEAR_TASK and TASK_ON_HOME. This clears the
         // existing task so the sign-in screen becomes its root, and starting from the application
         // context needs NEW_TASK.
         val intents = intentList.toTypedArray()
         val intent = intents[0]
         intents[0] = Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
         context.startActivities(intents, null)
      }
   }
}
