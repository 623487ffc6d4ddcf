/*
 * Returns the stored selection number to the launching activity. A click finishes the view's
 * activity with RESULT_OK and puts the number in the SELECTION extra.
 */
package app.galberel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int selection;

    public SelectionClickListener(int selection) {
        this.selection = selection;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view's context must be the Activity itself; a wrapped context fails this cast.
        Activity activity = (Activity) view.getContext();
        Intent intent = new Intent();
        intent.putExtra("com.draratix.mobile.activity.SELECTION", this.selection);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
