/*
 * Click handler shared by the bill screen and the GalbeRel screen. On the bill screen, commercial
 * customers of two brands get the microsite modal, and everyone else gets the paperless billing
 * screen, whose result returns to BillViewFragment.C as request 633. On the other screen it calls
 * startEditSchedule(2).
 */
package app.billing2;

import android.content.Intent;
import android.view.View;

import app.base.Environments;

import app.config.service.Brand;
import app.config.service.CustomerType;

import com.draratix.mobile.ui.billing.paperless.MicrositeModalActivity;
import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;

/**
 * One listener class serves two screens; action 0 expects a BillViewFragment as target, any other
 * value a GalbeRelActivity.
 */
public final class PaperlessOrRewardsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PaperlessOrRewardsClickListener(int i, Object obj) {
        action = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                BillViewFragment fragment = (BillViewFragment) target;
                if (((ListModel) fragment.viewModel).customerInfo.getCustomerType() == CustomerType.Commercial) {
                    Brand brand = Environments.PROD_ENVIRONMENT;
                    // Non-commercial customers, and commercial ones of other brands, fall through
                    // to the paperless screen below.
                    if (brand == Brand.PECO || brand == Brand.COMED) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), MicrositeModalActivity.class));
                        return;
                    }
                }
                // Started for a result so the bill screen can reload and confirm the enrollment
                // change.
                fragment.startActivityForResult(new Intent(fragment.requireActivity(), PaperlessBillingActivity.class), 633, null);
                break;
            default:
                int code = GalbeRelActivity.resultCode;
                ((GalbeRelActivity) target).startEditSchedule(2);
                break;
        }
    }
}
