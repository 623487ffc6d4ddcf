/*
 * Forwards a dialog button click to another listener, passing the index held in a shared
 * one-element array instead of the button index. It pairs with SelectionHolderListener, which
 * writes that array when an item is picked.
 */
package homeprofile.dialogs;

import android.content.DialogInterface;

public final class ChainedClickListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final int[] selection;

    public ChainedClickListener(DialogInterface.OnClickListener clickListener, int[] selectionHolder) {
        this.listener = clickListener;
        this.selection = selectionHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInt, int buttonIndex) {
        this.listener.onClick(dialogInt, this.selection[0]);
    }
}
