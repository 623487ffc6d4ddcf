/*
 * Dispatches clicks by kind to four targets. An OutageFragment opens storm-mode bill payment, and
 * a PaymentReviewActivity shows payment terms in a web view. A BillViewFragment opens autopay or a
 * billing offer, and a GalbeRelActivity opens device selection. The bill branch decides by account
 * flags and balance. The device branch flattens the schedule items into labels for
 * SelectDeviceActivity, together with the current selection.
 */
package app.bill.report;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.billing2.BillViewFragment;
import app.billing2.ListModel;
import app.billing3.BillHistory;
import app.binding.AnalyticsNames;
import app.galberel.ScheduleViewModel;
import app.render.AmountParser;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.PaymentReviewActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;
import com.draratix.mobile.ui.usage.galberel.SelectDeviceActivity;

import java.util.ArrayList;

/**
 * Kind 0 targets an OutageFragment, 1 a PaymentReviewActivity, 2 a BillViewFragment, anything else
 * a GalbeRelActivity.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Loop index for the device branch, declared up front and used only there.
        int i = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    Fragment outageFragment = (OutageFragment) target;
                    outageFragment.getClass();
                    Intent intent = new Intent(outageFragment.requireActivity(), StormPayBillActivity.class);
                    intent.putExtra("isStormMode", true);
                    outageFragment.startActivity(intent);
                    return;
                }
            case 1:
                {
                    int defaultCode = PaymentReviewActivity.defaultCode;
                    PaymentReviewActivity paymentReviewActivity = (PaymentReviewActivity) target;
                    paymentReviewActivity.getClass();
                    Intent intent = new Intent(paymentReviewActivity, WebviewActivity.class);
                    intent.putExtra("activity_title", paymentReviewActivity.getString(R.string.payment_terms_title));
                    intent.putExtra("webview_url", paymentReviewActivity.getString(R.string.payment_terms_url));
                    paymentReviewActivity.startActivity(intent);
                    // The view_terms event is sent after the web view has been started.
                    analytics.Analytics.track(AnalyticsNames.CATEGORY, AnalyticsNames.Event.view_terms);
                    return;
                }
            case 2:
                {
                    BillViewFragment billViewFragment = (BillViewFragment) target;
                    // Autopay accounts always go to openModalOrAutoPay. Other accounts get the
                    // billing offer only when the parsed amount is above zero: a parsed 42.50
                    // calls openBillingOffer, while 0.0 or a negative amount does nothing.
                    if (((ListModel) billViewFragment.viewModel).getAccountFlags().autoPay) {
                        billViewFragment.openModalOrAutoPay();
                    } else if (AmountParser.parseAmount(((ListModel) billViewFragment.viewModel).accountLiveData.getValue()) > 0.0d) {
                        billViewFragment.openBillingOffer();
                    }
                    return;
                }
            default:
                {
                    int resultCode = GalbeRelActivity.resultCode;
                    GalbeRelActivity galbeRelActivity = (GalbeRelActivity) target;
                    ScheduleViewModel scheduleViewModel = (ScheduleViewModel) galbeRelActivity.viewModel;
                    ArrayList arrayList = scheduleViewModel.rewardsSchedule.items;
                    int selection = scheduleViewModel.selectedIndex2;
                    Intent intent = new Intent(galbeRelActivity, SelectDeviceActivity.class);
                    // Labels are built in list order from each item's type, so label n matches
                    // item n of rewardsSchedule.items and the SELECTION index points at the same
                    // position. An empty schedule sends an empty array.
                    String[] strArr = new String[arrayList.size()];
                    while (i < arrayList.size()) {
                        strArr[i] = ((BillHistory.Group2) arrayList.get(i)).type;
                        i++;
                    }
                    intent.putExtra("com.draratix.mobile.activity.LABELS", strArr);
                    intent.putExtra("com.draratix.mobile.activity.SELECTION", selection);
                    // Request code 777 identifies this launch to the activity's result handling,
                    // separate from the 778 and 779 codes used elsewhere in this package.
                    galbeRelActivity.startActivityForResult(intent, 777);
                    return;
                }
        }
    }
}
