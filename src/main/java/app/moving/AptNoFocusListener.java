/*
 * Focus listener that opens the dropdown of the fragment's aptNoTextView on every focus change,
 * since hasFocus is never checked, so losing focus opens it too.
 */
package app.moving;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceAptNoFragment;

public final class AptNoFocusListener implements View.OnFocusChangeListener {
    public final MoveServiceAptNoFragment fragment;

    public AptNoFocusListener(MoveServiceAptNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AutoCompleteTextView apt = fragment.aptNoTextView;
        apt.showDropDown();
    }

}
