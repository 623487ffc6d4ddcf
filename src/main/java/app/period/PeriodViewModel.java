package app.period;

import app.account.ObservableViewModel;
import app.billing3.UsagePeriod;
import app.service.StringResolver;
import java.util.List;

/** The usage periods a comment row describes, and whether they are still loading; CommentBinding reads these. */
public class PeriodViewModel extends ObservableViewModel {
    public List<UsagePeriod> periods;
    public boolean loading;
    public StringResolver strings;
}
