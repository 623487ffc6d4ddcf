/*
 * Handles three click kinds against a target passed as Object. Kind 0 opens the outage report on
 * an OutageFragment, and kind 1 finishes a PaymentConfirmationActivity without enrollment. Any
 * other kind runs the bill PDF flow on a BillViewFragment. That flow logs analytics first, then
 * checks in order a brand-specific restriction, whether any app can view PDFs, whether the bill
 * has a PDF URL, and whether storage permission is held. It ends in exactly one of three outcomes:
 * a dialog, a permission request, or downloadBillPdf.
 */
package app.bill.report;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.Environments;
import app.billing2.BillViewFragment;
import app.billing2.ListModel;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.binding.BillAnalyticsNames;
import app.config.service.Brand;
import app.tordalor.InfoDialogFactory;
import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity;

public final class BillPdfClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the outage and confirmation branches; any other value, including negatives,
     * runs the PDF branch.
     */
    public final int kind;
    public final Object target;

    public BillPdfClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((OutageFragment) target).openReportOutage();
                return;
            case 1:
                {
                    int requestCode = PaymentConfirmationActivity.requestCode;
                    ((PaymentConfirmationActivity) target).finishWithEnrollment(false);
                    return;
                }
            default:
                {
                    BillViewFragment billViewFragment = (BillViewFragment) target;
                    billViewFragment.getClass();
                    // Analytics are logged before any check, so a view_pdf event is recorded even
                    // when the flow ends in a dialog.
                    Analytics.logScreen("BillViewCurrentOfferComplete");
                    analytics.Analytics.track(BillAnalyticsNames.CATEGORY, BillAnalyticsNames.Event.view_pdf);
                    Account2 value = ((ListModel) billViewFragment.viewModel).accountLiveData.getValue();
                    // The restriction applies only when Environments.PROD_ENVIRONMENT equals
                    // Brand.COMED and the account value has loaded; a null account skips straight
                    // to the viewer check.
                    if (Environments.PROD_ENVIRONMENT == Brand.COMED && value != null) {
                        AccountDetails accountDetails = value.utility;
                        // Both restrictedPdf and hiddenPdf must be true to block the PDF; either
                        // flag alone lets the flow continue.
                        if (accountDetails != null && accountDetails.restrictedPdf && accountDetails.hiddenPdf) {
                            InfoDialogFactory.newInstance("", billViewFragment.getString(2132019490)).show(billViewFragment.getParentFragmentManager(), "cant_view_pdf");
                            return;
                        }
                    }
                    PackageManager packageManager = billViewFragment.requireActivity().getPackageManager();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setType("application/pdf");
                    // Asks the package manager for activities that handle a generic PDF VIEW
                    // intent. An empty list means nothing can open the file, so the user gets a
                    // cancelable dialog instead of a download.
                    if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 836);
                        bundle.putString("title", billViewFragment.getString(R.string.bill_no_pdf_viewer_title));
                        bundle.putString("message", billViewFragment.getString(R.string.bill_no_pdf_viewer_message));
                        bundle.putString("okButton", billViewFragment.getString(R.string.bill_no_pdf_viewer_ok));
                        bundle.putBoolean("isCancelable", true);
                        InfoDialogFactory.fromArguments(bundle).show(billViewFragment.getParentFragmentManager(), "no_pdf_viewer_dialog");
                    } else if (((ListModel) billViewFragment.viewModel).getBillData().pdfUrl != null) {
                        // from API 32 on the storage permission is treated as granted
                        if ((Build.VERSION.SDK_INT < 32 ? androidx.core.content.ContextCompat.checkSelfPermission(billViewFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                                : PackageManager.PERMISSION_GRANTED) != PackageManager.PERMISSION_GRANTED) {
                            // The result arrives in the fragment's permission callback with
                            // request code 1; the download is not started from here in that case.
                            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            billViewFragment.requestPermissions(strArr, 1);
                        } else {
                            billViewFragment.downloadBillPdf();
                        }
                    } else {
                        // The title string is reused as the dialog's fragment tag.
                        InfoDialogFactory.newInstance(billViewFragment.getString(R.string.bill_pdf_missing_title), billViewFragment.getString(R.string.bill_pdf_missing_message)).show(billViewFragment.getParentFragmentManager(), billViewFragment.getString(R.string.bill_pdf_missing_title));
                    }
                    return;
                }
        }
    }
}
