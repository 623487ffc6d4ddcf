package rewards;

import app.service.MoveServiceApi;
import model.BubbleModel;

/** Model of the home smart rewards card. */
public class SmartRewardsModel extends BubbleModel {
    public final MoveServiceApi accountService;
    public final boolean enrolled;

    public SmartRewardsModel(MoveServiceApi accountService, boolean enrolled) {
        this.accountService = accountService;
        this.enrolled = enrolled;
    }
}
