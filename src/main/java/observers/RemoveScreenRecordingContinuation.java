/*
 * Carries the suspended state of PreviousSessionsUploader.removeScreenRecording between its
 * suspension points. self and ticket keep the receiver and the Ticket in use, label the resume
 * point, and result the value delivered on resumption. When resumed, invokeSuspend hands this same
 * object back to removeScreenRecording as its continuation argument.
 */
package observers;

import app.data.model.Ticket;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenratro.core.observers.UploadPreviousSessions", f = "UploadPreviousSessions.kt", l = {211, 212}, m = "removeScreenRecording")
public final class RemoveScreenRecordingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public PreviousSessionsUploader self;

    public Ticket ticket;

    public Object result;

    public int label;

    public final PreviousSessionsUploader outer;

    public RemoveScreenRecordingContinuation(PreviousSessionsUploader uploadPreviousSessions, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = uploadPreviousSessions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.removeScreenRecording(0L, null, null, this);
    }
}
