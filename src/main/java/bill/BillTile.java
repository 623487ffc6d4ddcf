package bill;

import app.frame.FrameModel;
import weather.WeatherTip;
import app.home.ActionDispatcher;

/** The home bill card. */
public final class BillTile extends ActionDispatcher<FrameModel> {
    public BillTile() {
        type = ActionType.Bill;
        model = new WeatherTip();
    }
}
