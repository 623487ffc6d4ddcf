/*
 * Runnable that performs one of two deferred calls, chosen by kind. Kind 0 comes from the
 * no-argument constructor, with target and arg set afterwards; it prepares an owner's dispatch
 * target and dispatches an EventService to it. Kind 1 hands a Typeface to a font callback.
 */
package app.survey;

import app.fontload.FontHolder;
import app.resources.ResourceFonts;

import android.graphics.Typeface;

public final class DispatchTask implements Runnable {
    public final int kind;
    public Object target;
    public Object arg;

    public DispatchTask() {
        this.kind = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                DispatchTarget dispatchTarget = ((OwnerHolder) target).dispatchTarget;
                dispatchTarget.prepare();
                dispatchTarget.onDispatch((EventService) arg);
                break;
            }
            default: {
                ResourceFonts.FontCallback callback = ((FontHolder.Callback) target).callback;
                // A font holder without a callback drops the typeface.
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) arg);
                }
                break;
            }
        }
    }

    public DispatchTask(FontHolder.Callback callback, Typeface typeface) {
        this.kind = 1;
        this.target = callback;
        this.arg = typeface;
    }
}
