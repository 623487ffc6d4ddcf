/*
 * Focus listener that checks the mail-address zip code when its field loses focus and then raises
 * a change notification on the address view model.
 */
package app.moving;

import android.view.View;

import com.draratix.mobile.ui.more.moving.move_service.MoveMailAddressFragment;

public final class MailAddressFocusListener implements View.OnFocusChangeListener {
    public final MoveMailAddressFragment fragment;

    public MailAddressFocusListener(MoveMailAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        MoveMailAddressFragment fragment0 = this.fragment;
        // Checking only on focus loss leaves the error flag unchanged while the field is being
        // edited.
        if(!hasFocus) {
            AddressViewModel viewModel = (AddressViewModel) fragment0.viewModel;
            // flagged unless a five-character zip code was entered
            viewModel.setHasError(viewModel.getZip() == null || viewModel.getZip().length() != 5);
            // Notifies with field id 1024 after the flag is set, e.g. a four-character zip such as
            // "1234" or a null zip has just set the error to true.
            viewModel.notifyFieldChanged(1024);
        }
    }

}
