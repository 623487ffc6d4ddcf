/*
 * Handles clicks for four screens with one listener, where kind picks the class target is cast to
 * and the action taken. Kind 0 opens a help modal about the routing number, 1 submits a payment, 2
 * saves the chosen premise type for a move, and any other value opens the start service web page.
 * The payment branch runs in order: an optional surcharge interruption, then the busy state, then
 * analytics on payment method and receipt choice, then one of two service calls whose result goes
 * to a PaymentResultHandler. Target must match the class its kind expects, or the cast throws.
 */
package app.billing.flow;

import app.render.ReceiptPaymentCallback;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayChangeBankActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceFragment;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

import app.base.Environments;
import app.billing3.AccountDetails;
import app.billing3.PaymentCard;
import app.billing3.Transaction;
import app.binding.AnalyticsKeys;
import app.binding.PaymentAnalytics;
import app.binding.RemoteConfig;
import app.config.service.Brand;
import app.config.service.NoticeType;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;
import app.model.DetailViewModel;
import app.model.SecuritySettingsFragment;
import app.moving.PremiseTypeViewModel;
import app.payment.PaymentResultHandler;
import app.payment.PaymentState2;
import app.payment.StringResultCallback;
import app.service.PreferenceApi;
import app.tracking.EventTracker;

import java.util.List;

