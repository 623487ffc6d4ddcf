/*
 * Binds a ThermostatController both ways to a sheet with a setpoint seek bar, system-mode and
 * fan-mode segmented controls, a permanent-hold check box, an animation and labels for the minimum
 * and maximum setpoint. setModel observes the controller in slot 0, and onFieldChange turns its
 * property ids into dirty bits. executeBindings takes and clears those bits under the lock,
 * computes only the values whose masks match and writes them to the views. The four
 * InverseBindingListener fields carry user edits back into the controller when one is bound. The
 * constructor ends with invalidateAll, so the first pass updates every view and attaches those
 * listeners.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.common.control.GradientSeekBar;

import app.binding.SegmentedControlUtils;
import app.galberel.ThermostatController;
import app.survey.TemperatureUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class SettingsSheetBinding extends GradientSeekBarBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Copies the check box state into setPermanentHold; with no controller bound, the edit is
     * dropped.
     */
    public final InverseBindingListener checkChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsSheetBinding binding = SettingsSheetBinding.this;
            boolean checked = binding.checkBox.isChecked();
            ThermostatController thermostatController = binding.model;
            if (thermostatController != null) {
                thermostatController.setPermanentHold(checked);
            }
        }
    };
    public final InverseBindingListener firstSegmentListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsSheetBinding binding = SettingsSheetBinding.this;
            // The selected index goes straight to setSystemMode. executeBindings reads mode 0 as
            // cool and 1 as heat, and in mode 2 it disables the seek bar.
            int selectedIndex = SegmentedControlUtils.getSelectedIndex(binding.firstSegmentedControl);
            ThermostatController thermostatController = binding.model;
            if (thermostatController != null) {
                thermostatController.setSystemMode(selectedIndex);
            }
        }
    };
    public final InverseBindingListener secondSegmentListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsSheetBinding binding = SettingsSheetBinding.this;
            // Same path as above, but the index is stored as the fan mode, which executeBindings
            // shows on the second control under mask 0x5001.
            int selectedIndex = SegmentedControlUtils.getSelectedIndex(binding.secondSegmentedControl);
            ThermostatController thermostatController = binding.model;
            if (thermostatController != null) {
                thermostatController.setFanMode(selectedIndex);
            }
        }
    };
    public final InverseBindingListener seekBarListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            GradientSeekBarBinding binding = SettingsSheetBinding.this;
            int progress = binding.seekBar.getProgress();
            ThermostatController thermostatController = binding.model;
            if (thermostatController != null) {
                // Progress plus 40 gives the setpoint, the reverse of the setpoint - 40 used when
                // binding, so progress 30 stores 70. Because the field is written directly,
                // notifyFieldChanged is called by hand. 995 is the id onFieldChange turns into bit
                // 64, which drives the seek bar's progress and description.
                thermostatController.setpoint = progress + 40;
                thermostatController.notifyFieldChanged(995);
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 16384.
     */
    public long dirtyFlags = -1L;
    public final LottieAnimationView animationView;
    public final CheckBox checkBox;
    public final DraratixSegmentedControl firstSegmentedControl;
    public final DraratixSegmentedControl secondSegmentedControl;
    public final TextView titleView;
    public final LinearLayout rowLayout;
    public final TextView subtitleView;
    public final TextView valueView;
    public final LinearLayout footerLayout;
    public final TextView footerView;
    public final TextView footerValueView;

    static {
        // Indexes 13 to 18 fill out the 19-slot array mapBindings returns; the constructor reads
        // only slots 0 to 12.
        idIndexMap.put(2131362215, 13);
        idIndexMap.put(2131362417, 14);
        idIndexMap.put(2131362848, 15);
        idIndexMap.put(2131362034, 16);
        idIndexMap.put(2131362180, 17);
        idIndexMap.put(2131362853, 18);
    }

    public SettingsSheetBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 19-entry array of views, which the private constructor unpacks by
        // index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, idIndexMap));
    }

    private SettingsSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 8, the GradientSeekBar, goes to the superclass, which exposes it as seekBar for the
        // tag reset and the bindings below.
        super(bindingComponent, view, (GradientSeekBar) bindings[8]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.animationView = (LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.checkBox = (CheckBox) bindings[10];
        this.checkBox.setTag(null);
        this.firstSegmentedControl = (DraratixSegmentedControl) bindings[11];
        this.firstSegmentedControl.setTag(null);
        this.secondSegmentedControl = (DraratixSegmentedControl) bindings[12];
        this.secondSegmentedControl.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rowLayout = (LinearLayout) bindings[3];
        this.rowLayout.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[5];
        this.valueView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.footerView = (TextView) bindings[7];
        this.footerView.setTag(null);
        this.footerValueView = (TextView) bindings[9];
        this.footerValueView.setTag(null);
        this.seekBar.setTag(null);
        // invalidateAll() runs last, after every field is assigned, because it schedules a full rebind that
        // reads them.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked: the value is cast to ThermostatController and bound, and true
        // is returned.
        setModel((ThermostatController) variable);
        return true;
    }

    @Override
    public final void setModel(ThermostatController thermostatController) {
        // Registering in slot 0 is what sends this controller's changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, thermostatController);
        this.model = thermostatController;
        synchronized (this) {
            // Bit 1 is in each field-driven mask of executeBindings, so a new controller refreshes
            // all values; only the 0x4000 listener step still needs invalidateAll.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ThermostatController thermostatController = (ThermostatController) observable;
        // Field 0 means all properties changed. Some ids share or combine bits. 480 sets 10, which
        // is bits 2 and 8, so the animation and the row visibility both refresh. 319 and 306 both
        // set 4, the title-visibility bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 480) {
            synchronized (this) {
                this.dirtyFlags |= 10;
            }
            return true;
        } else if (fieldId == 319) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 750) {
            // 784 is 16 + 256 + 512, so this one id refreshes the mode-dependent views under
            // 0x4011, the seek bar description under 0x4161 and the progress drawable under
            // 0x4201.
            synchronized (this) {
                this.dirtyFlags |= 784;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 995) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 526) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 898) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 727) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 514) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 443) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId != 746) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThermostatController thermostatController = this.model;
        boolean permanentHold;
        String primaryText;
        String seekBarDescription;
        Drawable drawable;
        String setpointShortText;
        boolean enabled;
        int fanMode;
        int titleVisibility;
        float alpha;
        boolean onHold;
        int systemMode;
        String modeText;
        int rowVisibility;
        String primaryDescription;
        boolean celsius;
        String secondaryText;
        String secondaryDescription;
        int setpoint;
        // 0x7fff covers every bit y() and invalidateAll() can set. Without any of them, all locals keep their
        // defaults.
        if ((0x7fffL & flags) != 0) {
            // primaryFlags is bits 1, 32, 1024 and 16384. It gates the maximum setpoint text,
            // which in Celsius is converted and cut to an int before formatting.
            long primaryFlags = flags & 0x4421L;
            if (primaryFlags != 0 && thermostatController != null) {
                boolean useCelsius = thermostatController.service.usesCelsius();
                int temperature = thermostatController.maxSetpoint;
                primaryText = Integer.toString(useCelsius ? (int) TemperatureUtils.toCelsius(temperature) : temperature);
            } else {
                primaryText = null;
            }
            // 0x45e1 is exactly the union of 0x4421, 0x4161 and 0x40a1, the three steps that read
            // celsius, so celsius is filled in whenever any of them runs.
            if ((flags & 0x45e1L) != 0) {
                if (thermostatController != null) {
                    celsius = thermostatController.service.usesCelsius();
                } else {
                    celsius = false;
                }
                if (primaryFlags != 0) {
                    Context context = getRoot().getContext();
                    // The number is wrapped first in the unit string and then in the maximum
                    // description, which becomes the footer value's content description.
                    String unitText = celsius ? context.getString(R.string.thermostat_setpoint_celsius_description, primaryText) : context.getString(R.string.thermostat_setpoint_fahrenheit_description, primaryText);
                    primaryDescription = this.footerValueView.getResources().getString(R.string.thermostat_max_description, unitText);
                } else {
                    primaryDescription = null;
                }
            } else {
                primaryDescription = null;
                celsius = false;
            }
            if ((flags & 0x4161L) != 0) {
                int descriptionRes;
                if (thermostatController != null) {
                    // Setpoint minus 40 is the seek bar progress: setpoint 72 gives progress 32.
                    setpoint = thermostatController.setpoint - 40;
                    int mode = thermostatController.systemMode;
                    // Mode 0 picks the cool-to string, mode 1 heat-to, and any other mode the off
                    // string.
                    descriptionRes = mode == 0 ? R.string.thermostat_cool_to : mode == 1 ? R.string.thermostat_heat_to : R.string.thermostat_off;
                } else {
                    setpoint = 0;
                    // Resource id 0 marks that no model is bound, and no string is looked up.
                    descriptionRes = 0;
                }
                Object[] args = new Object[1];
                // The short text is formatted even with no controller, from setpoint 0 and celsius
                // false.
                setpointShortText = TemperatureUtils.getTemperatureTextShort(setpoint, getRoot().getContext(), celsius);
                args[0] = setpointShortText;
                seekBarDescription = descriptionRes != 0 ? getRoot().getContext().getString(descriptionRes, args) : null;
            } else {
                seekBarDescription = null;
                setpointShortText = null;
                setpoint = 0;
            }
            if ((flags & 0x4201L) != 0) {
                // With no model, drawable id 0 means no drawable is requested.
                int drawableRes = thermostatController != null ? thermostatController.systemMode != 1 ? R.drawable.thermostat_gradient_cool : R.drawable.thermostat_gradient_heat : 0;
                drawable = drawableRes != 0 ? getRoot().getContext().getDrawable(drawableRes) : null;
            } else {
                drawable = null;
            }
            // This mask lies inside 0x45e1, so when a controller is bound, celsius already
            // reflects it here.
            if ((flags & 0x40a1L) != 0) {
                if (thermostatController != null) {
                    boolean useCelsius = thermostatController.service.usesCelsius();
                    int temperature = thermostatController.minSetpoint;
                    secondaryText = Integer.toString(useCelsius ? (int) TemperatureUtils.toCelsius(temperature) : temperature);
                } else {
                    secondaryText = null;
                }
                Context context = getRoot().getContext();
                String unitText = celsius ? context.getString(R.string.thermostat_setpoint_celsius_description, secondaryText) : context.getString(R.string.thermostat_setpoint_fahrenheit_description, secondaryText);
                // The minimum label is built the same way as the maximum, using footerView's
                // resources.
                secondaryDescription = this.footerView.getResources().getString(R.string.thermostat_min_description, unitText);
            } else {
                secondaryText = null;
                secondaryDescription = null;
            }
            if ((flags & 0x4003L) != 0 && thermostatController != null) {
                onHold = thermostatController.onHold;
            } else {
                onHold = false;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: the title hides only while a bound controller
            // is not initialized.
            if ((flags & 0x4005L) != 0 && thermostatController != null && !thermostatController.initialized) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
            // permanentHold is read from the controller's thermostatState and feeds the check box
            // under 0x4801.
            permanentHold = (flags & 0x4801L) != 0 && thermostatController != null ? thermostatController.thermostatState.permanentHold : false;
            if ((flags & 0x5001L) != 0 && thermostatController != null) {
                fanMode = thermostatController.fanMode;
            } else {
                fanMode = 0;
            }
            // The row hides when the controller is on hold or initialized; with no controller it
            // stays visible.
            if ((flags & 0x4009L) != 0 && thermostatController != null && (thermostatController.onHold || thermostatController.initialized)) {
                rowVisibility = 8;
            } else {
                rowVisibility = 0;
            }
            if ((flags & 0x4071L) != 0) {
                if (thermostatController != null) {
                    systemMode = thermostatController.systemMode;
                } else {
                    systemMode = 0;
                }
                // Mode 2 turns enabled off; any other mode, or no controller (which gives mode 0),
                // leaves it on.
                if (systemMode != 2) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                if ((flags & 0x4011L) != 0) {
                    flags |= enabled ? 4259840L : 2129920L;
                }
                // When enabled, 0x140000 is added for the block after this one: 0x40000 asks for
                // the long setpoint text and 0x100000 for the short one. The bits added when
                // disabled lie outside 0x140000, so in mode 2 no setpoint text is formatted there.
                if ((flags & 0x4071L) != 0) {
                    if (enabled) {
                        flags |= 0x140000L;
                    } else {
                        flags |= 0xa0000L;
                    }
                }
                if ((flags & 0x4011L) != 0) {
                    // Mode 2 dims the footer to alpha 0.33; other modes keep it at 1.
                    alpha = enabled ? 1.0f : 0.33f;
                    if (enabled) {
                        modeText = this.subtitleView.getResources().getString(R.string.thermostat_mode_set);
                    } else {
                        modeText = this.subtitleView.getResources().getString(R.string.thermostat_mode_off);
                    }
                } else {
                    // This 0 is never applied, because alpha is written only under the same 0x4011
                    // mask.
                    alpha = 0.0f;
                    modeText = null;
                }
            } else {
                modeText = null;
                alpha = 0.0f;
                enabled = false;
                systemMode = 0;
            }
        } else {
            modeText = null;
            secondaryText = null;
            secondaryDescription = null;
            primaryDescription = null;
            setpointShortText = null;
            primaryText = null;
            seekBarDescription = null;
            drawable = null;
            alpha = 0.0f;
            enabled = false;
            systemMode = 0;
            rowVisibility = 0;
            onHold = false;
            fanMode = 0;
            titleVisibility = 0;
            permanentHold = false;
            setpoint = 0;
            celsius = false;
        }
        String setpointText;
        // Runs only when the enabled path has set 0x140000, and reads celsius and setpoint again
        // from the controller instead of relying on the masked steps above.
        if ((flags & 0x140000L) != 0) {
            if (thermostatController != null) {
                celsius = thermostatController.service.usesCelsius();
                setpoint = thermostatController.setpoint - 40;
            }
            setpointText = (flags & 0x40000L) != 0 ? TemperatureUtils.getTemperatureText(setpoint, getRoot().getContext(), celsius) : null;
            if ((flags & 0x100000L) != 0) {
                setpointShortText = TemperatureUtils.getTemperatureTextShort(setpoint, getRoot().getContext(), celsius);
            }
        } else {
            setpointText = null;
        }
        // valueFlags is the same 0x4071 mask that decided enabled. In mode 2 the value text and
        // its description both use the off string, whatever the setpoint; otherwise the long text
        // is shown and the short text is described.
        long valueFlags = flags & 0x4071L;
        String valueDescription;
        if (valueFlags != 0) {
            if (!enabled) {
                setpointText = this.valueView.getResources().getString(R.string.thermostat_off);
            }
            String describedText = !enabled ? this.valueView.getResources().getString(R.string.thermostat_off) : setpointShortText;
            valueDescription = this.valueView.getResources().getString(R.string.thermostat_setpoint_description, describedText);
        } else {
            setpointText = null;
            valueDescription = null;
        }
        if ((flags & 0x4003L) != 0) {
            SegmentedControlUtils.setAnimationPlaying(this.animationView, onHold);
        }
        if ((flags & 0x4801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, permanentHold);
        }
        // Bit 16384 is set only by invalidateAll and never by onFieldChange, so the check box,
        // both segmented controls and the seek bar get their inverse listeners once per full
        // invalidation.
        if ((flags & 0x4000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkChangeListener);
            SegmentedControlUtils.setSelectionListener(this.firstSegmentedControl, this.firstSegmentListener);
            SegmentedControlUtils.setSelectionListener(this.secondSegmentedControl, this.secondSegmentListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, this.seekBarListener);
        }
        if ((flags & 0x4011L) != 0) {
            SegmentedControlUtils.setSelectedIndexIfChanged(this.firstSegmentedControl, systemMode);
            TextViewBindingAdapter.setText(this.subtitleView, modeText);
            this.seekBar.setEnabled(enabled);
            // Content descriptions and alpha are applied only when ViewDataBinding.SDK_INT reaches the given
            // level.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.footerLayout.setAlpha(alpha);
            }
        }
        if ((0x5001L & flags) != 0) {
            SegmentedControlUtils.setSelectedIndexIfChanged(this.secondSegmentedControl, fanMode);
        }
        if ((0x4005L & flags) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((0x4009L & flags) != 0) {
            this.rowLayout.setVisibility(rowVisibility);
        }
        if (valueFlags != 0) {
            TextViewBindingAdapter.setText(this.valueView, setpointText);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.valueView.setContentDescription(valueDescription);
            }
        }
        if ((flags & 0x40a1L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.footerView.setContentDescription(secondaryDescription);
        }
        // The minimum text uses 0x4081, without bit 32, while its description under 0x40a1
        // includes that bit; the maximum text at 0x4401 likewise leaves out bit 32, which 0x4421
        // has.
        if ((0x4081L & flags) != 0) {
            TextViewBindingAdapter.setText(this.footerView, secondaryText);
        }
        if ((flags & 0x4421L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.footerValueView.setContentDescription(primaryDescription);
        }
        if ((0x4401L & flags) != 0) {
            TextViewBindingAdapter.setText(this.footerValueView, primaryText);
        }
        if ((flags & 0x4161L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.seekBar.setContentDescription(seekBarDescription);
        }
        if ((0x4041L & flags) != 0) {
            ProgressBar progressBar = this.seekBar;
            // Progress is written only when it differs, so a value that came from the user's own
            // drag is not set back onto the seek bar.
            if (setpoint != progressBar.getProgress()) {
                progressBar.setProgress(setpoint);
            }
        }
        if ((flags & 0x4201L) != 0) {
            // With no controller the drawable is null; mode 1 gets the heat gradient and every
            // other mode the cool one.
            this.seekBar.setProgressDrawable(drawable);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16384 lies above every bit onFieldChange sets and is in every mask built from field
            // bits, so a full invalidation recomputes all values and re-attaches the listeners.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
