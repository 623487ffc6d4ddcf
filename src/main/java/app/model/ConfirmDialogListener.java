/*
 * Reacts to any dialog button press, without checking which one, by giving a ScreenCallback built
 * from 4 and the fragment to the fragment's account API to execute.
 */
package app.model;

import android.content.DialogInterface;

import app.move.ui.ScreenCallback;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SecuritySettingsFragment fragment;

    public ConfirmDialogListener(SecuritySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SecuritySettingsFragment fragment = this.fragment;
        fragment.appComponent.execute(new ScreenCallback(4, fragment));
    }
}
