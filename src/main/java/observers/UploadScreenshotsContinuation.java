package observers;

import app.data.model.PagedQuery;
import app.data.model.ScreenNode;

import io.realm.W_2;

/**
 * Saved state for one suspended uploadScreenshots call, including the screen node, the paged query
 * and the realm data.
 */
@N9.e_2(c = "com.zenratro.core.observers.UploadPreviousSessions", f = "UploadPreviousSessions.kt", l = {165, 173}, m = "uploadScreenshots")
public final class UploadScreenshotsContinuation extends N9.c_2 {

    public UploadPreviousSessions self;

    public ScreenNode screenNode;

    public PagedQuery pagedQuery;

    public W_2 realmData;

    public Object result;

    public int label;

    public final UploadPreviousSessions outer;

    public UploadScreenshotsContinuation(UploadPreviousSessions uploadPreviousSessions, N9.c_2 completion) {
        super(completion);
        this.outer = uploadPreviousSessions;
    }

    @Override
    public final Object o(Object obj) {
        // The OR with Integer.MIN_VALUE sets only bit 31. A label of 1 becomes -2147483647, and
        // the step number stays in the low bits.
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.uploadScreenshots(null, null, null, this);
    }
}
