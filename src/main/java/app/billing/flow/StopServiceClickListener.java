/*
 * Handles clicks for four screens with one listener, with kind choosing the class target is cast
 * to and the action taken. Kind 0 opens a help modal about the account number, 1 asks before
 * cancelling a payment change, 2 opens a start date picker, and any other value starts stop
 * service. The BGE brand stops service inside the app, while other brands are sent to a web page.
 * Target must be the class its kind expects, or the cast throws ClassCastException.
 */
package app.billing.flow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayChangeBankActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import com.draratix.mobile.ui.more.moving.move_service.StartServiceFragment;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;

import app.base.Environments;
import app.datepicker.DateChooserDialog;
import app.config.service.Brand;
import app.config.service.NoticeType;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;
import app.model.DetailViewModel;
import app.model.SecuritySettingsFragment;
import app.moving.StartDateViewModel;
import app.moving.StartServiceDateListener;
import app.payment.ConfirmPaymentClickListener;

import java.time.LocalDate;
import java.util.List;

public final class StopServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StopServiceClickListener(int i, Object obj) {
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
                // getClass is called only so that a null activity throws NullPointerException
                // first.
                autoPayChangeBankActivity.getClass();
                Intent intent = new Intent(autoPayChangeBankActivity, (Class<?>) ModalActivity.class);
                intent.putExtra("modalTitle", autoPayChangeBankActivity.getString(R.string.bank_account_number_label));
                intent.putExtra("modalBody", autoPayChangeBankActivity.getString(R.string.autopay_account_number_help_body));
                intent.putExtra("modalImage", R.drawable.img_autopay_account_number_help);
                autoPayChangeBankActivity.startActivity(intent);
                break;
            case 1:
                int i2 = NewPaymentActivity.FLAG_NONE;
                NewPaymentActivity newPaymentActivity = (NewPaymentActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPaymentActivity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(newPaymentActivity);
                builder.setTitle(newPaymentActivity.getString(R.string.modify_payment_cancel_title));
                builder.setMessage(newPaymentActivity.getString(R.string.modify_payment_cancel_message));
                // Yes hands off to ConfirmPaymentClickListener for this activity; No has a null
                // listener, so it only closes the dialog.
                builder.setPositiveButton(newPaymentActivity.getString(R.string.usage_dialog_yes), new ConfirmPaymentClickListener(newPaymentActivity));
                builder.setNegativeButton(newPaymentActivity.getString(R.string.usage_dialog_no), null);
                // Not cancelable, so a back press or a touch outside cannot close it; the user
                // must choose yes or no.
                builder.setCancelable(false);
                builder.show();
                break;
            case 2:
                StartServiceFragment startServiceFragment = (StartServiceFragment) obj;
                startServiceFragment.getClass();
                // A detached fragment makes the parent fragment manager lookup throw
                // IllegalStateException; the catch then ignores the click.
                try {
                    StartDateViewModel startDateViewModel = (StartDateViewModel) startServiceFragment.viewModel;
                    // Falls back to today when there is no view model or no selected start date.
                    LocalDate selectedStartDate2 = startDateViewModel == null ? null : startDateViewModel.getSelectedStartDate2();
                    if (selectedStartDate2 == null) {
                        selectedStartDate2 = LocalDate.now();
                    }
                    // The month is passed as getMonthValue minus 1, so a March date gives 2; the
                    // chosen date goes to a StartServiceDateListener for this fragment.
                    DateChooserDialog datePicker = DateChooserDialog.newInstance(new StartServiceDateListener(startServiceFragment), selectedStartDate2.getYear(), selectedStartDate2.getMonthValue() - 1, selectedStartDate2.getDayOfMonth());
                    // Selectable days come from the calendars of the shared MoveServiceViewModel,
                    // not from the fragment's own view model.
                    datePicker.setSelectableDays(((MoveServiceViewModel) startServiceFragment.getViewModelLazy().getValue()).calendars);
                    datePicker.show(startServiceFragment.getParentFragmentManager(), "date_dialog");
                    break;
                } catch (IllegalStateException e) {
                    break;
                }
            default:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) obj;
                securitySettingsFragment.getClass();
                Brand brand = Environments.PROD_ENVIRONMENT;
                if (brand == Brand.BGE) {
                    Context context = securitySettingsFragment.requireContext();
                    // The isStormMode extra is copied from the hosting activity's intent, and is
                    // false when absent, so the stop flow runs in the same mode.
                    securitySettingsFragment.startActivity(new Intent(context, (Class<?>) StopServiceActivity.class).putExtra("isStormMode", securitySettingsFragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                    break;
                } else {
                    // Other brands open a browser page whose host is secure., the brand's domain
                    // and .com, with the stop service flow and campaign tags in the query; a null
                    // brand throws before the address is built.
                    DetailViewModel detailViewModel = (DetailViewModel) securitySettingsFragment.viewModel;
                    detailViewModel.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
                    List<NoticeType> noticeTypes = ServiceConfig.noticeTypes;
                    ServiceEnvironment environment = ServiceEnvironment.DEV;
                    String host = "secure." + brand.domain + ".com";
                    Uri parse = Uri.parse("https://" + host
                            + "/CustomerServices/service/landing?flowtype=stopservice&utm_source=stoplink&utm_medium=mobileapp&utm_campaign=ssmredirect");
                    securitySettingsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                    break;
                }
        }
    }
}
