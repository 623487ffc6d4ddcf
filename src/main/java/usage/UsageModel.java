package usage;

import app.home.HomeCardItem;
import app.service.MoveServiceApi;
import app.service.SessionApi;
import app.service.StringResolver;

/** Model of the home usage card: the bill services, the account service and strings it reads. */
public class UsageModel extends HomeCardItem {
    public final SessionApi billService;
    public final MoveServiceApi accountService;
    public final StringResolver strings;

    public UsageModel(SessionApi billService, MoveServiceApi accountService, StringResolver strings) {
        this.billService = billService;
        this.accountService = accountService;
        this.strings = strings;
    }
}
