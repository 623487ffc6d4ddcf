/*
 * Drives the visibility, alpha and enabled state of a profile screen's views from a ProfileModel's
 * loading, loaded, locked and items values. setModel and onFieldChange set bits in dirtyFlags
 * under the object lock and request a rebind; executeBindings then takes and clears those bits,
 * recomputes only the values whose mask overlaps them, and writes just the affected views. Bit 512
 * is in every view mask, so invalidateAll refreshes everything, and bit 1 (a new model or a
 * whole-model change) reaches every view too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.binding.SegmentedControlUtils;
import models.ProfileModel;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;

public final class CollapsingToolbarBinding3 extends ProfileBinding {

    /**
     * Views with these ids have no binding expression and land in slots 9 to 15 of the 16-slot
     * array that mapBindings builds; slots 0 to 8 are filled from tagged views.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * All bits set so the first d() pass recomputes every view; invalidateAll() later resets it to 512.
     */
    public long dirtyFlags = -1L;
    public final TextView emptyText;
    public final LinearLayout container;
    public final LottieAnimationView animationView;
    public final TextView subtitleText;

    static {
        viewIdToIndex.put(R.id.collapsingToolbarLayout, 9);
        viewIdToIndex.put(R.id.toolbar, 10);
        viewIdToIndex.put(R.id.backgroundImage, 11);
        viewIdToIndex.put(R.id.layoutHeader, 12);
        viewIdToIndex.put(R.id.textHeader, 13);
        viewIdToIndex.put(R.id.discoveryImage, 14);
        viewIdToIndex.put(R.id.space, 15);
    }

    public CollapsingToolbarBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the whole 16-slot array from the view tree before any field can be
        // assigned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdToIndex));
    }

    // Receives the mapped views once so they can be handed to the superclass constructor.
    private CollapsingToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 13 and 14 are textHeader and discoveryImage, found by id; the rest are tagged
        // views. Each cast throws ClassCastException at construction if the layout puts another
        // view type at that slot.
        super(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[14], (TextView) bindings[4],
                (TextView) bindings[13], (RecyclerView) bindings[2], (ConstraintLayout) bindings[7]);

        // Clears the tags that located these views; textHeader and discoveryImage, found by id,
        // keep theirs.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.animationView = (LottieAnimationView) bindings[5];
        this.animationView.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.itemList.setTag(null);
        this.rootLayout.setTag(null);

        // Links root to this binding so the binding can be looked up from the view.
        this.setRootTag(root);
        // Runs last, once every field is assigned, because the rebind it schedules reads those
        // views.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Casts obj to ProfileModel whatever variableId is, so a value of another type throws
        // ClassCastException here.
        this.setModel((ProfileModel) obj);
        return true;
    }

    @Override
    public final void setModel(ProfileModel model) {

        // Moves the slot 0 observer onto this model so its property notifications reach
        // onFieldChange with fieldId 0.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Bit 1 is in every view mask, so replacing the model refreshes every view on the next
            // pass.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(997);
        // Only schedules executeBindings; no view is written here.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {

        long localDirty;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so bits set by onFieldChange during
            // the pass land in the next pass instead of being lost.
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProfileModel profile = this.model;
        float avatarOpacity = 0.0F;
        boolean showLoading;
        boolean emptyFlag;
        boolean listPopulated;
        boolean locked;
        float nameOpacity;
        boolean nameEnabled;
        String nameDescription;
        boolean avatarEnabled;
        boolean subtitleVisible;
        boolean emptyAfterLoad;

        // 1023 covers the ten low bits 1 to 512; when none is set, every derived value takes its
        // neutral default and no view is written.
        if ((localDirty & 1023L) != 0L) {

            // Mask 529 (bits 1, 16, 512) governs the loading animation; a null profile gives
            // false.
            showLoading = (localDirty & 529L) != 0L && profile != null ? profile.loading : false;

            // Mask 525 (bits 1, 4, 8, 512) governs the empty container and the item list. A null
            // profile counts as not empty, so emptyFlag is false and listPopulated true.
            long listMask = localDirty & 525L;

            if (listMask != 0L) {
                emptyFlag = profile != null && profile.items.size() == 0;

                if (listMask != 0L)
                    localDirty |= emptyFlag ? 2048L : 1024L;

                listPopulated = !emptyFlag;

                // Either 2048 (empty) or 2097152 (not empty) is set whenever this block runs, so
                // the listVisible test against mask 2099200 below passes exactly when the list
                // mask was dirty.
                if ((localDirty & 525L) != 0L)
                    localDirty |= emptyFlag ? 1048576L : 2097152L;
            } else {
                emptyFlag = false;
                listPopulated = false;
            }

            // Mask 515 (bits 1, 2, 512) governs the locked state: nameText drops to 0.4 alpha and
            // is disabled and unclickable. A null profile counts as unlocked, giving full alpha,
            // an enabled name and the noSupport description.
            long nameMask = localDirty & 515L;

            if (nameMask != 0L) {

                locked = profile != null ? profile.locked : false;

                if (nameMask != 0L)
                    localDirty |= locked ? 139264L : 69632L;

                nameOpacity = locked ? 0.4F : 1.0F;

                nameEnabled = !locked;

                nameDescription = this.nameText.getResources().getString(
                        locked ? R.string.customerName_withSupport
                                : R.string.customerName_noSupport);
            } else {
                nameOpacity = 0.0F;
                locked = false;
                nameDescription = null;
                nameEnabled = false;
            }

            // Mask 641 (bits 1, 128, 512) governs the avatar. Unlike the name, a null profile
            // leaves it disabled at 0.35 alpha, because avatarEnabled needs a non-null profile.
            long avatarMask = localDirty & 641L;

            if (avatarMask != 0L) {

                avatarEnabled = profile != null ? !profile.locked : false;

                if (avatarMask != 0L)
                    localDirty |= avatarEnabled ? 32768L : 16384L;

                avatarOpacity = avatarEnabled ? 1.0F : 0.35F;
            } else {
                avatarEnabled = false;
            }

            // Mask 545 (bits 1, 32, 512): the subtitle shows only while the profile is neither
            // loading nor loaded.
            subtitleVisible = (localDirty & 545L) != 0L && profile != null && !profile.loading
                    ? !profile.loaded
                    : false;

            // Mask 593 (bits 1, 16, 64, 512) governs hiding rootLayout; emptyAfterLoad needs no
            // items, not loading and loaded, all at once.
            long errorMask = localDirty & 593L;

            if (errorMask != 0L) {

                emptyAfterLoad = profile != null && profile.items.size() == 0 && !profile.loading
                        && profile.loaded;

                // Bit 262144 marks the not-empty-after-load case, in which showLoading is reread
                // just below.
                if (errorMask != 0L)
                    if (emptyAfterLoad) {
                        localDirty |= 524288L;
                    } else {
                        localDirty |= 262144L;
                    }
            } else {
                emptyAfterLoad = false;
            }
        } else {
            nameOpacity = 0.0F;
            avatarOpacity = 0.0F;
            emptyAfterLoad = false;
            emptyFlag = false;
            listPopulated = false;
            locked = false;
            subtitleVisible = false;
            avatarEnabled = false;
            nameEnabled = false;
            showLoading = false;
            nameDescription = null;
        }

        // With emptyAfterLoad false, showLoading becomes profile.loading even when bit 16 was not
        // dirty, so noList reduces to empty-after-load or loading.
        if ((localDirty & 262144L) != 0L && profile != null) {
            showLoading = profile.loading;
        }

        // True only when the list mask ran and the profile exists, is not loading and has loaded.
        boolean listVisible = (localDirty & 2099200L) != 0L && profile != null && !profile.loading
                && profile.loaded;

        long listBindMask = localDirty & 525L;
        boolean emptyVisible;

        // Splits one readiness result between two views. Example: loaded true, loading false and
        // zero items give emptyVisible true and listVisible false, so the container shows; with
        // three items the list shows instead.
        if (listBindMask != 0L) {
            emptyVisible = emptyFlag ? listVisible : false;
            if (!listPopulated)
                listVisible = false;
        } else {
            listVisible = false;
            emptyVisible = false;
        }

        long errorBindMask = localDirty & 593L;

        // rootLayout is gone while loading or once loaded with no items. Example: loading true
        // makes noList true whatever the item count.
        boolean noList = errorBindMask != 0L
                ? (emptyAfterLoad || showLoading)
                : false;

        if ((localDirty & 641L) != 0L) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.avatar.setAlpha(avatarOpacity);
            }

            this.avatar.setEnabled(avatarEnabled);
        }

        if ((localDirty & 515L) != 0L) {
            int sdkInt = ViewDataBinding.SDK_INT;
            if (sdkInt >= 11) {
                this.nameText.setAlpha(nameOpacity);
            }

            this.nameText.setClickable(nameEnabled);
            this.nameText.setEnabled(nameEnabled);

            // emptyText follows the locked flag, not the item count.
            SegmentedControlUtils.setVisibleIf(this.emptyText, locked);

            if (sdkInt >= 4) {
                this.nameText.setContentDescription(nameDescription);
            }
        }

        if (listBindMask != 0L) {
            SegmentedControlUtils.setVisibleIf(this.container, emptyVisible);
            SegmentedControlUtils.setVisibleIf(this.itemList, listVisible);
        }

        if ((localDirty & 529L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.animationView, showLoading);
        }

        if ((localDirty & 545L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.subtitleText, subtitleVisible);
        }

        if (errorBindMask != 0L) {
            SegmentedControlUtils.setGoneIf(this.rootLayout, noList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than OR-ing into them; 512 alone is enough because
            // every view mask includes it.
            this.dirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object o, int bitUpdate) {

        // Only slot 0, the ProfileModel, is registered; any other field id or property id returns
        // false, which tells ViewDataBinding not to rebind.
        switch (fieldId) {

            case 0 -> {

                ProfileModel pm = (ProfileModel) o;

                // bitUpdate 0 means the whole model changed, so bit 1 refreshes every view.
                if (bitUpdate == 0) {

                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;

                } else if (bitUpdate == 432) {

                    synchronized (this) {
                        // Bit 2 reaches only the name mask 515.
                        this.dirtyFlags |= 2L;
                    }

                    return true;

                } else if (bitUpdate == 1004) {

                    synchronized (this) {
                        // One property can mark several outputs: 68 is bits 4 and 64, refreshing
                        // the list views and rootLayout.
                        this.dirtyFlags |= 68L;
                    }

                    return true;

                } else if (bitUpdate == 292) {

                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    return true;

                } else if (bitUpdate == 802) {

                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }

                    return true;

                } else if (bitUpdate == 480) {

                    synchronized (this) {
                        // 120 is bits 8, 16, 32 and 64, touching the list views, the loading
                        // animation, the subtitle and rootLayout.
                        this.dirtyFlags |= 120L;
                    }

                    return true;

                } else if (bitUpdate == 306) {

                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }

                    return true;

                } else if (bitUpdate == 816) {

                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }

                    return true;

                } else if (bitUpdate == 142) {

                    synchronized (this) {
                        // Bit 128 is read only by the avatar mask 641.
                        this.dirtyFlags |= 128L;
                    }

                    return true;
                }
            }
        }

        return false;
    }
}
