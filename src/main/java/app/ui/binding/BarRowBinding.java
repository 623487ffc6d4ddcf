/*
 * Binds one BarItemData to a row made of a label, a value text, a BarView, two detail views and a
 * count text. Setting the item, or a property change reported on it, sets bits in dirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits under the instance lock,
 * works out only the values whose bits are set, and pushes them to the views. Each mask it tests
 * combines the full-refresh bit 0x4000, the item bit 0x1 and one property bit, so a single
 * property change updates only its own views. The bar's estimate color depends on no item
 * property, so it is set only on a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.SegmentedControlUtils;
import app.model.BarItemData;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.BarView;

public final class BarRowBinding extends TextLabelBinding {
    /**
     * Starts with all bits set, but the constructor ends with invalidateAll, which overwrites it
     * with 0x4000. Each read or write of this field is done inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final TextView countText;
    public final TextView detailText;
    public final LinearLayout detailsLayout;
    public final BarView progressBar;
    public final TextView valueText;

    public BarRowBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the seven tagged views into an array indexed 0 to 6, which the
        // private constructor unpacks. No id map is passed, so the array holds no untagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private BarRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[6]);
        // Each captured view has its tag cleared right after it is assigned, starting with the
        // label handed to the superclass from slot 6.
        this.labelText.setTag((Object) null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag((Object) null);
        this.progressBar = (BarView) bindings[2];
        this.progressBar.setTag((Object) null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag((Object) null);
        this.detailsLayout = (LinearLayout) bindings[4];
        this.detailsLayout.setTag((Object) null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag((Object) null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variable id is accepted. obj must be a BarItemData or null, or the cast throws
        // ClassCastException.
        setItem((BarItemData) obj);
        return true;
    }

    @Override
    public final void setItem(BarItemData barItemData) {
        // Registers observer slot 0 on the new item, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, barItemData);
        this.item = barItemData;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so replacing the item recomputes
            // every view except the estimate color.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared in one locked step. A change that lands during the pass
            // sets fresh bits and so causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BarItemData item = this.item;
        String countString = null;
        int barType = 0;
        int valueAppearance;
        float barValue;
        String description;
        String valueString;
        float barMaxValue;
        boolean valueVisible;
        String labelString;
        float barProgress;
        boolean detailsVisible;
        int barMaxHeight;
        boolean detailVisible;
        int labelAppearance;
        // Bit 0x4000 is set by invalidateAll(); bit 0x1 when the item itself changes.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Example: the mask 0x4021 matches a full refresh (0x4000), a new item (0x1) or the
            // maxHeight change bit (0x20). With a null item the height falls back to 0.
            if ((dirtyFlags & 0x4021L) != 0L && item != null) {
                barMaxHeight = item.maxHeight;
            } else {
                barMaxHeight = 0;
            }
            // The details layout is shown only for item type 2.
            if ((dirtyFlags & 0x4801L) != 0L && item != null && item.type == 2) {
                detailsVisible = true;
            } else {
                detailsVisible = false;
            }
            // Bit 0x4 marks a change to the selected state, which drives both text appearances.
            long appearanceFlags = dirtyFlags & 0x4005L;
            if (appearanceFlags != 0L) {
                boolean selected;
                if (item != null) {
                    selected = item.selected;
                } else {
                    selected = false;
                }
                if (appearanceFlags != 0L) {
                    dirtyFlags |= selected ? 65536L : 32768L;
                }
                valueAppearance = R.style.TextAppearance_Bar;
                // Example: selected with value -3.5 gives ValueNegativeSelected for the value and
                // Selected for the label. Unselected with value 2 leaves both on
                // TextAppearance_Bar. A null item sets the value appearance to 0 but keeps the
                // label on TextAppearance_Bar.
                labelAppearance = selected ? R.style.TextAppearance_Bar_Selected : R.style.TextAppearance_Bar;
                if (item != null) {
                    if (selected) {
                        valueAppearance = item.value < 0.0F ? R.style.TextAppearance_Bar_ValueNegativeSelected : R.style.TextAppearance_Bar_Selected;
                    } else if (item.value < 0.0F) {
                        valueAppearance = R.style.TextAppearance_Bar_ValueNegative;
                    }
                } else {
                    valueAppearance = 0;
                }
            } else {
                valueAppearance = 0;
                labelAppearance = 0;
            }
            barValue = (dirtyFlags & 0x4101L) != 0L && item != null ? item.value : 0.0F;
            if ((dirtyFlags & 0x4003L) != 0L && item != null) {
                description = item.contentDescription;
                if (description == null) {
                    // Without an explicit description, one is built from the label and the value
                    // label; for example "Mon" and "12" give "Mon, 12".
                    description = item.label + ", " + item.valueLabel;
                }
            } else {
                description = null;
            }
            valueString = (dirtyFlags & 0x4009L) != 0L && item != null ? item.valueLabel : null;
            barMaxValue = (dirtyFlags & 0x4041L) != 0L && item != null ? item.maxValue : 0.0F;
            if ((dirtyFlags & 0x4011L) != 0L && item != null) {
                int itemType = item.type;
                // The value text is visible only for types 0 and 1.
                if (itemType == 0 || itemType == 1) {
                    valueVisible = true;
                } else {
                    valueVisible = false;
                }
            } else {
                valueVisible = false;
            }
            labelString = (dirtyFlags & 0x6001L) != 0L && item != null ? item.label : null;
            if ((dirtyFlags & 0x5001L) != 0L) {
                int count;
                if (item != null) {
                    count = item.count;
                } else {
                    count = 0;
                }
                this.countText.getResources().getQuantityString(R.plurals.bar_item_count, count, Integer.valueOf(count));
                // getQuantityString picks the plural form for count and formats count into it, so
                // 1 and 3 can read differently. A null item counts as 0.
                countString = this.countText.getResources().getQuantityString(R.plurals.bar_item_count, count, Integer.valueOf(count));
            }
            // The single detail text is shown only for type 3, so types 2 and 3 show different
            // detail views.
            detailVisible = (dirtyFlags & 0x4401L) != 0L && item != null && item.type == 3;
            if ((dirtyFlags & 0x4081L) != 0L && item != null) {
                // barType keeps its initial 0 when the item is null or bit 0x80 is clear.
                barType = item.type;
            }
            if ((dirtyFlags & 0x4201L) != 0L && item != null) {
                barProgress = item.progressValue;
            } else {
                barProgress = 0.0F;
            }
        } else {
            labelString = null;
            description = null;
            valueString = null;
            countString = null;
            barProgress = 0.0F;
            barValue = 0.0F;
            barMaxValue = 0.0F;
            barType = 0;
            labelAppearance = 0;
            valueAppearance = 0;
            valueVisible = false;
            barMaxHeight = 0;
            detailVisible = false;
            detailsVisible = false;
        }
        // The setTextAppearance(int) overload exists only from API 23, so on older devices the
        // appearances are left as they are.
        if ((dirtyFlags & 0x4005L) != 0L && ViewDataBinding.SDK_INT >= 23) {
            this.labelText.setTextAppearance(labelAppearance);
            this.valueText.setTextAppearance(valueAppearance);
        }
        if ((0x6001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, labelString);
        }
        if ((dirtyFlags & 0x4003L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.container.setContentDescription(description);
        }
        if ((dirtyFlags & 0x4009L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
        }
        if ((dirtyFlags & 0x4011L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.valueText, valueVisible);
        }
        // Only a full refresh reaches this branch. The color is read from resources through the
        // bar view's context.
        if ((0x4000L & dirtyFlags) != 0L) {
            BarView barView = this.progressBar;
            barView.setEstimateColor(ViewDataBinding.getColorFromResource(barView, R.color.bar_estimate));
        }
        // The bar view's inputs are each pushed on their own bit: max height, max value, type,
        // value and progress.
        if ((dirtyFlags & 0x4021L) != 0L) {
            this.progressBar.setMaxHeight(barMaxHeight);
        }
        if ((dirtyFlags & 0x4041L) != 0L) {
            this.progressBar.setMaxValue(barMaxValue);
        }
        if ((0x4081L & dirtyFlags) != 0L) {
            this.progressBar.setType(barType);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            this.progressBar.setValue(barValue);
        }
        if ((0x4201L & dirtyFlags) != 0L) {
            this.progressBar.setProgressValue(barProgress);
        }
        if ((0x4401L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.detailText, detailVisible);
        }
        // detailText and detailsLayout have separate bits, 0x400 and 0x800, even though both are
        // derived from item.type.
        if ((dirtyFlags & 0x4801L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.detailsLayout, detailsVisible);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000. It replaces any pending bits instead of adding to them, which loses
            // nothing because every mask includes 0x4000.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0, the item, is observed. Any other slot is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        BarItemData barItemData = (BarItemData) observable;
        // Each property id of the item marks its own dirty bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 183) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 729) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 996) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 840) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (fieldId == 513) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 516) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (fieldId == 966) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (fieldId == 995) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (fieldId == 670) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else if (fieldId == 848) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        } else if (fieldId == 832) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        } else if (fieldId == 239) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
        } else if (fieldId != 945) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
        }
        return true;
    }
}
