package K5;

import java.util.ArrayList;
import java.util.List;

import app.account.ObservableViewModel;
import app.billing3.SessionInfo;

/** The masked usernames a lookup returned (sessions) and their list rows (items). */
public final class MaskedResultViewModel extends ObservableViewModel {
    public List<SessionInfo> sessions;
    public ArrayList items = new ArrayList<>();

    public List<SessionInfo> getMaskedUsernames() {
        return sessions;
    }
}
