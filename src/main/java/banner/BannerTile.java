package banner;

import app.frame.FrameViewModel;
import app.home.ActionDispatcher;

/** The home banner card. */
public final class BannerTile extends ActionDispatcher<FrameViewModel> {
    public BannerTile() {
        type = ActionType.Banner;
        model = new FrameViewModel();
    }
}
