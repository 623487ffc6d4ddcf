/*
 * Binds a PrepaidSession to a card with a title, a subtitle and an action button. The three texts
 * switch between an enrolled set and a sign-up set depending on selectedOption. setVariable and
 * onFieldChange mark bits in mDirtyFlags and request a rebind. executeBindings takes the flags
 * under the lock, recomputes only the values whose bits are set, and then writes them to the
 * views. The button's click goes to a reused PrepaidClickListener, which forwards a Prepaid action
 * to the session's listener and records an analytics event.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prepaid.PrepaidSession;
import app.home.ActionDispatcher;
import analytics.Analytics;
import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class PrepaidButtonBinding extends ItemButtonBinding {
    public final LinearLayout container;
    public PrepaidClickListener mDataClickHandler;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 16. Bit 1 marks the whole session, bits 2 and 4 mark observed fields, and bit 16 marks
     * a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final TextView subtitleText;
    public final TextView titleText;

    public PrepaidButtonBinding(DataBindingComponent bindingComponent, View view) {
        // The layout has five bound slots: index 0 is the root FrameLayout, 1 the container, 2 and
        // 3 the two texts, and 4 the button, which is passed to the base binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    // The layout's views are mapped once and shared with the base binding.
    private PrepaidButtonBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (Button) mapBindings[4]);
        this.container = (LinearLayout) mapBindings[1];
        this.titleText = (TextView) mapBindings[2];
        this.subtitleText = (TextView) mapBindings[3];
        ((FrameLayout) mapBindings[0]).setTag(null);
        // Clears the layout tags that mapBindings used to locate each view; setRootTag then links
        // the root to this binding before invalidateAll schedules the first full bind.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String titleValue;
        long dirtyFlags;
        String subtitleValue;
        boolean containerVisible;
        String buttonLabel;
        String buttonValue;
        PrepaidClickListener prepaidClickListener;
        boolean enrolled;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrepaidSession prepaidSession = this.data;
        if ((31 & dirtyFlags) != 0) {
            if ((21 & dirtyFlags) != 0) {
                if (prepaidSession != null) {
                    // Option 0 means enrolled; a null session is treated as not enrolled and gets
                    // the sign-up texts.
                    enrolled = prepaidSession.selectedOption == 0;
                } else {
                    enrolled = false;
                }
                if ((21 & dirtyFlags) != 0) {
                    if (enrolled) {
                        dirtyFlags |= 1344;
                    } else {
                        dirtyFlags |= 672;
                    }
                }
                if (enrolled) {
                    titleValue = this.titleText.getResources().getString(R.string.prepaid_enrolled);
                } else {
                    titleValue = this.titleText.getResources().getString(R.string.prepaid_button);
                }
                // For example, selectedOption 0 gives prepaid_enrolled, prepaid_enrolled_details
                // and prepaid_view; any other value gives prepaid_button, prepaid_details and
                // prepaid_signup.
                subtitleValue = enrolled ? this.subtitleText.getResources().getString(R.string.prepaid_enrolled_details) : this.subtitleText.getResources().getString(R.string.prepaid_details);
                buttonValue = enrolled ? this.actionButton.getResources().getString(R.string.prepaid_view) : this.actionButton.getResources().getString(R.string.prepaid_signup);
            } else {
                buttonValue = null;
                subtitleValue = null;
                titleValue = null;
            }
            // One listener instance is created lazily and reused, with its session updated on each
            // bind; with a null session the button's click listener is set to null.
            if ((17 & dirtyFlags) != 0 && prepaidSession != null) {
                PrepaidClickListener handler = this.mDataClickHandler;
                if (handler == null) {
                    handler = new PrepaidClickListener();
                    this.mDataClickHandler = handler;
                }
                handler.value = prepaidSession;
                prepaidClickListener = handler;
            } else {
                prepaidClickListener = null;
            }
            if ((dirtyFlags & 19) != 0) {
                if (prepaidSession != null) {
                    int option = prepaidSession.selectedOption;
                    // Options 0 and 1 show the container; for example, option 2 or a null session
                    // hides it.
                    containerVisible = option == 1 || option == 0;
                } else {
                    containerVisible = false;
                }
            } else {
                containerVisible = false;
            }
            buttonLabel = buttonValue;
        } else {
            buttonLabel = null;
            prepaidClickListener = null;
            containerVisible = false;
            subtitleValue = null;
            titleValue = null;
        }
        // Mask 19 (bits 1, 2 and 16) drives visibility, 21 (bits 1, 4 and 16) the three texts, and
        // 17 (bits 1 and 16) the click listener. A change to field 909, which sets bits 2 and 4,
        // therefore refreshes both visibility and texts.
        if ((19 & dirtyFlags) != 0) {
            SegmentedControlUtils.setVisibleIf(this.container, containerVisible);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            TextViewBindingAdapter.setText(this.actionButton, buttonLabel);
        }
        if ((17 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(prepaidClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 16 alone satisfies every mask in executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PrepaidSession prepaidSession = (PrepaidSession) sender;
        // Field 431 affects only visibility, 455 only the texts, and 909 both; unknown ids return
        // false and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 431) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 909) {
            synchronized (this) {
                this.mDirtyFlags |= 6L;
            }
        } else if (fieldId != 455) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is ignored and the value is cast to PrepaidSession; registering it at local
        // field 0 makes its property changes reach onFieldChange.
        PrepaidSession prepaidSession = (PrepaidSession) obj;
        updateRegistration(0, prepaidSession);
        this.data = prepaidSession;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    public static final class PrepaidClickListener implements View.OnClickListener {
        /**
         * Assigned by executeBindings before the listener is attached, so it is non-null whenever
         * this listener is on the button.
         */
        public PrepaidSession value;

        @Override
        public final void onClick(View view) {
            PrepaidSession prepaidSession = this.value;
            // If the session has no listener, the click does nothing, not even the analytics
            // event.
            ActionDispatcher.ActionListener actionDispatcher = prepaidSession.listener;
            if (actionDispatcher != null) {
                actionDispatcher.onAction(ActionDispatcher.ActionType.Prepaid, null);
                // The event name is chosen at click time from selectedOption, so it reflects the
                // session's state at that moment rather than at bind time.
                Analytics.track(prepaidSession.selectedOption == 0 ? "PrePaidEnrolled" : "PrePaidPending");
            }
        }
    }
}
