package app.listeners;

import com.draratix.mobile.R;

import app.account.AccountViewModel;
import app.outage.OutageStatus;
import app.billing3.Account2;
import app.service.DeviceDataApi;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.EventSet;
import com.draratix.mobile.service.entity.OutageTrackerData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Model of the outage tracker card: the tracker data of the selected account and the texts bound from
 * it (OutageDataCallback fills them in).
 */
public class BaseViewModel extends AccountViewModel implements OutageItem {
    /** The observed properties trackerData, loading and loaded, in that order. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseViewModel.class, "trackerData", "getTrackerData()Lcom/draratix/mobile/service/entity/OutageTrackerData;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseViewModel.class, "loading", "getLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseViewModel.class, "loaded", "getLoaded()Z", 0))};

    /** The tracker stages a restoration goes through. */
    public enum Phase { REPORTED, ASSESSING, REPAIRING, RESTORING }

    public static final class WhenMappings {
        public static final int[] $SwitchMap$app$outage$OutageStatus = new int[OutageStatus.values().length];
        static {
            $SwitchMap$app$outage$OutageStatus[OutageStatus.Power_Restored.ordinal()] = 1;
            $SwitchMap$app$outage$OutageStatus[OutageStatus.Outage_Reported.ordinal()] = 2;
            $SwitchMap$app$outage$OutageStatus[OutageStatus.Crew_On_Site.ordinal()] = 3;
        }
    }

    /** An observed value that raises its binding field when set. */
    public final class Bound<T> extends ObservableProperty<T> {
        private final int fieldId;

        Bound(T initial, int fieldId) {
            super(initial);
            this.fieldId = fieldId;
        }

        @SuppressWarnings("unchecked")
        public void d(KProperty<?> property, Object value) {
            setValue(BaseViewModel.this, property, (T) value);
        }

        @Override
        protected void afterChange(KProperty<?> property, T oldValue, T newValue) {
            notifyFieldChanged(fieldId);
        }
    }

    public final Bound<OutageTrackerData> trackerData = new Bound<>(null, 958);
    public final Bound<Boolean> loading = new Bound<>(Boolean.FALSE, 465);
    public final Bound<Boolean> loaded = new Bound<>(Boolean.FALSE, 464);

    public final MoveServiceApi accountStore = accountService;

    /** Whether an update is for the selected account. */
    public final boolean matchesAccount(String accountNumber) {
        Account2 current = getAccount();
        return current != null && accountNumber != null && accountNumber.equals(current.getAccountNumber());
    }

    public DeviceDataApi outageRepository = DraratixMobileApplication.Services.getServiceFactory().getDeviceDataApi();
    public StringResolver stringResolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();

    public boolean active, switchOn, outageIdAvailable, crewArriving, repairInProgress, nearlyRestored, reportable,
            multipleOutages, statusVisible, inProgress, crewInfoVisible, actionVisible, etrUpdated;
    public String status, outageIdText, customersAffectedText, causeText, etrText, etrTitle, statusMessage,
            statusDescription, statusDetail, actionLabel, lastUpdateText;
    public String firstEventTime, secondEventTime, thirdEventTime, fourthEventTime, fifthEventTime;
    public EventSet firstEvent, secondEvent, thirdEvent, fourthEvent, fifthEvent;
    // What the tracker card (layout_outage_tracker) shows besides the fields above: the estimate line and the rest
    public boolean hintVisible;
    public String subtitle, statusCode, infoText, updatedText;

    /** A tracker step's icon: checked once the step's event has come, unchecked before. */
    public int iconFor(EventSet event) {
        return event != null ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked;
    }

    @Override
    public final OutageTrackerData getTrackerData() {
        return trackerData.getValue(this, delegatedProperties[0]);
    }

    public final String getStatus() {
        return status == null ? "" : status;
    }

    /** How far the restoration has come, by the tracker events received so far. */
    public final Phase getPhase() {
        int n = fifthEvent != null ? 5 : fourthEvent != null ? 4 : thirdEvent != null ? 3 : secondEvent != null ? 2 : 1;
        return n <= 1 ? Phase.REPORTED : n == 2 ? Phase.ASSESSING : n <= 4 ? Phase.REPAIRING : Phase.RESTORING;
    }

    /** Also sets the card's estimate line ("title: time") from the ETR the tracker gave (850 its visibility, 596 its text). */
    public final void setEtrUpdated(boolean value) {
        etrUpdated = value;
        subtitle = etrText == null || etrText.length() == 0 ? "" : etrTitle == null ? etrText : etrTitle + ": " + etrText;
        notifyFieldChanged(322);
        notifyFieldChanged(850);
        notifyFieldChanged(596);
    }

    /** The server's message, or the status itself when there is none. */
    public final String buildStatusMessage(String status, String message) {
        if (message != null && message.length() != 0) return message;
        return status == null ? "" : status;
    }

    public static String formatCause(String cause) {
        return cause == null ? "" : cause;
    }

    /** "h:mm a on MMM d" from the server's time, or "Currently Unavailable" without one. */
    public static String formatEtr(String etr) {
        String text = formatTime(etr, "h:mm a 'on' MMM d");
        return text.length() == 0 ? "Currently Unavailable" : text;
    }

    public static String formatEventTime(String timestamp) {
        return formatTime(timestamp, "h:mm a");
    }

    private static String formatTime(String value, String pattern) {
        if (value == null || value.length() == 0) return "";
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(value));
        } catch (ParseException e) {
            return "";
        }
    }
}
