/*
 * Turns switch toggles on the alert preferences activity into edits of its presenter's preference
 * list. Each switch id maps to one preference key, either from a string resource formatted with
 * the session provider's code or from a fixed activity string. The activity's updatingCheckBoxes
 * flag suppresses handling while the screen sets switches from data. Apart from the bill-alert
 * dialogs, every handled toggle calls setBusy(true) before writing its key. The bill-alert switch
 * can instead open a consent or unenroll dialog, depending on brand and account.
 */
package app.alerts;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.base.Environments;
import app.billing3.AccountDetails;
import app.binding.AccessibilityUtils;
import app.config.service.Brand;
import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

public final class AlertSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * On every toggle the listener reads this activity's presenter, updatingCheckBoxes flag,
     * intent and amount layout.
     */
    public final AlertPreferencesActivity activity;

    public AlertSwitchListener(AlertPreferencesActivity alertPreferencesActivity) {
        this.activity = alertPreferencesActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AlertPreferencesActivity alertPreferencesActivity = this.activity;
        AlertPreferencesPresenter alertPreferencesPresenter = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
        // A null list means preferences have not arrived, so toggles change nothing; setPreference
        // would otherwise throw on the null list.
        if (alertPreferencesPresenter.preferences != null) {
            // Ids not listed fall to the default branch and are ignored.
            switch (compoundButton.getId()) {
                case R.id.textAndroid /* 2131362014 */:
                    // While the activity is setting switch states itself this flag is true, so
                    // those programmatic changes are not recorded as user edits and the busy flag
                    // stays untouched.
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter2 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The provider code is filled into the resource, so the same switch writes a
                    // different key per brand. setBusy raises 664 and 922 before the entry is
                    // written.
                    alertPreferencesPresenter2.setPreference(alertPreferencesPresenter2.resources.getString(R.string.pref_user_alerts_push_app, alertPreferencesPresenter2.session.getProvider().code), z);
                    return;
                case R.id.textAndroidBtn /* 2131362017 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter3 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // Same pattern as the push switch, with the web-text resource as the key.
                    alertPreferencesPresenter3.setPreference(alertPreferencesPresenter3.resources.getString(R.string.pref_user_alerts_webtext_app, alertPreferencesPresenter3.session.getProvider().code), z);
                    return;
                case R.id.textEBillAlertBtn /* 2131362105 */:
                    // Unlike the other switches, this branch also clears updatingCheckBoxes, so
                    // the first bill-alert toggle that sees the flag consumes it.
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        alertPreferencesActivity.updatingCheckBoxes = false;
                        return;
                    }
                    // BGE and supported utility brands write the bill-alert key directly in the
                    // else branch. Other brands go through the enroll check and dialogs below.
                    if (Environments.PROD_ENVIRONMENT != Brand.BGE && !AccessibilityUtils.isSupportedUtilityBrand()) {
                        if (z) {
                            AlertPreferencesPresenter alertPreferencesPresenter4 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                            AccountDetails accountDetails = alertPreferencesPresenter4.account;
                            // An account that already offers enrollment turns the key on at once,
                            // using the plain resource without a provider code. Otherwise a
                            // non-cancelable consent dialog opens, and its buttons decide what
                            // happens next.
                            if (accountDetails != null && accountDetails.hasEnrollOption) {
                                alertPreferencesPresenter4.setBusy(true);
                                ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setPreference(alertPreferencesActivity.getString(R.string.pref_user_alerts_eBillAlert_app), true);
                                return;
                            } else {
                                Analytics.logEvent("AlertseBillEnrollPush");
                                AlertDialog.Builder builder = new AlertDialog.Builder(alertPreferencesActivity);
                                builder.setTitle(alertPreferencesActivity.getString(R.string.eenroll_consent));
                                builder.setMessage(alertPreferencesActivity.getString(R.string.eenroll_consent_description));
                                // Continue and Cancel are handled by listeners that receive the
                                // activity itself, so any follow-up edits run there rather than
                                // here.
                                builder.setPositiveButton(alertPreferencesActivity.getString(R.string.common_continue), new com.draratix.mobile.ui.more.alerts.BillEnrollContinueListener(alertPreferencesActivity));
                                builder.setNegativeButton(alertPreferencesActivity.getString(R.string.common_cancel), new com.draratix.mobile.ui.more.alerts.BillEnrollCancelListener(alertPreferencesActivity));
                                builder.setCancelable(false);
                                builder.show();
                                return;
                            }
                        } else {
                            // For these brands, switching off first logs the unenroll event and
                            // then asks for confirmation. The dialog has only a continue button
                            // and cannot be dismissed by back or an outside tap.
                            Analytics.logEvent("AlertseBillUnenrollPush");
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(alertPreferencesActivity);
                            builder2.setTitle(alertPreferencesActivity.getString(R.string.eenroll_unenroll_title));
                            builder2.setMessage(alertPreferencesActivity.getString(R.string.eenroll_unenroll_description));
                            builder2.setPositiveButton(alertPreferencesActivity.getString(R.string.common_continue_unenroll), new com.draratix.mobile.ui.more.alerts.BillUnenrollContinueListener(alertPreferencesActivity));
                            builder2.setCancelable(false);
                            builder2.show();
                            return;
                        }
                    } else {
                        ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                        AlertPreferencesPresenter alertPreferencesPresenter5 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                        alertPreferencesPresenter5.setPreference(alertPreferencesPresenter5.resources.getString(R.string.pref_user_alerts_eBillAlert_app, alertPreferencesPresenter5.session.getProvider().code), z);
                        return;
                    }
                case R.id.textEmail /* 2131362133 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter6 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The email switch writes the email resource key formatted with the provider
                    // code.
                    alertPreferencesPresenter6.setPreference(alertPreferencesPresenter6.resources.getString(R.string.pref_user_alerts_email_app, alertPreferencesPresenter6.session.getProvider().code), z);
                    return;
                // The email button, alternate call button, Spanish RTP and text button switches
                // use a fixed activity string, so their keys do not vary by provider.
                case R.id.textEmailBtn /* 2131362341 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setPreference(alertPreferencesActivity.getString(R.string.pref_user_alerts_email_button_app), z);
                    return;
                case R.id.textEnroll /* 2131362403 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter7 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The eEnroll switch uses the formatted eEnroll resource, which is a different
                    // key from getEnrollKey used by the enroll switch below.
                    alertPreferencesPresenter7.setPreference(alertPreferencesPresenter7.resources.getString(R.string.pref_user_alerts_eEnroll_app, alertPreferencesPresenter7.session.getProvider().code), z);
                    return;
                // The enroll switch writes the getEnrollKey entry, the same entry whose high
                // number getSelectedId and setPreferenceId use.
                case R.id.textEnrollSwitch /* 2131362428 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter8 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    alertPreferencesPresenter8.setPreference(alertPreferencesPresenter8.getEnrollKey(), z);
                    // The amount input is enabled to match the switch. When the switch is turned
                    // off, the entry's amount is also cleared by passing null, which getSelectedId
                    // then reports as unset.
                    alertPreferencesActivity.amountLayout.setEnabled(z);
                    if (z) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setPreferenceId(null);
                    return;
                case R.id.textHigh /* 2131362515 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter9 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The high-energy switch uses its own resource, separate from the alert key
                    // that carries pendingId.
                    alertPreferencesPresenter9.setPreference(alertPreferencesPresenter9.resources.getString(R.string.pref_user_alerts_high_energy, alertPreferencesPresenter9.session.getProvider().code), z);
                    return;
                case R.id.textLowBillPaid /* 2131362914 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter10 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The autopay switch writes the formatted autopay key before outageEnroll is
                    // recomputed.
                    alertPreferencesPresenter10.setPreference(alertPreferencesPresenter10.resources.getString(R.string.pref_user_alerts_autopay, alertPreferencesPresenter10.session.getProvider().code), z);
                    AlertPreferencesPresenter alertPreferencesPresenter11 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // outageEnroll is true only when the switch is turned on and the launching
                    // intent carried enrollOutageNotifications. Turning the switch off resets it
                    // to false even if the extra is present.
                    alertPreferencesPresenter11.outageEnroll = alertPreferencesActivity.getIntent().getBooleanExtra("enrollOutageNotifications", false) && z;
                    return;
                case R.id.textPhone /* 2131362984 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter12 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // This switch toggles the alert key, the same key applyPreferences and
                    // loadPreferences match when moving pendingId.
                    alertPreferencesPresenter12.setPreference(alertPreferencesPresenter12.getAlertKey(), z);
                    return;
                case R.id.textPhoneSMS /* 2131362991 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter13 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The SMS switch uses the text resource formatted with the provider code.
                    alertPreferencesPresenter13.setPreference(alertPreferencesPresenter13.resources.getString(R.string.pref_user_alerts_text, alertPreferencesPresenter13.session.getProvider().code), z);
                    return;
                case R.id.textPhoneSwitch /* 2131362995 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter14 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The phone switch uses the call resource, while the voice switches below use
                    // the call_mobile variants.
                    alertPreferencesPresenter14.setPreference(alertPreferencesPresenter14.resources.getString(R.string.pref_user_alerts_call, alertPreferencesPresenter14.session.getProvider().code), z);
                    return;
                case R.id.textPhoneVoice /* 2131363007 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter15 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // call_mobile and call_mobile_btn are separate resources, so the two voice
                    // switches write separate entries.
                    alertPreferencesPresenter15.setPreference(alertPreferencesPresenter15.resources.getString(R.string.pref_user_alerts_call_mobile, alertPreferencesPresenter15.session.getProvider().code), z);
                    return;
                case R.id.textPhoneVoiceBtn /* 2131363009 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter16 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    alertPreferencesPresenter16.setPreference(alertPreferencesPresenter16.resources.getString(R.string.pref_user_alerts_call_mobile_btn, alertPreferencesPresenter16.session.getProvider().code), z);
                    return;
                // The second alternate voice button uses a fixed string and does not depend on the
                // provider.
                case R.id.textPhoneVoiceBtn2 /* 2131363011 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setPreference(alertPreferencesActivity.getString(R.string.pref_user_alerts_call_alt_button), z);
                    return;
                // The third voice button writes the Spanish RTP string, not a call key.
                case R.id.textPhoneVoiceBtn3 /* 2131363120 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setPreference(alertPreferencesActivity.getString(R.string.pref_user_alerts_rtp_spanish), z);
                    return;
                case R.id.textRTP /* 2131363159 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    AlertPreferencesPresenter alertPreferencesPresenter17 = (AlertPreferencesPresenter) alertPreferencesActivity.presenter;
                    // The RTP switch formats its resource with the provider code, unlike the
                    // Spanish RTP switch above.
                    alertPreferencesPresenter17.setPreference(alertPreferencesPresenter17.resources.getString(R.string.pref_user_alerts_rtp, alertPreferencesPresenter17.session.getProvider().code), z);
                    return;
                // The text button uses a fixed string, separate from the SMS switch's formatted
                // text key.
                case R.id.textText /* 2131363175 */:
                    if (alertPreferencesActivity.updatingCheckBoxes) {
                        return;
                    }
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setBusy(true);
                    ((AlertPreferencesPresenter) alertPreferencesActivity.presenter).setPreference(alertPreferencesActivity.getString(R.string.pref_user_alerts_text_button_app), z);
                    return;
                default:
                    return;
            }
        }
    }
}
