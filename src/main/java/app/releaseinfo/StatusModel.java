package app.releaseinfo;

import app.account.ObservableViewModel;
import app.billing3.AccountDetails;
import app.service.MoveServiceApi;
import app.service.StringResolver;

import com.draratix.mobile.BR;

/**
 * Release-of-information screen model: the chosen release option (NOINFO, ALLINFO, ALLINFOEXUSG),
 * which is also the text submitted, and the account-details load state.
 */
public final class StatusModel extends ObservableViewModel {
    public MoveServiceApi serviceApi;
    public StringResolver stringResolver;
    public String releaseDetails;
    public String selectedOption;
    public String infoOption;
    public boolean loading;
    public boolean loaded;
    public boolean accountAvailable = true;
    public AccountDetails accountDetails;

    public final String getStatus() {
        return selectedOption;
    }

    public final void selectOption(String option) {
        selectedOption = option;
        infoOption = option;
        releaseDetails = option == null ? "" : option;
        notifyPropertyChanged(BR.status);
        notifyPropertyChanged(BR.infoLevel);
    }

    public final void setInfoOption(String option) {
        selectOption(option);
    }

    public final AccountDetails getAccountDetails() {
        return accountDetails;
    }
}
