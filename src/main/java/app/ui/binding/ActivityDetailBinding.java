/*
 * Binds a DetailViewModel to a scrolling menu screen of text rows and dividers. It shows or hides
 * pairs of rows and fills in a version label and accessibility descriptions. setSummary and
 * onChangeSummary only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and recomputes only the values whose masks overlap
 * them. Bit 1 means the model was replaced, bits 2 through 256 each follow one model property id,
 * and bit 512 is the full-invalidation bit from invalidateAll, which the constructor sets so the
 * first pass fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.Environments;
import app.binding.AccessibilityUtils;
import app.binding.RemoteConfig;
import app.binding.SegmentedControlUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.service.Brand;
import app.model.DetailViewModel;

import com.draratix.mobile.R;
import kotlin.reflect.KProperty;

public final class ActivityDetailBinding extends SummaryBinding {

    /**
     * Maps layout view ids to slots in the array built by mapBindings, so slots 22 to 26 are found
     * by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every read and write of this mask happens inside a synchronized(this) block, so setters,
     * property callbacks and the rebind pass see a consistent set of bits.
     */
    public long mDirtyFlags;

    /**
     * Each divider field is toggled together with the text row it separates, using the same
     * computed flag in executeBindings, so a hidden row leaves no stray divider.
     */
    public final View footerDivider;

    public final View titleDivider;

    /**
     * versionText is rewritten only when mask 0x301 is dirty: property bit 256, the model bit or
     * full invalidation.
     */
    public final TextView versionText;

    public final View badgeDivider;

    public final View stockDivider;

    public final View subtitleDivider;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The id-mapped slots 22 to 26 follow the tagged views in slots 0 to 21, which is why the
        // array size passed to mapBindings is 27.
        sparseIntArray.put(R.id.more_section_account, 22);
        sparseIntArray.put(R.id.more_section_billing, 23);
        sparseIntArray.put(R.id.more_section_service, 24);
        sparseIntArray.put(R.id.more_section_help, 25);
        sparseIntArray.put(R.id.more_sign_out, 26);
    }

    public ActivityDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns one slot per bound view, indexed by
        // binding tag or by sViewsWithIds; the private constructor then casts each slot to its
        // view type.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 27, null, sViewsWithIds));
    }

    private ActivityDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // The slot order must match the superclass constructor's parameter order, or a view is
        // cast to the wrong type or wired to the wrong field; slot 26 is the Button found by id.
        super(dataBindingComponent, view, (TextView) os[3], (TextView) os[19], (TextView) os[10], (TextView) os[18],
                (TextView) os[20], (ConstraintLayout) os[14], (TextView) os[15], (TextView) os[17],
                (TextView) os[16], (TextView) os[1], (TextView) os[2], (TextView) os[6], (TextView) os[8],
                (TextView) os[5], (TextView) os[12], (Button) os[26]);
        // Starts with every bit set, so hasPendingBindings reports true during construction;
        // invalidateAll at the end replaces this with the single bit 512.
        this.mDirtyFlags = -1L;
        ((ScrollView) os[0]).setTag(null);
        this.footerDivider = (View) os[11];
        // Setting each tag to null removes the binding tags that mapBindings used to locate the
        // views, so those strings do not stay on the views.
        this.footerDivider.setTag(null);
        this.titleDivider = (View) os[13];
        this.titleDivider.setTag(null);
        this.versionText = (TextView) os[21];
        this.versionText.setTag(null);
        this.badgeDivider = (View) os[4];
        this.badgeDivider.setTag(null);
        this.stockDivider = (View) os[7];
        this.stockDivider.setTag(null);
        this.subtitleDivider = (View) os[9];
        this.subtitleDivider.setTag(null);
        this.badgeText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.noteText.setTag(null);
        this.contentLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.shippingText.setTag(null);
        this.statusText.setTag(null);
        this.stockText.setTag(null);
        this.subtitleText.setTag(null);
        this.tagText.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can be retrieved
        // from that view later.
        setRootTag(view);
        // Schedules the first full bind; without it no view would be filled until the model or one
        // of its properties changed.
        invalidateAll();
    }

    /**
     * Routes every call to setSummary whatever the variable id, and reports the variable as
     * handled.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        setSummary((DetailViewModel) obj);
        return true;
    }

    /**
     * updateRegistration(0, ...) makes the new model the observed object in local field slot 0, so
     * its property callbacks reach onFieldChange with id 0. Setting bit 1, which every
     * model-dependent mask contains, then recomputes all model-derived values.
     * notifyPropertyChanged(997) tells this binding's own observers that the variable changed.
     */
    @Override
    public final void setSummary(DetailViewModel detailViewModel) {
        updateRegistration(0, detailViewModel);
        this.model = detailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    /**
     * Runs on the rebind pass requested by the setters. Each flag is recomputed only when its mask
     * intersects the snapshot. For example, showTitle uses 0x221, which is the model bit 1 plus
     * property bit 32 plus the full bit 512.
     */
    @Override
    public final void executeBindings() {
        long j;
        // The snapshot and clear happen under one lock. A change that arrives during this pass
        // sets fresh bits and requests another rebind, so it is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailViewModel detailViewModel = this.model;
        String versionLabel = null;
        boolean showTitle;
        boolean showBadge;
        boolean showDetail;
        boolean showStock;
        boolean showSubtitle;
        boolean showForgotPasswordLink;
        boolean showFooter;
        // 0x3ff covers bits 1 through 512, every bit this class sets. When none of them is set,
        // all flags fall to false and no view setter below runs, because each setter has its own
        // mask.
        if ((j & 0x3ffL) != 0L) {
            // Depends on the build environment's brand, not on the model's contents. The model
            // check only keeps the row hidden while no model is bound.
            showTitle = (j & 0x221L) != 0L && detailViewModel != null && Environments.PROD_ENVIRONMENT == Brand.PECO;
            // showBadge and showSubtitle take opposite results of isSupportedUtilityBrand. For the
            // same result, only one of the badge and subtitle rows is made visible.
            showBadge = (j & 0x203L) != 0L && detailViewModel != null && !AccessibilityUtils.isSupportedUtilityBrand();
            if ((j & 0x281L) != 0L && detailViewModel != null) {
                RemoteConfig config = RemoteConfig.INSTANCE;
                // The detail row shows when the remote config's URL string is non-empty. For
                // example, "" has length 0 and hides the row.
                showDetail = (config.getBillingVideoURL()).length() > 0;
            } else {
                showDetail = false;
            }
            if ((j & 0x205L) != 0L && detailViewModel != null) {
                RemoteConfig config = RemoteConfig.INSTANCE;
                // The stock row needs both the remote default-account switch and the model's
                // eligible field; if either is false, the row is hidden.
                showStock = config.getHasDefaultAccount()
                        && detailViewModel.eligible;
            } else {
                showStock = false;
            }
            showSubtitle = (j & 0x209L) != 0L && detailViewModel != null && AccessibilityUtils.isSupportedUtilityBrand();
            if ((j & 0x241L) != 0L && detailViewModel != null) {
                RemoteConfig config = RemoteConfig.INSTANCE;
                showForgotPasswordLink = config.getHasForgotPasswordLink();
            } else {
                showForgotPasswordLink = false;
            }
            if ((j & 0x301L) != 0L && detailViewModel != null) {
                // Fills a fixed version string into the more_version resource through the model's
                // string resolver. versionLabel stays null when mask 0x301 is clear, but
                // versionText is then left alone.
                Object[] args = {"25.1.0"};
                versionLabel = detailViewModel.stringResolver.resolve(R.string.more_version, args);
            }
            showFooter = (j & 0x211L) != 0L && detailViewModel != null && Environments.PROD_ENVIRONMENT == Brand.BGE;
        } else {
            showFooter = false;
            showTitle = false;
            showBadge = false;
            showDetail = false;
            showStock = false;
            showSubtitle = false;
            showForgotPasswordLink = false;
        }
        // Each setter block below runs only when its own mask overlaps the snapshot, so views
        // unrelated to a change keep their current state.
        if ((j & 0x211L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.footerDivider, showFooter);
            SegmentedControlUtils.setVisibleIf(this.footerText, showFooter);
        }
        if ((j & 0x221L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.titleDivider, showTitle);
            SegmentedControlUtils.setVisibleIf(this.titleText, showTitle);
        }
        if ((j & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, versionLabel);
        }
        if ((j & 0x203L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.badgeDivider, showBadge);
            SegmentedControlUtils.setVisibleIf(this.badgeText, showBadge);
        }
        if ((j & 0x205L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.stockDivider, showStock);
            SegmentedControlUtils.setVisibleIf(this.stockText, showStock);
        }
        if ((j & 0x209L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.subtitleDivider, showSubtitle);
            SegmentedControlUtils.setVisibleIf(this.subtitleText, showSubtitle);
        }
        // Mask 0x200 is only the full-invalidation bit, so these descriptions are rebuilt on each
        // invalidateAll pass but never on model changes. Each one fills
        // accessibility_button_format with that row's label string, and only when the build SDK
        // level is 4 or higher.
        if ((j & 0x200L) != 0L && getBuildSdkInt() >= 4) {
            this.badgeText.setContentDescription(String.format(this.badgeText.getResources().getString(R.string.accessibility_button_format),
                    this.badgeText.getResources().getString(R.string.more_row_start_service)));
            this.detailText.setContentDescription(String.format(this.detailText.getResources().getString(R.string.accessibility_button_format),
                    this.detailText.getResources().getString(R.string.more_row_updates)));
            this.footerText.setContentDescription(String.format(this.footerText.getResources().getString(R.string.accessibility_button_format),
                    this.footerText.getResources().getString(R.string.more_row_move_service)));
            this.hintText.setContentDescription(String.format(this.hintText.getResources().getString(R.string.accessibility_button_format),
                    this.hintText.getResources().getString(R.string.more_row_security)));
            this.noteText.setContentDescription(String.format(this.noteText.getResources().getString(R.string.accessibility_button_format),
                    this.noteText.getResources().getString(R.string.more_row_default_account)));
            this.originalPriceText.setContentDescription(String.format(
                    this.originalPriceText.getResources().getString(R.string.accessibility_button_format),
                    this.originalPriceText.getResources().getString(R.string.more_row_contact)));
            this.priceText.setContentDescription(String.format(this.priceText.getResources().getString(R.string.accessibility_button_format),
                    this.priceText.getResources().getString(R.string.more_row_usage)));
            this.ratingText.setContentDescription(String.format(this.ratingText.getResources().getString(R.string.accessibility_button_format),
                    this.ratingText.getResources().getString(R.string.more_row_terms)));
            this.shippingText.setContentDescription(String.format(this.shippingText.getResources().getString(R.string.accessibility_button_format),
                    this.shippingText.getResources().getString(R.string.more_row_alerts)));
            this.statusText.setContentDescription(String.format(this.statusText.getResources().getString(R.string.accessibility_button_format),
                    this.statusText.getResources().getString(R.string.more_row_release_of_info)));
            this.stockText.setContentDescription(String.format(this.stockText.getResources().getString(R.string.accessibility_button_format),
                    this.stockText.getResources().getString(R.string.default_account_title)));
            this.subtitleText.setContentDescription(String.format(this.subtitleText.getResources().getString(R.string.accessibility_button_format),
                    this.subtitleText.getResources().getString(R.string.account_nickname_title)));
            this.tagText.setContentDescription(String.format(this.tagText.getResources().getString(R.string.accessibility_button_format),
                    this.tagText.getResources().getString(R.string.more_row_nickname)));
            this.titleText.setContentDescription(String.format(this.titleText.getResources().getString(R.string.accessibility_button_format),
                    this.titleText.getResources().getString(R.string.more_row_appointments)));
        }
        if ((j & 0x281L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.detailText, showDetail);
        }
        if ((j & 0x241L) != 0L) {
            // contentLayout follows the remote forgot-password switch and is recomputed on
            // property bit 64, the model bit or full invalidation.
            SegmentedControlUtils.setVisibleIf(this.contentLayout, showForgotPasswordLink);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones value held during construction.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the mask rather than OR-ing into it, and that is enough because bit
            // 512 appears in every mask in executeBindings, so every view is rebound.
            this.mDirtyFlags = 512L;
        }
        super.requestRebind();
    }

    /**
     * Only local field 0, the registered model, is observed; a callback for any other field id
     * reports no change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeSummary((DetailViewModel) obj, i2);
    }

    /**
     * Maps a changed property id to a dirty bit. Id 0 (all properties) sets bit 1, which every
     * model mask includes. Ids 82, 240, 276, 158, 683, 406, 123 and 222 set 2 through 256 in turn;
     * for example, id 683 sets 32, so only the title pair is re-evaluated. Unknown ids return
     * false, so the framework requests no rebind.
     */
    private boolean onChangeSummary(DetailViewModel detailViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 82) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 240) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 276) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 158) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 683) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 406) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i == 123) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i != 222) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }
}
