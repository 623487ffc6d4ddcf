/*
 * Binds an AccountViewModel to an account row card. The current account from the model's account
 * service supplies the title, subtitle, chevron image and accessibility description. The model's
 * surface picks the text colors, tints, spacer alpha and loader animation. setItem and
 * field-change callbacks OR bits into mDirtyFlags, and executeBindings takes and clears that mask,
 * recomputes only the values whose bit groups are dirty, and writes only those views. Bit 0x400
 * from invalidateAll and bit 0x1 from a new model or field id 0 belong to every group, so either
 * one refreshes the whole row.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.account.AccountViewModel;
import app.billing3.Account2;
import app.binding.SegmentedControlUtils;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import app.util.StringBuilders;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class AccountRowBinding
    extends app.ui.binding.AbstractCardBinding
{

    /**
     * Text view taken from binding slot 2; it shows the model's secondary text and is rewritten
     * only when mask 0x409 (bit 0x8, 0x1 or 0x400) is dirty.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText4;
    /**
     * Pending-change bits, read and written only under the instance lock; the -1 start value is
     * replaced with 0x400 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    /**
     * Loader animation from binding slot 1; its JSON asset follows the surface and its visibility
     * follows the model's loading state.
     */
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    public AccountRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root layout and returns ten slots indexed by the layout's binding
        // ids; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    // Receives the bound views, mapped once by the public constructor.
    private AccountRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // Seven of the slots go to the card base class in the order its constructor declares them,
        // slot 0 is the root FrameLayout with no field, and slots 1 and 2 become this class's own
        // fields.
        super(bindingComponent, root,
            (TextView) bindings[7],
            (View) bindings[4],
            (View) bindings[9],
            (ConstraintLayout) bindings[3],
            (TextView) bindings[6],
            (ImageView) bindings[8],
            (ImageView) bindings[5]);
        // The tag values were only needed while mapBindings located these views, so each one is
        // cleared before the row is used.
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.spacer.setTag(null);
        this.cardLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.chevronView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.animationView = (LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.titleText4 = (TextView) bindings[2];
        this.titleText4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so it has to stay after every field assignment because
        // executeBindings touches all of these views.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id takes the same path: the value is cast to AccountViewModel and handed
        // to setItem.
        setItem((AccountViewModel) variable);
        return true;
    }

    @Override
    public final void setItem(@androidx.annotation.Nullable AccountViewModel uiModel) {
        // Registers the new model in observable slot 0 in place of the previous one, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, uiModel);
        this.forecastModel = uiModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model recomputes every
            // output.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: bits set by another thread while this pass runs stay
        // in mDirtyFlags and start the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final AccountViewModel forecastModel = this.forecastModel;
        int onBlack;
        int iconTint;
        String animationFile;
        String secondaryText;
        String contentDescription;
        String titleLabel;
        int chevronTint;
        boolean canSwitch;
        int titleColor;
        int subtitleColor;
        boolean hideAnimation;
        int spacerColor;
        String subtitleLabel;
        AccountViewModel.Surface surface;
        int chevronImage;
        // Mask 0x7ff covers every input bit plus 0x400. When none is dirty, all locals take the
        // defaults below, and each view write further down is guarded by its own mask, so those
        // defaults are never written.
        if ((0x7ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x441L) != 0L) {
                Account2 account;
                Integer image;
                // Chevron drawable: an account with hidden set gets the residential icon and any
                // other account gets the commercial icon; with no model or no current account the
                // resource id falls back to 0.
                if (forecastModel != null && (account = forecastModel.accountService.getCurrentAccount()) != null) {
                    image = account.hidden ? R.drawable.ic_account_residential : R.drawable.ic_account_commercial;
                } else {
                    image = null;
                }
                if (image != null) {
                    chevronImage = image;
                } else {
                    chevronImage = 0;
                }
            } else {
                chevronImage = 0;
            }
            if ((dirtyFlags & 0x601L) != 0L && forecastModel != null) {
                forecastModel.isChevronUp();
            }
            // A model with no current account, or an account whose label is null, yields an empty
            // title, while a null model leaves titleLabel null.
            if ((dirtyFlags & 0x501L) != 0L && forecastModel != null) {
                Account2 account = forecastModel.accountService.getCurrentAccount();
                if (account != null) {
                    titleLabel = account.getAccountLabel();
                } else {
                    titleLabel = null;
                }
                if (titleLabel == null) {
                    titleLabel = "";
                }
            } else {
                titleLabel = null;
            }
            // The description is the type label, a space, the name and a space; then the address
            // label, a space and the display name when displayName is non-blank; then ", Double
            // tap to switch accounts." when switching is allowed. For example, a switchable
            // account with no display name gives type, space, name, space, suffix. A model without
            // an account gives an empty description.
            if ((dirtyFlags & 0x411L) != 0L && forecastModel != null) {
                MoveServiceApi service = forecastModel.accountService;
                Account2 account = service.getCurrentAccount();
                contentDescription = "";
                if (account != null) {
                    StringBuilder builder = new StringBuilder();
                    Account2 current = service.getCurrentAccount();
                    // The type label comes from a second getCurrentAccount call, and empty_text is
                    // used when that call returns null.
                    int labelId = current != null ? current.hidden ? R.string.account_type_residential : R.string.account_type_commercial : R.string.empty_text;
                    Object[] formatArgs = new Object[0];
                    StringResolver strings = forecastModel.strings;
                    StringBuilder prefix = builder.append(strings.getString(labelId, formatArgs)).append(' ').append(account.name).append(' ');
                    String displayName = account.displayName;
                    // The display-name part is added only when it is non-null and passes the
                    // kotlin.text.StringsKt.y check.
                    String description = prefix.append(displayName != null && !kotlin.text.StringsKt.isBlank(displayName) ? strings.getString(R.string.account_picker_address_label) + " " + account.displayName : "")
                            .append(forecastModel.canSwitchAccounts() ? ", Double tap to switch accounts." : "").toString();
                    if (description != null) {
                        contentDescription = description;
                    }
                }
            } else {
                contentDescription = null;
            }
            // canSwitch feeds the divider and icon visibility further down; a null model gives
            // false.
            if ((dirtyFlags & 0x421L) != 0L && forecastModel != null) {
                canSwitch = forecastModel.canSwitchAccounts();
            } else {
                canSwitch = false;
            }
            if ((dirtyFlags & 0x409L) != 0L && forecastModel != null) {
                // Read through the model's delegated property descriptor at index 3 of
                // AccountViewModel.properties.
                secondaryText = (String) forecastModel.secondaryTextProperty.getValue(AccountViewModel.properties[3], forecastModel);
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x403L) != 0L) {
                // hideAnimation is false only while a non-null model reports isLoading; a null
                // model hides the loader.
                hideAnimation = !(forecastModel != null ? forecastModel.isLoading() : false);
            } else {
                hideAnimation = false;
            }
            // Subtitle trace: name "Home" with suffix "2" gives "Home (2)", and an empty suffix
            // gives "Home". No account or a null name gives an empty string.
            if ((dirtyFlags & 0x481L) != 0L && forecastModel != null) {
                Account2 account = forecastModel.accountService.getCurrentAccount();
                subtitleLabel = "";
                if (account != null) {
                    String name = account.name;
                    if (name != null) {
                        String label = StringBuilders.of(name).append(forecastModel.getNameSuffix().length() > 0 ? " (" + forecastModel.getNameSuffix() + ")" : "").toString();
                        if (label != null) {
                            subtitleLabel = label;
                        }
                    }
                }
            } else {
                subtitleLabel = null;
            }
            long surfaceFlags = dirtyFlags & 0x405L;
            if (surfaceFlags != 0L) {
                // A null model leaves surface null, and that takes the same non-white palette as
                // ON_BLACK or ON_PRIMARY below.
                surface = forecastModel != null ? (AccountViewModel.Surface) forecastModel.surfaceProperty.getValue(AccountViewModel.properties[0], forecastModel) : null;
                int onWhite;
                if (surface == AccountViewModel.Surface.ON_WHITE) {
                    onWhite = 1;
                } else {
                    onWhite = 0;
                }
                if (surface == AccountViewModel.Surface.ON_BLACK) {
                    onBlack = 1;
                } else {
                    onBlack = 0;
                }
                if (surfaceFlags != 0L) {
                    dirtyFlags |= onWhite != 0 ? 89210880L : 44605440L;
                }
                // A surface other than ON_BLACK adds bit 0x800 to the local mask, so the
                // ON_PRIMARY test below sets the spacer alpha; ON_BLACK adds 0x1000 instead.
                if ((dirtyFlags & 0x405L) != 0L) {
                    if (onBlack != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // ON_WHITE picks the dark text, accent icon tint and s9 loader; every other
                // surface, null included, picks the on-dark colors and the white loader.
                iconTint = ViewDataBinding.getColorFromResource(this.iconView, onWhite != 0 ? R.color.link_text_accent : R.color.picker_icon_light);
                ImageView chevron = this.chevronView;
                chevronTint = onWhite != 0 ? ViewDataBinding.getColorFromResource(chevron, R.color.bar_fill) : ViewDataBinding.getColorFromResource(chevron, R.color.picker_on_dark);
                if (onWhite != 0) {
                    spacerColor = ViewDataBinding.getColorFromResource(this.spacer, R.color.bar_dashed_outline);
                } else {
                    spacerColor = ViewDataBinding.getColorFromResource(this.spacer, R.color.picker_on_dark);
                }
                TextView title = this.titleText;
                if (onWhite != 0) {
                    titleColor = ViewDataBinding.getColorFromResource(title, R.color.picker_text_dark);
                } else {
                    titleColor = ViewDataBinding.getColorFromResource(title, R.color.picker_on_dark);
                }
                if (onWhite != 0) {
                    subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.picker_text_dark);
                } else {
                    subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.picker_on_dark);
                }
                animationFile = onWhite != 0 ? "AccountLoader_s9.json" : "AccountLoader_white.json";
            } else {
                animationFile = null;
                spacerColor = 0;
                iconTint = 0;
                onBlack = 0;
                chevronTint = 0;
                titleColor = 0;
                subtitleColor = 0;
                surface = null;
            }
        } else {
            surface = null;
            titleLabel = null;
            subtitleLabel = null;
            animationFile = null;
            contentDescription = null;
            secondaryText = null;
            spacerColor = 0;
            titleColor = 0;
            subtitleColor = 0;
            canSwitch = false;
            chevronImage = 0;
            chevronTint = 0;
            iconTint = 0;
            onBlack = 0;
            hideAnimation = false;
        }
        long primaryFlags = dirtyFlags & 0x800L;
        float defaultAlpha;
        if (primaryFlags != 0L) {
            int onPrimary;
            if (surface == AccountViewModel.Surface.ON_PRIMARY) {
                onPrimary = 1;
            } else {
                onPrimary = 0;
            }
            if (primaryFlags != 0L) {
                dirtyFlags |= onPrimary != 0 ? 262144L : 131072L;
            }
            // ON_PRIMARY dims the spacer to 0.5, and any other non-black surface keeps it at 1.0.
            defaultAlpha = onPrimary != 0 ? 0.5F : 1.0F;
        } else {
            defaultAlpha = 0.0F;
        }
        long colorFlags = dirtyFlags & 0x405L;
        // Spacer alpha trace: ON_BLACK gives 0.3; ON_PRIMARY gives 0.5 through defaultAlpha;
        // ON_WHITE or null gives 1.0.
        float spacerAlpha = colorFlags != 0L ? onBlack != 0 ? 0.3F : defaultAlpha : 0.0F;
        if ((dirtyFlags & 0x501L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleLabel);
        }
        // All color, tint, background and animation writes share the surface mask 0x405, so they
        // always change together.
        if (colorFlags != 0L) {
            this.titleText.setTextColor(titleColor);
            this.spacer.setBackground(new ColorDrawable(spacerColor));
            this.subtitleText.setTextColor(subtitleColor);
            androidx.core.widget.ImageViewCompat.setImageTintList(this.iconView, ColorStateList.valueOf(iconTint));
            androidx.core.widget.ImageViewCompat.setImageTintList(this.chevronView, ColorStateList.valueOf(chevronTint));
            this.animationView.setAnimation(animationFile);
            // The alpha and content description calls are gated on the ViewDataBinding.SDK_INT level checks.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.spacer.setAlpha(spacerAlpha);
            }
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            // The divider and the icon get the same canSwitch value, so their visibility moves as
            // one.
            SegmentedControlUtils.setVisibleIf(this.divider, canSwitch);
            SegmentedControlUtils.setVisibleIf(this.iconView, canSwitch);
        }
        if ((dirtyFlags & 0x411L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.cardLayout.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleLabel);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            // Receives resource 0 when there was no model or no current account.
            this.chevronView.setImageResource(chevronImage);
        }
        if ((dirtyFlags & 0x403L) != 0L) {
            SegmentedControlUtils.setInvisibleIf(this.animationView, hideAnimation);
        }
        if ((dirtyFlags & 0x409L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText4, secondaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits that arrived while a pass was running.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x400 is in every mask, so dropping the other pending bits
            // loses nothing.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object observable, int fieldId) {
        // Only slot 0 is observed, and that is the model registered in setItem; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeForecastModel((AccountViewModel) observable, fieldId);
        }
        return false;
    }

    /**
     * Maps each model field id to the bits of the outputs it affects; returning false for an
     * unknown id tells the framework that no rebind is needed.
     */
    private boolean onChangeForecastModel(AccountViewModel ForecastModel, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 483) {
            synchronized(this) {
                // 0x1f2 dirties title (0x100), subtitle (0x80), chevron image (0x40), switch
                // visibility (0x20), description (0x10) and loader visibility (0x2).
                mDirtyFlags |= 0x1f2L;
            }
        }
        else if (fieldId == 921) {
            synchronized(this) {
                // 0x4 recomputes every surface-dependent color, tint, alpha and animation.
                mDirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 492) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 183) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 213) {
            synchronized(this) {
                // 0x1d0 covers title, subtitle, chevron image and description, but not switch
                // visibility or the loader.
                mDirtyFlags |= 0x1d0L;
            }
        }
        else if (fieldId == 535) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 527) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
        }
        else if (fieldId == 215) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
        }
        else if (fieldId == 211) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
        }
        else {
            // Any other field id leaves the flags untouched.
            result = false;
        }
        return result;
    }
}
