/*
 * Maps a promo item onto nine views: the root frame, a loading animation, two blocks whose
 * visibility follows the error and content state, a subtitle, an image, a title, a description and
 * an action button. Changes arrive as dirty bits from setVariable, invalidateAll and
 * onFieldChange. executeBindings takes and clears those bits under the lock, recomputes only the
 * values whose masks they hit, and then writes those values to the views. Title, description,
 * image and button text are chosen by the ordinal of Environments.PROD_ENVIRONMENT, enrollment,
 * thermostat, savings and program status, and for some ordinals by the configured brand. Some
 * unmatched cases set the item's isError and notify it, which feeds back through onFieldChange
 * into a further pass. The button uses one reused PromoClickListener, which routes by the same
 * ordinal to an activity, a webview, another app or a browser view.
 */
package app.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;
import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing3.AccountDetails;
import app.base.Environments;
import app.config.service.Brand;
import logging.InteractionLogger;
import app.promo.PromoItem;
import service.ConfigService;
import app.service.StringResolver;
import analytics.Analytics;
import app.binding.AnalyticsConstants;
import util.DimensionUtils;
import app.binding.RoundedOutlineProvider;

public final class PromoCardBinding
extends ImageBindingBase {
    /**
     * Created on the first pass that has a non-null item and reused afterwards; later passes only
     * swap its item, so the button keeps a single listener object for the life of this binding.
     */
    public PromoClickListener promoClickListener;
    /**
     * Dirty bits: 1 is a new item or a whole-item change, 2 to 256 are single-value changes from
     * onFieldChange, and 512 is invalidateAll(). Starting at -1 keeps every bit pending until the
     * constructor's invalidateAll() replaces the value with 512.
     */
    public long mDirtyFlags = -1;
    /**
     * Loading animation; VISIBLE only while there is an item that is not in error and whose
     * account details have not arrived.
     */
    public final LottieAnimationView mboundView1;
    /**
     * Shown or hidden by errorVisibility, so it is VISIBLE only when the item's isError is set.
     */
    public final LinearLayout mboundView2;
    public final TextView subtitleView;
    /**
     * Hidden while the item is in error or still has no account details.
     */
    public final LinearLayout mboundView4;
    public final TextView titleView;
    public final TextView descriptionView;
    public final Button actionButton;

    public PromoCardBinding(DataBindingComponent bindingComponent, View view) {
        // Delegates to the private constructor with the views found by bindChildren, so the array
        // exists before any field is assigned.
        this(bindingComponent, view, PromoCardBinding.bindChildren(bindingComponent, view));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 5 is the image, handed to the base class; the code below reaches it as iconView,
        // and the other indices fill the fields that follow.
        super(bindingComponent, view, (ImageView)bindings[5]);
        // The layout tags are only needed to locate the views in mapBindings; each one is cleared
        // once its view is held.
        this.iconView.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        this.mboundView1 = (LottieAnimationView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleView = (TextView)bindings[3];
        this.subtitleView.setTag(null);
        this.mboundView4 = (LinearLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.titleView = (TextView)bindings[6];
        this.titleView.setTag(null);
        this.descriptionView = (TextView)bindings[7];
        this.descriptionView.setTag(null);
        this.actionButton = (Button)bindings[8];
        this.actionButton.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll() then schedules the
        // first full pass with bit 512.
        this.setRootTag(view);
        this.invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View view) {
        // Collects the nine views by their layout tags into the array the constructor indexes; no
        // included layouts and no id map are passed.
        return ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        PromoItem promoItem = (PromoItem)value;
        // Registering at local field 0 routes the item's property notifications to onFieldChange
        // with localFieldId 0; bit 1 then makes every mask in executeBindings match.
        this.updateRegistration(0, promoItem);
        this.model = promoItem;
        synchronized (this) {
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        // Notifies id 997, the same id ToggleCardBinding accepts in setVariable, to observers of
        // this binding; requestRebind then schedules executeBindings.
        this.notifyPropertyChanged(997);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and zeroed together under the lock, so bits set during the pass, such as
        // an isError notification, land in a fresh set and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null item every mask check that needs the item fails, so a full pass leaves all
        // texts null and the image 0, hides the loading animation, and shows both the error and
        // content blocks.
        PromoItem promoItem = this.model;
        int contentVisibility = 0;
        String buttonText = null;
        int imageResource;
        int loadingVisibility;
        String subtitleText;
        String titleText;
        String descriptionText;
        int errorVisibility;
        PromoClickListener clickListener;
        // 0x3ff covers bits 1 to 512. Bit 512 comes from invalidateAll() and bit 1 from a model swap, and one
        // of them is in every mask below, so a fresh item rebuilds everything.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Bits 1, 2 and 512 drive the loading state.
            long loadingFlags = dirtyFlags & 0x203L;
            if (loadingFlags != 0L) {
                // GONE (8) whenever the item is null, in error or already has account details.
                boolean loading = promoItem != null && !promoItem.isError && promoItem.accountDetails == null;
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 2048L : 1024L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // The listener is rebound on a new item or the first pass; with a null item, null is
            // written and the button loses its handler.
            if ((dirtyFlags & 0x201L) != 0L && promoItem != null) {
                clickListener = this.promoClickListener;
                if (clickListener == null) {
                    clickListener = new PromoClickListener();
                    this.promoClickListener = clickListener;
                }
                clickListener.item = promoItem;
            } else {
                clickListener = null;
            }
            if ((dirtyFlags & 0x209L) != 0L && promoItem != null) {
                // The subtitle chooses between the two error messages by showAlternateMessage
                // alone.
                boolean showAlternateMessage = promoItem.showAlternateMessage;
                StringResolver stringResolver = promoItem.stringResolver;
                subtitleText = showAlternateMessage ? stringResolver.getString(R.string.promo_error_no_account) : stringResolver.getString(R.string.promo_error_message);
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x241L) != 0L && promoItem != null) {
                // Without account details the title is an empty string. Otherwise ordinal 0 uses
                // enrollment and program status, 1 uses enrollment then savings, 2 uses
                // enrollment, and 3 to 5 use the configured brand, then enrollment and thermostat.
                AccountDetails accountDetails = promoItem.accountDetails;
                if (accountDetails == null) {
                    titleText = "";
                } else {
                    int ordinal = Environments.PROD_ENVIRONMENT.ordinal();
                    StringResolver stringResolver = promoItem.stringResolver;
                    if (ordinal == 0) {
                        if (accountDetails.isEnrolled) {
                            // The status is compared with equals, so case matters; matching either
                            // literal gives the active title, any other status the enrolled one.
                            String status = accountDetails.getProgramStatus();
                            titleText = !status.equals("ECOBEE WIFI") && !status.equals("ACTIVE") ? stringResolver.getString(R.string.promo_bge_title_enrolled) : stringResolver.getString(R.string.promo_bge_title_active);
                        } else {
                            titleText = stringResolver.getString(R.string.promo_bge_title_not_enrolled);
                        }
                    } else if (ordinal == 1) {
                        // Not enrolled gives the not-enrolled title; enrolled accounts are split
                        // by hasSavings.
                        titleText = accountDetails.isEnrolled ? accountDetails.hasSavings ? stringResolver.getString(R.string.promo_comed_title_savings) : stringResolver.getString(R.string.promo_comed_title_no_savings) : stringResolver.getString(R.string.promo_comed_title_not_enrolled);
                    } else if (ordinal == 2) {
                        titleText = accountDetails.isEnrolled ? stringResolver.getString(R.string.promo_peco_title_enrolled) : stringResolver.getString(R.string.promo_peco_title_not_enrolled);
                    } else if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                        ConfigService configService = promoItem.configService;
                        // getConfig().getBrand() is called again for each brand comparison.
                        if (Brand.ACE == configService.getConfig().getBrand()) {
                            // Not enrolled gives the shared not-enrolled title, enrolled with a
                            // thermostat the shared thermostat title, and enrolled without one
                            // this brand's own title.
                            titleText = !accountDetails.isEnrolled ? stringResolver.getString(R.string.promo_title_not_enrolled) : accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_title_thermostat) : stringResolver.getString(R.string.promo_title_enrolled_ace);
                        } else if (Brand.DPL == configService.getConfig().getBrand()) {
                            titleText = !accountDetails.isEnrolled ? stringResolver.getString(R.string.promo_title_not_enrolled) : accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_title_thermostat) : stringResolver.getString(R.string.promo_title_enrolled_dpl);
                        } else if (Brand.PEPCO == configService.getConfig().getBrand()) {
                            titleText = !accountDetails.isEnrolled ? stringResolver.getString(R.string.promo_title_not_enrolled) : accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_title_thermostat) : stringResolver.getString(R.string.promo_title_enrolled_pepco);
                        } else {
                            // An unlisted brand sets isError and notifies id 480 on the item.
                            // Through the registration from setVariable that reaches
                            // onFieldChange, which marks bits 2 to 256 so a later pass shows the
                            // error block. The title stays null.
                            promoItem.isError = true;
                            promoItem.notifyPropertyChanged(480);
                            titleText = null;
                        }
                    } else {
                        // Ordinals outside 0 to 5 are handled like an unlisted brand.
                        promoItem.isError = true;
                        promoItem.notifyPropertyChanged(480);
                        titleText = null;
                    }
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x281L) != 0L && promoItem != null) {
                // The description follows the title's branching, apart from the differences noted
                // below.
                AccountDetails accountDetails = promoItem.accountDetails;
                if (accountDetails == null) {
                    descriptionText = "";
                } else {
                    int ordinal = Environments.PROD_ENVIRONMENT.ordinal();
                    StringResolver stringResolver = promoItem.stringResolver;
                    if (ordinal == 0) {
                        if (accountDetails.isEnrolled) {
                            String status = accountDetails.getProgramStatus();
                            // Unlike the title, the first status literal has its own description;
                            // the second gets the active description and any other status the
                            // enrolled one.
                            descriptionText = !status.equals("ECOBEE WIFI") ? !status.equals("ACTIVE") ? stringResolver.getString(R.string.promo_bge_description_enrolled) : stringResolver.getString(R.string.promo_bge_description_active)
                                    : stringResolver.getString(R.string.promo_bge_description_ecobee);
                        } else {
                            descriptionText = stringResolver.getString(R.string.promo_bge_description_not_enrolled);
                        }
                    } else if (ordinal == 1) {
                        descriptionText = accountDetails.isEnrolled ? accountDetails.hasSavings ? stringResolver.getString(R.string.promo_comed_description_savings) : stringResolver.getString(R.string.promo_comed_description_no_savings) : stringResolver.getString(R.string.promo_comed_description_not_enrolled);
                    } else if (ordinal == 2 && accountDetails.isEnrolled) {
                        // Only enrolled accounts at ordinal 2 get their own description here.
                        descriptionText = stringResolver.getString(R.string.promo_peco_description_enrolled);
                    } else if (ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5) {
                        // Ordinal 2 without enrollment shares the brand-based lookup
                        ConfigService configService = promoItem.configService;
                        if (Brand.ACE == configService.getConfig().getBrand()) {
                            descriptionText = !accountDetails.isEnrolled ? stringResolver.getString(R.string.promo_description_not_enrolled) : accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_description_thermostat) : stringResolver.getString(R.string.promo_description_enrolled_ace);
                        } else if (Brand.DPL == configService.getConfig().getBrand() || Brand.PEPCO == configService.getConfig().getBrand()) {
                            descriptionText = !accountDetails.isEnrolled ? stringResolver.getString(R.string.promo_description_not_enrolled)
                                    : accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_description_thermostat)
                                    : promoItem.showEnrolledDescription() ? stringResolver.getString(R.string.promo_description_enrolled)
                                    : promoItem.showEnrolledAlternateDescription() ? stringResolver.getString(R.string.promo_description_enrolled_alternate)
                                    : promoItem.showEnrolledDescriptionFallback() ? stringResolver.getString(R.string.promo_description_enrolled) : stringResolver.getString(R.string.promo_description_enrolled_default);
                        } else {
                            // An unlisted brand or ordinal gives the unavailable text; unlike the
                            // title and image, the description never sets isError.
                            descriptionText = stringResolver.getString(R.string.promo_description_unavailable);
                        }
                    } else {
                        descriptionText = stringResolver.getString(R.string.promo_description_unavailable);
                    }
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x221L) != 0L && promoItem != null) {
                AccountDetails accountDetails = promoItem.accountDetails;
                // Starts at the default image, which stays when account details are missing or
                // when an enrolled account at ordinal 1 has no savings.
                imageResource = R.drawable.promo_image_default;
                if (accountDetails != null) {
                    int ordinal = Environments.PROD_ENVIRONMENT.ordinal();
                    if (ordinal == 0) {
                        if (accountDetails.isEnrolled) {
                            String status = accountDetails.getProgramStatus();
                            // The same three-way status split as the description.
                            imageResource = !status.equals("ECOBEE WIFI") ? !status.equals("ACTIVE") ? R.drawable.promo_image_bge_enrolled : R.drawable.promo_image_bge_active : R.drawable.promo_image_bge_ecobee;
                        } else {
                            imageResource = R.drawable.promo_image_not_enrolled;
                        }
                    } else if (ordinal == 1) {
                        if (accountDetails.isEnrolled) {
                            if (accountDetails.hasSavings) {
                                imageResource = R.drawable.promo_image_comed_savings;
                            }
                        } else {
                            imageResource = R.drawable.promo_image_comed_not_enrolled;
                        }
                    } else if (ordinal == 2) {
                        // Ordinal 2 picks one of two images by enrollment alone.
                        imageResource = accountDetails.isEnrolled ? R.drawable.promo_image_peco_enrolled : R.drawable.promo_image_peco_not_enrolled;
                    } else if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                        ConfigService configService = promoItem.configService;
                        if (Brand.ACE == configService.getConfig().getBrand()) {
                            if (!accountDetails.isEnrolled) {
                                imageResource = R.drawable.promo_image_not_enrolled;
                            } else if (!accountDetails.hasThermostat) {
                                imageResource = R.drawable.promo_image_enrolled_ace;
                            } else {
                                imageResource = R.drawable.promo_image_thermostat;
                            }
                        } else if (Brand.DPL != configService.getConfig().getBrand() && Brand.PEPCO != configService.getConfig().getBrand()) {
                            promoItem.isError = true;
                            promoItem.notifyPropertyChanged(480);
                            imageResource = 0;
                        } else if (!accountDetails.isEnrolled) {
                            imageResource = R.drawable.promo_image_not_enrolled;
                        } else if (!accountDetails.hasThermostat) {
                            // The two remaining listed brands share the generic enrolled image.
                            imageResource = R.drawable.promo_image_enrolled;
                        } else {
                            imageResource = R.drawable.promo_image_thermostat;
                        }
                    } else {
                        promoItem.isError = true;
                        promoItem.notifyPropertyChanged(480);
                        imageResource = 0;
                    }
                }
            } else {
                imageResource = 0;
            }
            if ((dirtyFlags & 0x301L) != 0L && promoItem != null) {
                AccountDetails accountDetails = promoItem.accountDetails;
                // Without account details the button text is empty; this block has no else, so a
                // missed mask or a null item leaves the initial null.
                if (accountDetails == null) {
                    buttonText = "";
                } else {
                    int ordinal = Environments.PROD_ENVIRONMENT.ordinal();
                    StringResolver stringResolver = promoItem.stringResolver;
                    if (ordinal == 0) {
                        if (accountDetails.isEnrolled) {
                            String status = accountDetails.getProgramStatus();
                            // Matching either status literal gives the active label.
                            buttonText = !status.equals("ECOBEE WIFI") && !status.equals("ACTIVE") ? stringResolver.getString(R.string.promo_bge_button_enrolled) : stringResolver.getString(R.string.promo_bge_button_active);
                        } else {
                            buttonText = stringResolver.getString(R.string.promo_button_join);
                        }
                    } else if (ordinal == 1) {
                        // Ordinal 1 uses three fixed literals, chosen by enrollment and then
                        // savings.
                        buttonText = accountDetails.isEnrolled ? accountDetails.hasSavings ? "View My Savings!" : "Save Now" : "Get started today";
                    } else if (ordinal == 2) {
                        if (accountDetails.isEnrolled) {
                            buttonText = stringResolver.getString(R.string.promo_peco_button_enrolled);
                        } else {
                            buttonText = accountDetails.isEnrolled && accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_button_thermostat) : stringResolver.getString(R.string.promo_button_learn_more);
                        }
                    } else if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                        // Only an enrolled account with a thermostat gets the thermostat label;
                        // every other account gets learn-more.
                        buttonText = accountDetails.isEnrolled && accountDetails.hasThermostat ? stringResolver.getString(R.string.promo_button_thermostat) : stringResolver.getString(R.string.promo_button_learn_more);
                    } else {
                        // Other ordinals fall back to the join label rather than flagging an
                        // error.
                        buttonText = stringResolver.getString(R.string.promo_button_join);
                    }
                }
            }
            if ((dirtyFlags & 0x205L) != 0L && promoItem != null) {
                boolean isError = promoItem.isError;
                // The net result is that the error block is GONE unless isError is set.
                if (!isError || !isError && promoItem.accountDetails == null) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x211L) != 0L && promoItem != null) {
                boolean isError = promoItem.isError;
                // Content is GONE when the item is in error or has no account details yet, which
                // is the case where the loading animation can be VISIBLE.
                if (isError || !isError && promoItem.accountDetails == null) {
                    contentVisibility = 8;
                }
            }
        } else {
            // No relevant bits: the locals get neutral values, and nothing is written because
            // every apply mask below lies inside 0x3ff.
            imageResource = 0;
            loadingVisibility = 0;
            errorVisibility = 0;
            descriptionText = null;
            titleText = null;
            buttonText = null;
            subtitleText = null;
            clickListener = null;
        }
        // Each view is written only when its mask hits, using the same masks as above. Example:
        // onFieldChange with id 946 sets bit 64; only 0x241 contains it, so just the title is
        // recomputed and set.
        if ((0x221L & dirtyFlags) != 0L) {
            this.iconView.setImageResource(imageResource);
        }
        // The rounded 10dp outline is applied once, on the first pass from invalidateAll(), not on each model
        // change.
        if ((0x200L & dirtyFlags) != 0L) {
            View image = this.iconView;
            float cornerRadius = DimensionUtils.dpToPx(10);
            image.setOutlineProvider(new RoundedOutlineProvider(cornerRadius));
            image.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x203L) != 0L) {
            this.mboundView1.setVisibility(loadingVisibility);
        }
        if ((0x205L & dirtyFlags) != 0L) {
            this.mboundView2.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            this.mboundView4.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        // Bits 2 to 256 from id 480 miss 0x201, so an error change keeps the current listener; a
        // new item or invalidateAll() rebinds it.
        if ((dirtyFlags & 0x201L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, for example after construction until the first pass
            // runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the bits instead of OR-ing them in; earlier bits are
            // dropped, but 512 is in every mask, so the full pass still covers them.
            this.mDirtyFlags = 512;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0, the item registered in setVariable, is observed; returning false
        // skips the rebind.
        if (localFieldId != 0) {
            return false;
        }
        PromoItem promoItem = (PromoItem)observable;
        // Field id 0 means the whole item changed and sets bit 1, like a new item. Each other
        // known id sets one bit: 316 for the error block, 307 subtitle, 247 content block, 937
        // image, 946 title, 132 description and 201 button text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1 | this.mDirtyFlags;
            }
        } else if (fieldId == 480) {
            // Error state change invalidates every dependent binding
            synchronized (this) {
                // 510 is bits 2 to 256; bit 2, the loading animation, is set only here.
                this.mDirtyFlags = 510 | this.mDirtyFlags;
            }
        } else if (fieldId == 316) {
            synchronized (this) {
                this.mDirtyFlags = 4 | this.mDirtyFlags;
            }
        } else if (fieldId == 307) {
            synchronized (this) {
                this.mDirtyFlags = 8 | this.mDirtyFlags;
            }
        } else if (fieldId == 247) {
            synchronized (this) {
                this.mDirtyFlags = 16 | this.mDirtyFlags;
            }
        } else if (fieldId == 937) {
            synchronized (this) {
                this.mDirtyFlags = 32 | this.mDirtyFlags;
            }
        } else if (fieldId == 946) {
            synchronized (this) {
                this.mDirtyFlags = 64 | this.mDirtyFlags;
            }
        } else if (fieldId == 132) {
            synchronized (this) {
                this.mDirtyFlags = 128 | this.mDirtyFlags;
            }
        } else if (fieldId == 201) {
            synchronized (this) {
                this.mDirtyFlags = 256 | this.mDirtyFlags;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Holds the item from the latest pass that had one, and routes a click by the ordinal of
     * PROD_ENVIRONMENT and the item's account details.
     */
    public static final class PromoClickListener
    implements View.OnClickListener {
        public PromoItem item;

        @Override
        public final void onClick(View view) {
            PromoItem promoItem = this.item;
            // The analytics event is logged on every click, before any routing.
            Analytics.logEvent(AnalyticsConstants.category, AnalyticsConstants.Action.promo_cta);
            int ordinal = Environments.PROD_ENVIRONMENT.ordinal();
            AccountDetails accountDetails = promoItem.accountDetails;
            // Ordinal 0 goes to the ecobee app or GalbeRel; ordinal 1 with enrollment and
            // savings goes to a webview; ordinals 3 to 5 go to a webview or ThermostatActivity.
            // Every other case falls through to the generic URL at the end.
            if (ordinal != 0) {
                StringResolver stringResolver = promoItem.stringResolver;
                if (ordinal != 1) {
                    if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                        Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                        // Not enrolled opens the promo URL with the not-enrolled page title.
                        // Enrolled with a thermostat starts ThermostatActivity and returns before
                        // the webview, and enrolled without one opens the promo URL with the
                        // enrolled title.
                        if (!accountDetails.isEnrolled) {
                            intent.putExtra("webview_url", promoItem.getPromoUrl());
                            // Both webview paths pass false for the close-icon extra.
                            intent.putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false);
                            intent.putExtra("activity_title", stringResolver.getString(R.string.promo_not_enrolled_page_title));
                        } else {
                            if (accountDetails.hasThermostat) {
                                Intent thermostatIntent = new Intent(view.getContext(), ThermostatActivity.class);
                                view.getContext().startActivity(thermostatIntent);
                                return;
                            }
                            intent.putExtra("webview_url", promoItem.getPromoUrl());
                            intent.putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false);
                            intent.putExtra("activity_title", stringResolver.getString(R.string.promo_enrolled_page_title));
                        }
                        view.getContext().startActivity(intent);
                        return;
                    }
                } else if (accountDetails.isEnrolled && accountDetails.hasSavings) {
                    Intent intent = new Intent(view.getContext(), WebviewActivity.class);
                    intent.putExtra("webview_url", promoItem.getPromoUrl());
                    intent.putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false);
                    intent.putExtra("activity_title", stringResolver.getString(R.string.promo_comed_savings_title));
                    view.getContext().startActivity(intent);
                    InteractionLogger.logNavigation("HomePromoCard", 7, promoItem.getPromoUrl());
                    return;
                }
            } else {
                // The status is matched here ignoring case, while the card texts compare it
                // case-sensitively.
                if (accountDetails.isEnrolled && accountDetails.getProgramStatus().equalsIgnoreCase("ECOBEE WIFI")) {
                    Intent launchIntent = view.getContext().getPackageManager()
                            .getLaunchIntentForPackage("com.ecobee.athenamobile");
                    String target;
                    if (launchIntent == null) {
                        // App not installed: open its store listing instead
                        launchIntent = new Intent("android.intent.action.VIEW");
                        target = "market://details?id=com.ecobee.athenamobile";
                        launchIntent.setData(Uri.parse("market://details?id=com.ecobee.athenamobile"));
                    } else {
                        target = "ecobee://";
                    }
                    // The logged target is the scheme string or the store address, whichever
                    // matches the intent that was started.
                    view.getContext().startActivity(launchIntent);
                    InteractionLogger.logNavigation("HomePromoCard", 7, target);
                    return;
                }
                // Next, an enrolled account whose status is active, in any case, opens
                // GalbeRelActivity and logs a fixed page address.
                if (accountDetails.getProgramStatus().equalsIgnoreCase("active") && accountDetails.isEnrolled) {
                    Intent intent = new Intent(view.getContext(), GalbeRelActivity.class);
                    view.getContext().startActivity(intent);
                    InteractionLogger.logNavigation("HomePromoCard", 7, "https://secure.utility.example/Galberel/Pages/default.aspx");
                    return;
                }
            }
            // The fallback opens the promo URL as an ACTION_VIEW intent only when the view's
            // context is a MainActivity; from any other context the click ends after the analytics
            // event.
            if (view.getContext() instanceof MainActivity) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(promoItem.getPromoUrl()));
                view.getContext().startActivity(intent);
                InteractionLogger.logNavigation("HomePromoCard", 7, promoItem.getPromoUrl());
            }
        }
    }

}
