package models;

import java.util.ArrayList;
import java.util.List;

import app.account.ObservableViewModel;
import wallet.WalletResult;

/**
 * The wallet screen (activity_my_wallet): its saved payment methods, whether they are loading or
 * loaded, and whether the account is locked to cash payments (no methods may be added).
 */
public final class ProfileModel extends ObservableViewModel {
    public List<WalletResult> items = new ArrayList<>();
    public boolean loading;
    public boolean loaded;
    public boolean locked;

    public ProfileModel(boolean locked) {
        this.locked = locked;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyAllChanged();
    }

    public void setItems(List<WalletResult> items) {
        this.items = items;
        this.loading = false;
        this.loaded = true;
        notifyAllChanged();
    }
}
