/*
 * Holds the appointment shown on a details page plus a small display status, and turns them into
 * UI text and actions. The fragment sets the record and calls setStatus. buildStatusText then
 * picks a status template and the detail text inserted into it. callOrSaveContact uses the support
 * phone number from the string resolver.
 */
package appointment;

import app.account.ObservableViewModel;

import app.base.Environments;

import app.billing3.AppointmentRecord;

import app.binding.DateFormatType;

import app.config.service.Brand;

import app.service.StringResolver;

import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.draratix.mobile.R;
import java.util.Locale;

public final class AppointmentViewModel extends ObservableViewModel {
    public AppointmentRecord appointment;
    /**
     * Display status 0 to 7, chosen by the details fragment; it selects both texts in
     * buildStatusText.
     */
    public int status;
    public StringResolver service;

    // 24-hour value to a 12-hour label such as "9AM"
    public static String formatHour(int i) {
        // The 12-hour number comes from ((i + 11) % 12) + 1: 0 gives 12AM, 12 gives 12PM, 13 gives
        // 1PM.
        return ((((i + 11) % 12) + 1) + "") + (i < 12 ? "AM" : "PM");
    }

    public final void callOrSaveContact(View view) {
        String phoneText = this.service.getString(R.string.appointment_contact_phone, new Object[0]);
        Brand brand = Environments.PROD_ENVIRONMENT;
        // Keeps digits only, so the tel: URI and the saved contact both get a bare number.
        String replaceAll = phoneText.replaceAll("[\\D]", "");
        TelephonyManager telephonyManager = androidx.core.content.ContextCompat.getSystemService(view.getContext(), TelephonyManager.class);
        // A phone type of 0, or no telephony service at all, sends the user to the contact form
        // below.
        if (telephonyManager != null && telephonyManager.getPhoneType() != 0) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + replaceAll));
            view.getContext().startActivity(intent);
            return;
        }
        // No telephony: offer to save the number as a contact instead
        Intent intent2 = new Intent("android.intent.action.INSERT");
        intent2.setType("vnd.android.cursor.dir/contact");
        intent2.putExtra("name", brand.displayName);
        intent2.putExtra("company", brand.displayName);
        intent2.putExtra("phone", replaceAll);
        intent2.putExtra("phone_type", 3);
        view.getContext().startActivity(intent2);
    }

    /**
     * Builds the status line in two steps: the first switch picks a template by status and the
     * second picks the text inserted at its placeholder. Statuses 1 and 2 share one template and
     * differ only in the today or tomorrow word. Statuses 3 and 5 insert nothing, and 7 yields an
     * empty string.
     */
    public final SpannableString buildStatusText() {
        String message;
        String str;
        switch (this.status) {
            case 0:
                str = this.service.getString(R.string.appointment_status_confirmed);
                break;
            case 1:
            case 2:
                str = this.service.getString(R.string.appointment_status_scheduled);
                break;
            case 3:
                str = this.service.getString(R.string.appointment_status_en_route);
                break;
            case 4:
                str = this.service.getString(R.string.appointment_status_in_progress);
                break;
            case 5:
                str = this.service.getString(R.string.appointment_status_completed);
                break;
            case 6:
                str = this.service.getString(R.string.appointment_status_cancelled);
                break;
            default:
                str = "";
                break;
        }
        switch (this.status) {
            case 0:
                // Confirmed appointments show the full date with the start and end hours, for
                // example 9AM to 1PM.
                message = this.service.getString(R.string.appointment_window, DateFormatType.DAY_NAME_MONTH_DATE.formatWithOrdinalSuffix(this.appointment.startDate), formatHour(this.appointment.getStartHour()), formatHour(this.appointment.getEndHour()));
                break;
            case 1:
                message = this.service.getString(R.string.appointment_window, this.service.getString(R.string.appointment_tomorrow), formatHour(this.appointment.getStartHour()), formatHour(this.appointment.getEndHour()));
                break;
            case 2:
                message = this.service.getString(R.string.appointment_window, this.service.getString(R.string.appointment_today), formatHour(this.appointment.getStartHour()), formatHour(this.appointment.getEndHour()));
                break;
            case 4:
                message = this.service.getString(R.string.appointment_done_by, formatHour(this.appointment.getEndHour()));
                break;
            case 6:
                message = DateFormatType.DAY_NAME_MONTH_DATE.formatWithOrdinalSuffix(this.appointment.startDate);
                break;
            default:
                message = "";
                break;
        }
        SpannableString spannableString = new SpannableString(String.format(Locale.US, str, message));
        // Bold the inserted part, starting at the '%' placeholder
        int indexOf = str.indexOf(37);
        // Only a placeholder found after the first character gets a bold span, and the span covers
        // as many characters as the inserted text.
        if (indexOf > 0) {
            spannableString.setSpan(new StyleSpan(1), indexOf, message.length() + indexOf, 33);
        }
        return spannableString;
    }

    public final void setStatus(int i) {
        // Observers of field 81 are told the status changed so bound text can be rebuilt.
        this.status = i;
        notifyFieldChanged(81);
    }
}
