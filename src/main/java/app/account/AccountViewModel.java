package app.account;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.service.MoveServiceApi;
import app.service.ResponseCallback;
import app.service.ApiResponse;
import com.draratix.mobile.BR;
import com.draratix.mobile.DraratixMobileApplication;
import java.util.List;

/**
 * Base model of the account-scoped screens: the account list, the selected account and its load state.
 */
public class AccountViewModel extends ObservableViewModel {
    public enum PickerTheme { ON_WHITE, ON_BLACK }
    /** The picker's surface, as the account picker binding reads it. */
    public enum Surface { ON_WHITE, ON_BLACK, ON_PRIMARY }
    /** A value the bindings read as a delegated property: getValue(property, owner). */
    public interface Value<T> { T getValue(Object property, Object owner); }
    @SuppressWarnings("unchecked")
    public static final kotlin.reflect.KProperty<Object>[] properties = new kotlin.reflect.KProperty[8], delegatedProperties = properties;
    static {
        properties[7] = (kotlin.reflect.KProperty<Object>) (kotlin.reflect.KProperty<?>) kotlin.jvm.internal.Reflection.mutableProperty1(
                new kotlin.jvm.internal.MutablePropertyReference1Impl(AccountViewModel.class, "loadingState", "getLoadingState()Z", 0));
    }
    /** The loading flag as a delegated property (delegatedProperties[7]): a response's callback clears it. */
    public final app.observable.ObservableProperty<Boolean> loadingState = new app.observable.ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override public void afterChange(kotlin.reflect.KProperty<?> property, Boolean value) { setLoading(value); }
    };
    public final app.service.StringResolver strings = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
    public final Value<Surface> surfaceProperty = (property, owner) -> Surface.valueOf(getPickerTheme().name());
    public final Value<String> secondaryTextProperty = (property, owner) -> getAccount() != null ? getAccount().getAccountLabel() : null;
    public final Value<String> statusLabelDelegate = (property, owner) -> getAccount() != null ? getAccount().status : null;
    public final Value<String> statusMessageDelegate = (property, owner) -> getAccount() != null ? getAccount().displayName : null;

    public final MoveServiceApi accountService = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
    public List<Account2> accounts = new java.util.ArrayList<>();
    private PickerTheme pickerTheme = PickerTheme.ON_WHITE;
    private boolean loading, loaded, loadError, updating, chevronUp;

    public PickerTheme getPickerTheme() { return pickerTheme; }
    public void setPickerTheme(PickerTheme value) { pickerTheme = value; notifyAllChanged(); }
    public boolean isLoading() { return loading; }
    public void setLoading(boolean value) { loading = value; notifyFieldChanged(BR.loading); }
    public boolean isLoaded() { return loaded; }
    public boolean hasLoadError() { return loadError; }
    public boolean isUpdating() { return updating; }
    public boolean isChevronUp() { return chevronUp; }
    public void setChevronUp(boolean value) { chevronUp = value; notifyAllChanged(); }
    public Account2 getAccount() { return accountService.getCurrentAccount(); }
    public boolean canSwitchAccounts() { return accounts != null && accounts.size() > 1; }
    public boolean isSameAccount(Account2 other) {
        Account2 current = getAccount();
        return current != null && other != null && current.accountNumber != null && current.accountNumber.equals(other.accountNumber);
    }

    /** "n of m", which the header puts in parentheses after the account name, when the customer has several accounts. */
    public String getNameSuffix() {
        if (!canSwitchAccounts()) return "";
        return (accountService.getServiceStep() + 1) + " of " + accounts.size();
    }

    /** Reloads the account list (when forced or not loaded yet), then the selected account's details. */
    public void refresh(boolean force, boolean silent) {
        if (!silent) setLoading(true);
        updating = true;
        if (force || accounts == null || accounts.isEmpty()) {
            accountService.fetchAccounts(new ResponseCallback<List<Account2>>() {
                @Override public void onResult(ApiResponse result) {
                    if (result.data != null) accounts = (List<Account2>) result.data;
                    if (accounts != null && !accounts.isEmpty() && accountService.getSelectedAccount() == null) accountService.setSelectedAccount(defaultAccount(accounts));
                    loadDetails(result.error);
                }
            });
        } else {
            loadDetails(null);
        }
    }

    /** With nothing selected yet, the picker starts on the customer's default account (else the first). */
    protected static Account2 defaultAccount(List<Account2> list) {
        for (Account2 account : list) if (account.active) return account;
        return list.get(0);
    }

    private void loadDetails(Object error) {
        Account2 account = getAccount();
        if (error != null || account == null) { finish(error != null); return; }
        accountService.fetchAccountDetails(account, new ResponseCallback<AccountDetails>() {
            @Override public void onResult(ApiResponse result) {
                finish(result.error != null || result.data == null);
            }
        });
    }

    private void finish(boolean failed) {
        loadError = failed;
        loaded = !failed;
        updating = false;
        loading = false;
        notifyAllChanged();
        if (!failed) onLoaded();
    }

    /** The account list and the selected account's details have loaded; a screen loads what it shows of the account here. */
    protected void onLoaded() { }

    public static void clearState(AccountViewModel model) {
        model.loadError = false;
        model.loaded = false;
        model.notifyAllChanged();
    }

    /** The account id last shown; screens compare the selection with it to tell a switch from a refresh. */
    public String currentAccountId;
    public final Customer customer = new Customer();

    public AccountDetails getAccountDetails() { Account2 account = getAccount(); return account != null ? account.utility : null; }
    public boolean isBusy() { return isLoading(); }
    public boolean isRefreshing() { return isUpdating(); }
    /** Set after a save changed an account (its nickname): the account list reloads quietly, so the picker shows it. */
    public void setRefreshing(boolean value) { if (value) refresh(true, true); }
    public boolean hasError() { return hasLoadError(); }
    public void reloadAccounts() { refresh(true, false); }
    public boolean hasAccountChanged(String accountId) { return accountId == null ? currentAccountId != null : !accountId.equals(currentAccountId); }

    /** The account service under the name the profile callback reads. */
    public final MoveServiceApi accountRepository = accountService;
    /** The profile of the selected account is loading. */
    public boolean profileLoading;
    /** The account can't be shown (protected or disallowed): the panel with this title and message shows instead. */
    public boolean showAccountError;
    public String accountErrorTitle, accountErrorMessage;
    public void setProfileLoading(boolean value) { profileLoading = value; notifyAllChanged(); }
    public void setShowAccountError(boolean value) { showAccountError = value; notifyAllChanged(); }
    public void setAccountErrorTitle(String value) { accountErrorTitle = value; notifyAllChanged(); }
    public void setAccountErrorMessage(String value) { accountErrorMessage = value; notifyAllChanged(); }

    /** The customer of the selected account. */
    public final class Customer {
        public String getNumber() { Account2 account = getAccount(); return account != null ? account.customerNumber : null; }
    }

    public static void refreshAccount(AccountViewModel model) {
        model.refresh(true, false);
    }
}
