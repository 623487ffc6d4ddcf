/*
 * Binds one AccountItemModel to an account row: a masked account number, a title, a description,
 * an icon whose checked state and visibility follow the model, and a spoken content description on
 * the root layout. Model changes arrive through onFieldChange, which maps each observed field id
 * to one bit of dirtyFlags, while setModel and invalidateAll set bits of their own.
 * executeBindings takes and clears those bits under the lock, recomputes only the values whose
 * masks overlap them and writes only those views, so one field change redraws just the views that
 * depend on it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SegmentedControlUtils;
import app.binding.SelectionAdapters;
import app.text.AccessibilityText;
import app.ui.AccountItemModel;
import app.ui.text.StringHelper;

/**
 * Bit layout: 0x1 is a model swap or field id 0, 0x2 to 0x40 are field ids 183, 729, 728, 511, 919
 * and 972 in that order, and 0x80 is invalidateAll. Every view mask contains 0x1 and 0x80, so a
 * new model or a full invalidate rewrites all views.
 */
public final class AccountItemBinding4 extends ItemBindingBase3 {

    // Each bit marks a bound property that still has to be pushed to the views.
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public AccountItemBinding4(DataBindingComponent bindingComponent, View root){
        // mapBindings fills a five-slot array from the tagged layout: slot 0 holds the root
        // ConstraintLayout and slots 1 to 4 hold the image view and three text views passed to the
        // base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,5,null,null));
    }

    private AccountItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent,root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // The layout tags only served mapBindings to find the views, so they are cleared once the
        // references are held.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x80, which every mask contains, and schedules the first
        // pass, so every view is written once even before a model is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this){
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and gets a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountItemModel model = this.model;
        boolean checked = false;
        String accountDescription = null;
        boolean selectable;
        String titleVal;
        String subtitleVal;
        String valueVal;
        if ((255 & dirtyFlags) != 0){
            // 137 is 0x89, so this is recomputed on a model swap, an invalidate or field 728; with
            // no model the icon is hidden.
            selectable = (137 & dirtyFlags) != 0 && model != null ? model.visible : false;
            // 193 is 0xC1, so field 972 drives the value text.
            valueVal = (193 & dirtyFlags) != 0 && model != null ? model.getDescription() : null;
            // 145 is 0x91 (field 511). Only the last four characters of data.city follow the
            // stars: "12345678" gives "****5678", while "123" has four or fewer characters and
            // gives "****123".
            if ((145 & dirtyFlags) != 0 && model != null){
                StringBuilder builder = new StringBuilder("****");
                String accountNumber = model.data.city;
                titleVal = builder.append(accountNumber.length() > 4 ? accountNumber.substring(accountNumber.length()-4) : accountNumber).toString();
            } else {
                titleVal = null;
            }
            // 133 is 0x85 (field 729); without a model checked stays false.
            if ((133 & dirtyFlags) != 0 && model != null){
                checked = model.selected;
            }
            // 161 is 0xA1, so field 919 drives the subtitle.
            subtitleVal = (161 & dirtyFlags) != 0 && model != null ? model.getTitle() : null;
            // The description depends on several fields, so its mask 255 includes every field bit
            // and it is rebuilt on a model swap, a full invalidate or any of those field changes.
            if ((255 & dirtyFlags) != 0 && model != null){
                StringBuilder builder = new StringBuilder("account number ending in ");
                String accountNumber = model.data.city;
                String description = builder.append(accountNumber.length() > 4 ? accountNumber.substring(accountNumber.length()-4) : accountNumber).toString();
                // Empty title or description parts are left out of the spoken text instead of
                // being read as an empty number.
                if(model.getTitle().length() > 0){
                    description = StringHelper.builderOf(description, ". street number ").append(model.getTitle()).toString();
                }
                if(model.getDescription().length() > 0){
                    description = StringHelper.builderOf(description, ". unit number ").append(model.getDescription()).toString();
                }
                // A selectable row also says whether it is selected, and that text goes with the
                // tap hint to AccessibilityText.concat; other rows speak only the account details.
                // Field 183 (bit 0x2) is in no other mask, so it refreshes only this description.
                accountDescription = model.visible
                        ? AccessibilityText.concat(new StringBuilder(description).append(model.selected ? ". selected" : ". unselected").toString(),
                                ". double tap to select.")
                        : description;
            }
        } else {
            // Reached only when no bit is set; every write mask below lies inside 0xFF, so none of
            // these defaults reaches a view.
            checked = false;
            selectable = false;
            titleVal = null;
            subtitleVal = null;
            valueVal = null;
            accountDescription = null;
        }
        // 0x91 equals the 145 used above; each write mask matches the mask of the value it writes,
        // so a view is written only in a pass that recomputed its value.
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(titleView, titleVal);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            SelectionAdapters.setChecked(iconView, checked);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            SegmentedControlUtils.setVisibleIf(iconView, selectable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitleVal);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(valueView, valueVal);
        }
        // setContentDescription is called only from API level 4, where View gained it.
        if (((dirtyFlags & 0xffL) != 0) && getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(accountDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x80, counts as pending.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR is enough because 0x80 alone is in every mask and forces a
            // full pass.
            dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        // Slot 0 is the only registration, made by setModel; any other slot is rejected.
        if (localFieldId != 0) {
            return false;
        }
        AccountItemModel accountModel = (AccountItemModel) observable;
        // Field id 0 means all properties changed and takes the same bit as a model swap, which
        // refreshes every view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 183) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 729) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 728) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 511) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 919) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        }
        else {
            // Unknown field ids return false, so no rebind is requested for them.
            if (fieldId != 972) {
                return handled;
            }
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the model variable is handled; other variable ids return false.
        if (variableId == 997) {
            // A null value unregisters the old model, and the next pass clears the texts and hides
            // the icon.
            setModel((AccountItemModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(AccountItemModel accountItemModel) {
        // Moves the change listener in slot 0 from the old model to the new one before the field
        // is replaced.
        updateRegistration(0, accountItemModel);
        this.model = accountItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 997 is the id setVariable accepts, so observers of this binding learn that its variable
        // changed.
        notifyPropertyChanged(997);
        requestRebind();
    }

}
