/*
 * Relays a dialog button press to another click listener. It passes the index held in the first
 * slot of a shared one-element array instead of the button id. ChoiceIndexListener writes that
 * slot when a row is tapped, so both listeners must be given the same array.
 */
package app.alerts;

import android.content.DialogInterface;

import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

public final class AlertChoiceListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    /**
     * Only index 0 is read, so an empty array throws on click.
     */
    public final int[] selection;

    public AlertChoiceListener(DialogInterface.OnClickListener choiceConfirmListener, int[] iArr) {
        this.listener = choiceConfirmListener;
        this.selection = iArr;
    }

    // Forwards the remembered choice instead of the clicked button.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.listener.onClick(dialogInterface, this.selection[0]);
    }
}
