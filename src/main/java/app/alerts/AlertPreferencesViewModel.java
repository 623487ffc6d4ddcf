/*
 * Builds the AccountItem rows for the alert preferences screen. Construction fetches accounts,
 * selects a default when nothing is selected, and raises change 210. Its own observer reacts to
 * 210 by clearing the rows and, the first time only, asking the report service to sync the
 * repository's current account, with an AccountsCallback taking the reply. setAccounts rebuilds
 * items as a new list and raises 56, which the fragment listens for.
 */
package app.alerts;

import app.account.AccountViewModel;
import app.callbacks.AccountsCallback;
import androidx.databinding.Observable;
import app.service.MoveServiceApi;
import app.service.ReportApi;
import app.storage.room.Notification2;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.ArrayList;
import java.util.List;

public final class AlertPreferencesViewModel extends AccountViewModel {
    /**
     * One-shot guard. Once it is true, later 210 changes still clear the rows but start no further
     * sync.
     */
    public boolean requested;
    public boolean pendingSync;
    /**
     * Set true and then false within one 210 handling, with change 9 raised after each write.
     */
    public boolean busy;
    /**
     * setAccounts replaces this list rather than editing it, so anyone holding the old reference
     * must re-read it after change 56.
     */
    public ArrayList<AccountItem> items = new ArrayList<>();
    public final MoveServiceApi repository;

    public final ReportApi service;

    /** Whether an account is selected whose alerts can be shown. */
    public final boolean hasSelectedAccount() {
        return repository != null && repository.getCurrentAccount() != null;
    }

    /** Loads the accounts; once they are in, change 210 syncs the selected one. */
    public final void initialize() {
        accountService.fetchAccounts(new app.service.ResponseCallback<List<app.billing3.Account2>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(app.service.ApiResponse result) {
                // A null payload keeps the previous accounts list, and 210 still fires below.
                if (result.data != null) accounts = (List<app.billing3.Account2>) result.data;
                // Only an empty selection is filled, so an existing selection survives a reload.
                // An empty account list leaves the selection untouched.
                if (!accounts.isEmpty() && accountService.getSelectedAccount() == null) accountService.setSelectedAccount(defaultAccount(accounts));
                notifyFieldChanged(210);
            }
        });
    }

    public AlertPreferencesViewModel(ReportApi reportApi) {
        Observable.OnPropertyChangedCallback listenerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int i) {
                AlertPreferencesViewModel alertPreferencesViewModel = AlertPreferencesViewModel.this;
                MoveServiceApi moveServiceApi = alertPreferencesViewModel.repository;
                // Acts only when the repository has both a current account and a loaded account
                // object; otherwise the change is ignored.
                if (i == 210 && alertPreferencesViewModel.hasSelectedAccount() && moveServiceApi.getAccount() != null) {
                    alertPreferencesViewModel.busy = true;
                    alertPreferencesViewModel.notifyFieldChanged(9);
                    alertPreferencesViewModel.setAccounts(new ArrayList());
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(moveServiceApi.getAccount());
                    // Only the first change starts the sync.
                    if (!alertPreferencesViewModel.requested) {
                        alertPreferencesViewModel.requested = true;
                        alertPreferencesViewModel.pendingSync = false;
                        alertPreferencesViewModel.notifyFieldChanged(55);
                        alertPreferencesViewModel.notifyFieldChanged(57);
                        AccountsCallback accountsCallback = new AccountsCallback(alertPreferencesViewModel);
                        alertPreferencesViewModel.service.syncAccounts(arrayList, accountsCallback);
                    }
                    // busy is cleared straight after the sync request is issued, not when its
                    // reply arrives.
                    alertPreferencesViewModel.busy = false;
                    alertPreferencesViewModel.notifyFieldChanged(9);
                }
            }
        };
        // The repository must be assigned before the observer can run, because the observer reads
        // it on every 210.
        this.repository = DraratixMobileApplication.serviceFactory.getMoveService();
        this.service = reportApi;
        initialize();
        // The observer is added after initialize, so it sees 210 only when the fetch replies after
        // construction returns.
        addObserver(listenerCallback);
    }

    /**
     * Wraps each record in a new AccountItem, keeping order; an empty list yields no rows. Raises
     * 56 for the fragment's adapter and 54 for other bindings.
     */
    public final void setAccounts(List<Notification2> list) {
        this.items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Notification2 job = list.get(i);
            AccountItem accountItem = new AccountItem();
            accountItem.account = job;
            this.items.add(accountItem);
        }
        notifyFieldChanged(56);
        notifyFieldChanged(54);
    }
}
