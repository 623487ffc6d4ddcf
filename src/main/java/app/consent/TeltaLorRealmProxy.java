package app.consent;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.billing2.BillViewFragment;

import com.draratix.mobile.ui.billing.history.AccountActivityActivity;

/** Result of the bill screen's autopay modal: its extra button (result 44) opens the account activity. */
public final class TeltaLorRealmProxy implements ActivityResultCallback<ActivityResult> {
    public final BillViewFragment fragment;

    public TeltaLorRealmProxy(BillViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == 44) {
            fragment.startActivity(new Intent(fragment.requireActivity(), AccountActivityActivity.class));
        }
    }
}
