/*
 * Holds the suspended state of a PreviousSessionsUploader screenshot upload. self, screenNode,
 * pagedQuery and realmData keep the receiver, node, query and Realm object in use, label the
 * resume point, and result the resumed value. invokeSuspend resumes by calling uploadVideo with
 * this object as its continuation and nulls for the other arguments.
 */
package observers;

import app.data.model.PagedQuery;
import app.data.model.ScreenNode;

import io.realm.RealmObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenratro.core.observers.UploadPreviousSessions", f = "UploadPreviousSessions.kt", l = {165, 173}, m = "uploadScreenshots")
public final class UploadScreenshotsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public PreviousSessionsUploader self;

    public ScreenNode screenNode;

    public PagedQuery pagedQuery;

    public RealmObject realmData;

    public Object result;

    public int label;

    public final PreviousSessionsUploader outer;

    public UploadScreenshotsContinuation(PreviousSessionsUploader uploadPreviousSessions, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = uploadPreviousSessions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.uploadVideo(null, null, null, this);
    }
}
