package upgrade;

import app.service.ReportApi;
import rows.TitledModel;

/** Model of the home update banner (home_card_urgent): the server's global update message, loaded through the reports API. */
public class UpgradeModel extends TitledModel {
    /** The presenter's reports API (HomePresenter.configStore), which serves the global update (config/alerts). */
    public ReportApi reportApi;
}
