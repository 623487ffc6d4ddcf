/*
 * Binds a MaskedResultViewModel to a header text, a single-entry layout showing the first
 * session's username, and a footer layout. When there is more than one session, the footer
 * replaces the single-entry layout. The recycler view and the header text are handed to the
 * superclass. Dirty bits 0x1 for a new view model, 0x2, 0x4 and 0x8 for properties, and 0x10 for a
 * full refresh decide which of the three outputs executeBindings recomputes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SegmentedControlUtils;
import K5.MaskedResultViewModel;
import com.draratix.mobile.R;

public final class ServiceListBinding extends RecyclerListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout itemsLayout;
    public final TextView titleText3;
    public final LinearLayout footerLayout;

    static {
        // The recycler view has no binding tag, so this map places it at slot 5 of the six-slot
        // array.
        VIEW_IDS.put(R.id.masked_result_list, 5);
    }

    public ServiceListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }

    private ServiceListBinding(DataBindingComponent bindingComponent, View view, Object[] x) {
        // The superclass receives the header text from slot 1 and the recycler from slot 5.
        super(bindingComponent, view, (TextView) x[1], (RecyclerView) x[5]);
        this.titleText.setTag((Object) null);
        ((RelativeLayout) x[0]).setTag((Object) null);
        this.itemsLayout = (LinearLayout) x[2];
        this.itemsLayout.setTag((Object) null);
        this.titleText3 = (TextView) x[3];
        this.titleText3.setTag((Object) null);
        this.footerLayout = (LinearLayout) x[4];
        this.footerLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variable id is accepted. obj must be a MaskedResultViewModel or null, or the cast
        // throws ClassCastException.
        setViewModel((MaskedResultViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(MaskedResultViewModel maskedResultViewModel) {
        // Slot 0 observes the view model, and its property changes arrive in onFieldChange.
        updateRegistration(0, maskedResultViewModel);
        this.viewModel = maskedResultViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean hasMultipleEntries;
        int headerTextId;
        String firstEntryText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MaskedResultViewModel maskedResultViewModel = this.viewModel;
        String entryText = null;
        if ((31 & dirtyFlags) != 0) {
            // Mask 19 is 0x10 | 0x2 | 0x1. A non-null view model selects the footer string
            // resource; a null one gives 0.
            headerTextId = (dirtyFlags & 19) != 0 ? maskedResultViewModel != null ? R.string.masked_username_footer : 0 : 0;
            if ((dirtyFlags & 21) != 0) {
                // Mask 21 is 0x10 | 0x4 | 0x1. For example, two sessions give true, while one
                // session, an empty list or a null list give false.
                hasMultipleEntries = maskedResultViewModel != null ? maskedResultViewModel.sessions == null ? false : maskedResultViewModel.sessions.size() > 1 : false;
            } else {
                hasMultipleEntries = false;
            }
            // Mask 25 is 0x10 | 0x8 | 0x1, and it controls the first entry's username text.
            if ((25 & dirtyFlags) != 0 && maskedResultViewModel != null) {
                // As in the check above, a null entries list gives no title; an empty list gives
                // an empty title.
                entryText = maskedResultViewModel.sessions == null ? null : maskedResultViewModel.sessions.size() > 0 ? maskedResultViewModel.sessions.get(0).getUsername() : "";
            }
            firstEntryText = entryText;
        } else {
            hasMultipleEntries = false;
            firstEntryText = null;
            headerTextId = 0;
        }
        if ((19 & dirtyFlags) != 0) {
            // A header id of 0, from a null view model, clears the header text.
            if (headerTextId != 0) {
                this.titleText.setText(headerTextId);
            } else {
                this.titleText.setText((CharSequence) null);
            }
        }
        // With more than one entry the list footer replaces the single-entry layout.
        if ((21 & dirtyFlags) != 0) {
            SegmentedControlUtils.setGoneIf(this.itemsLayout, hasMultipleEntries);
            SegmentedControlUtils.setVisibleIf(this.footerLayout, hasMultipleEntries);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText3, firstEntryText);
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
            // 16 is bit 0x10, which all three masks include, so a full refresh rebinds every
            // output.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MaskedResultViewModel maskedResultViewModel = (MaskedResultViewModel) observable;
        // Property ids map to bit 0x2 for the header, 0x4 for the layouts and 0x8 for the
        // username. An id of 0 marks the whole view model as changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 133) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 376) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId != 336) {
            // An unknown property id returns false and leaves the flags unchanged.
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        }
        return true;
    }
}
