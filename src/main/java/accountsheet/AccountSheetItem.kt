/*
 * Models one account row in the picker. It holds the account and builds its subtitle and status
 * label through the string resolver. Its expanded state and click listener are observed properties
 * that notify their binding ids when they change. When the account has multiple holders, init
 * builds one PremiseItem per premiseInfo entry, and each new click listener is then passed on to
 * all of them. A row starts expanded when its account is the store's selected account.
 */
package accountsheet

import analytics.Analytics
import app.account.ListenerHostViewModel
import app.billing3.Account2
import app.binding.AnalyticsEvents
import app.binding.ObservedProperty
import com.draratix.mobile.BR
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AccountSheetItem(
    val _account: Account2,
    @JvmField val expandable: Boolean
) : ListenerHostViewModel() {

    @JvmField val accountStore = DraratixMobileApplication.Services.serviceFactory.moveServiceApi
    @JvmField val stringProvider = DraratixMobileApplication.Services.serviceFactory.stringResolver
    /**
     * Null when the account does not have multiple holders; assigned in init, after the observed
     * properties, whose change handlers run only after construction.
     */
    @JvmField val premiseItems: ArrayList<PremiseItem>?
    @JvmField val hasPremiseInfo = _account.hasMultipleHolders()

    /**
     * Starts from isSelected(), notifies both the premiseExpanded and expanded ids, and tracks an
     * analytics event only when the row expands, not when it collapses.
     */
    @JvmField val expandedState: ObservableProperty<Boolean> = ObservedProperty(
        isSelected(), this, intArrayOf(BR.premiseExpanded, BR.expanded)
    ) { expanded ->
        if (expanded) {
            Analytics.track(AnalyticsEvents.screen, AnalyticsEvents.Action.expand_premise)
        }
    }
    var isExpanded by expandedState
    @JvmField val account: Account2 = _account


    @JvmField val clickListenerState: ObservableProperty<AccountPickerClickListener?> = ObservedProperty(null, this, BR.clickListenerState) { listener ->
        // Hand the new listener to every premise row
        premiseItems?.forEach { it.listener = listener }
    }
    var clickListener by clickListenerState

    companion object {
        /** The delegated properties as the binding reads them: 0 expanded, 1 click listener. */
        @JvmField val propertyDelegates = arrayOf<KProperty<Any?>>(AccountSheetItem::isExpanded, AccountSheetItem::clickListener)
    }

    init {
        premiseItems = when (hasPremiseInfo) {
            true -> _account.premiseInfo.map {
                PremiseItem(
                    it, _account
                )
            } as ArrayList<PremiseItem>
            false -> null
        }
    }

    /**
     * Matches by name against the account the store reports as selected.
     */
    fun isSelected() = accountStore.selectedAccount()?.name == _account.name

    /**
     * With multiple holders, the subtitle is the linked-accounts string. Otherwise a null or blank
     * displayName gives "", and any other case gives the header, a space and accountLabel.
     */
    fun buildSubtitle() = when (hasPremiseInfo) {
        true -> stringProvider.getString(R.string.na_linked_accounts)
        false -> when {
            _account.displayName.isNullOrBlank() -> ""
            else -> "${stringProvider.getString(R.string.account_number_header)} ${_account.accountLabel}"
        }
    }

    /**
     * Order decides the label: an account that is active and also has autopay shows as active. The
     * inactive test matches the one AccountSheetAdapter uses. An account that matches none of the
     * tests gets the unknown string.
     */
    fun buildStatusLabel() = when {
        _account.active -> R.string.active
        _account.autopay || _account.status.equals("inactive", ignoreCase = true) -> R.string.inactive
        _account.linked -> R.string.linked
        else -> R.string.na_unknown
    }.let {
        stringProvider.formatString(it)
    }
}
