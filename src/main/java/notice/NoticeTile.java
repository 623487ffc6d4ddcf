package notice;

import app.home.ActionDispatcher;
import app.ui.control.SegmentedSelection;

/** The home notice card. */
public final class NoticeTile extends ActionDispatcher<SegmentedSelection> {
    public NoticeTile() {
        type = ActionType.Notice;
        model = new SegmentedSelection();
    }
}
