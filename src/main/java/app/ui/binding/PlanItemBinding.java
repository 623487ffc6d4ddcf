/*
 * Drives the visibility of a row's views from four booleans set through typed setters; no data
 * object is bound. Each setter stores its flag, sets one dirty bit (0x1 quaternary, 0x2 primary,
 * 0x4 secondary, 0x8 tertiary) and requests a rebind, with 0x10 meaning invalidate all.
 * executeBindings derives combined flags, for example secondary counts only when tertiary is also
 * on, and hands each view its flag through SegmentedControlUtils.setVisibleIf, touching only views
 * whose mask the dirty bits hit.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

@SuppressWarnings("ALL")
public final class PlanItemBinding extends OptionsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These three views are found by id rather than by binding tag and take slots 9 to 11 of
        // the twelve-slot array.
        VIEWS_WITH_IDS.put(R.id.no_network_retry_button, 9);
        VIEWS_WITH_IDS.put(R.id.no_network_icon, 10);
        VIEWS_WITH_IDS.put(R.id.no_network_bar_icon, 11);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public PlanItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEWS_WITH_IDS));
    }

    private PlanItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7],
                (Button) bindings[9], (View) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryLabel.setTag(null);
        this.primaryValueView.setTag(null);
        this.iconView.setTag(null);
        this.subtextView.setTag(null);
        this.subsubtextView.setTag(null);
        this.tertiaryView.setTag(null);
        this.tertiaryTextView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask tested in executeBindings, so a full invalidation refreshes
            // all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so these flags can only be set through the typed setters.
        return false;
    }

    @Override
    public final void setShowPrimary(boolean ShowPrimary) {
        // Bit 0x2 is in masks 0x1e and 0x1a only, so a primary change refreshes just subtextView
        // and tertiaryTextView.
        this.showPrimary = ShowPrimary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(424);
        requestRebind();
    }

    @Override
    public final void setShowSecondary(boolean ShowSecondary) {
        // Bit 0x4 hits masks 0x1c and 0x1e: primaryLabel, subsubtextView and subtextView.
        this.showSecondary = ShowSecondary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(442);
        requestRebind();
    }

    @Override
    public final void setShowTertiary(boolean ShowTertiary) {
        // Bit 0x8 hits every mask except 0x11, so a tertiary change refreshes every view but the
        // root.
        this.showTertiary = ShowTertiary;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(461);
        requestRebind();
    }

    @Override
    public final void setShowQuaternary(boolean ShowQuaternary) {
        // Bit 0x1 is only in mask 0x11, so a quaternary change refreshes just the root's
        // visibility.
        this.showQuaternary = ShowQuaternary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(464);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean showQuaternary = this.showQuaternary;
        boolean showPrimary = this.showPrimary;
        boolean showSecondary = this.showSecondary;
        boolean showTertiary = this.showTertiary;
        Drawable iconDrawable = null;

        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= showTertiary ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= showTertiary ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= showTertiary ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                // The icon drawable is loaded whenever 0x18 is hit: the storm icon when
                // showTertiary is true, the default one otherwise.
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), showTertiary ? R.drawable.ic_no_network_storm : R.drawable.ic_no_network_default);
            }
        }
        boolean quaternaryTextVisible = false;
        // && binds tighter than ?:, so this is showPrimary when a 0x1a bit is set and showTertiary
        // is true, else false.
        boolean tertiaryTextVisible = (dirtyFlags & 0x1aL) != 0L && showTertiary ? showPrimary : false;
        long secondaryMask = dirtyFlags & 0x1eL;
        if (secondaryMask != 0L) {
            // secondary rows only show together with the tertiary ones
            if (!showTertiary) {
                // Only the local copy is narrowed; the stored field keeps its value, so a later
                // setShowTertiary(true) brings the secondary views back.
                showSecondary = false;
            }
            if (secondaryMask != 0L) {
                dirtyFlags |= showSecondary ? 0x100L : 0x80L;
            }
        } else {
            showSecondary = false;
        }
        long quaternaryMask = 0x1eL & dirtyFlags;
        if (quaternaryMask != 0L) {
            // subtextView's flag needs primary, secondary and tertiary all true; with primary
            // true, secondary true and tertiary false, showSecondary was narrowed to false, so the
            // flag is false.
            quaternaryTextVisible = !showSecondary ? false : showPrimary;
        }

        if ((dirtyFlags & 0x11L) != 0L) {
            SegmentedControlUtils.setVisibleIf(mboundView0, showQuaternary);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            SegmentedControlUtils.setVisibleIf(primaryLabel, showSecondary);
            SegmentedControlUtils.setVisibleIf(subsubtextView, showSecondary);
        }
        if ((0x18L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(primaryValueView, showTertiary);
            // iconDrawable was loaded under the same 0x18 test, so the image set here matches
            // showTertiary.
            iconView.setImageDrawable(iconDrawable);
            SegmentedControlUtils.setVisibleIf(tertiaryView, showTertiary);
            SegmentedControlUtils.setVisibleIf(dividerView, showTertiary);
        }
        if (quaternaryMask != 0L) {
            SegmentedControlUtils.setVisibleIf(subtextView, quaternaryTextVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            SegmentedControlUtils.setVisibleIf(tertiaryTextView, tertiaryTextVisible);
        }
    }
}
