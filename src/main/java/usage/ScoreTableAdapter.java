package usage;

import app.account.ObservableViewModel;
import app.service.MoveServiceApi;

/** The usage score table's state; it reads the usage periods of the selected account through service. */
public class ScoreTableAdapter extends ObservableViewModel {
    public MoveServiceApi service;
}
