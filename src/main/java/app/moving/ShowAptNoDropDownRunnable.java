/*
 * Runnable that opens the dropdown of the fragment's aptNoTextView when run; the field is read at
 * run time, so it must be set by then.
 */
package app.moving;

import android.widget.AutoCompleteTextView;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceAptNoFragment;

public final class ShowAptNoDropDownRunnable implements Runnable {
    public final MoveServiceAptNoFragment fragment;

    public ShowAptNoDropDownRunnable(MoveServiceAptNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MoveServiceAptNoFragment fragment = this.fragment;
        AutoCompleteTextView apt = fragment.aptNoTextView;
        apt.showDropDown();
    }

}