public final class PaymentSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaymentSubmitClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = AutoPayChangeBankActivity.NO_SELECTION;
                AutoPayChangeBankActivity autoPayChangeBankActivity = (AutoPayChangeBankActivity) obj;
                autoPayChangeBankActivity.getClass();
                Intent intent = new Intent(autoPayChangeBankActivity, (Class<?>) ModalActivity.class);
                intent.putExtra("modalTitle", autoPayChangeBankActivity.getString(R.string.bank_routing_number_label));
                intent.putExtra("modalBody", autoPayChangeBankActivity.getString(R.string.autopay_routing_number_help_body));
                // The image goes in as an int extra holding the drawable resource id.
                intent.putExtra("modalImage", R.drawable.img_autopay_routing_number_help);
                autoPayChangeBankActivity.startActivity(intent);
                break;
            case 1:
                int i2 = NewPaymentActivity.FLAG_NONE;
                NewPaymentActivity newPaymentActivity = (NewPaymentActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPaymentActivity, "this$0");
                // When the remote flag is on, a wallet card of subType 14 on an account where
                // surcharges apply shows the surcharge dialog and stops. Here break leaves the
                // whole switch, so nothing is submitted while surchargeDialogShown is false.
                if (RemoteConfig.INSTANCE.isPaymentusSurchargeEnabled2()) {
                    PaymentState2 paymentState2 = (PaymentState2) newPaymentActivity.viewModel;
                    if (paymentState2 != null) {
                        PaymentCard paymentCard = paymentState2.selectedWallet;
                        if (paymentCard != null && paymentCard.subType == 14) {
                            AccountDetails accountDetails = paymentState2.accountDetails;
                            if (accountDetails != null && accountDetails.surchargeApplies && !newPaymentActivity.surchargeDialogShown) {
                                newPaymentActivity.showSurchargeDialog();
                                break;
                            }
                        }
                    }
                }
                // Switches the screen to state 1 and shows the progress dialog before any
                // analytics or request work begins.
                newPaymentActivity.updateState(1);
                ((Dialog) newPaymentActivity.progressDialog.getValue()).show();
                PaymentState2 paymentState22 = (PaymentState2) newPaymentActivity.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(paymentState22);
                Transaction transaction = paymentState22.transaction;
                // z is true on the Echeck path, meaning there is no transaction or the card's
                // flags equal 1, and false for a card. It picks the event names here and is passed
                // to PaymentResultHandler below.
                boolean z = transaction == null || transaction.card.flags == 1;
                Analytics.logEvent(z ? "EcheckOffer" : "CardOffer");
                String str = z ? "EcheckSubmit" : "CardSubmit";
                PaymentState2 paymentState23 = (PaymentState2) newPaymentActivity.viewModel;
                // Logs whether the card is preferred as the text true or false, or null when the
                // view model is gone.
                Analytics.logEventValue(str, 13, String.valueOf(paymentState23 != null ? Boolean.valueOf(paymentState23.transaction.card.preferred) : null));
                EventTracker.track(AnalyticsKeys.reviewPaymentSubmit);
                PaymentAnalytics paymentAnalytics = PaymentAnalytics.INSTANCE;
                EventTracker.trackEvent(paymentAnalytics, PaymentAnalytics.Action.submit);
                PaymentState2 paymentState24 = (PaymentState2) newPaymentActivity.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(paymentState24);
                // Exactly one receipt option is tracked. When both email and phone are set it is
                // both, and the labeled break skips the rest; otherwise it is email, text or none.
                // Example: email set and phone empty gives email.
                receiptOption: {
                    if (!TextUtils.isEmpty(paymentState24.email)) {
                        PaymentState2 paymentState25 = (PaymentState2) newPaymentActivity.viewModel;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(paymentState25);
                        if (!TextUtils.isEmpty(paymentState25.phone)) {
                            EventTracker.trackEvent(paymentAnalytics, PaymentAnalytics.ReceiptOption.both);
                            break receiptOption;
                        }
                    }
                    PaymentState2 paymentState26 = (PaymentState2) newPaymentActivity.viewModel;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(paymentState26);
                    if (!TextUtils.isEmpty(paymentState26.email)) {
                        EventTracker.trackEvent(paymentAnalytics, PaymentAnalytics.ReceiptOption.email);
                    } else {
                        PaymentState2 paymentState27 = (PaymentState2) newPaymentActivity.viewModel;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(paymentState27);
                        if (!TextUtils.isEmpty(paymentState27.phone)) {
                            EventTracker.trackEvent(paymentAnalytics, PaymentAnalytics.ReceiptOption.text);
                        } else {
                            EventTracker.trackEvent(paymentAnalytics, PaymentAnalytics.ReceiptOption.none);
                        }
                    }
                }
                PaymentState2 paymentState28 = (PaymentState2) newPaymentActivity.viewModel;
                // isAccountPayment chooses between editing the account's existing payment and
                // submitting a new one with receipt notifications; both paths report to the same
                // handler.
                if (paymentState28 != null) {
                    PaymentResultHandler paymentResultHandler = new PaymentResultHandler(z, newPaymentActivity);
                    boolean z2 = paymentState28.isAccountPayment();
                    Transaction transaction2 = paymentState28.transaction;
                    PreferenceApi preferenceApi = paymentState28.preferenceApi;
                    if (z2) {
                        preferenceApi.editPayment(paymentState28.accountDetails.accountNumber, paymentState28.paymentDetails, transaction2, new StringResultCallback(paymentState28, paymentResultHandler));
                        break;
                    } else {
                        // stripSeparators drops the spaces, dashes and parentheses of a formatted
                        // phone number before it is sent.
                        preferenceApi.submitPaymentWithNotifications(transaction2, paymentState28.email, PhoneNumberUtils.stripSeparators(paymentState28.phone), new ReceiptPaymentCallback(paymentState28, paymentResultHandler));
                        break;
                    }
                }
                break;
            case 2:
                MoveServiceFragment moveServiceFragment = (MoveServiceFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moveServiceFragment, "this$0");
                MoveServiceViewModel moveServiceViewModel = (MoveServiceViewModel) moveServiceFragment.viewModelLazy.getValue();
                PremiseTypeViewModel premiseTypeViewModel = moveServiceFragment.viewModel;
                if (premiseTypeViewModel != null) {
                    // ownershipType is set before callback.c() runs, so the shared view model
                    // already holds the choice when that call happens.
                    moveServiceViewModel.ownershipType = premiseTypeViewModel.premiseType;
                    moveServiceFragment.callback.c();
                    moveServiceFragment.dismiss();
                    break;
                } else {
                    // An unset viewModel throws UninitializedPropertyAccessException naming
                    // mViewModel; that call always throws, so the throw null after it only ends
                    // the branch.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            default:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) obj;
                securitySettingsFragment.getClass();
                // Here the DetailViewModel comes from the binding field, not from viewModel;
                // getClass makes a null value throw.
                DetailViewModel detailViewModel = (DetailViewModel) securitySettingsFragment.binding;
                detailViewModel.getClass();
                Brand brand = Environments.PROD_ENVIRONMENT;
                String url;
                // BGE users go to the start page with a mobile app referrer, and every other brand
                // goes to the landing page with the start service flow and campaign tags. Both
                // build the host from secure., the brand's domain and .com, and a null brand
                // throws first.
                if (brand == Brand.BGE) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
                    List<NoticeType> noticeTypes = ServiceConfig.noticeTypes;
                    ServiceEnvironment environment = ServiceEnvironment.DEV;
                    String host = "secure." + brand.domain + ".com";
                    url = "https://" + host + "/CustomerServices/service/start?referrer=mobileapp";
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
                    List<NoticeType> noticeTypes = ServiceConfig.noticeTypes;
                    ServiceEnvironment environment = ServiceEnvironment.DEV;
                    String host = "secure." + brand.domain + ".com";
                    url = "https://" + host
                            + "/CustomerServices/service/landing?flowtype=startservice&utm_source=startlink&utm_medium=mobileapp&utm_campaign=ssmredirect";
                }
                Uri parse = Uri.parse(url);
                securitySettingsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                break;
        }
    }
}
