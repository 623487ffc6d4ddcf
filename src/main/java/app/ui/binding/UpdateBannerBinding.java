/*
 * Binds a TitledModel to a tappable banner: the credentials' password goes to titleView, the
 * username goes to valueView, a click listener opens UpdateActivity, and the banner is hidden when
 * model.visible is true or the credentials are null. Bits in mDirtyFlags record what changed: 0x1
 * a new model, 0x2 to 0x10 change notifications from the model, and 0x20 invalidateAll; 0x40 and
 * 0x80 are only added to the local copy during executeBindings. Each target is updated only when
 * its mask matches: 0x27 visibility, 0x21 listener, 0x29 username, 0x31 password.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.updates.UpdateActivity;

import analytics.Analytics;
import rows.TitledModel;
import app.billing3.Credentials;
import app.binding.AnalyticsConstants;
import app.binding.SegmentedControlUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UpdateBannerBinding extends TitledRowBinding  {

    // Layout view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created the first time a model is bound and reused afterwards; each later pass with a model
     * only swaps its value.
     */
    public UpdateClickListener mUpdateClickListener;
    /**
     * A value of -1 means pending from the start; the constructor's invalidateAll then replaces it
     * with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout bannerLayout;

    static {
        sViewsWithIds.put(R.id.update_banner_info_logo, 4);
    }

    public UpdateBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root FrameLayout, 1 the banner layout, 2 and 3 text views, and 4
        // the logo from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UpdateBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
        final ImageView infoLogo = (ImageView) bindings[4];
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[1];
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        TitledModel model = (TitledModel) variable;
        // Registering in slot 0 routes later changes of this model to onFieldChange with
        // localFieldId 0; any variable id is taken as the model.
        updateRegistration(0, model);
        this.model3 = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitledModel model = model3;
        String modelCredentialsPassword = null;
        boolean modelVisible;
        String modelCredentialsUsername;
        UpdateClickListener clickListener;
        if ((0x3fL & dirtyFlags) != 0L) {
            long visibilityFlags = dirtyFlags & 0x27L;
            if (visibilityFlags != 0L) {
                if (model != null) {
                    modelVisible = model.visible;
                } else {
                    modelVisible = false;
                }
                if (visibilityFlags != 0L) {
                    if (modelVisible) {
                        // 0x80 marks the model as visible and 0x40 as not visible; only 0x40 leads
                        // to the credentials check below.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                modelVisible = false;
            }
            // With a null model the listener is null, so the banner loses its click handler
            // whenever this mask matches.
            if ((dirtyFlags & 0x21L) != 0L && model != null) {
                clickListener = mUpdateClickListener;
                if (clickListener == null) {
                    clickListener = new UpdateClickListener();
                    mUpdateClickListener = clickListener;
                }
                clickListener.value = model;
            } else {
                clickListener = null;
            }
            if ((dirtyFlags & 0x29L) != 0L && model != null) {
                Credentials credentials = model.credentials;
                // Null credentials give an empty string, so the text is cleared; a null model
                // gives null instead.
                modelCredentialsUsername = credentials != null ? credentials.username : "";
            } else {
                modelCredentialsUsername = null;
            }
            if ((dirtyFlags & 0x31L) != 0L && model != null) {
                Credentials credentials = model.credentials;
                modelCredentialsPassword = credentials != null ? credentials.password : "";
            }
        } else {
            modelCredentialsPassword = null;
            modelCredentialsUsername = null;
            clickListener = null;
            modelVisible = false;
        }
        // Example: visible false and credentials null with flags 0x1 give 0x41, so missing is true
        // and hideBanner is true. With visible true, this check is skipped and the banner is
        // hidden anyway.
        boolean modelCredentialsMissing = (0x40L & dirtyFlags) != 0L ? !(model != null && model.credentials != null) : false;
        long visibilityFlags = dirtyFlags & 0x27L;
        // The banner is gone when the visible flag is set or there are no credentials
        boolean hideBanner = visibilityFlags != 0L ? modelVisible ? true : modelCredentialsMissing : false;
        // Each text view is written only when its own mask matches, so one field change never
        // touches the other view.
        if ((0x31L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, modelCredentialsPassword);
        }
        // Example: field 945 leaves 0x8, which matches only 0x29, so only valueView is rewritten.
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, modelCredentialsUsername);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.bannerLayout.setOnClickListener(clickListener);
        }
        if (visibilityFlags != 0L) {
            SegmentedControlUtils.setGoneIf(this.bannerLayout, hideBanner);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 is in all four masks, so the next pass refreshes every target.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        TitledModel model = (TitledModel) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 480) {
            synchronized(this) {
                // Field 480 sets 0x1e, which covers bits 0x2 to 0x10, so visibility, username and
                // password are refreshed while the click listener stays as it is.
                mDirtyFlags |= 0x1eL;
            }
        } else if (fieldId == 980) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 945) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            if (fieldId != 130) {
                return changed;
            }
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    /**
     * Holds the model from the last binding pass and reads it only when the banner is tapped.
     */
    public static final class UpdateClickListener implements View.OnClickListener {
        public TitledModel value;

        @Override
        public final void onClick(View view) {
            TitledModel model = value;
            Intent intent = new Intent(view.getContext(), UpdateActivity.class);
            // The model's credentials at tap time go into the intent under the key opco_update;
            // the activity is started, and only then is the tap logged.
            intent.putExtra("opco_update", model.credentials);
            view.getContext().startActivity(intent);
            Analytics.trackEvent(AnalyticsConstants.SCREEN_NAME, AnalyticsConstants.Events.urgent_message_press);
        }
    }
}
