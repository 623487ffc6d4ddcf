/*
 * Kind 0 runs AutoPayActivity's primary action, as DateSelectClickListener's kind 0 does; any
 * other kind cancels an InfoDialogFragment's dialog.
 */
package app.billing.flow;

import android.app.Dialog;
import android.view.View;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;

import app.tordalor.InfoDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogDismissClickListener(int i, Object t) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i1 = AutoPayActivity.NO_FLAG;
                AutoPayActivity autoPayActivity = (AutoPayActivity) target;
                autoPayActivity.onPrimaryAction();
                break;
            default:
                final InfoDialogFragment infoDialogFragment = (InfoDialogFragment) target;
                Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
                // With no dialog there is nothing to cancel. Cancel, unlike dismiss, also fires
                // any cancel listener set on the dialog.
                Dialog dialog = infoDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
        }
    }
}
