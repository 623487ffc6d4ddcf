package app.listener;

import android.view.View;

import app.moving.TransferServiceViewModel;
import app.ui.binding.RadioGroupBinding;

/**
 * Click listener of the agreement-update choice (RadioGroupBinding): option 1 (yes) keeps the
 * service transferred to the new address, option 2 (no) does not.
 */
public final class OptionClickListener implements View.OnClickListener {
    private final RadioGroupBinding binding;
    private final int option;

    public OptionClickListener(RadioGroupBinding binding, int option) {
        this.binding = binding;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        TransferServiceViewModel model = binding.model;
        if (model != null) {
            model.setTransferService(option == 1);
        }
    }
}
