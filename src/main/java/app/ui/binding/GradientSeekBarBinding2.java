/*
 * Binds a ScheduleEditViewModel to a panel of two seek bars, their min, max and current-value
 * labels, a time label, a mode heading and two containers whose visibility follows the model's
 * allDay flag. Model property changes reach onFieldChange, which ORs per-property bits into
 * dirtyFlags. setViewModel and invalidateAll also set bits, and requestRebind later runs
 * executeBindings, which snapshots and clears the bits and then recomputes and writes only the
 * values whose masks intersect them. Dragging a seek bar runs an inverse listener that writes the
 * progress plus 40 into the model's endTime window and notifies property 650, whose bits in turn
 * schedule the labels and progress to be rebound. After construction, every change to dirtyFlags
 * is made inside synchronized (this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.billing3.Schedule;
import app.galberel.ScheduleEditViewModel;
import app.survey.TemperatureUtils;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.GradientSeekBar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class GradientSeekBarBinding2 extends SeekBarPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending work: bit 1 is the view model object, 2 through 2048 stand for individual
     * model properties (see onFieldChange), and 16384 means rebind everything; executeBindings
     * consumes and clears it.
     */
    public long dirtyFlags;

    // Seek bar progress starts at 0; the stored value is offset by 40.
    public final InverseBindingListener startHourListener = new InverseBindingListener() {
        // Runs when minSeekBar's progress changes: the progress goes into endTime.startHour, so
        // progress 22 stores 62, and nothing is written when there is no view model or no endTime
        // window.
        @Override
        public final void onChange() {
            SeekBarPanelBinding seekBarPanelBinding = GradientSeekBarBinding2.this;
            int progress = seekBarPanelBinding.minSeekBar.getProgress();
            ScheduleEditViewModel scheduleEditViewModel = seekBarPanelBinding.viewModel;
            if (scheduleEditViewModel != null) {
                Schedule.Window2 window2 = scheduleEditViewModel.endTime;
                if (window2 != null) {
                    window2.startHour = progress + 40;
                    // Notifying 650 makes onFieldChange set bits 8, 32, 512 and 2048 (2600), which
                    // rebinds the time, both value labels, both seek bar progresses and the
                    // heading.
                    scheduleEditViewModel.notifyFieldChanged(650);
                }
            }
        }
    };

    /**
     * Same write-back as startHourListener, but it reads maxSeekBar and stores into
     * endTime.startMinute with the same +40 shift, then notifies 650 so the panel is rebound.
     */
    public final InverseBindingListener startMinuteListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SeekBarPanelBinding seekBarPanelBinding = GradientSeekBarBinding2.this;
            int progress = seekBarPanelBinding.maxSeekBar.getProgress();
            ScheduleEditViewModel scheduleEditViewModel = seekBarPanelBinding.viewModel;
            if (scheduleEditViewModel != null) {
                Schedule.Window2 window2 = scheduleEditViewModel.endTime;
                if (window2 != null) {
                    window2.startMinute = progress + 40;
                    scheduleEditViewModel.notifyFieldChanged(650);
                }
            }
        }
    };

    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final TextView startMinuteMaxText;
    public final TextView modeTitleText;
    public final TextView timeText;
    public final TextView startHourValueText;
    public final TextView startHourMinText;
    public final TextView startHourMaxText;
    public final TextView startMinuteValueText;
    public final TextView startMinuteMinText;

    static {
        // Places schedule_time_input at index 13 of the array mapBindings returns, from which the
        // constructor hands it to the superclass.
        sViewsWithIds.put(R.id.schedule_time_input, 13);
    }

    public GradientSeekBarBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 14-element array; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private GradientSeekBarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 6 and 10 become the superclass's minSeekBar and maxSeekBar, and slot 13 is the
        // input wrapper.
        super(bindingComponent, view, (GradientSeekBar) bindings[6], (GradientSeekBar) bindings[10], (DraratixButtonInputWrapper) bindings[13]);
        // -1 marks every bit dirty during construction; invalidateAll below narrows it to the
        // rebind-everything bit 16384 and requests the first binding pass.
        this.dirtyFlags = -1;
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.minSeekBar.setTag(null);
        this.maxSeekBar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.startMinuteMaxText = (TextView) bindings[11];
        this.startMinuteMaxText.setTag(null);
        this.modeTitleText = (TextView) bindings[12];
        this.modeTitleText.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.startHourValueText = (TextView) bindings[4];
        this.startHourValueText.setTag(null);
        this.startHourMinText = (TextView) bindings[5];
        this.startHourMinText.setTag(null);
        this.startHourMaxText = (TextView) bindings[7];
        this.startHourMaxText.setTag(null);
        this.startMinuteValueText = (TextView) bindings[8];
        this.startMinuteValueText.setTag(null);
        this.startMinuteMinText = (TextView) bindings[9];
        this.startMinuteMinText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * i is the observed slot, and only slot 0 (the view model registered in setViewModel) is
     * handled; i2 is the property id. Each known id ORs its bits into dirtyFlags and returns true
     * to request a rebind, while any other id returns false and nothing is rebound.
     */
    @Override
    public final boolean onFieldChange(int i, Object observable, int i2) {
        if (i != 0) {
            return false;
        }
        ScheduleEditViewModel scheduleEditViewModel = (ScheduleEditViewModel) observable;
        // Property id 0 means the whole object changed, so it marks bit 1, which every mask in
        // executeBindings except the listener setup includes.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 == 480) {
            synchronized (this) {
                this.dirtyFlags |= 6;
            }
        } else if (i2 == 479) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (i2 == 184) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (i2 == 650) {
            // 650 is the id the inverse listeners notify; 2600 = 2048 + 512 + 32 + 8 covers the
            // heading, the startMinute values, the startHour values and the time text.
            synchronized (this) {
                this.dirtyFlags |= 2600;
            }
        } else if (i2 == 942) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (i2 == 153) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (i2 == 187) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (i2 == 4) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (i2 == 531) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (i2 == 519) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (i2 == 394) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else if (i2 == 679) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        } else if (i2 != 251) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        }
        return true;
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change being recorded and
     * executeBindings clearing the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = false;
            if (!(this.dirtyFlags == 0)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Assigning 16384 rather than ORing is enough because every mask in executeBindings contains
     * that bit, so the next pass recomputes every value, resets minSeekBar's max to 50 and
     * reattaches both seek bar listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ScheduleEditViewModel scheduleEditViewModel) {
        // updateRegistration moves observation in slot 0 from any previous model to this one, so
        // this model's property changes arrive in onFieldChange.
        updateRegistration(0, scheduleEditViewModel);
        this.viewModel = scheduleEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 997 is announced to this binding's own observers so that anything watching the binding
        // learns the view-model variable changed.
        notifyPropertyChanged(997);
        requestRebind();
    }

    /**
     * variableId is not checked: every call is treated as a view-model assignment, so obj must be
     * a ScheduleEditViewModel or null, and the method always reports the variable as consumed.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setViewModel((ScheduleEditViewModel) obj);
        return true;
    }

    /**
     * Reads and clears dirtyFlags under the lock first, so bits set by another thread while the
     * views are being written stay set for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleEditViewModel scheduleEditViewModel = this.viewModel;
        int startHourValue;
        int startMinuteValue;
        int startMinuteMax;
        int titleRes;
        int frameVisibility;
        int linearVisibility;
        String time;
        String startHourText;
        String startHourDescription;
        String startHourSeekBarDescription;
        String startMinuteText;
        String startMinuteDescription;
        String startMinuteSeekBarDescription;
        String maxText;
        String startHourMaxDescription;
        String startMinuteMaxDescription;
        String minText;
        String startHourMinDescription;
        String startMinuteMinDescription;
        // 32767 covers bits 1 through 16384; if none is set, every local keeps its null or 0
        // default and none of the masked writes below runs.
        if ((32767 & j) != 0) {
            // The time text is rebuilt for bits 1, 8 and 16384; a missing endTime shows an empty
            // string, while a missing view model leaves it null.
            if ((j & 16393) != 0 && scheduleEditViewModel != null) {
                Schedule.Window2 window2 = scheduleEditViewModel.endTime;
                if (window2 == null) {
                    time = "";
                } else {
                    // TIME_FORMAT output is upper-cased before display.
                    time = ScheduleEditViewModel.TIME_FORMAT.format(window2.time).toUpperCase();
                }
            } else {
                time = null;
            }
            boolean isCelsius;
            // 16945 is exactly the union of the startHour (16433) and startMinute (16913) masks,
            // so isCelsius is fresh whenever either temperature text is built.
            if ((j & 16945) != 0 && scheduleEditViewModel != null) {
                isCelsius = scheduleEditViewModel.service.usesCelsius();
            } else {
                isCelsius = false;
            }
            // frameLayout is hidden (8, View.GONE) only when a view model exists and is not
            // all-day; with allDay set or no model it stays visible (0).
            if ((j & 16387) != 0 && scheduleEditViewModel != null && !scheduleEditViewModel.allDay) {
                frameVisibility = 8;
            } else {
                frameVisibility = 0;
            }
            long minTextDirty = j & 16577;
            // Celsius units pick "4" and Fahrenheit "40" for the min labels; these literals are
            // shown as they are and also fed into the accessibility text below.
            if (minTextDirty != 0 && scheduleEditViewModel != null) {
                if (scheduleEditViewModel.service.usesCelsius()) {
                    minText = "4";
                } else {
                    minText = "40";
                }
            } else {
                minText = null;
            }
            // Example: scheduleMode 3 selects schedule_return_heading, and any mode other than 2,
            // 3 or 4, including 0, falls back to the wake heading.
            if ((j & 18433) != 0 && scheduleEditViewModel != null) {
                int scheduleMode = scheduleEditViewModel.scheduleMode;
                if (scheduleMode == 2) {
                    titleRes = R.string.schedule_leave_heading;
                } else if (scheduleMode == 3) {
                    titleRes = R.string.schedule_return_heading;
                } else if (scheduleMode == 4) {
                    titleRes = R.string.schedule_sleep_heading;
                } else {
                    titleRes = R.string.schedule_wake_heading;
                }
            } else {
                titleRes = 0;
            }
            // startMinuteValue is the stored startMinute minus 40, the inverse of
            // startMinuteListener's shift, so a stored 65 gives a progress and temperature value
            // of 25; with no model or window it is 0.
            if ((j & 16913) != 0) {
                Schedule.Window2 window2;
                if (scheduleEditViewModel != null && (window2 = scheduleEditViewModel.endTime) != null) {
                    startMinuteValue = window2.startMinute - 40;
                } else {
                    startMinuteValue = 0;
                }
                // The short form goes into the two accessibility strings and the full form into
                // the visible label, both formatted with isCelsius from above.
                String shortText = TemperatureUtils.getTemperatureTextShort(startMinuteValue, getRoot().getContext(), isCelsius);
                startMinuteText = TemperatureUtils.getTemperatureText(startMinuteValue, getRoot().getContext(), isCelsius);
                startMinuteSeekBarDescription = this.maxSeekBar.getResources().getString(R.string.thermostat_heat_to, shortText);
                startMinuteDescription = this.startMinuteValueText.getResources().getString(R.string.schedule_heat_value_description, shortText);
            } else {
                startMinuteValue = 0;
                startMinuteSeekBarDescription = null;
                startMinuteDescription = null;
                startMinuteText = null;
            }
            long maxTextDirty = j & 16705;
            // Max labels read "32" for Celsius and "90" for Fahrenheit.
            if (maxTextDirty != 0 && scheduleEditViewModel != null) {
                if (scheduleEditViewModel.service.usesCelsius()) {
                    maxText = "32";
                } else {
                    maxText = "90";
                }
            } else {
                maxText = null;
            }
            // maxSeekBar's range is 50 once a model is present and 0 without one, whereas
            // minSeekBar gets its fixed max of 50 only on a full rebind.
            startMinuteMax = (j & 17409) != 0 && scheduleEditViewModel != null ? 50 : 0;
            // 16833 is the union of the max-label (16705) and min-label (16577) masks; inside it
            // each description pair is built only if its own mask matched, and labelRes stays 0
            // with no view model.
            if ((j & 16833) != 0) {
                int labelRes;
                if (scheduleEditViewModel != null) {
                    if (scheduleEditViewModel.service.usesCelsius()) {
                        labelRes = R.string.thermostat_setpoint_celsius_description;
                    } else {
                        labelRes = R.string.thermostat_setpoint_fahrenheit_description;
                    }
                } else {
                    labelRes = 0;
                }
                if (maxTextDirty != 0) {
                    // The unit-specific label wraps the max text, and thermostat_max_description
                    // wraps that result again for both max labels.
                    String label = getRoot().getContext().getString(labelRes, maxText);
                    startHourMaxDescription = this.startHourMaxText.getResources().getString(R.string.thermostat_max_description, label);
                    startMinuteMaxDescription = this.startMinuteMaxText.getResources().getString(R.string.thermostat_max_description, label);
                } else {
                    startMinuteMaxDescription = null;
                    startHourMaxDescription = null;
                }
                if (minTextDirty != 0) {
                    String label = getRoot().getContext().getString(labelRes, minText);
                    startHourMinDescription = this.startHourMinText.getResources().getString(R.string.thermostat_min_description, label);
                    startMinuteMinDescription = this.startMinuteMinText.getResources().getString(R.string.thermostat_min_description, label);
                } else {
                    startMinuteMinDescription = null;
                    startHourMinDescription = null;
                }
            } else {
                startMinuteMinDescription = null;
                startMinuteMaxDescription = null;
                startHourMaxDescription = null;
                startHourMinDescription = null;
            }
            // linearLayout is the opposite of frameLayout: it is hidden only when a view model
            // exists and allDay is true.
            if ((j & 16389) == 0 || scheduleEditViewModel == null || !scheduleEditViewModel.allDay) {
                linearVisibility = 0;
            } else {
                linearVisibility = 8;
            }
            if ((j & 16433) != 0) {
                startHourValue = 0;
                if (scheduleEditViewModel != null) {
                    Schedule.Window2 window2 = scheduleEditViewModel.endTime;
                    if (window2 != null) {
                        // Same -40 shift as startMinuteValue: a stored startHour of 62 yields 22.
                        startHourValue = window2.startHour - 40;
                    }
                }
                String shortText = TemperatureUtils.getTemperatureTextShort(startHourValue, getRoot().getContext(), isCelsius);
                startHourText = TemperatureUtils.getTemperatureText(startHourValue, getRoot().getContext(), isCelsius);
                startHourDescription = this.startHourValueText.getResources().getString(R.string.schedule_cool_value_description, shortText);
                startHourSeekBarDescription = this.minSeekBar.getResources().getString(R.string.thermostat_cool_to, shortText);
            } else {
                startHourValue = 0;
                startHourSeekBarDescription = null;
                startHourDescription = null;
                startHourText = null;
            }
        } else {
            // With nothing dirty only defaults are set, and every masked write below tests bits
            // inside 32767, so none of them runs.
            startHourValue = 0;
            frameVisibility = 0;
            linearVisibility = 0;
            startMinuteValue = 0;
            startMinuteMax = 0;
            startHourMaxDescription = null;
            startHourSeekBarDescription = null;
            startHourDescription = null;
            startHourText = null;
            startMinuteSeekBarDescription = null;
            maxText = null;
            startMinuteDescription = null;
            startMinuteText = null;
            startMinuteMaxDescription = null;
            time = null;
            startHourMinDescription = null;
            startMinuteMinDescription = null;
            minText = null;
            titleRes = 0;
        }
        if ((j & 16433) != 0) {
            // Content descriptions are written only on SDK level 4 and up, while the text itself
            // is set regardless.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.minSeekBar.setContentDescription(startHourSeekBarDescription);
                this.startHourValueText.setContentDescription(startHourDescription);
            }
            TextViewBindingAdapter.setText(this.startHourValueText, startHourText);
        }
        // Only a full rebind sets minSeekBar's max and installs the change listeners, passing null
        // for the start, stop and progress callbacks and the inverse listener as the
        // attribute-changed callback.
        if ((16384 & j) != 0) {
            this.minSeekBar.setMax(50);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.minSeekBar, null, null, null, this.startHourListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.maxSeekBar, null, null, null, this.startMinuteListener);
        }
        // 16417 is startHour's mask without bit 16, so only bits 1, 32 and 16384 move the
        // progress.
        if ((16417 & j) != 0) {
            ProgressBar progressBar = this.minSeekBar;
            // Comparing first stops a rebind caused by the listener's own write (650 sets bit 32)
            // from pushing an identical progress back into the seek bar.
            if (startHourValue != progressBar.getProgress()) {
                progressBar.setProgress(startHourValue);
            }
        }
        if ((j & 16913) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.maxSeekBar.setContentDescription(startMinuteSeekBarDescription);
                this.startMinuteValueText.setContentDescription(startMinuteDescription);
            }
            TextViewBindingAdapter.setText(this.startMinuteValueText, startMinuteText);
        }
        // Setting the max before the progress below means the progress is clamped against the
        // current range rather than the previous one.
        if ((17409 & j) != 0) {
            this.maxSeekBar.setMax(startMinuteMax);
        }
        if ((16897 & j) != 0) {
            ProgressBar progressBar = this.maxSeekBar;
            if (startMinuteValue != progressBar.getProgress()) {
                progressBar.setProgress(startMinuteValue);
            }
        }
        if ((j & 16387) != 0) {
            this.frameLayout.setVisibility(frameVisibility);
        }
        // The max and min accessibility texts use masks 16705 and 16577, which include bit 64
        // (property 4), while the visible max and min texts below use 16641 and 16513 without it.
        if ((16705 & j) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.startMinuteMaxText.setContentDescription(startMinuteMaxDescription);
            this.startHourMaxText.setContentDescription(startHourMaxDescription);
        }
        if ((16641 & j) != 0) {
            TextViewBindingAdapter.setText(this.startMinuteMaxText, maxText);
            TextViewBindingAdapter.setText(this.startHourMaxText, maxText);
        }
        // The heading is rewritten on bits 1, 2048 (properties 251 or 650) and 16384.
        if ((j & 18433) != 0) {
            this.modeTitleText.setText(titleRes);
        }
        if ((16389 & j) != 0) {
            this.linearLayout.setVisibility(linearVisibility);
        }
        if ((j & 16393) != 0) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        if ((j & 16577) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.startHourMinText.setContentDescription(startHourMinDescription);
            this.startMinuteMinText.setContentDescription(startMinuteMinDescription);
        }
        if ((j & 16513) != 0) {
            TextViewBindingAdapter.setText(this.startHourMinText, minText);
            TextViewBindingAdapter.setText(this.startMinuteMinText, minText);
        }
    }
}
