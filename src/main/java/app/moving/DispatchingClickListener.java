/*
 * Click listener whose behaviour comes from kind: 0 stores the validated address and navigates on,
 * any other value opens an account picker. The stored BaseFragment is cast to the type each branch
 * expects, so the fragment and kind passed to the constructor must match or onClick throws
 * ClassCastException.
 */
package app.moving;

import accountsheet.AccountSheetDialogFragment;

import android.view.View;

import app.account.BaseFragment;
import androidx.navigation.fragment.NavHostFragment;
import app.stopservice.OnAccountChangedAction;

import com.draratix.mobile.ui.more.moving.move_service.NewAddressFragment;
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public DispatchingClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                NewAddressFragment fragment = (NewAddressFragment) this.fragment;
                // Copies the compressed address from the fragment's address-validation view model
                // into the shared view model before navigating to the fixed destination id.
                fragment.getSharedViewModel().getNewAddress().update(((AddressValidationViewModel) fragment.viewModel).getCompressedAddress());
                NavHostFragment.findNavController(fragment).navigate(2131361921, null);
                return;
            }
            default: {
                DateSelectionFragment fragment2 = (DateSelectionFragment) fragment;
                try {
                    AccountSheetDialogFragment instance = new AccountSheetDialogFragment();
                    // The picker's dismiss callback is an OnAccountChangedAction built around the
                    // date-selection fragment.
                    instance.onDismissCallback = new OnAccountChangedAction(fragment2);
                    instance.disableInactiveAccounts = true;
                    instance.show(fragment2.getParentFragmentManager(), "account_picker");
                    return;
                } catch (IllegalStateException ignored) {
                    return;
                }
            }
        }
    }

}
