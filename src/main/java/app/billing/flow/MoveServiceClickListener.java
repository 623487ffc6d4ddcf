/*
 * Routes clicks from several screens through one listener, with kind choosing both the class
 * target is cast to and the action taken. Kind 0 opens a web page screen from the autopay
 * activity, 1 shows a start date info dialog, 2 opens a stop date picker from the review screen,
 * and any other value starts moving service from a settings fragment. Target must be an instance
 * of the class its kind expects, or the cast throws ClassCastException.
 */
package app.billing.flow;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayChangeBankActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.more.moving.move_service.StartServiceFragment;
import com.draratix.mobile.ui.more.moving.stop_service.ReviewFragment;

import app.base.Environments;
import app.datepicker.DateChooserDialog;
import app.config.service.Brand;
import app.config.service.NoticeType;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;
import app.tordalor.InfoDialogFragment;
import app.model.DetailViewModel;
import app.model.SecuritySettingsFragment;
import app.move.ui.ScreenCallback;
import app.stopservice.StopDetailsModel;

import java.time.LocalDate;
import java.util.List;

public final class MoveServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MoveServiceClickListener(int i, Object obj) {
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
                // getClass is called only so that a null target throws NullPointerException before
                // it is used.
                autoPayChangeBankActivity.getClass();
                Intent intent = new Intent(autoPayChangeBankActivity, (Class<?>) WebviewActivity.class);
                // Both the screen title and the address are read from string resources by id.
                intent.putExtra("activity_title", autoPayChangeBankActivity.getString(2132017571));
                intent.putExtra("webview_url", autoPayChangeBankActivity.getString(2132019040));
                autoPayChangeBankActivity.startActivity(intent);
                break;
            case 1:
                Fragment startServiceFragment = (StartServiceFragment) obj;
                startServiceFragment.getClass();
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // the catch turns the click into a no-op instead of a crash.
                try {
                    Context context = startServiceFragment.requireActivity();
                    String body = null;
                    String title;
                    if (context != null) {
                        title = context.getString(R.string.move_start_date_info_message);
                    } else {
                        title = null;
                    }
                    String empty = "";
                    // A missing string falls back to empty text, so the dialog never gets null for
                    // its title or body.
                    if (title == null) {
                        title = "";
                    }
                    Context context2 = startServiceFragment.requireActivity();
                    if (context2 != null) {
                        body = context2.getString(R.string.move_start_date_info_title);
                    }
                    String bodyText = body != null ? body : empty;
                    new InfoDialogFragment(title, 0, bodyText).show(startServiceFragment.getParentFragmentManager(), "Start Date Info");
                    break;
                } catch (IllegalStateException e) {
                    break;
                }
            case 2:
                ReviewFragment reviewFragment = (ReviewFragment) obj;
                reviewFragment.getClass();
                try {
                    StopDetailsModel stopDetailsModel = (StopDetailsModel) reviewFragment.viewModel;
                    LocalDate selectedStopDate4 = stopDetailsModel != null ? stopDetailsModel.getSelectedStopDate() : null;
                    // With no view model or no stored stop date, the picker opens on today.
                    if (selectedStopDate4 == null) {
                        selectedStopDate4 = LocalDate.now();
                    }
                    // getMonthValue runs from 1 to 12, so a March date is passed as 2, giving a
                    // month argument in the range 0 to 11; year and day pass through unchanged.
                    DateChooserDialog datePicker = DateChooserDialog.newInstance(new ScreenCallback(3, reviewFragment), selectedStopDate4.getYear(), selectedStopDate4.getMonthValue() - 1, selectedStopDate4.getDayOfMonth());
                    // Only days in the calendars of the review fragment's view model can be
                    // picked.
                    datePicker.setSelectableDays(reviewFragment.getViewModel10().calendars);
                    datePicker.show(reviewFragment.getParentFragmentManager(), "date_dialog");
                    break;
                } catch (IllegalStateException e2) {
                    break;
                }
            default:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) obj;
                securitySettingsFragment.getClass();
                Brand brand = Environments.PROD_ENVIRONMENT;
                // Only BGE moves service inside the app; it forwards the isStormMode extra from
                // the hosting activity's intent, which is false when absent.
                if (brand == Brand.BGE) {
                    Context fragmentContext = securitySettingsFragment.requireContext();
                    securitySettingsFragment.startActivity(new Intent(fragmentContext, (Class<?>) MoveServiceActivity.class).putExtra("isStormMode", securitySettingsFragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                    break;
                } else {
                    DetailViewModel detailViewModel = (DetailViewModel) securitySettingsFragment.viewModel;
                    detailViewModel.getClass();
                    // Throws if the brand is null, before the host is built.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
                    List<NoticeType> noticeTypes = ServiceConfig.noticeTypes;
                    ServiceEnvironment environment = ServiceEnvironment.DEV;
                    // The host is made of secure., the brand's domain and .com; the query selects
                    // the move service flow and tags the mobile app as the source.
                    String host = "secure." + brand.domain + ".com";
                    Uri parse = Uri.parse("https://" + host
                            + "/CustomerServices/service/landing?flowtype=moveservice&utm_source=movelink&utm_medium=mobileapp&utm_campaign=ssmredirect");
                    // ACTION_VIEW hands the address to whichever app handles web links, usually a
                    // browser.
                    securitySettingsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                    break;
                }
        }
    }
}
