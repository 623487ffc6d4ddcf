/*
 * Binds an AppointmentListState to a tabbed appointment screen. It switches the tab strip, two
 * panels, the content layout and a header from the state's refreshing and loaded flags and the
 * number of appointments. setPresenter observes the state as local field 0. onFieldChange turns
 * its property changes into dirty bits, and executeBindings snapshots those bits, recomputes the
 * values whose masks overlap them and applies visibility. Bit 64 is the full-refresh bit from
 * invalidateAll and appears in every mask, while bits 128 to 1024 are set during a pass to record
 * which branch was taken.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import appointment.AppointmentListState;
import app.binding.SegmentedControlUtils;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PagerTabBinding extends TabPagerBinding {
    /**
     * Maps view ids to slots in the 11-entry array that mapBindings fills; the pager's slot 8 is
     * passed to the super constructor.
     */
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.appointments_pager, 8);
        VIEW_ID_MAP.put(R.id.appointments_empty_title, 9);
        VIEW_ID_MAP.put(R.id.appointments_error_title, 10);
        VIEW_ID_MAP.put(R.id.appointments_loading, 6);
        VIEW_ID_MAP.put(R.id.appointments_loading_text, 7);
    }

    public final android.widget.LinearLayout contentLayout;
    /**
     * Starts as -1 and is reset to 64 by invalidateAll in the constructor; it is read and written
     * only under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final android.widget.RelativeLayout headerLayout;

    public PagerTabBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_ID_MAP));
    }

    // Receives the views already looked up in the inflated layout.
    private PagerTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AccessibleTabLayout) bindings[2], (ViewPager) bindings[8], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4]);
        this.tabLayout.setTag((Object) null);
        this.panelOne.setTag((Object) null);
        this.panelTwo.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.headerLayout = (RelativeLayout) bindings[5];
        this.headerLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 997 is accepted, the same id that setPresenter announces through
        // notifyPropertyChanged; any other id returns false to signal an unknown variable.
        if (variableId != 997) {
            return false;
        }
        setPresenter((AppointmentListState) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppointmentListState appointmentListState = this.presenter;
        boolean fallback = true;
        boolean showHeader;
        boolean showEmpty;
        int tabVisibility;
        boolean loading;
        boolean notLoading;
        // 127 covers bits 0 to 6, which are all the bits y(), setPresenter() and invalidateAll() can set.
        if ((127 & flags) != 0) {
            // The mask 81 = 64 + 16 + 1, so the header follows refreshing and is redrawn on
            // property 480 or 83.
            showHeader = ((flags & 81) != 0 && appointmentListState != null) ? appointmentListState.refreshing : false;
            // Empty means not refreshing, not loaded and holding no appointments; the mask 69 = 64
            // + 4 + 1 ties this to properties 292 and 83.
            if ((flags & 69) != 0 && appointmentListState != null && !appointmentListState.refreshing && !appointmentListState.loaded && appointmentListState.appointments.size() < 1) {
                showEmpty = true;
            } else {
                showEmpty = false;
            }
            long listMask = flags & 73;
            if (listMask != 0) {
                int singlePage;
                // Fewer than two appointments hides the tab strip, where 8 is View.GONE and 0 is
                // View.VISIBLE. One appointment gives GONE and three give VISIBLE, and with no
                // state the strip stays visible.
                if (appointmentListState != null && appointmentListState.appointments.size() < 2) {
                    singlePage = 1;
                } else {
                    singlePage = 0;
                }
                if (listMask != 0) {
                    flags |= singlePage != 0 ? 256L : 128L;
                }
                if (singlePage != 0) {
                    tabVisibility = 8;
                } else {
                    tabVisibility = 0;
                }
            } else {
                tabVisibility = 0;
            }
            long loadingMask = flags & 71;
            if (loadingMask != 0) {
                if (appointmentListState != null) {
                    // The state's loaded flag drives panelTwo directly, and its negation gates the
                    // content layout; bit 1024 records the not-loaded case for the step below.
                    loading = appointmentListState.loaded;
                } else {
                    loading = false;
                }
                notLoading = !loading;
                if (loadingMask != 0) {
                    if (!loading) {
                        flags |= 1024L;
                    } else {
                        flags |= 512L;
                    }
                }
            } else {
                loading = false;
                notLoading = false;
            }
        } else {
            showHeader = false;
            showEmpty = false;
            tabVisibility = 0;
            loading = false;
            notLoading = false;
        }
        boolean showContent;
        // The content is shown only while not loading and the list is not empty.
        if ((1024L & flags) != 0) {
            // Re-derives emptiness for the not-loaded case and keeps the earlier showEmpty when
            // there is no state. Example: with loaded false and refreshing false, two appointments
            // give showEmpty false and showContent true, and zero appointments give the reverse.
            if (appointmentListState != null) {
                if (!appointmentListState.refreshing && !appointmentListState.loaded) {
                    showEmpty = appointmentListState.appointments.size() >= 1 ? false : fallback;
                } else {
                    showEmpty = false;
                }
            }
            showContent = !showEmpty;
        } else {
            showContent = false;
        }
        long contentMask = flags & 71;
        // Content is forced hidden when none of its bits changed or when loaded is true, so it is
        // hidden whenever panelTwo is shown in the same pass.
        if (contentMask == 0 || !notLoading) {
            showContent = false;
        }
        if ((73 & flags) != 0) {
            this.tabLayout.setVisibility(tabVisibility);
        }
        if ((69 & flags) != 0) {
            SegmentedControlUtils.setVisibleIf(this.panelOne, showEmpty);
        }
        if ((67 & flags) != 0) {
            SegmentedControlUtils.setVisibleIf(this.panelTwo, loading);
        }
        if (contentMask != 0) {
            SegmentedControlUtils.setVisibleIf(this.contentLayout, showContent);
        }
        if ((81 & flags) != 0) {
            SegmentedControlUtils.setVisibleIf(this.headerLayout, showHeader);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any partial bits with the full-refresh bit 64.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    // Marks the bindings that depend on the changed property as dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        AppointmentListState appointmentListState = (AppointmentListState) observable;
        // Property 83 sets 30, which is bits 1 to 4, so one change refreshes panelTwo, the
        // content, the empty panel, the tab strip and the header together; ids outside the six
        // handled here return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 83) {
            synchronized (this) {
                this.dirtyFlags |= 30;
            }
        } else if (fieldId == 292) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 893) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId != 480) {
            return handled;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        }
        handled = true;
        return handled;
    }

    @Override
    public final void setPresenter(AppointmentListState appointmentListState) {
        // Moves observation to the new state so that its changes arrive as local field 0; bit 1
        // then forces a full recompute on the next pass.
        updateRegistration(0, appointmentListState);
        this.presenter = appointmentListState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
