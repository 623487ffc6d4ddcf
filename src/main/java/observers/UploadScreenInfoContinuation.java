/*
 * Keeps the state of a PreviousSessionsUploader screen-info upload while it is suspended. self,
 * ticket, screenNode, pagedQuery and sessionInfo hold the values in use, label the resume point,
 * and result the resumed value. Resumption goes through invokeSuspend, which calls uploadScreen
 * again with this object as the continuation.
 */
package observers;

import app.data.model.PagedQuery;
import app.data.model.ScreenNode;
import app.data.model.Ticket;

import app.session3.SessionInfoData;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenratro.core.observers.UploadPreviousSessions", f = "UploadPreviousSessions.kt", l = {122, 131, 140}, m = "uploadScreenInfo")
public final class UploadScreenInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public PreviousSessionsUploader self;

    public Ticket ticket;

    public ScreenNode screenNode;

    public PagedQuery pagedQuery;

    public SessionInfoData sessionInfo;

    public Object result;

    public int label;

    // Unlike the mutable public fields above, outer is fixed at construction and is the uploader
    // whose method is re-entered.
    public final PreviousSessionsUploader outer;

    public UploadScreenInfoContinuation(PreviousSessionsUploader uploadPreviousSessions, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = uploadPreviousSessions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters uploadScreen with null and 0L for its parameters and this object as the
        // continuation.
        return outer.uploadScreen(null, 0L, null, null, null, this);
    }
}
