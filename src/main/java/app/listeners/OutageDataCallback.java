/*
 * Turns an outage-tracker response into display state on a BaseViewModel. onResult first clears
 * the loading flag and stores the raw payload. Only for a successful response with data does it
 * derive the display fields: customer count, cause, ETR, status texts, five event slots and
 * last-update time. Each field is read back through getTrackerData and signalled with
 * notifyFieldChanged; otherwise the model is marked not loaded. Several steps read fields set
 * earlier in the same pass, so their order matters. At the end, new ETR values are compared with
 * copies kept in shared preferences to set the ETR-updated flag, and are then saved.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.entity.EventSet;
import com.draratix.mobile.service.entity.OutageTrackerData;

import app.service.ApiResponse;

import app.text.StringFormatter;

import app.outage.OutageStatus;

import app.service.ResponseCallback;
import app.service.SessionManager;
import app.service.StringResolver;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class OutageDataCallback implements ResponseCallback {
    public final BaseViewModel viewModel;

    public OutageDataCallback(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        BaseViewModel baseViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The delegated properties are used by index: 0 holds the tracker data, 1 the loading flag
        // and 2 the loaded flag, as the d calls in this method show.
        KProperty<Object>[] kPropertyArr = BaseViewModel.delegatedProperties;
        Boolean bool = Boolean.FALSE;
        // Loading is cleared first, on both the success and the failure path, so no path through
        // this method leaves it set.
        baseViewModel.loading.d(kPropertyArr[1], bool);
        Object result = apiResponse.data;
        OutageTrackerData outageTrackerData = (OutageTrackerData) result;
        // The raw payload is stored even when the call failed or returned null, so the model never
        // keeps tracker data from an earlier response.
        baseViewModel.trackerData.d(kPropertyArr[0], outageTrackerData);
        boolean success = apiResponse.isSuccessful();
        BaseViewModel.Bound<Boolean> loaded = baseViewModel.loaded;
        // Both conditions are required: a successful call with a null body takes the not-loaded
        // branch at the end, just like a failure.
        if (success && result != null) {
            Boolean bool2 = Boolean.TRUE;
            loaded.d(kPropertyArr[2], bool2);
            OutageTrackerData data1 = baseViewModel.getTrackerData();
            baseViewModel.outageIdText = String.valueOf(data1 != null ? data1.outageId : null);
            baseViewModel.notifyFieldChanged(229);
            OutageTrackerData data2 = baseViewModel.getTrackerData();
            String customers;
            if (data2 != null) {
                customers = data2.customersAffected;
            } else {
                customers = null;
            }
            String customersText;
            // An empty value and the literal text null both count as missing. For example,
            // customersAffected of "" or "null" shows Unavailable, while "120" is shown as is.
            if (customers != null && customers.length() != 0) {
                OutageTrackerData data3 = baseViewModel.getTrackerData();
                if (!Intrinsics.areEqual(data3 != null ? data3.customersAffected : null, "null")) {
                    OutageTrackerData data4 = baseViewModel.getTrackerData();
                    customersText = data4 != null ? data4.customersAffected : null;
                } else {
                    customersText = "Unavailable";
                }
            } else {
                customersText = "Unavailable";
            }
            baseViewModel.customersAffectedText = customersText;
            baseViewModel.notifyFieldChanged(592);
            OutageTrackerData data5 = baseViewModel.getTrackerData();
            // A missing tracker object leaves active false rather than failing.
            baseViewModel.active = data5 != null && data5.active;
            baseViewModel.notifyFieldChanged(597);
            OutageTrackerData data6 = baseViewModel.getTrackerData();
            baseViewModel.status = data6 != null ? data6.status : null;
            baseViewModel.notifyFieldChanged(959);
            OutageTrackerData data7 = baseViewModel.getTrackerData();
            baseViewModel.causeText = BaseViewModel.formatCause(data7 != null ? data7.cause : null);
            baseViewModel.notifyFieldChanged(578);
            OutageTrackerData data8 = baseViewModel.getTrackerData();
            Intrinsics.areEqual(data8 != null ? data8.stormMode : null, "Y");
            baseViewModel.notifyFieldChanged(323);
            String causeText = baseViewModel.causeText;
            String empty = "";
            StringResolver stringResolver = baseViewModel.stringResolver;
            // Refines the formatted cause. One matching "none" by the StringsKt.G check is blanked; any
            // other is replaced by a resolved template. An empty cause stays as formatCause
            // returned it.
            if (causeText != null && causeText.length() != 0) {
                String cause = baseViewModel.causeText;
                Intrinsics.checkNotNull(cause);
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device language, so the
                // none check behaves the same everywhere, including languages with special case
                // rules such as Turkish.
                String lowerCause = cause.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCause, "toLowerCase(...)");
                if (StringsKt.contains(lowerCause, "none", false)) {
                    baseViewModel.causeText = "";
                    baseViewModel.notifyFieldChanged(578);
                } else {
                    OutageTrackerData data9 = baseViewModel.getTrackerData();
                    String rawCause;
                    String lowerRawCause;
                    if (data9 != null && (rawCause = data9.cause) != null) {
                        lowerRawCause = rawCause.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerRawCause, "toLowerCase(...)");
                    } else {
                        lowerRawCause = null;
                    }
                    // The template gets the raw cause lowercased with Locale.ROOT, not the
                    // formatted causeText. For example, a raw cause of Tree Contact is passed as
                    // tree contact, and a null raw cause is passed as null.
                    baseViewModel.causeText = stringResolver.resolve(R.string.outage_tracker_cause, lowerRawCause);
                    baseViewModel.notifyFieldChanged(578);
                }
            }
            OutageTrackerData data10 = baseViewModel.getTrackerData();
            // etrText must be set before the status message below, which compares it with
            // Currently Unavailable. It may be replaced again later when the status is Power
            // Restored.
            baseViewModel.etrText = BaseViewModel.formatEtr(data10 != null ? data10.etr : null);
            baseViewModel.notifyFieldChanged(321);
            OutageTrackerData data11 = baseViewModel.getTrackerData();
            // Exact, case-sensitive match: only the value ON sets the flag, while on, null or any
            // other value leaves it false.
            baseViewModel.switchOn = Intrinsics.areEqual(data11 != null ? data11.switchState : null, "ON");
            baseViewModel.notifyFieldChanged(774);
            OutageTrackerData data12 = baseViewModel.getTrackerData();
            // Precedence: storm mode Y with no ETR wins, then N with no ETR. Any other
            // combination, including a null or unexpected storm flag or a real ETR, falls through
            // to buildStatusMessage.
            if (Intrinsics.areEqual(data12 != null ? data12.stormMode : null, "Y") && Intrinsics.areEqual(baseViewModel.etrText, "Currently Unavailable")) {
                baseViewModel.statusMessage = "Acme team members are actively working to restore power outages resulting from stormy weather conditions and will provide an ETR as quickly as possible.";
                baseViewModel.notifyFieldChanged(595);
            } else {
                OutageTrackerData data13 = baseViewModel.getTrackerData();
                if (Intrinsics.areEqual(data13 != null ? data13.stormMode : null, "N") && Intrinsics.areEqual(baseViewModel.etrText, "Currently Unavailable")) {
                    baseViewModel.statusMessage = "Acme team members are actively working to restore power and will provide an updated ETR as soon as new information becomes available.";
                    baseViewModel.notifyFieldChanged(595);
                } else {
                    OutageTrackerData data14 = baseViewModel.getTrackerData();
                    String message;
                    if (data14 != null) {
                        message = data14.message;
                    } else {
                        message = null;
                    }
                    // A null or empty message is passed on as the empty string, so the else branch
                    // never hands null to buildStatusMessage.
                    if (message != null && message.length() != 0) {
                        baseViewModel.getTrackerData();
                        baseViewModel.notifyFieldChanged(325);
                        OutageTrackerData data15 = baseViewModel.getTrackerData();
                        String status = data15 != null ? data15.status : null;
                        OutageTrackerData data16 = baseViewModel.getTrackerData();
                        baseViewModel.statusMessage = baseViewModel.buildStatusMessage(status, data16 != null ? data16.message : null);
                        baseViewModel.notifyFieldChanged(595);
                    } else {
                        baseViewModel.notifyFieldChanged(325);
                        OutageTrackerData data17 = baseViewModel.getTrackerData();
                        baseViewModel.statusMessage = baseViewModel.buildStatusMessage(data17 != null ? data17.status : null, "");
                        baseViewModel.notifyFieldChanged(595);
                    }
                }
            }
            OutageTrackerData data18 = baseViewModel.getTrackerData();
            // The boxed Boolean flags are compared with TRUE, so a null from the server counts as
            // false, the same as an explicit false.
            baseViewModel.outageIdAvailable = data18 != null ? Intrinsics.areEqual(data18.outageIdAvailable, bool2) : false;
            baseViewModel.notifyFieldChanged(608);
            OutageTrackerData data19 = baseViewModel.getTrackerData();
            baseViewModel.crewArriving = data19 != null ? Intrinsics.areEqual(data19.crewArriving, bool2) : false;
            baseViewModel.notifyFieldChanged(193);
            OutageTrackerData data20 = baseViewModel.getTrackerData();
            baseViewModel.repairInProgress = data20 != null ? Intrinsics.areEqual(data20.repairInProgress, bool2) : false;
            baseViewModel.notifyFieldChanged(196);
            OutageTrackerData data21 = baseViewModel.getTrackerData();
            baseViewModel.nearlyRestored = data21 != null ? Intrinsics.areEqual(data21.nearlyRestored, bool2) : false;
            baseViewModel.notifyFieldChanged(197);
            OutageTrackerData data22 = baseViewModel.getTrackerData();
            boolean reportable;
            OutageTrackerData data23;
            // Reporting is switched off whenever the status is exactly Power Restored, whatever
            // the reportable flag says. With no tracker data it is also false.
            if (!Intrinsics.areEqual(data22 != null ? data22.status : null, "Power Restored") && (data23 = baseViewModel.getTrackerData()) != null) {
                reportable = Intrinsics.areEqual(data23.reportable, bool2);
            } else {
                reportable = false;
            }
            baseViewModel.reportable = reportable;
            baseViewModel.notifyFieldChanged(704);
            OutageTrackerData data24 = baseViewModel.getTrackerData();
            baseViewModel.multipleOutages = data24 != null ? Intrinsics.areEqual(data24.multipleOutages, bool2) : false;
            baseViewModel.notifyFieldChanged(538);
            OutageTrackerData data25 = baseViewModel.getTrackerData();
            List<EventSet> events0;
            EventSet event0;
            // Each of the five slots takes the event at list index 0 to 4 in turn. A null tracker
            // or a null events list leaves every slot null.
            if (data25 != null && (events0 = data25.events) != null) {
                event0 = events0.get(0);
            } else {
                event0 = null;
            }
            baseViewModel.firstEvent = event0;
            baseViewModel.notifyFieldChanged(587);
            OutageTrackerData data26 = baseViewModel.getTrackerData();
            List<EventSet> events1;
            EventSet event1;
            if (data26 != null && (events1 = data26.events) != null) {
                event1 = events1.get(1);
            } else {
                event1 = null;
            }
            baseViewModel.secondEvent = event1;
            baseViewModel.notifyFieldChanged(192);
            OutageTrackerData data27 = baseViewModel.getTrackerData();
            List<EventSet> events2;
            EventSet event2;
            if (data27 != null && (events2 = data27.events) != null) {
                event2 = events2.get(2);
            } else {
                event2 = null;
            }
            baseViewModel.thirdEvent = event2;
            baseViewModel.notifyFieldChanged(195);
            OutageTrackerData data28 = baseViewModel.getTrackerData();
            List<EventSet> events3;
            EventSet event3;
            if (data28 != null && (events3 = data28.events) != null) {
                event3 = events3.get(3);
            } else {
                event3 = null;
            }
            baseViewModel.fourthEvent = event3;
            baseViewModel.notifyFieldChanged(198);
            OutageTrackerData data29 = baseViewModel.getTrackerData();
            List<EventSet> events4;
            EventSet event4;
            if (data29 != null && (events4 = data29.events) != null) {
                event4 = events4.get(4);
            } else {
                event4 = null;
            }
            baseViewModel.fifthEvent = event4;
            baseViewModel.notifyFieldChanged(657);
            EventSet eventSet1 = baseViewModel.firstEvent;
            // The times are formatted from the slots just assigned, so the event block must run
            // before this one. An empty slot passes a null timestamp to formatEventTime.
            baseViewModel.firstEventTime = BaseViewModel.formatEventTime(eventSet1 != null ? eventSet1.timestamp : null);
            baseViewModel.notifyFieldChanged(586);
            EventSet eventSet2 = baseViewModel.secondEvent;
            baseViewModel.secondEventTime = BaseViewModel.formatEventTime(eventSet2 != null ? eventSet2.timestamp : null);
            baseViewModel.notifyFieldChanged(191);
            EventSet eventSet4 = baseViewModel.fourthEvent;
            baseViewModel.fourthEventTime = BaseViewModel.formatEventTime(eventSet4 != null ? eventSet4.timestamp : null);
            baseViewModel.notifyFieldChanged(199);
            EventSet eventSet3 = baseViewModel.thirdEvent;
            baseViewModel.thirdEventTime = BaseViewModel.formatEventTime(eventSet3 != null ? eventSet3.timestamp : null);
            baseViewModel.notifyFieldChanged(194);
            EventSet eventSet5 = baseViewModel.fifthEvent;
            baseViewModel.fifthEventTime = BaseViewModel.formatEventTime(eventSet5 != null ? eventSet5.timestamp : null);
            baseViewModel.notifyFieldChanged(656);
            // When the status reads Power Restored, the ETR text is replaced by the fifth event's
            // formatted time, or blanked when that time is empty. This overrides the formatEtr
            // value set earlier.
            EventSet lastEvent = baseViewModel.fifthEvent;
            String lastEventTime = BaseViewModel.formatEventTime(lastEvent != null ? lastEvent.timestamp : null);
            if (baseViewModel.getStatus().equals("Power Restored")) {
                if (lastEventTime.length() == 0) {
                    baseViewModel.etrText = "";
                    baseViewModel.notifyFieldChanged(321);
                } else {
                    baseViewModel.etrText = lastEventTime;
                    baseViewModel.notifyFieldChanged(321);
                }
            }
            OutageTrackerData data30 = baseViewModel.getTrackerData();
            String lastUpdated;
            if (data30 != null) {
                lastUpdated = data30.lastUpdated;
            } else {
                lastUpdated = null;
            }
            String lastUpdateText;
            if (lastUpdated != null) {
                try {
                    // Both patterns use the default locale and time zone, so no zone shift
                    // happens. parse reads from the start and ignores trailing text such as
                    // fractional seconds. For example, a timestamp at 14:05:00 becomes Last
                    // Update: 2:05 PM in an English locale.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    lastUpdateText = "Last Update: " + new SimpleDateFormat("h:mm a").format(format.parse(lastUpdated));
                } catch (ParseException e) {
                    // A malformed timestamp only prints the stack trace and leaves the last-update
                    // text empty; the rest of the method still runs.
                    e.printStackTrace();
                    lastUpdateText = "";
                }
            } else {
                lastUpdateText = "";
            }
            baseViewModel.lastUpdateText = lastUpdateText;
            baseViewModel.notifyFieldChanged(979);
            OutageTrackerData data31 = baseViewModel.getTrackerData();
            String currentStatus;
            if (data31 != null) {
                currentStatus = data31.status;
            } else {
                currentStatus = null;
            }
            String statusText;
            if (currentStatus != null) {
                // Only these five status strings set the ETR title and the visibility flags. For a
                // null or any other status, those keep whatever an earlier response left, and the
                // description is empty.
                switch (currentStatus) {
                    case "Power Restored": {
                        baseViewModel.etrTitle = stringResolver.resolve(R.string.outage_tracker_etr_title_restored);
                        baseViewModel.setEtrUpdated(true);
                        baseViewModel.statusVisible = true;
                        baseViewModel.notifyFieldChanged(797);
                        baseViewModel.inProgress = false;
                        baseViewModel.notifyFieldChanged(824);
                        baseViewModel.crewInfoVisible = false;
                        baseViewModel.notifyFieldChanged(878);
                        // The action label and visibility are set only here and in the two
                        // flag-dependent sub-cases below. Nothing in this method sets
                        // actionVisible back to false.
                        baseViewModel.actionLabel = stringResolver.resolve(R.string.outage_tracker_action_still_out);
                        baseViewModel.notifyFieldChanged(30);
                        baseViewModel.actionVisible = true;
                        baseViewModel.notifyFieldChanged(774);
                        BaseViewModel.Phase phase = baseViewModel.getPhase();
                        // With the switch on, phase ordinals 2 and 3 pick the after-repair text
                        // and any other ordinal picks the plain restored text. With it off, the
                        // area text is used whatever the phase.
                        if (baseViewModel.switchOn) {
                            int ordinal = phase.ordinal();
                            statusText = ordinal != 2 && ordinal != 3 ? stringResolver.resolve(R.string.outage_tracker_status_restored) : stringResolver.resolve(R.string.outage_tracker_status_restored_after_repair);
                            break;
                        }
                        statusText = stringResolver.resolve(R.string.outage_tracker_status_restored_area);
                        break;
                    }
                    // Crew Assigned and Outage Reported set the same flags and differ only in the
                    // resolved status text.
                    case "Crew Assigned":
                        baseViewModel.etrTitle = stringResolver.resolve(R.string.outage_tracker_etr_title);
                        baseViewModel.setEtrUpdated(false);
                        baseViewModel.statusVisible = true;
                        baseViewModel.notifyFieldChanged(797);
                        baseViewModel.inProgress = true;
                        baseViewModel.notifyFieldChanged(824);
                        baseViewModel.crewInfoVisible = true;
                        baseViewModel.notifyFieldChanged(878);
                        statusText = stringResolver.resolve(R.string.outage_tracker_status_crew_assigned);
                        break;
                    case "Crew En Route":
                        baseViewModel.etrTitle = stringResolver.resolve(R.string.outage_tracker_etr_title);
                        baseViewModel.setEtrUpdated(false);
                        baseViewModel.statusVisible = true;
                        baseViewModel.notifyFieldChanged(797);
                        baseViewModel.inProgress = true;
                        baseViewModel.notifyFieldChanged(824);
                        baseViewModel.crewInfoVisible = true;
                        baseViewModel.notifyFieldChanged(878);
                        // crewArriving was derived from the tracker's boolean earlier in this
                        // pass, so that block must run before this switch.
                        if (baseViewModel.crewArriving) {
                            baseViewModel.actionLabel = stringResolver.resolve(R.string.outage_tracker_action_learn_more);
                            baseViewModel.notifyFieldChanged(30);
                            baseViewModel.actionVisible = true;
                            baseViewModel.notifyFieldChanged(774);
                            statusText = stringResolver.resolve(R.string.outage_tracker_status_crew_arriving);
                            break;
                        }
                        statusText = stringResolver.resolve(R.string.outage_tracker_status_crew_en_route);
                        break;
                    case "Crew On Site":
                        baseViewModel.etrTitle = stringResolver.resolve(R.string.outage_tracker_etr_title);
                        baseViewModel.inProgress = true;
                        baseViewModel.notifyFieldChanged(824);
                        baseViewModel.setEtrUpdated(true);
                        baseViewModel.statusVisible = true;
                        baseViewModel.notifyFieldChanged(797);
                        baseViewModel.crewInfoVisible = true;
                        baseViewModel.notifyFieldChanged(878);
                        // Nearly restored takes priority over repair in progress. Otherwise
                        // repairInProgress chooses between the repairing text and the crew-on-site
                        // text.
                        if (baseViewModel.nearlyRestored) {
                            baseViewModel.actionVisible = true;
                            baseViewModel.notifyFieldChanged(774);
                            baseViewModel.actionLabel = stringResolver.resolve(R.string.outage_tracker_action_learn_more);
                            baseViewModel.notifyFieldChanged(30);
                            statusText = stringResolver.resolve(R.string.outage_tracker_status_nearly_restored);
                            break;
                        }
                        statusText = baseViewModel.repairInProgress ? stringResolver.resolve(R.string.outage_tracker_status_repairing) : baseViewModel.outageIdAvailable ? stringResolver.resolve(R.string.outage_tracker_status_crew_on_site) : stringResolver.resolve(R.string.outage_tracker_status_crew_on_site);
                        break;
                    case "Outage Reported":
                        baseViewModel.etrTitle = stringResolver.resolve(R.string.outage_tracker_etr_title);
                        baseViewModel.setEtrUpdated(false);
                        baseViewModel.statusVisible = true;
                        baseViewModel.notifyFieldChanged(797);
                        baseViewModel.inProgress = true;
                        baseViewModel.notifyFieldChanged(824);
                        baseViewModel.crewInfoVisible = true;
                        baseViewModel.notifyFieldChanged(878);
                        statusText = stringResolver.resolve(R.string.outage_tracker_status_reported);
                        break;
                    default:
                        statusText = "";
                        break;
                }
            } else {
                statusText = "";
            }
            baseViewModel.statusDescription = statusText;
            baseViewModel.notifyFieldChanged(595);
            OutageTrackerData data32 = baseViewModel.getTrackerData();
            String str = data32 != null ? data32.status : null;
            OutageTrackerData data33 = baseViewModel.getTrackerData();
            String outageId;
            if (data33 != null) {
                outageId = data33.outageId;
            } else {
                outageId = null;
            }
            OutageStatus.Companion companion = OutageStatus.Companion;
            companion.getClass();
            // fromValue maps the raw status to an enum. A null result becomes -1, which lands in
            // the final fallback and shows the outage id text only when outageIdAvailable is set.
            OutageStatus outageStatus = OutageStatus.Companion.fromValue(str);
            int mapped;
            if (outageStatus == null) {
                mapped = -1;
            } else {
                mapped = BaseViewModel.WhenMappings.$SwitchMap$app$outage$OutageStatus[outageStatus.ordinal()];
            }
            String detail;
            // The switch-map value, not the enum ordinal, picks the branch: 1 chooses restored
            // texts by phase, 2 the multiple-outage text, and 3 the repair or id texts.
            if (mapped != 1) {
                if (mapped != 2) {
                    if (mapped == 3) {
                        boolean repairing = baseViewModel.repairInProgress;
                        if (repairing && baseViewModel.outageIdAvailable) {
                            // With both facts present, the detail is the repairing text, two
                            // newlines, and then the id line formatted with outageId.
                            StringBuilder builder = new StringBuilder().append(stringResolver.resolve(R.string.outage_tracker_detail_repairing)).append("\n\n");
                            detail = StringFormatter.appendResolved(stringResolver, R.string.outage_tracker_outage_id, new Object[]{outageId}, builder);
                        } else if (repairing) {
                            detail = stringResolver.resolve(R.string.outage_tracker_detail_repairing);
                        } else if (baseViewModel.outageIdAvailable) {
                            detail = stringResolver.resolve(R.string.outage_tracker_outage_id, outageId);
                        } else {
                            detail = baseViewModel.outageIdAvailable ? stringResolver.resolve(R.string.outage_tracker_outage_id, outageId) : "";
                        }
                    } else {
                        detail = baseViewModel.outageIdAvailable ? stringResolver.resolve(R.string.outage_tracker_outage_id, outageId) : "";
                    }
                } else if (baseViewModel.multipleOutages) {
                    detail = stringResolver.resolve(R.string.outage_tracker_detail_multiple_outages);
                } else {
                    detail = baseViewModel.outageIdAvailable ? stringResolver.resolve(R.string.outage_tracker_outage_id, outageId) : "";
                }
            } else {
                // With the switch on, phase ordinal 1 gives the assessing text, 2 the repairing
                // text and any other the plain restored text. With it off, only ordinal 3 gives
                // the meter-restoring text and every other phase the meter-off text.
                BaseViewModel.Phase phase = baseViewModel.getPhase();
                if (baseViewModel.switchOn) {
                    int ordinal = phase.ordinal();
                    detail = ordinal != 1 ? ordinal != 2 ? stringResolver.resolve(R.string.outage_tracker_detail_restored) : stringResolver.resolve(R.string.outage_tracker_detail_restored_repairing) : stringResolver.resolve(R.string.outage_tracker_detail_restored_assessing);
                } else {
                    int ordinal = phase.ordinal();
                    detail = ordinal != 2 ? ordinal != 3 ? stringResolver.resolve(R.string.outage_tracker_detail_restored_meter_off) : stringResolver.resolve(R.string.outage_tracker_detail_restored_meter_restoring) : stringResolver.resolve(R.string.outage_tracker_detail_restored_meter_off);
                }
            }
            baseViewModel.statusDetail = detail;
            baseViewModel.notifyFieldChanged(595);
            OutageTrackerData data34 = baseViewModel.getTrackerData();
            // Compares four ETR values with the copies saved by the previous response. Each stored
            // value defaults to the empty string when absent, so the first response counts as
            // updated as soon as any of the four is non-empty.
            try {
                DraratixMobileApplication application = DraratixMobileApplication.instance;
                SharedPreferences preferences = DraratixMobileApplication.Services.getSessionManager().getSharedPreferences();
                SessionManager.PreferenceKey preferenceKey = SessionManager.PreferenceKey.STORED_USERNAME;
                String storedTime = preferences.getString("ETR_TIME", "");
                String storedTitle = DraratixMobileApplication.Services.getSessionManager().getSharedPreferences().getString("ETR_TITLE", "");
                String storedCause = DraratixMobileApplication.Services.getSessionManager().getSharedPreferences().getString("ETR_CAUSE", "");
                String storedBody = DraratixMobileApplication.Services.getSessionManager().getSharedPreferences().getString("ETR_BODY", "");
                // These values are recomputed from the raw data, not from the refined causeText,
                // the event-based ETR or the storm messages above. The comparison therefore does
                // not depend on those rewrites.
                String cause = BaseViewModel.formatCause(data34 != null ? data34.cause : null);
                String etr = BaseViewModel.formatEtr(data34 != null ? data34.etr : null);
                String body = baseViewModel.buildStatusMessage(data34 != null ? data34.status : null, data34 != null ? data34.message : null);
                String title;
                if (Intrinsics.areEqual(data34 != null ? data34.status : null, "Power Restored")) {
                    title = stringResolver.resolve(R.string.outage_tracker_etr_title);
                } else {
                    title = stringResolver.resolve(R.string.outage_tracker_etr_title);
                }
                // This call replaces whatever the status switch passed to setEtrUpdated. The
                // exception path below also replaces it, with false.
                baseViewModel.setEtrUpdated(!Intrinsics.areEqual(storedTime, etr) || !Intrinsics.areEqual(storedTitle, title) || !Intrinsics.areEqual(storedCause, cause)
                        || !Intrinsics.areEqual(storedBody, body));
                // The new values are saved only after the comparison, so the next response
                // compares against this one. Saving first would make every comparison equal.
                DraratixMobileApplication.Services.getSessionManager().setEtrTime(etr.length() == 0 ? "" : etr);
                DraratixMobileApplication.Services.getSessionManager().setEtrCause(cause.length() == 0 ? "" : cause);
                DraratixMobileApplication.Services.getSessionManager().setEtrTitle(title.length() == 0 ? "" : title);
                DraratixMobileApplication.Services.getSessionManager().setEtrBody(body.length() != 0 ? body : empty);
            } catch (NullPointerException e2) {
                baseViewModel.setEtrUpdated(false);
            }
        } else {
            // On failure or an empty payload only loaded is cleared, and every derived display
            // field keeps its previous value.
            loaded.d(kPropertyArr[2], bool);
        }
    }
}
