/*
 * Binds a ScheduleViewModel to a thermostat schedule card. The card has a header, loading, error
 * and content panels, device buttons, a list, a segmented control and four included schedule rows,
 * and the model's flags decide which of them show. setModel and onFieldChange only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values whose bits are set, and then writes them to the views. The segmented control
 * works both ways: its inverse listener writes the chosen index into the model, and the model's
 * field change comes back through onFieldChange to redraw the selection and the rows.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SegmentedControlUtils;
import app.billing3.Account2;
import app.billing3.BillHistory;
import app.billing3.Schedule;
import app.galberel.ScheduleViewModel;
import app.service.StringResolver;
import app.text.StringFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import java.util.Date;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class ThermostatCellBinding extends FormBindingBase2 {

    /**
     * Sized for the 23 views that mapBindings collects; the static block registers the included
     * layouts that need child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(23);

    /**
     * Maps three views that have ids to their slots 20, 21 and 22 in the mapBindings array.
     */
    public static final SparseIntArray viewsWithIds;

    // Pushes the segmented control's selection back into the model.
    public final InverseBindingListener modeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the user changes the segmented control; executeBindings installs this
            // listener in its full-rebind block.
            int selectedIndex = SegmentedControlUtils.getSelectedIndex(ThermostatCellBinding.this.segmentedControl);
            ScheduleViewModel currentModel = ThermostatCellBinding.this.model;
            // With no model bound, the user's selection is dropped.
            if (currentModel != null) {
                currentModel.selectedIndex = selectedIndex;
                // Only index 1 sets secondSegmentSelected; 0 or any other index clears it.
                boolean secondSelected = selectedIndex == 1;
                currentModel.secondSegmentSelected.set(secondSelected);
                // onFieldChange maps field 936 to 0xf80000, so the selection bit and all four
                // schedule-window bits are set and the next pass redraws the control and every
                // row.
                currentModel.notifyFieldChanged(936);
            }
        }
    };

    // Bit flags marking which bound values must be refreshed.
    public long dirtyFlags = -1L;

    /**
     * The constructor takes each view field below from a fixed slot of the mapBindings array, so
     * each slot index must match the layout.
     */
    public final TextView headerText;

    public final LinearLayout deviceButtonRow;

    public final TextView scheduleErrorText;

    public final LottieAnimationView scheduleLoadingAnimation;

    public final LinearLayout scheduleContainer;

    public final TextView subheaderText;

    public final TextView errorText;

    public final LottieAnimationView loadingAnimation;

    public final LinearLayout contentContainer;

    public final TextView deviceNameText;

    /**
     * Gets a new ScheduleAdapter, or null, on each pass where bit 0x4000 or a full rebind is set.
     */
    public final RecyclerView recycler;

    public final LottieAnimationView listAnimation;

    static {
        // Four included layouts, all the same cell layout, sit at view slots 16 to 19.
        String[] var4 = new String[4];
        var4[0] = "thermostat_cell";
        var4[1] = "thermostat_cell";
        var4[2] = "thermostat_cell";
        var4[3] = "thermostat_cell";
        int[] var3 = new int[4];

        var3[0] = 16;
        var3[1] = 17;
        var3[2] = 18;
        var3[3] = 19;

        int[] var2 = new int[4];

        var2[0] = R.layout.thermostat_cell;
        var2[1] = R.layout.thermostat_cell;
        var2[2] = R.layout.thermostat_cell;
        var2[3] = R.layout.thermostat_cell;
        // Makes the view in slot 14, which becomes scheduleContainer, the parent of those four
        // includes, so mapBindings creates a child binding for each.
        includes.setIncludes(14, var4, var3, var2);
        SparseIntArray var7 = new SparseIntArray();
        // Slot 20 is later cast to a button wrapper and passed to the base class.
        var7.put(R.id.peak_rewards_override_button, 20);
        var7.put(2131362372, 21);
        var7.put(2131362164, 22);
        viewsWithIds = var7;
    }

    /**
     * Collects the 23 views of the inflated layout into an array indexed by binding slot and hands
     * it to the private constructor.
     */
    public ThermostatCellBinding(DataBindingComponent var1, View var2) {
        this(var1, var2, ViewDataBinding.mapBindings(var1, var2, 23, includes, viewsWithIds));
    }

    private ThermostatCellBinding(DataBindingComponent var1, View var2, Object[] var5) {
        // The base class gets the button wrappers from slots 10, 6 and 20, the four included
        // bindings from slots 16 to 19, and the segmented control from slot 15, in the order its
        // constructor expects.
        super(var1, var2,
                (DraratixButtonInputWrapper) var5[10],
                (DraratixButtonInputWrapper) var5[6],
                (InfoBindingBase) var5[17],
                (DraratixButtonInputWrapper) var5[20],
                (InfoBindingBase) var5[18],
                (DraratixSegmentedControl) var5[15],
                (InfoBindingBase) var5[19],
                (InfoBindingBase) var5[16]);

        // mapBindings finds views through their layout tags; each tag is cleared once the view has
        // been taken from the array.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);

        // Registering an included binding as contained ties it to this binding's lifecycle; the
        // call is skipped when that include is null.
        if (emailInput != null) {
            setContainedBinding(emailInput);
        }

        ((LinearLayout) var5[0]).setTag(null);

        headerText = (TextView) var5[1];
        headerText.setTag(null);

        deviceButtonRow = (LinearLayout) var5[11];
        deviceButtonRow.setTag(null);

        scheduleErrorText = (TextView) var5[12];
        scheduleErrorText.setTag(null);

        scheduleLoadingAnimation = (LottieAnimationView) var5[13];
        scheduleLoadingAnimation.setTag(null);

        scheduleContainer = (LinearLayout) var5[14];
        scheduleContainer.setTag(null);

        subheaderText = (TextView) var5[2];
        subheaderText.setTag(null);

        errorText = (TextView) var5[3];
        errorText.setTag(null);

        loadingAnimation = (LottieAnimationView) var5[4];
        loadingAnimation.setTag(null);

        contentContainer = (LinearLayout) var5[5];
        contentContainer.setTag(null);

        deviceNameText = (TextView) var5[7];
        deviceNameText.setTag(null);

        recycler = (RecyclerView) var5[8];
        recycler.setTag(null);

        listAnimation = (LottieAnimationView) var5[9];
        listAnimation.setTag(null);

        if (passwordInput != null) {
            setContainedBinding(passwordInput);
        }

        segmentedControl.setTag(null);

        if (phoneInput != null) {
            setContainedBinding(phoneInput);
        }

        if (confirmInput != null) {
            setContainedBinding(confirmInput);
        }

        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(var2);

        // Replaces the initial -1 flags with the single full-rebind bit and schedules the first
        // executeBindings, which fills every view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is sent to setModel, so value must be a ScheduleViewModel or null or
        // the cast throws ClassCastException; the method always reports the variable as handled.
        setModel((ScheduleViewModel) value);
        return true;
    }

    @Override
    public final void setModel(ScheduleViewModel var1) {
        // Moves the slot-4 change listener from the old model to the new one, which is why
        // onFieldChange handles model fields under localFieldId 4.
        updateRegistration(4, var1);
        this.model = var1;
        synchronized (this) {
            // Bit 0x10 marks the model as replaced; it is set under the same lock that
            // executeBindings uses to take and clear the flags.
            dirtyFlags = dirtyFlags | 16L;
        }
        // Tells observers of this binding that its model property changed, then schedules
        // executeBindings rather than binding right away.
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ScheduleViewModel currentModel = this.model;
        // When a block is skipped or the model is null, these defaults hold: visibilities 0
        // (VISIBLE), strings null. Example: a full rebind with a null model leaves every
        // visibility at 0 except secondaryButtonVisibility, which becomes 8 because
        // multipleDevices is false, and recyclerVisible stays false.
        boolean descriptionEmpty = false;
        int scheduleVisibility = 0;
        ScheduleViewModel.ScheduleAdapter adapter = null;
        String description = null;
        String headerTitle = null;
        String headerDescription = null;
        int errorVisibility = 0;
        String deviceName = null;
        int scheduleLoadingVisibility = 0;
        int loadingVisibility = 0;
        int secondaryButtonVisibility = 0;
        int deviceButtonVisibility = 0;
        String deviceButtonDescription = null;
        int contentVisibility = 0;
        int selectedIndex = 0;
        int scheduleErrorVisibility = 0;
        boolean recyclerVisible = false;
        String firstPrimary = null;
        String firstPrimaryVerbose = null;
        String firstSecondary = null;
        String firstSecondaryVerbose = null;
        String firstStart = null;
        String secondPrimary = null;
        String secondPrimaryVerbose = null;
        String secondSecondary = null;
        String secondSecondaryVerbose = null;
        String secondStart = null;
        String thirdPrimary = null;
        String thirdPrimaryVerbose = null;
        String thirdSecondary = null;
        String thirdSecondaryVerbose = null;
        String thirdStart = null;
        String fourthPrimary = null;
        String fourthPrimaryVerbose = null;
        String fourthSecondary = null;
        String fourthSecondaryVerbose = null;
        String fourthStart = null;

        // Every block below is gated by a mask that includes bit 0x10 (model replaced) and bit
        // 0x80000000 (full rebind from invalidateAll()), so a new model or a full rebind always recomputes
        // every value, while a single field change recomputes only the blocks whose bit it set.
        if ((0xfffffff0L & dirty) != 0L) {
            // The list shows only while the model is neither submitting nor scheduleLoaded.
            if ((dirty & 0x80002010L) != 0L && currentModel != null && !currentModel.submitting && !currentModel.scheduleLoaded) {
                recyclerVisible = true;
            } else {
                recyclerVisible = false;
            }
            // An adapter needs both the schedule and the overrides; if either is missing, adapter
            // stays null and the recycler's adapter is set to null below.
            if ((dirty & 0x80004010L) != 0L && currentModel != null && currentModel.rewardsSchedule != null && currentModel.overrides != null) {
                adapter = new ScheduleViewModel.ScheduleAdapter(currentModel.getSelectedEntry(), currentModel.overrides);
            }
            // Falls back to 0 when the model is null.
            selectedIndex = (dirty & 0x80080010L) != 0L && currentModel != null ? currentModel.selectedIndex : 0;
            // The header title and subheader share bits 0x40 and 0x10; TextUtils.isEmpty treats a
            // null label like an empty one, so either hides the subheader.
            if ((dirty & 0x80000050L) != 0L) {
                Account2 details;
                if (currentModel != null) {
                    details = currentModel.thermostat;
                } else {
                    details = null;
                }
                String name;
                if (details != null) {
                    name = details.name;
                    description = details.getAccountLabel();
                } else {
                    description = null;
                    name = null;
                }
                headerTitle = String.format(headerText.getResources().getString(R.string.outage_status_account), name);
                descriptionEmpty = TextUtils.isEmpty(description);
            }
            // The spoken header description is "" when the thermostat or its label is missing.
            // Otherwise it is the formatted account title, a space, then the label placed into a
            // second string resource. With a null model it stays null.
            if ((dirty & 0x80000030L) != 0L && currentModel != null) {
                Account2 info = currentModel.thermostat;
                headerDescription = "";
                if (info != null) {
                    String detail = info.getAccountLabel();
                    if (detail != null && !detail.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        Object[] nameArgs = {info.name};
                        StringResolver resolver = currentModel.rewardsService;
                        StringBuilder prefix = builder.append(resolver.getString(R.string.outage_status_account, nameArgs)).append(" ");
                        headerDescription = StringFormatter.appendString(resolver, R.string.release_info_holder_description, new Object[]{info.getAccountLabel()}, prefix);
                    }
                }
            }
            // The schedule container is hidden (8, GONE) while the schedule has failed or is still
            // loading.
            if ((dirty & 0x80040010L) != 0L && currentModel != null && (currentModel.failed || currentModel.scheduleLoading)) {
                scheduleVisibility = 8;
            }
            if ((dirty & 0x80008010L) != 0L && currentModel != null) {
                BillHistory list = currentModel.rewardsSchedule;
                // selectedIndex2 must index an existing entry of rewardsSchedule.items, or get
                // fails. The device button row and primaryButton are hidden when there is no
                // schedule or the selected group's status contains "LCR".
                if (list == null || ((BillHistory.Group2) list.items.get(currentModel.selectedIndex2)).status.contains("LCR")) {
                    deviceButtonVisibility = 8;
                }
            }
            // The evening window feeds passwordInput. A missing schedule or window leaves hour and
            // minute at 0 and the start time null, which becomes an empty label. Each setpoint is
            // formatted twice: verbose for spoken text, short for display.
            if ((dirty & 0x80400010L) != 0L) {
                Schedule schedule;
                Schedule.Window2 window = null;
                if (currentModel != null && (schedule = currentModel.pendingSchedule) != null) {
                    window = schedule.evening;
                }
                int secondary = 0;
                Date start = null;
                int primary = 0;
                if (window != null) {
                    secondary = window.startHour;
                    start = window.time;
                    primary = window.startMinute;
                }
                if (currentModel != null) {
                    thirdSecondaryVerbose = currentModel.formatSetpoint(secondary, getRoot().getContext(), true);
                    thirdSecondary = currentModel.formatSetpoint(secondary, getRoot().getContext(), false);
                    thirdStart = start == null ? "" : ScheduleViewModel.TIME_FORMAT.format(start);
                    thirdPrimaryVerbose = currentModel.formatSetpoint(primary, getRoot().getContext(), true);
                    thirdPrimary = currentModel.formatSetpoint(primary, getRoot().getContext(), false);
                }
            }
            // errorText shows only when the schedule is loaded and nothing is loading; either
            // loading or not being loaded hides it.
            if ((dirty & 0x80000090L) != 0L && currentModel != null && (currentModel.loading || !currentModel.scheduleLoaded)) {
                errorVisibility = 8;
            }
            // secondaryButton shows only when the schedule has more than one item. A null model, a
            // null schedule or a single item hides it; two items make multipleDevices true and the
            // visibility 0.
            long devicesDirty = dirty & 0x80000410L;
            if (devicesDirty != 0L) {
                BillHistory list;
                boolean multipleDevices = currentModel != null && (list = currentModel.rewardsSchedule) != null && list.items.size() > 1;
                if (devicesDirty != 0L) {
                    dirty |= multipleDevices ? 0x200000000L : 0x100000000L;
                }
                secondaryButtonVisibility = multipleDevices ? 0 : 8;
            }
            // The schedule loading animation shows only while scheduleLoading is true and failed
            // is false.
            if ((dirty & 0x80020010L) != 0L && currentModel != null && (currentModel.failed || !currentModel.scheduleLoading)) {
                scheduleLoadingVisibility = 8;
            }
            // The main loading animation shows only while loading is true and scheduleLoaded is
            // false.
            if ((dirty & 0x80000110L) != 0L && currentModel != null && (currentModel.scheduleLoaded || !currentModel.loading)) {
                loadingVisibility = 8;
            }
            // The morning window feeds confirmInput, with the same defaults and verbose and short
            // pairs as the evening block.
            if ((dirty & 0x80100010L) != 0L) {
                Schedule schedule;
                Schedule.Window2 window = null;
                if (currentModel != null && (schedule = currentModel.pendingSchedule) != null) {
                    window = schedule.morning;
                }
                int primary = 0;
                int secondary = 0;
                Date start = null;
                if (window != null) {
                    start = window.time;
                    secondary = window.startHour;
                    primary = window.startMinute;
                }
                if (currentModel != null) {
                    firstStart = start == null ? "" : ScheduleViewModel.TIME_FORMAT.format(start);
                    firstSecondaryVerbose = currentModel.formatSetpoint(secondary, getRoot().getContext(), true);
                    firstSecondary = currentModel.formatSetpoint(secondary, getRoot().getContext(), false);
                    firstPrimary = currentModel.formatSetpoint(primary, getRoot().getContext(), false);
                    firstPrimaryVerbose = currentModel.formatSetpoint(primary, getRoot().getContext(), true);
                }
            }
            // Without a schedule the content description is a fixed literal. Otherwise the
            // selected group's type is placed into a string resource, which again needs
            // selectedIndex2 to be in range.
            if ((dirty & 0x80000810L) != 0L && currentModel != null) {
                BillHistory list = currentModel.rewardsSchedule;
                if (list == null) {
                    deviceButtonDescription = "Device Button";
                } else {
                    Object[] args = new Object[1];
                    args[0] = ((BillHistory.Group2) list.items.get(currentModel.selectedIndex2)).type;
                    deviceButtonDescription = currentModel.rewardsService.getString(R.string.peak_rewards_device_button_description, args);
                }
            }
            // The afternoon window feeds emailInput.
            if ((dirty & 0x80200010L) != 0L) {
                Schedule schedule;
                Schedule.Window2 window = null;
                if (currentModel != null && (schedule = currentModel.pendingSchedule) != null) {
                    window = schedule.afternoon;
                }
                int secondary = 0;
                Date start = null;
                int primary = 0;
                if (window != null) {
                    secondary = window.startHour;
                    start = window.time;
                    primary = window.startMinute;
                }
                if (currentModel != null) {
                    secondSecondary = currentModel.formatSetpoint(secondary, getRoot().getContext(), false);
                    secondSecondaryVerbose = currentModel.formatSetpoint(secondary, getRoot().getContext(), true);
                    secondStart = start == null ? "" : ScheduleViewModel.TIME_FORMAT.format(start);
                    secondPrimary = currentModel.formatSetpoint(primary, getRoot().getContext(), false);
                    secondPrimaryVerbose = currentModel.formatSetpoint(primary, getRoot().getContext(), true);
                }
            }
            // The overnight window feeds phoneInput.
            if ((dirty & 0x80800010L) != 0L) {
                Schedule schedule;
                Schedule.Window2 window = null;
                if (currentModel != null && (schedule = currentModel.pendingSchedule) != null) {
                    window = schedule.overnight;
                }
                int primary = 0;
                int secondary = 0;
                Date start = null;
                if (window != null) {
                    start = window.time;
                    secondary = window.startHour;
                    primary = window.startMinute;
                }
                if (currentModel != null) {
                    fourthStart = start == null ? "" : ScheduleViewModel.TIME_FORMAT.format(start);
                    fourthSecondaryVerbose = currentModel.formatSetpoint(secondary, getRoot().getContext(), true);
                    fourthSecondary = currentModel.formatSetpoint(secondary, getRoot().getContext(), false);
                    fourthPrimary = currentModel.formatSetpoint(primary, getRoot().getContext(), false);
                    fourthPrimaryVerbose = currentModel.formatSetpoint(primary, getRoot().getContext(), true);
                }
            }
            // contentContainer shows only when the model is neither loading nor scheduleLoaded.
            // Example: loading false and scheduleLoaded false give contentVisibility 0,
            // errorVisibility 8 and loadingVisibility 8.
            if ((dirty & 0x80000210L) != 0L && currentModel != null && (currentModel.scheduleLoaded || currentModel.loading)) {
                contentVisibility = 8;
            }
            // The device name is "" when there is no schedule, otherwise the type of the selected
            // group.
            if ((dirty & 0x80001010L) != 0L && currentModel != null) {
                BillHistory list = currentModel.rewardsSchedule;
                if (list == null) {
                    deviceName = "";
                } else {
                    deviceName = ((BillHistory.Group2) list.items.get(currentModel.selectedIndex2)).type;
                }
            }
            // The schedule error text is visible exactly when failed is true.
            if ((dirty & 0x80010010L) != 0L && currentModel != null) {
                scheduleErrorVisibility = currentModel.failed ? 0 : 8;
            }
        }

        // Each view below is written only under the same mask that computed its value, so a
        // skipped block never writes its default onto a view.
        if ((dirty & 0x80008010L) != 0L) {
            // One value drives primaryButton and the row that holds it.
            primaryButton.setVisibility(deviceButtonVisibility);
            deviceButtonRow.setVisibility(deviceButtonVisibility);
        }
        if ((dirty & 0x80000410L) != 0L) {
            secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        // Content descriptions are applied only when ViewDataBinding.SDK_INT is at least 4.
        if ((dirty & 0x80000810L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            secondaryButton.setContentDescription(deviceButtonDescription);
        }
        if ((dirty & 0x80200010L) != 0L) {
            // In each row, the minute value goes to value (short) and unit (verbose), the hour
            // value goes to amount (short) and description (verbose), and the start time goes to
            // label.
            emailInput.setValue(secondPrimary);
            emailInput.setUnit(secondPrimaryVerbose);
            emailInput.setAmount(secondSecondary);
            emailInput.setDescription(secondSecondaryVerbose);
            emailInput.setLabel(secondStart);
        }
        // This bit is set only by invalidateAll(), so icons, titles and the selection listener are installed
        // once per full rebind rather than on every field change.
        if ((0x80000000L & dirty) != 0L) {
            emailInput.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_schedule_leave));
            emailInput.setTitle(getRoot().getResources().getString(R.string.peak_rewards_leave));
            passwordInput.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_schedule_return));
            passwordInput.setTitle(getRoot().getResources().getString(R.string.peak_rewards_return));
            // Because the listener is installed here, the control writes back to the model only
            // after the first full rebind has run.
            SegmentedControlUtils.setSelectionListener(segmentedControl, modeListener);
            phoneInput.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_schedule_sleep));
            phoneInput.setTitle(getRoot().getResources().getString(R.string.peak_rewards_sleep));
            confirmInput.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_schedule_wake));
            confirmInput.setTitle(getRoot().getResources().getString(R.string.peak_rewards_wake));
        }
        if ((dirty & 0x80000030L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            headerText.setContentDescription(headerDescription);
        }
        if ((dirty & 0x80000050L) != 0L) {
            TextViewBindingAdapter.setText(headerText, headerTitle);
            SegmentedControlUtils.setGoneIf(subheaderText, descriptionEmpty);
            TextViewBindingAdapter.setText(subheaderText, description);
        }
        if ((0x80010010L & dirty) != 0L) {
            scheduleErrorText.setVisibility(scheduleErrorVisibility);
        }
        if ((dirty & 0x80020010L) != 0L) {
            scheduleLoadingAnimation.setVisibility(scheduleLoadingVisibility);
        }
        if ((dirty & 0x80040010L) != 0L) {
            scheduleContainer.setVisibility(scheduleVisibility);
        }
        if ((dirty & 0x80000090L) != 0L) {
            errorText.setVisibility(errorVisibility);
        }
        if ((dirty & 0x80000110L) != 0L) {
            loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((0x80000210L & dirty) != 0L) {
            contentContainer.setVisibility(contentVisibility);
        }
        if ((0x80001010L & dirty) != 0L) {
            TextViewBindingAdapter.setText(deviceNameText, deviceName);
        }
        if ((dirty & 0x80002010L) != 0L) {
            // The same flag drives recycler and listAnimation, through setVisibleIf and setGoneIf.
            SegmentedControlUtils.setVisibleIf(recycler, recyclerVisible);
            SegmentedControlUtils.setGoneIf(listAnimation, recyclerVisible);
        }
        if ((dirty & 0x80004010L) != 0L) {
            // A newly built adapter replaces the previous one on each pass under this mask; a null
            // adapter clears the list.
            recycler.setAdapter(adapter);
        }
        if ((dirty & 0x80400010L) != 0L) {
            passwordInput.setValue(thirdPrimary);
            passwordInput.setUnit(thirdPrimaryVerbose);
            passwordInput.setAmount(thirdSecondary);
            passwordInput.setDescription(thirdSecondaryVerbose);
            passwordInput.setLabel(thirdStart);
        }
        if ((dirty & 0x80080010L) != 0L) {
            // Writes the model's index back into the control, including after the inverse
            // listener's own change comes back through field 936.
            SegmentedControlUtils.setSelectedIndexIfChanged(segmentedControl, selectedIndex);
        }
        if ((0x80800010L & dirty) != 0L) {
            phoneInput.setValue(fourthPrimary);
            phoneInput.setUnit(fourthPrimaryVerbose);
            phoneInput.setAmount(fourthSecondary);
            phoneInput.setDescription(fourthSecondaryVerbose);
            phoneInput.setLabel(fourthStart);
        }
        if ((dirty & 0x80100010L) != 0L) {
            confirmInput.setValue(firstPrimary);
            confirmInput.setUnit(firstPrimaryVerbose);
            confirmInput.setAmount(firstSecondary);
            confirmInput.setDescription(firstSecondaryVerbose);
            confirmInput.setLabel(firstStart);
        }
        // Included bindings are flushed on every pass, whatever the dirty bits, so their own
        // pending changes apply together with this binding's values.
        executeBindingsOn(confirmInput);
        executeBindingsOn(emailInput);
        executeBindingsOn(passwordInput);
        executeBindingsOn(phoneInput);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit, including the low include bits 1 to
        // 8, or if any of the four included bindings has its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (confirmInput.hasPendingBindings()) {
            return true;
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        return phoneInput.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it in, so any partial bits are dropped; the
            // full-rebind bit alone covers them.
            dirtyFlags = 2147483648L;
        }
        // Each included binding is invalidated too, so a full rebind also refreshes rows whose own
        // state changed.
        confirmInput.invalidateAll();
        emailInput.invalidateAll();
        passwordInput.invalidateAll();
        phoneInput.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        switch (localFieldId) {
            // Slot 4 is the model registered in setModel.
            case 4: {
                ScheduleViewModel changedModel = (ScheduleViewModel) sender;
                // Field id 0 sets 0x10, the same bit setModel sets.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else if (fieldId == 44) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 224) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else if (fieldId == 306) {
                    // Some ids set several bits: 306 sets 0x380 = 0x80 | 0x100 | 0x200, which
                    // refreshes errorText, loadingAnimation and contentContainer, all of which
                    // depend on the loading flags.
                    synchronized (this) {
                        dirtyFlags |= 0x380L;
                    }
                } else if (fieldId == 480) {
                    synchronized (this) {
                        dirtyFlags |= 0x4380L;
                    }
                } else if (fieldId == 319) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else if (fieldId == 479) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else if (fieldId == 184) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else if (fieldId == 924) {
                    synchronized (this) {
                        dirtyFlags |= 0xf80400L;
                    }
                } else if (fieldId == 248) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else if (fieldId == 249) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else if (fieldId == 766) {
                    synchronized (this) {
                        dirtyFlags |= 0x9800L;
                    }
                } else if (fieldId == 743) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else if (fieldId == 488) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 805) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 230) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else if (fieldId == 941) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                } else if (fieldId == 711) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                } else if (fieldId == 495) {
                    synchronized (this) {
                        dirtyFlags |= 0x70000L;
                    }
                } else if (fieldId == 712) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                } else if (fieldId == 709) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000L;
                    }
                } else if (fieldId == 936) {
                    synchronized (this) {
                        dirtyFlags |= 0xf80000L;
                    }
                } else if (fieldId == 744) {
                    synchronized (this) {
                        dirtyFlags |= 0xf00000L;
                    }
                } else if (fieldId == 1001) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000L;
                    }
                } else if (fieldId == 474) {
                    synchronized (this) {
                        dirtyFlags |= 0x200000L;
                    }
                } else if (fieldId == 698) {
                    synchronized (this) {
                        dirtyFlags |= 0x400000L;
                    }
                } else {
                    // Unknown field ids return false, so no rebind is requested.
                    if (fieldId != 897) {
                        return false;
                    }
                    synchronized (this) {
                        dirtyFlags |= 0x800000L;
                    }
                }
                return true;
            }
            // Slots 0 to 3 accept only field id 0, and each sets one low bit (8, 4, 2 or 1). These
            // bits fall outside the 0xfffffff0 mask, so they recompute nothing here; they only
            // mark the binding pending so that executeBindingsOn flushes the includes.
            case 3: {
                InfoBindingBase changedInclude = (InfoBindingBase) sender;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 2: {
                InfoBindingBase changedInclude = (InfoBindingBase) sender;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 1: {
                InfoBindingBase changedInclude = (InfoBindingBase) sender;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 0: {
                InfoBindingBase changedInclude = (InfoBindingBase) sender;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            // Changes from any other slot are ignored.
            default:
                return false;
        }
    }

}
