package app.wallet;

import app.account.AccountViewModel;

import app.util.CalendarFactory;

import app.cards.BillingCard;
import app.billing4.BillingViewModel;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.billing3.AccountDetails;

import app.service.MoveServiceApi;
import app.service.AccountInfo;
import app.service.PreferenceApi;
import app.service.StringResolver;

import app.home.ActionDispatcher;
import app.home.HomeCardsAdapter;

import androidx.databinding.Observable;

public final class BillingPresenter extends AccountViewModel {
    public static final SimpleDateFormat dateFormat = CalendarFactory.createFormat("MM/dd/yyyy");
    public final MoveServiceApi accountManager;
    public final PreferenceApi billingStore;
    public final NumberFormat currencyFormat;
    public final AccountInfo paymentManager;
    public final HomeCardsAdapter adapter;
    public BillingFragment view;
    public final StringResolver walletManager;
    public boolean loading;
    public final MoveServiceApi moveService = accountService;
    public String currentAccountName;

    public boolean isAccountValid(String name) { return name != null && !name.equals(currentAccountName); }
    /** A reload (a pull, or the screen shown again) counts the account as newly selected, so the 212 that follows loads its bill again. */
    public void refresh() { currentAccountName = null; refresh(true, false); }
    public void refreshBills(boolean force, boolean silent) { refresh(force, silent); }
    public void addListener(Observable.OnPropertyChangedCallback callback) { addObserver(callback); }
    public void removeListener(Observable.OnPropertyChangedCallback callback) { removeObserver(callback); }
    public void notifyEvent(int id) { notifyFieldChanged(id); }
    /** The storm pay-bill screen shows its no-network banner when this is false. */
    public boolean isOnline() { return app.network.api.NetworkManager.INSTANCE.isNetworkAvailable(); }
    /** No current account to show bills for. */
    public boolean isUnavailable() { return accountManager.getCurrentAccount() == null; }
    /** No billing card to list. */
    public boolean isEmpty() { return adapter.items.isEmpty(); }

    public BillingPresenter(MoveServiceApi accountManager, AccountInfo paymentManager, PreferenceApi billingStore, StringResolver walletManager) {
        Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable source, int event) {
                // Event 210 reloads everything; 212 reloads bills only when the current account
                // name passes isAccountValid.
                if (event == 210) {
                    refresh();
                } else if (event == 0 && isLoaded() && getAccount() != null) {
                    // the account view model raises a whole change once the accounts and details are in: the selection is settled
                    notifyEvent(212);
                } else if (event == 212 && isAccountValid(moveService.getCurrentAccount().name)) {
                    currentAccountName = moveService.getCurrentAccount().name;
                    loadBills();
                }
            }
        };
        // Amounts are formatted as US currency whatever the device locale.
        currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        adapter = new HomeCardsAdapter();
        this.accountManager = accountManager;
        this.paymentManager = paymentManager;
        this.billingStore = billingStore;
        this.walletManager = walletManager;
        // The first refresh runs before the listener is added, so it does not reach this listener.
        refresh();
        addListener(listener);
    }

    public final void loadBills() {
        MoveServiceApi moveServiceApi = accountManager;
        // Without a current account, nothing is fetched and loading stays unchanged.
        if (moveServiceApi.getCurrentAccount() == null) {
            return;
        }

        loading = true;

        // 480 is sent both when loading starts and when it ends; listeners read the loading field
        // to tell them apart.
        notifyEvent(480);
        final AccountDetails requestedAccount = moveServiceApi.getCurrentAccount().utility;
        final String requestedName = moveServiceApi.getCurrentAccount().name;
        accountManager.fetchCharges(accountManager.getCurrentAccount(), response -> {
            // The payments belong to the account the fetch was made for; if another account has
            // been selected since, nothing is shown for them.
            requestedAccount.balance.payments = (List) response.data;
            if (accountManager.getCurrentAccount() == null
                    || !Objects.equals(requestedName, accountManager.getCurrentAccount().name)) {
                loading = false;
                notifyEvent(480);
                return;
            }
            AccountDetails account = requestedAccount;
            // Replace all cards with a single billing card
            adapter.items.clear();
            // d() is called after clearing, so the adapter is notified before the new card is
            // added.
            adapter.notifyDataSetChanged();
            ActionDispatcher<BillingViewModel> newCard = new BillingCard(true);
            // Registering with view routes the card's actions to the fragment; view may still be
            // null if no view has been created yet.
            newCard.register(view);
            adapter.addCard(newCard);
            adapter.setAllExpanded(false);

            // Loading is cleared before the events are sent, so listeners see the finished state.
            loading = false;

            notifyEvent(480);
            notifyEvent(212);
        });
    }
}
