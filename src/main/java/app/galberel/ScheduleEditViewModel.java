/*
 * Holds plain mutable state for editing one schedule period; no logic runs here.
 * EditScheduleListener reads scheduleMode (1 to 4) to choose its analytics event.
 */
package app.galberel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.billing3.Schedule;

import app.service.MoveServiceApi;
import app.service.SubscriptionApi;

import app.account.ObservableViewModel;

public final class ScheduleEditViewModel extends base.BaseViewModel {
    /**
     * Formats 12-hour times with US AM/PM markers; for example, 9:05 in the morning prints as
     * "9:05 AM".
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
    public static final Object DEFAULTS = null;
    public SubscriptionApi service;
    public MoveServiceApi thermostatService;
    public boolean allDay;
    public Schedule thermostat;
    public Schedule.Window2 startTime;
    public Schedule.Window2 endTime;
    public Schedule.Window2 overrideTime;
    public int scheduleMode;
    public String scheduleName;
}
