package app.stopservice;

import android.view.View;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.more.moving.stop_service.AddressFragment;

import Y9.a_2;

public final class AddressFocusListener implements View.OnFocusChangeListener {

    public final AddressFragment fragment;

    public AddressFocusListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressFragment addressFragment = this.fragment;
        if (!hasFocus) {
            StopAddressEditor editor = (StopAddressEditor) addressFragment.viewModel;
            // the zip code is only valid with exactly five characters
            editor.modified = editor.getZip3().length() <= 0 || editor.getZip3().length() != 5;
            // On a bad zip the error text gets the message; on a good one it is cleared to an
            // empty string.
            a_2 zipErrorText = editor.zipErrorText;
            if (editor.modified) {
                DraratixMobileApplication application = DraratixMobileApplication.instance;
                String message = DraratixMobileApplication.Services.getServiceFactory().getStringResourceService().getString(2132018682);
                zipErrorText.d(StopAddressEditor.properties[4], message);
            } else {
                zipErrorText.d(StopAddressEditor.properties[4], "");
            }
            // Runs on both paths, so observers are told about the change after the error text is
            // set or cleared.
            editor.o(1024);
        } else {
            addressFragment.getClass();
        }
    }
}
