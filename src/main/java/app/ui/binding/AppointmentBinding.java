/*
 * Binds an appointment status store to a status row: a message with a spoken description, a status
 * icon chosen by state, an action button whose label and click behaviour follow the same state, a
 * secondary text, a retry button and a container hidden while loading or empty. setVariable and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, recomputes just the values whose masks they touch, and writes each view under
 * the same mask. Bit 0 marks a new store, bits 1–7 individual parts of the row and bit 8 a full
 * invalidation, and every mask includes bits 0 and 8. The two nested click listeners are created
 * once and reused; each pass only repoints them at the current store.
 */
package app.ui.binding;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratix.mobile.ui.more.appointment.AppointmentActivity;

import app.appointment.status.AppointmentStatusStore;
import app.service.StringResolver;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import timber.log.Timber;

public final class AppointmentBinding extends ActionRowBinding {

    /**
     * Created lazily by executeBindings and then kept, so later passes only repoint its status at
     * the current store instead of allocating a new listener.
     */
    public RetryClickListener retryListener;

    public ViewDetailsClickListener detailsListener;

    /**
     * Field initialisers run before the constructor body, so the constructor's invalidateAll()
     * replaces this -1 with 0x100 before the pass it schedules.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout mContainer;

    public AppointmentBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings fills a 7-slot array of the layout's views: slots 0 and 1 are frame layouts
        // handled by this class, and slots 2–6 are the views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private AppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (Button) os[6], (ImageView) os[2], (TextView) os[3], (TextView) os[5],
                (TextView) os[4]);
        messageText.setTag(null);
        actionButton.setTag(null);
        secondaryText.setTag(null);
        statusIcon.setTag(null);
        retryButton.setTag(null);
        ((FrameLayout) os[0]).setTag(null);
        mContainer = (FrameLayout) os[1];
        mContainer.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view;
        // invalidateAll then sets bit 8 and schedules the first pass, which draws every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. Every call binds the value, so it must be an
        // AppointmentStatusStore or the cast throws. Null is accepted and leaves the views with
        // empty or default values.
        AppointmentStatusStore itemModel = (AppointmentStatusStore) variable;
        // Registering at local slot 0 makes the store's property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, itemModel);
        mItemModel = itemModel;
        synchronized (this) {
            // Bit 0 is in every mask used by executeBindings, so binding a new store refreshes
            // every view.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means that changes flagged during this pass
        // set fresh bits and get their own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppointmentStatusStore itemModel = mItemModel;
        int hideContainer = 1;
        SpannableString message;
        String actionText;
        RetryClickListener retryListenerValue;
        ViewDetailsClickListener detailsListenerValue;
        AppointmentStatusStore.ViewState state;
        int isLoading;
        int secondaryVisibility;
        String messageDescription;
        int retryVisibility;
        int statusIconRes;
        // For example, after invalidateAll the bits are 0x100, which meets every mask below, so
        // all values are computed. After only fieldId 407 the bits are 0x4, and only the status
        // icon is recomputed and written.
        if ((0x1ffL & dirtyFlags) != 0L) {
            message = (dirtyFlags & 0x109L) != 0L && itemModel != null ? itemModel.getMessage() : null;
            if ((dirtyFlags & 0x181L) != 0L && itemModel != null) {
                int ordinal = itemModel.state.ordinal();
                StringResolver strings = itemModel.strings;
                // Ordinals 7 and 8 pick the second string. ViewDetailsClickListener uses the same
                // two ordinals to retry instead of opening details, so the button's label and its
                // action stay in step.
                actionText = ordinal != 7 && ordinal != 8 ? strings.getString(2132017489) : strings.getString(2132017487);
            } else {
                actionText = null;
            }
            if ((dirtyFlags & 0x101L) != 0L && itemModel != null) {
                retryListenerValue = this.retryListener;
                if (retryListenerValue == null) {
                    retryListenerValue = new RetryClickListener();
                    this.retryListener = retryListenerValue;
                }
                // The listeners are reused, so this assignment is what points an existing listener
                // at the current store.
                retryListenerValue.status = itemModel;
                detailsListenerValue = this.detailsListener;
                if (detailsListenerValue == null) {
                    detailsListenerValue = new ViewDetailsClickListener();
                    this.detailsListener = detailsListenerValue;
                }
                detailsListenerValue.status = itemModel;
            } else {
                retryListenerValue = null;
                detailsListenerValue = null;
            }
            long loadingFlags = dirtyFlags & 0x103L;
            if (loadingFlags != 0L) {
                if (itemModel != null) {
                    state = itemModel.state;
                } else {
                    state = null;
                }
                // A null store gives a null state, which counts as not loading.
                if (state == AppointmentStatusStore.ViewState.LOADING) {
                    isLoading = 1;
                } else {
                    isLoading = 0;
                }
                if (loadingFlags != 0L) {
                    if (isLoading != 0) {
                        // These derived bits record which way the loading test went. Bit 0x200
                        // (not loading) is what later allows the EMPTY check to run.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                isLoading = 0;
                state = null;
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. The secondary text is gone unless
            // the state's ordinal is 8, and it stays visible when no store is bound.
            secondaryVisibility = (dirtyFlags & 0x141L) != 0L && itemModel != null && itemModel.state.ordinal() != 8 ? 8 : 0;
            if ((dirtyFlags & 0x111L) != 0L && itemModel != null) {
                // The spoken description is the message text with every hyphen replaced by a
                // string from the store's resolver. It is computed only when bit 0, 4 or 8 is set.
                String text = itemModel.getMessage().toString();
                Object[] noArgs = new Object[0];
                messageDescription = text.replace("-", itemModel.strings.getString(2132017223, noArgs));
            } else {
                messageDescription = null;
            }
            retryVisibility = (dirtyFlags & 0x121L) != 0L && itemModel != null ? 8 : 0;
            if ((dirtyFlags & 0x105L) != 0L && itemModel != null) {
                // Ordinals 2, 3, 4 and 9 share one icon, and 5 to 8 each have their own. Any other
                // ordinal, such as 0 or 1, gets the default icon.
                switch (itemModel.state.ordinal()) {
                    case 2:
                    case 3:
                    case 4:
                    case 9:
                        statusIconRes = 2131231425;
                        break;
                    case 5:
                        statusIconRes = 2131231428;
                        break;
                    case 6:
                        statusIconRes = 2131231427;
                        break;
                    case 7:
                        statusIconRes = 2131231424;
                        break;
                    case 8:
                        statusIconRes = 2131231423;
                        break;
                    default:
                        statusIconRes = 2131231508;
                        break;
                }
            } else {
                statusIconRes = 0;
            }
        } else {
            // These placeholders are never written to a view, because each write below is gated by
            // the same mask that guards its computation.
            statusIconRes = 0;
            messageDescription = null;
            retryVisibility = 0;
            message = null;
            isLoading = 0;
            state = null;
            actionText = null;
            retryListenerValue = null;
            detailsListenerValue = null;
            secondaryVisibility = 0;
        }
        // isEmpty can be 1 only when the block above set bit 0x200, that is, when the loading bits
        // were dirty and the state was not LOADING.
        int isEmpty = (0x200L & dirtyFlags) != 0L && state == AppointmentStatusStore.ViewState.EMPTY ? 1 : 0;
        long loadingFlags = dirtyFlags & 0x103L;
        int containerVisibility;
        // hideContainer starts at 1 and is lowered to isEmpty only when not loading. LOADING keeps
        // 1 and EMPTY gives 1, so the container is GONE; any other state, or no store, gives 0 and
        // leaves it VISIBLE.
        if (loadingFlags != 0L) {
            if (isLoading == 0) {
                hideContainer = isEmpty;
            }
            if (loadingFlags != 0L) {
                dirtyFlags |= hideContainer != 0 ? 4096L : 2048L;
            }
            containerVisibility = hideContainer != 0 ? 8 : 0;
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            TextViewBindingAdapter.setText(messageText, message);
        }
        if ((0x111L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 4) {
            messageText.setContentDescription(messageDescription);
        }
        // Both listeners are reattached only when bit 0 or 8 is set, that is, for a new store or a
        // full invalidation; property changes alone leave them in place.
        if ((dirtyFlags & 0x101L) != 0L) {
            actionButton.setOnClickListener(detailsListenerValue);
            retryButton.setOnClickListener(retryListenerValue);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, actionText);
        }
        if ((0x141L & dirtyFlags) != 0L) {
            secondaryText.setVisibility(secondaryVisibility);
        }
        if ((0x105L & dirtyFlags) != 0L) {
            statusIcon.setImageResource(statusIconRes);
        }
        if ((0x121L & dirtyFlags) != 0L) {
            retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0L) {
            mContainer.setVisibility(containerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means a pass is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which every mask in executeBindings includes. Overwriting any
            // pending bits is harmless because the full pass covers them.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        boolean handled = false;
        // Only the store registered at slot 0 is observed, so changes from any other slot are
        // reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 sets bit 0, the same bit a new store sets, so it refreshes every view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 907) {
            synchronized (this) {
                mDirtyFlags |= 0xfeL;
            }
        } else if (fieldId == 407) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 652) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 341) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else {
            // Unlisted field ids set no bits and return false.
            if (fieldId != 141) {
                return handled;
            }
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        }
        return true;
    }

    /**
     * Forwards each click to the store's retry. Its status is assigned by executeBindings before
     * the listener is attached to a button.
     */
    public static final class RetryClickListener implements View.OnClickListener {

        public AppointmentStatusStore status;

        @Override
        public final void onClick(View view) {
            status.retry(view);
        }
    }

    public static final class ViewDetailsClickListener implements View.OnClickListener {

        public AppointmentStatusStore status;

        @Override
        public final void onClick(View view) {
            AppointmentStatusStore store = status;
            int ordinal = store.state.ordinal();
            // Ordinals 7 and 8 retry through the store. Every other state logs the click and
            // starts AppointmentActivity with a plain intent built from the clicked view's
            // context.
            if (ordinal != 7 && ordinal != 8) {
                Object[] noArgs = new Object[0];
                Timber.d("View Appointment Details", noArgs);
                Intent intent = new Intent(view.getContext(), AppointmentActivity.class);
                view.getContext().startActivity(intent);
            } else {
                store.retry(view);
            }
        }
    }
}
