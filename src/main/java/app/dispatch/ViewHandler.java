/*
 * handleView throws a NullPointerException on every call, whatever view it receives.
 */
package app.dispatch;

import android.view.View;

public final class ViewHandler {

    public final void handleView(View view) {
        throw null;
    }

}
