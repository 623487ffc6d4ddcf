/*
 * Click handler that opens AccountLookupActivity from the account-validation form, passing along
 * the phone number already typed.
 */
package K5;

import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;

public final class LookupClickListener implements View.OnClickListener {
    public final ValidateAccountFragment form;

    public LookupClickListener(ValidateAccountFragment validateAccountFragment) {
        this.form = validateAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        ValidateAccountFragment fragment = this.form;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.requireContext(), AccountLookupActivity.class);
        LookupFormState lookupFormState = (LookupFormState) fragment.viewModel;
        // The phone extra is added only when the form state and its phone are both non-null, and
        // separators are stripped from it first.
        if ((lookupFormState != null ? lookupFormState.phone : null) != null) {
            intent.putExtra("argPhoneNumber", PhoneNumberUtils.stripSeparators(lookupFormState.phone));
        }
        // Started for a result under request code 821. On a single match, AccountLookupActivity
        // returns resultUserName with RESULT_OK.
        fragment.startActivityForResult(intent, 821, null);
    }
}
