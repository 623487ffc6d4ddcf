package banner;

import app.frame.FrameViewModel;
import app.teach.TeachEditState;
import app.home.ActionDispatcher;

/** The home personalize banner (the teach-edit card that opens the home edit screen). */
public final class BannerTile extends ActionDispatcher<FrameViewModel> {
    public BannerTile() {
        type = ActionType.TeachEdit;
        model = new TeachEditState();
    }
}
