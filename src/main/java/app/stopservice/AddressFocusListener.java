/*
 * Checks the stop-service ZIP code when its field loses focus, setting or clearing the editor's
 * error text and then notifying listeners.
 */
package app.stopservice;

import android.view.View;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.more.moving.stop_service.AddressFragment;

import app.service.StringResolver;

public final class AddressFocusListener implements View.OnFocusChangeListener {

    public final AddressFragment fragment;

    public AddressFocusListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressFragment addressFragment = this.fragment;
        if (!hasFocus) {
            // The cast assumes the fragment's view model is a StopAddressEditor; any other type
            // throws ClassCastException.
            StopAddressEditor editor = (StopAddressEditor) addressFragment.viewModel;
            // the zip code is only valid with exactly five characters
            editor.modified = editor.getZip().length() <= 0 || editor.getZip().length() != 5;
            if (editor.modified) {
                StringResolver strings = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
                // The message is looked up through the application's string resolver.
                editor.setZipErrorText(strings.getString(2132018682));
            } else {
                // An empty string clears any earlier error.
                editor.setZipErrorText("");
            }
            // Listeners are notified with id 1024 in both branches, so setting and clearing the
            // error are both published.
            editor.notifyFieldChanged(1024);
        } else {
            // Gaining focus does nothing beyond this call.
            addressFragment.getClass();
        }
    }
}
