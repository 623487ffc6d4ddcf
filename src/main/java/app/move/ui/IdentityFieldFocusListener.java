/*
 * Copies text from the identity-verification fragment's input fields into its
 * UnauthAccountLookupViewModel whenever either of two fields changes focus. It then asks the view
 * model to notify all bound properties.
 */
package app.move.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;

public final class IdentityFieldFocusListener implements View.OnFocusChangeListener {

    public final MoveUnauthenticatedIdentityVerifyFragment fragment;

    public IdentityFieldFocusListener(MoveUnauthenticatedIdentityVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (view.getId() == R.id.edit_text_1) {
            TextInputEditText editText = this.fragment.etPhoneNumber;
            // The field is assigned after construction; reading it earlier throws
            // UninitializedPropertyAccessException, and the throw null after that call is never
            // reached.
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etPhoneNumber");
                throw null;
            }
            String valueOf = editText.getText().toString();
            UnauthAccountLookupViewModel viewModel = (UnauthAccountLookupViewModel) this.fragment.viewModel;
            // Only this branch resets the loading-cache flag; the etSsnTaxId branch leaves it as
            // it was.
            viewModel.setLoadingCache(Boolean.FALSE);
            Intrinsics.checkNotNullParameter(valueOf, "<set-?>");
            // The etPhoneNumber text is stored through setCustomerType, as the code stands.
            viewModel.setCustomerType(valueOf);
            ((UnauthAccountLookupViewModel) this.fragment.viewModel).notifyAllChanged();
        }
        if (view.getId() == R.id.etSsnTaxId) {
            TextInputEditText editText2 = this.fragment.etSsnTaxId;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSsnTaxId");
                throw null;
            }
            String valueOf2 = editText2.getText().toString();
            UnauthAccountLookupViewModel viewModel2 = (UnauthAccountLookupViewModel) this.fragment.viewModel;
            viewModel2.getClass();
            Intrinsics.checkNotNullParameter(valueOf2, "<set-?>");
            // The etSsnTaxId text is stored through setAccountNumber.
            viewModel2.setAccountNumber(valueOf2);
            ((UnauthAccountLookupViewModel) this.fragment.viewModel).notifyAllChanged();
        }
    }
}
