package observers;

import app.data.model.PagedQuery;
import app.data.model.ScreenNode;
import app.data.model.Ticket;

import app.session3.SessionInfoData;

/**
 * Saved state for one suspended uploadScreenInfo call: ticket, screen node, paged query and
 * session info.
 */
@N9.e_2(c = "com.zenratro.core.observers.UploadPreviousSessions", f = "UploadPreviousSessions.kt", l = {122, 131, 140}, m = "uploadScreenInfo")
public final class UploadScreenInfoContinuation extends N9.c_2 {

    public UploadPreviousSessions self;

    public Ticket ticket;

    public ScreenNode screenNode;

    public PagedQuery pagedQuery;

    public SessionInfoData sessionInfo;

    public Object result;

    public int label;

    public final UploadPreviousSessions outer;

    public UploadScreenInfoContinuation(UploadPreviousSessions uploadPreviousSessions, N9.c_2 completion) {
        super(completion);
        this.outer = uploadPreviousSessions;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // This is the static form, so outer is passed explicitly as the receiver. It is followed
        // by null and 0L for the remaining parameters and this object as the continuation.
        return UploadPreviousSessions.uploadScreenInfo(outer, null, 0L, null, null, null, this);
    }
}
