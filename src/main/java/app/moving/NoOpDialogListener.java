/*
 * Dialog button listener whose onClick does nothing, whatever dialog or button it receives.
 */
package app.moving;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
