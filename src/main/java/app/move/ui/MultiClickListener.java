/*
 * Click listener whose behavior is chosen by kind, with target cast to the host for that kind.
 * Kind 0 hands back navigation to the move service activity, 1 opens a billing history entry, 2
 * selects option 2 on the payment view model, 3 shows a due date info dialog, and 4 opens the
 * terms screen from home. Any other kind forwards to the alert preferences outage header handler.
 * The billing history branch holds most of the logic, choosing a payment, PDF or details screen
 * from the entry's payment status and type.
 */
package app.move.ui;

import app.billing3.Activity2;
import app.billing3.ListItem;
import app.binding.ScreenEvents;
import app.tordalor.InfoDialogFragment;
import app.home.HomeFragment;
import app.payment.PaymentModel;
import app.service.StringResolver;
import analytics.Analytics;
import billing.BillingViewModel;
import app.config.service.Brand;
import app.base.Environments;
import com.draratix.mobile.R;
import history.BillingEntryListItem;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import androidx.appcompat.app.AppCompatActivity;
import events.EventLogger;
import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.more.terms.TermsActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                int defaultCode = UnauthMoveServiceActivity.DEFAULT_CODE;
                UnauthMoveServiceActivity activity = (UnauthMoveServiceActivity) target;
                activity.handleBackNavigation();
                return;
            }
            case 1: {
                BillingEntryListItem entryItem = (BillingEntryListItem) target;
                ListItem entry = entryItem.billingEntry;
                Object listener = entry.listener;
                // A row without a listener ignores the tap. Otherwise the listener is cast to the
                // history screen's item listener, and its activity starts every screen opened
                // below.
                if (listener != null) {
                    Activity2 model = entry.item;
                    int paymentStatus = model.paymentStatus;
                    // Status 1 counts as paid. Entries with status 1 or 2 skip the payment paths
                    // and go straight to details.
                    int isPaid = paymentStatus == 1 ? 1 : 0;
                    // The row listener belongs to the billing history screen
                    AccountActivityActivity t = ((AccountActivityActivity.ItemClickListener) listener).activity;
                    if (isPaid == 0 && paymentStatus != 2) {
                        if (model.getEntryType() == 1) {
                            int defaultCode = AccountActivityActivity.DEFAULT_CODE;
                            // For entry type 1 under the brand compared here, the entry is passed
                            // to a new payment screen started for a result with request code 193.
                            if (Environments.OPCO == Brand.BGE) {
                                if (model.paymentStatus == 1) {
                                    t.startActivityForResult(new Intent(t, AutoPayActivity.class), 755);
                                } else {
                                    Intent intent = new Intent(t, NewPaymentActivity.class);
                                    intent.putExtra("argBillingHistoryItem", model);
                                    t.startActivityForResult(intent, 193);
                                }
                            } else if (model.paymentInfo != null) {
                                Intent intent = new Intent(t, NewPaymentActivity.class);
                                intent.putExtra("argBillingHistoryItem", model);
                                t.startActivityForResult(intent, 193);
                            } else {
                                t.openDetails(model);
                            }
                        } else if (model.getEntryType() == 5) {
                            // For type 5, the entry is saved on the activity as both the selected
                            // item and the bill details before viewing starts, and the view is
                            // recorded in both analytics and the event log.
                            t.selectedItem = model;
                            t.billDetails = model;
                            Analytics.trackEvent("BillViewPastOfferComplete");
                            EventLogger.log(ScreenEvents.CATEGORY, ScreenEvents.Action.history_view_pdf);
                            // When PDFs are supported, a viewer must be present first. If no
                            // activity matches a PDF VIEW intent, an info dialog explains this. If
                            // a viewer exists but write storage permission is missing, the
                            // permission is requested with request code 1. The viewer opens only
                            // when both conditions hold.
                            if (t.isPdfSupported()) {
                                PackageManager manager = t.getPackageManager();
                                Intent myIntent = new Intent("android.intent.action.VIEW");
                                myIntent.setType("application/pdf");
                                // MATCH_DEFAULT_ONLY counts only activities that accept the
                                // default category, which matches what startActivity would
                                // resolve.
                                if (manager.queryIntentActivities(myIntent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", 836);
                                    bundle.putString("title", t.getString(R.string.bill_no_pdf_viewer_title));
                                    bundle.putString("message", t.getString(R.string.bill_no_pdf_viewer_message));
                                    bundle.putString("okButton", t.getString(R.string.bill_no_pdf_viewer_ok));
                                    bundle.putBoolean("isCancelable", true);
                                    InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(bundle);
                                    infoDialogFragment.show(t.getSupportFragmentManager(), "no_pdf_viewer_dialog");
                                } else if (ContextCompat.checkSelfPermission(t, "android.permission.WRITE_EXTERNAL_STORAGE")
                                        != 0) {
                                    t.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                            1);
                                } else {
                                    t.openPdfViewer();
                                }
                            } else {
                                // Without PDF support, a dialog with an empty title and a message
                                // from a string resource is shown under its own tag.
                                String title = "";
                                String message = t.getString(2132019490);
                                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(title, message);
                                infoDialogFragment.show(t.getSupportFragmentManager(), "cant_view_pdf");
                            }
                        } else {
                            // Entry types other than 1 and 5 always open details.
                            int defaultCode = AccountActivityActivity.DEFAULT_CODE;
                            t.openDetails(model);
                        }
                    } else {
                        int defaultCode = AccountActivityActivity.DEFAULT_CODE;
                        t.openDetails(model);
                    }
                }

                return;
            }
            case 2: {
                int activityDefaultId = PaymentActivity.DEFAULT_CODE;
                ((PaymentModel) ((PaymentActivity) target).viewModel).selectOption(2);
                return;
            }
            case 3: {
                Object[] objArr = new Object[0];
                // The title is resolved with an empty argument array and the message with no
                // arguments. The dialog is shown on the fragment manager of the clicked view's
                // context, which must be an AppCompatActivity or the cast fails.
                StringResolver stringResolver = ((BillingViewModel) target).stringResolver;
                String dlgTitle = stringResolver.resolve(R.string.bill_due_date_dialog_title, objArr);
                String dlgMessage = stringResolver.resolve(R.string.bill_due_date_dialog_message);
                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(dlgTitle, dlgMessage);
                infoDialogFragment.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
                        "due_date_dialog");
                return;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                Intent innerIntent = new Intent(fragment.requireContext(), TermsActivity.class);
                // The terms screen opens with the input-needed and storm mode extras both set to
                // false.
                innerIntent.putExtra("inputNeededFlag", false);
                innerIntent.putExtra("isStormMode", false);
                fragment.startActivity(innerIntent);
                return;
            }
            // The clicked view is passed through to the outage header handler.
            default:
                ((AlertPreferencesActivity) target).onOutageHeaderClicked(view);
                return;
        }
    }
}
