/*
 * Backs the thermostat schedule screen. It tracks which history entry is selected, loads that
 * entry's schedule, refreshes the account through the subscription service and formats setpoints
 * for display. selectEntry drives the flow and sets the index before fetchSchedule reads it;
 * ScheduleLoadListener and AccountRefreshListener receive the replies. ScheduleAdapter renders one
 * row per child of an entry. Each row's status comes from the child itself and from the override
 * whose code matches the entry title.
 */
package app.galberel;

import app.survey.TemperatureUtils;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;

import com.draratix.mobile.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.billing3.DateRange;
import app.billing3.BillHistory;
import app.billing3.Account2;
import app.billing3.Schedule;

import app.account.ObservableViewModel;

import app.service.StringResolver;
import app.service.SubscriptionApi;

import app.billing2.AccountRefreshListener;
import androidx.databinding.DataBindingUtil;

public final class ScheduleViewModel extends base.BaseViewModel {
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm aa", Locale.US);
    public static final Object DEFAULTS = null;
    /** 1 when the subscription has devices to show, else 0. */
    public int displayMode;
    public int selectedIndex;
    /** The segmented control's second segment is selected (ThermostatCellBinding's modeListener sets it). */
    public final androidx.databinding.ObservableBoolean secondSegmentSelected = new androidx.databinding.ObservableBoolean();
    public SubscriptionApi service;
    public StringResolver rewardsService;
    public Account2 thermostat;
    public BillHistory rewardsSchedule;
    /**
     * Filled by ScheduleLoadListener when a schedule load succeeds.
     */
    public Schedule pendingSchedule;
    public List<DateRange> overrides;
    public boolean loading;
    public boolean scheduleLoading;
    public boolean submitting;
    public boolean scheduleLoaded;
    public int selectedIndex2;
    public boolean failed;
    public boolean dirty;

    /**
     * Returns null when no history is loaded; otherwise selectedIndex2 must be a valid index into
     * the history's items.
     */
    public final BillHistory.Group2 getSelectedEntry() {
        BillHistory history = this.rewardsSchedule;
        if (history == null) {
            return null;
        }
        return (BillHistory.Group2) history.items.get(this.selectedIndex2);
    }

    public final String formatSetpoint(int temperature, Context context, boolean isStart) {
        // The Celsius branch truncates the converted value with an int cast, so a conversion of
        // 22.8 shows "22". isStart selects the description form of either string.
        if (this.service.usesCelsius()) {
            return context.getString(isStart ? R.string.thermostat_setpoint_celsius_description : R.string.thermostat_setpoint_celsius, String.valueOf((int) TemperatureUtils.toCelsius(temperature)));
        }
        return context.getString(isStart ? R.string.thermostat_setpoint_fahrenheit_description : R.string.thermostat_setpoint_fahrenheit, String.valueOf(temperature));
    }

    /**
     * selectedIndex2 is set first because fetchSchedule reads it through getSelectedEntry. The
     * schedule load and the account update are two separate requests. Field 766 is raised once
     * both are issued, not when they finish.
     */
    public final void selectEntry(int index) {
        this.selectedIndex2 = index;
        fetchSchedule();
        this.submitting = true;
        notifyFieldChanged(488);
        Account2 bill2Dto = this.thermostat;
        String accountName = bill2Dto.name;
        AccountRefreshListener refreshListener = new AccountRefreshListener(this);
        this.service.updateSchedule(accountName, bill2Dto.getPremiseNumber(), refreshListener);
        notifyFieldChanged(766);
    }

    public final void fetchSchedule() {
        BillHistory.Group2 entry = getSelectedEntry();
        // A missing entry, or one whose status contains "LCR" (case-sensitive), loads no schedule,
        // and scheduleLoading is then left unchanged.
        if (entry != null && !entry.status.contains("LCR")) {
            this.scheduleLoading = true;
            notifyFieldChanged(495);
            Account2 bill2Dto = this.thermostat;
            String accountName = bill2Dto.name;
            String utilityCode = bill2Dto.getPremiseNumber();
            String title = entry.title;
            ScheduleLoadListener scheduleLoadListener = new ScheduleLoadListener(this);
            this.service.loadSchedule(accountName, utilityCode, title, scheduleLoadListener);
        }
    }

    /**
     * Holds the row binding; its root view becomes the item view.
     */
    public static final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public ScheduleViewHolder(TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Lists the children of one history entry, searching the override list again each time a row
     * is bound.
     */
    public static final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {
        public final BillHistory.Group2 entry;
        public final List<DateRange> overrides;

        public ScheduleAdapter(BillHistory.Group2 entry, List<DateRange> overrides) {
            this.entry = entry;
            this.overrides = overrides;
        }

        @Override
        public final int getItemCount() {
            // The row count is the entry's child count, so an entry with no children shows an
            // empty list.
            return this.entry.children.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull ScheduleViewHolder scheduleViewHolder, int position) {
            BillHistory.Group2 group = this.entry;
            String name = ((BillHistory.Detail) group.children.get(position)).name;
            TextPairBinding binding = scheduleViewHolder.binding;
            binding.setTitle(name);
            Context context = binding.getRoot().getContext();
            BillHistory.Detail detail = (BillHistory.Detail) group.children.get(position);
            // Finds the first override whose code equals the entry title exactly; case matters
            // here, unlike in the label checks. The match does not depend on position, so every
            // row sees the same override.
            Iterator<DateRange> it = this.overrides.iterator();
            DateRange override;
            while (true) {
                if (!it.hasNext()) {
                    override = null;
                    break;
                }
                DateRange next = it.next();
                if (next.code.equals(group.title)) {
                    override = next;
                    break;
                }
            }
            // An active child shows "override" when the matched override is active, else "active".
            // An inactive child with an active override also shows "override". Otherwise it shows
            // "inactive", which becomes "event today" in two cases. One is a scheduled override
            // that starts today and has an end. The other is no override, or one labelled neither
            // active nor scheduled, when the child's date is today. An inactive child dated today
            // with a scheduled override starting tomorrow stays "inactive".
            boolean detailActive = detail.code.equalsIgnoreCase("active");
            int textRes = R.string.peak_rewards_status_override;
            if (detailActive) {
                if (override == null || !override.label.equalsIgnoreCase("active")) {
                    textRes = R.string.peak_rewards_status_active;
                }
            } else if (override == null || !override.label.equalsIgnoreCase("active")) {
                textRes = R.string.peak_rewards_status_inactive;
                if (override != null && override.label.equalsIgnoreCase("scheduled")) {
                    Date start = override.start;
                    if (start != null && DateUtils.isToday(start.getTime()) && override.end != null) {
                        textRes = R.string.peak_rewards_status_event_today;
                    }
                } else {
                    Date date = detail.date;
                    if (date != null && DateUtils.isToday(date.getTime())) {
                        textRes = R.string.peak_rewards_status_event_today;
                    }
                }
            }
            binding.setSubtitle(context.getString(textRes));
        }

        @NonNull
        @Override
        public final ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because RecyclerView attaches row views itself.
            return new ScheduleViewHolder((TextPairBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_cycling_status, viewGroup, false, null));
        }
    }
}
