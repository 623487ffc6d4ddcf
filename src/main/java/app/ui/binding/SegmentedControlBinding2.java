/*
 * Binds a PremiseTypeViewModel and a click listener to a layout holding a
 * DraratixSegmentedControl, a button and a container. The model is observed in slot 0, and
 * onFieldChange, setViewModel, setClickListener and invalidateAll each OR bits into dirtyFlags.
 * The last three also request a rebind, while onFieldChange returns true for one. executeBindings
 * then pushes the model's index into the control and the listener onto the button. On a full
 * rebind it also attaches a selection listener that writes user choices back through
 * setUsePremiseTypeIndex.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.binding.SegmentedControlUtils;
import app.moving.PremiseTypeViewModel;

import kotlin.reflect.KProperty;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

/**
 * Two-way binding between DraratixSegmentedControl and PremiseTypeViewModel; the click listener is
 * bound one way.
 */
public final class SegmentedControlBinding2 extends SegmentedHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is the view model, 2 the click listener, 4 property 986 and 8 a full rebind.
     */
    public long dirtyFlags;
    public final Button button;

    // Writes the control's selected index back into the view model.
    public final InverseBindingListener selectedIndexListener = new InverseBindingListener() {
        // Runs on a user selection: the control's index is boxed and passed to
        // setUsePremiseTypeIndex, and it is dropped when no view model is bound.
        @Override
        public final void onChange() {
            SegmentedHeaderBinding segmentedHeaderBinding = SegmentedControlBinding2.this;
            int selectedIndex = SegmentedControlUtils.getSelectedIndex(segmentedHeaderBinding.segmentedControl);
            PremiseTypeViewModel premiseTypeViewModel = segmentedHeaderBinding.viewModel;
            if (premiseTypeViewModel != null) {
                Integer valueOf = Integer.valueOf(selectedIndex);
                premiseTypeViewModel.setUsePremiseTypeIndex(valueOf);
            }
        }
    };

    static {
        // These two ids get slots 3 and 4 so that mapBindings returns those views in the 5-element
        // array.
        sViewsWithIds.put(2131362872, 3);
        sViewsWithIds.put(2131363227, 4);
    }

    public SegmentedControlBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private SegmentedControlBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (DraratixSegmentedControl) bindings[1], (LinearLayout) bindings[0]);
        // -1 is replaced by invalidateAll's 8 at the end of the constructor, so the first pass
        // writes everything and attaches the selection listener.
        this.dirtyFlags = -1;
        ImageView imageView = (ImageView) bindings[3];
        TextView textView = (TextView) bindings[4];
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.segmentedControl.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object observable, int i2) {
        if (i != 0) {
            return false;
        }
        PremiseTypeViewModel premiseTypeViewModel = (PremiseTypeViewModel) observable;
        // Id 0 (whole object) and 986 are the only properties that cause a rebind, and both feed
        // the selected-index mask 13.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 != 986) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return true;
    }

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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // 563 and 997 are the variable ids handled here; any other id returns false so the caller
        // knows it was not consumed.
        if (563 == variableId) {
            setClickListener((View.OnClickListener) obj);
        } else if (997 == variableId) {
            setViewModel((PremiseTypeViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(563);
        requestRebind();
    }

    @Override
    public final void setViewModel(PremiseTypeViewModel premiseTypeViewModel) {
        updateRegistration(0, premiseTypeViewModel);
        this.viewModel = premiseTypeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        PremiseTypeViewModel premiseTypeViewModel = this.viewModel;
        int i = 0;
        // 13 = 8 + 4 + 1, so the index is re-read on a full rebind, a new model or property 986;
        // with no model it stays 0.
        long j2 = j & 13;
        if (j2 != 0 && premiseTypeViewModel != null) {
            i = premiseTypeViewModel.getUsePremiseTypeIndex();
        }
        // 10 = 8 + 2, so the button's listener is reset on a full rebind or a new listener, and it
        // may be set to null.
        if ((10 & j) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
        if (j2 != 0) {
            SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, i);
        }
        // The selection listener is attached only on full rebinds, since the listener object never
        // changes after construction.
        if ((j & 8) != 0) {
            SegmentedControlUtils.setSelectionListener(this.segmentedControl, this.selectedIndexListener);
        }
    }
}
