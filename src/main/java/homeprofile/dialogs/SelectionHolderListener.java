/*
 * Records the most recently picked dialog item in slot 0 of a shared array, which
 * ChainedClickListener later passes on.
 */
package homeprofile.dialogs;

import android.content.DialogInterface;

public final class SelectionHolderListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public SelectionHolderListener(int[] selectionHolder) {
        this.selection = selectionHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.selection[0] = which;
    }
}
