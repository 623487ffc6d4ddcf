/*
 * Records the tapped row index in the first slot of a shared array, where a confirm listener later
 * reads it.
 */
package app.alerts;

import android.content.DialogInterface;

public final class ChoiceIndexListener implements DialogInterface.OnClickListener {
    public final int[] selected;

    public ChoiceIndexListener(int[] iArr) {
        this.selected = iArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.selected[0] = i;
    }
}
