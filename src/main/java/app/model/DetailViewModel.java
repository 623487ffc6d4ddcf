package app.model;

import app.account.ObservableViewModel;
import app.billing3.AccountDetails;
import app.service.MoveServiceApi;
import app.service.StringResolver;

/** The More tab's model (SummaryBinding): the services it reads and whether the stop-service row applies (property 240). */
public final class DetailViewModel extends ObservableViewModel {
    public final MoveServiceApi moveServiceApi;
    public final StringResolver stringResolver;
    public boolean eligible;

    public DetailViewModel(MoveServiceApi moveServiceApi, StringResolver stringResolver) {
        this.moveServiceApi = moveServiceApi;
        this.stringResolver = stringResolver;
    }

    /** Takes the current account's details: the service can be stopped in the app. */
    public final void setDetails(AccountDetails details) {
        this.eligible = details != null && details.stoppable;
        notifyPropertyChanged(240);
    }
}
