/*
 * Click handler that starts ModalActivity from the confirm-account fragment, passing the
 * account-number help title, body text and image as intent extras.
 */
package app.registration;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.unauthenticated.registration.ConfirmAccountFragment;

public final class ModalInfoClickListener implements View.OnClickListener {
    public final ConfirmAccountFragment fragment;

    public ModalInfoClickListener(ConfirmAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmAccountFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.requireActivity(), ModalActivity.class);
        // The extras are keyed modalTitle, modalBody and modalImage, so ModalActivity must read
        // these same keys. The image goes as a drawable resource id, not as image data.
        intent.putExtra("modalTitle", fragment.getString(R.string.account_number_help_title));
        intent.putExtra("modalBody", fragment.getString(R.string.account_number_help_body));
        intent.putExtra("modalImage", R.drawable.img_account_number_help);
        fragment.startActivity(intent);
    }
}
