/*
 * Binds an AlertPreferencesPresenter to an alert preferences screen by turning presenter state
 * into text, icons, content descriptions, an input error and view visibility. The constructor
 * finds the views with ViewDataBinding.mapBindings, clears their tags and asks for a first full
 * bind. setModel registers the presenter as observed field 0 and marks it dirty. Property changes
 * arrive in onFieldChange, which passes them to onChangeModel to set one or more bits in
 * dirtyFlagsLow. executeBindings copies and clears those bits under the object lock, recomputes
 * only the values whose masks overlap the copy, then writes only the affected views. Every
 * view-update mask includes bits 0x1 and 0x20000000, so a new model or invalidateAll refreshes all
 * of them.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.alerts.AlertPreferencesPresenter;
import app.base.Environments;
import app.billing3.AccountDetails;
import app.billing3.Account2;
import app.billing3.Holder;
import app.binding.AccessibilityUtils;
import app.binding.SegmentedControlUtils;
import app.config.service.Brand;
import app.data.customer.ResourceUtils;
import app.service.StringResolver;
import app.text.StringFormatter;

/**
 * Takes a set of views from FormBinding5 through the super constructor and adds its own dividers,
 * section groups and status views. It keeps the dirty-bit bookkeeping for the presenter stored in
 * model4.
 */
public final class FormItemBinding extends FormBinding5 {
    /**
     * Like the fields below, this is assigned from a fixed slot of the bindings array in the
     * private constructor. The slot number has to match where mapBindings placed that view, or the
     * cast there either fails or stores the wrong view.
     */
    public final View restrictedDivider;
    public final View restrictedSecondDivider;
    public final View eligibleDivider;
    public final View payNowDivider;
    public final View paymentDivider;
    public final View secondSectionDivider;
    /**
     * Shown only while the second section's toggle (checkedItems index 1) is on.
     * secondSectionDivider is set gone in that same state.
     */
    public final ConstraintLayout secondSectionGroup;
    public final View bgeDivider;
    public final View thirdSectionDivider;
    public final ConstraintLayout thirdSectionGroup;
    /**
     * Receives brandInfo, the brand-info string filled in with the environment's display name.
     */
    public final TextView brandInfoText;
    public final View fourthSectionDivider;
    public final ConstraintLayout fourthSectionGroup;
    public final View countDivider;
    public final View alertsDivider;
    public final View autoPayDivider;
    public final View fifthSectionDivider;
    public final ConstraintLayout fifthSectionGroup;
    public final View sixthSectionDivider;
    /**
     * Visible only when a model is set and model.canShowOutage() returns true.
     */
    public final LinearLayout outageLayout;
    public final ConstraintLayout sixthSectionGroup;
    /**
     * Visible only when a model is set and Environments.PROD_ENVIRONMENT is Brand.COMED.
     */
    public final LinearLayout comedLayout;
    /**
     * Shown while model.loading is true, and hidden when there is no model.
     */
    public final LottieAnimationView loadingAnimation;
    /**
     * Shown only when the model is set and is neither loading nor loaded.
     */
    public final TextView emptyStateText;
    public final View firstSectionDivider;
    public final ConstraintLayout firstSectionGroup;

    /**
     * Holds the dirty bits that executeBindings reads. 0x1 marks a new or wholly changed model,
     * bits 0x2 through 0x8000000 come from onChangeModel one property at a time, and 0x20000000
     * comes from invalidateAll. In this class it is read and written only inside
     * synchronized(this) blocks, because setters and property callbacks can run apart from the
     * bind pass. The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlagsLow  = -1L;
    /**
     * Starts at -1 and is set to 0 by invalidateAll and by each executeBindings pass.
     * hasPendingBindings reports pending work while it is non-zero.
     */
    public long dirtyFlagsHigh = -1L;

    /**
     * mapBindings walks the view tree under view and fills an 83-slot array. Views whose ids are
     * listed in viewIndexes land in slots 66 to 82, and the private constructor then casts each
     * slot it uses.
     */
    public FormItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 83, null, viewIndexes));
    }

    /**
     * The super call passes the FormBinding5 views in a fixed order of slots: slot 2 is the first
     * TextView, slot 1 the second, slot 3 the first LinearLayout, and so on. Reordering either
     * side without the other puts the wrong view in a field or throws ClassCastException. After
     * the tags are cleared and the fields assigned, setRootTag ties the binding to the root and
     * invalidateAll queues the first full bind.
     */
    private FormItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[3],
                (TextView) bindings[52], (TextView) bindings[57], (CheckBox) bindings[56], (View) bindings[55],
                (CheckBox) bindings[78], (TextView) bindings[38], (CheckBox) bindings[73], (TextView) bindings[35],
                (TextView) bindings[48], (CheckBox) bindings[47], (LinearLayout) bindings[5], (TextView) bindings[43],
                (TextView) bindings[28], (CheckBox) bindings[27], (TextView) bindings[62], (TextView) bindings[66],
                (TextView) bindings[51], (CheckBox) bindings[50], (TextInputEditText) bindings[67],
                (ImageView) bindings[68], (DraratixTextInputWrapper) bindings[18], (TextView) bindings[19],
                (CheckBox) bindings[16], (ConstraintLayout) bindings[17], (CheckBox) bindings[80],
                (TextView) bindings[58], (TextView) bindings[29], (CheckBox) bindings[69], (TextView) bindings[44],
                (CheckBox) bindings[42], (CheckBox) bindings[76], (CheckBox) bindings[74], (TextView) bindings[39],
                (TextView) bindings[11], (CheckBox) bindings[10], (TextView) bindings[14], (CheckBox) bindings[13],
                (TextView) bindings[22], (CheckBox) bindings[21], (TextView) bindings[33], (CheckBox) bindings[32],
                (CheckBox) bindings[71], (TextView) bindings[25], (CheckBox) bindings[24], (TextView) bindings[63],
                (TextView) bindings[7]);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.groupLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.checkBox1.setTag(null);
        this.dividerView.setTag(null);
        this.labelView2.setTag(null);
        this.hintView.setTag(null);
        this.helpView.setTag(null);
        this.checkBox4.setTag(null);
        this.contentLayout.setTag(null);
        this.captionView.setTag(null);
        this.detailView.setTag(null);
        this.checkBox5.setTag(null);
        this.optionView.setTag(null);
        this.optionView3.setTag(null);
        this.checkBox6.setTag(null);
        this.inputWrapper.setTag(null);
        this.errorView.setTag(null);
        this.checkBox7.setTag(null);
        this.rowLayout.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Slots are not in declaration order: restrictedDivider comes from slot 12 while
        // brandInfoText comes from slot 4. Each index follows where mapBindings placed that view.
        this.restrictedDivider = (View) bindings[12];
        this.restrictedDivider.setTag(null);
        this.restrictedSecondDivider = (View) bindings[15];
        this.restrictedSecondDivider.setTag(null);
        this.eligibleDivider = (View) bindings[20];
        this.eligibleDivider.setTag(null);
        this.payNowDivider = (View) bindings[23];
        this.payNowDivider.setTag(null);
        this.paymentDivider = (View) bindings[26];
        this.paymentDivider.setTag(null);
        this.secondSectionDivider = (View) bindings[30];
        this.secondSectionDivider.setTag(null);
        this.secondSectionGroup = (ConstraintLayout) bindings[31];
        this.secondSectionGroup.setTag(null);
        this.bgeDivider = (View) bindings[34];
        this.bgeDivider.setTag(null);
        this.thirdSectionDivider = (View) bindings[36];
        this.thirdSectionDivider.setTag(null);
        this.thirdSectionGroup = (ConstraintLayout) bindings[37];
        this.thirdSectionGroup.setTag(null);
        this.brandInfoText = (TextView) bindings[4];
        this.brandInfoText.setTag(null);
        this.fourthSectionDivider = (View) bindings[40];
        this.fourthSectionDivider.setTag(null);
        this.fourthSectionGroup = (ConstraintLayout) bindings[41];
        this.fourthSectionGroup.setTag(null);
        this.countDivider = (View) bindings[45];
        this.countDivider.setTag(null);
        this.alertsDivider = (View) bindings[46];
        this.alertsDivider.setTag(null);
        this.autoPayDivider = (View) bindings[49];
        this.autoPayDivider.setTag(null);
        this.fifthSectionDivider = (View) bindings[53];
        this.fifthSectionDivider.setTag(null);
        this.fifthSectionGroup = (ConstraintLayout) bindings[54];
        this.fifthSectionGroup.setTag(null);
        this.sixthSectionDivider = (View) bindings[59];
        this.sixthSectionDivider.setTag(null);
        this.outageLayout = (LinearLayout) bindings[6];
        this.outageLayout.setTag(null);
        this.sixthSectionGroup = (ConstraintLayout) bindings[60];
        this.sixthSectionGroup.setTag(null);
        this.comedLayout = (LinearLayout) bindings[61];
        this.comedLayout.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[64];
        this.loadingAnimation.setTag(null);
        this.emptyStateText = (TextView) bindings[65];
        this.emptyStateText.setTag(null);
        this.firstSectionDivider = (View) bindings[8];
        this.firstSectionDivider.setTag(null);
        this.firstSectionGroup = (ConstraintLayout) bindings[9];
        this.firstSectionGroup.setTag(null);

        this.footerView.setTag(null);
        this.footerView2.setTag(null);
        this.badgeView.setTag(null);
        this.checkBox10.setTag(null);
        this.labelView3.setTag(null);
        this.footerView3.setTag(null);
        this.checkBox17.setTag(null);
        this.badgeView2.setTag(null);
        this.checkBox12.setTag(null);
        this.statusView.setTag(null);
        this.checkBox13.setTag(null);
        this.noteView.setTag(null);
        this.checkBox14.setTag(null);
        this.noteView2.setTag(null);
        this.checkBox18.setTag(null);
        this.noteView3.setTag(null);
        this.footerView4.setTag(null);

        // Links this binding to the root view so that it can be found from the root later.
        this.setRootTag(view);

        // Must stay last. It calls requestRebind, and the bind pass reads every field assigned
        // above.
        invalidateAll();
    }

    // Only the model (local field 0) is observed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is registered, by setModel. A true result tells the base class a
        // rebind is needed, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((AlertPreferencesPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * variableId is ignored, so any variable is passed to setModel. A non-null object that is not
     * an AlertPreferencesPresenter throws ClassCastException; otherwise the result is true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        this.setModel((AlertPreferencesPresenter) variable);
        return true;
    }

    /**
     * updateRegistration(0, model) moves the property listener to the new model, so its later
     * changes arrive in onFieldChange with localFieldId 0. Bit 0x1 is then set; since every
     * view-update mask contains it, the whole screen is recomputed.
     */
    @Override
    public final void setModel(AlertPreferencesPresenter model) {
        this.updateRegistration(0, model);
        this.model4 = model;
        synchronized (this) { dirtyFlagsLow |= 0x1L; }

        // Notifies listeners of this binding that property 997 changed. It then schedules the bind
        // pass instead of running it here.
        this.notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // The copy and the reset happen in one locked step. A property change that lands after the
        // reset sets its bit again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlagsLow;
            this.dirtyFlagsLow = 0;
            this.dirtyFlagsHigh = 0;
        }

        // Read once so the whole pass works from a single model reference.
        AlertPreferencesPresenter model = this.model4;
        // Stays null. It is used as the brand when no model is set, so isBge and isComed both end
        // up false.
        Brand noBrand = null;

        boolean  accountNameEmpty;
        String   accountPrompt;
        boolean  contentVisible;
        Drawable secondLanguageIcon;
        String   firstLanguageDescription;
        String   accountHeader;
        Drawable firstLanguageIcon;
        String   accountHeaderDescription;
        String   pendingText;
        String   brandInfo;
        boolean  emptyStateVisible;
        String   selectedIdError;
        boolean  updating;
        boolean  eligible;
        boolean  enrollmentVisible;
        String   fifthSectionDescription;
        String   thirdSectionDescription;
        boolean  fifthSectionExpanded;
        boolean  fifthSectionCollapsed;
        Drawable sixthSectionIcon;
        Drawable fifthSectionIcon;
        Drawable secondSectionIcon;
        String   secondSectionDescription;
        String   firstSectionDescription;
        Drawable firstSectionIcon;
        String   fourthSectionDescription;
        Drawable fourthSectionIcon;
        String   sixthSectionDescription;
        Drawable thirdSectionIcon;
        boolean  hasAccount;
        String   secondLanguageDescription;
        boolean  isComed;
        boolean  outageVisible;
        boolean  initialized;
        String   accountName;
        boolean  thirdSectionExpanded;
        boolean  canEnroll;
        boolean  secondSectionExpanded;
        boolean  fourthSectionExpanded;
        boolean  sixthSectionExpanded;
        boolean  firstSectionExpanded;
        boolean  utilityBrand;
        boolean  alertsVisible;
        boolean  countVisible;
        boolean  paymentVisible;
        boolean  autoPayVisible;
        boolean  eligibleLabelVisible;
        boolean  restricted;
        boolean  payNowVisible;
        boolean  isBge;

        // The mask covers bits 0 through 29, which include every bit set by setModel,
        // onChangeModel and invalidateAll. Inside, each value has its own mask made of 0x20000000,
        // 0x1 and the property bits it depends on. When none of these bits is set, every value
        // defaults in the else branch and no view is written.
        if ((dirtyFlags & 0x3fffffffL) != 0L) {
            // Example: field 789 sets 0x40000, so 0x20040001 matches and the model is asked
            // canEnroll(). With no model the value stays false.
            if ((dirtyFlags & 0x20040001L) != 0L && model != null) {
                canEnroll = model.canEnroll();
            } else {
                canEnroll = false;
            }
            // eligibleLabelVisible and eligible below both come from isEligible but use separate
            // bits, 0x4000 and 0x800. onChangeModel sets both bits together for field 366.
            if ((dirtyFlags & 0x20004001L) != 0L && model != null) {
                eligibleLabelVisible = model.isEligible();
            } else {
                eligibleLabelVisible = false;
            }
            // Unlike most values, this one is formatted even with no model. In that case a null
            // session name is passed into the outage_status_account string taken from the subtitle
            // view's resources.
            if ((dirtyFlags & 0x20000005L) != 0L) {
                String sessionName = model != null ? model.session.name : null;
                accountHeader = String.format(this.subtitleView.getResources().getString(R.string.outage_status_account), sessionName);
            } else {
                accountHeader = null;
            }
            // With no model the ordinal is taken as 0, so the first language option shows as
            // selected.
            long languageDirty = dirtyFlags & 0x22000001L;
            if (languageDirty != 0L) {
                int languageOrdinal;
                if (model != null) {
                    languageOrdinal = model.language.ordinal();
                } else {
                    languageOrdinal = 0;
                }
                // Example: ordinal 1 gives the second option the checked radio icon and the
                // selected wording, and the first option the unchecked icon and its bare name. An
                // ordinal other than 0 or 1 leaves both options unchecked.
                boolean secondLanguageSelected = languageOrdinal == 1;
                boolean firstLanguageSelected = languageOrdinal == 0;
                if (languageDirty != 0L) {
                    dirtyFlags |= secondLanguageSelected ? 9570149208162304L : 4785074604081152L;
                }
                if ((dirtyFlags & 0x22000001L) != 0L) {
                    dirtyFlags |= firstLanguageSelected ? 2305845208236949504L : 1152922604118474752L;
                }
                Context languageContext = this.noteView3.getContext();
                if (secondLanguageSelected) {
                    secondLanguageIcon = ResourceUtils.getDrawableCompat(languageContext, R.drawable.ic_radio_checked);
                } else {
                    secondLanguageIcon = ResourceUtils.getDrawableCompat(languageContext, R.drawable.ic_radio_unchecked);
                }
                // Only the chosen option's description is wrapped in the option_selected template,
                // so accessibility services announce which choice is active while the other option
                // keeps its bare name.
                if (secondLanguageSelected) {
                    secondLanguageDescription = String.format(this.noteView3.getResources().getString(R.string.alert_preferences_option_selected),
                            this.noteView3.getResources().getString(R.string.alert_preferences_language_spanish));
                } else {
                    secondLanguageDescription = this.noteView3.getResources().getString(R.string.alert_preferences_language_spanish);
                }
                if (firstLanguageSelected) {
                    firstLanguageDescription = String.format(this.optionView.getResources().getString(R.string.alert_preferences_option_selected),
                            this.optionView.getResources().getString(R.string.alert_preferences_language_english));
                } else {
                    firstLanguageDescription = this.optionView.getResources().getString(R.string.alert_preferences_language_english);
                }
                if (firstLanguageSelected) {
                    firstLanguageIcon = ResourceUtils.getDrawableCompat(this.optionView.getContext(), R.drawable.ic_radio_checked);
                } else {
                    firstLanguageIcon = ResourceUtils.getDrawableCompat(this.optionView.getContext(), R.drawable.ic_radio_unchecked);
                }
            } else {
                secondLanguageDescription = null;
                secondLanguageIcon = null;
                firstLanguageDescription = null;
                firstLanguageIcon = null;
            }
            // Holds an empty string when the model has no account or the account's displayName is
            // null or empty. Otherwise it is the outage_status_account text for the account name,
            // then a space, then the release_info_holder_description text for the display name,
            // joined through StringFormatter.appendFormatted. With no model, or when the bits are
            // clean, it is null.
            if ((dirtyFlags & 0x20000003L) != 0L && model != null) {
                AccountDetails headerAccount = model.account;
                accountHeaderDescription = "";
                if (headerAccount != null) {
                    String displayName = headerAccount.account.displayName;
                    if (displayName != null && !displayName.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        // Reads through model.account, the same field headerAccount was taken
                        // from.
                        Object[] nameArgs = {model.account.account.name};
                        StringResolver resolver = model.resources;
                        StringBuilder prefix = builder.append(resolver.getString(R.string.outage_status_account, nameArgs)).append(" ");
                        accountHeaderDescription = StringFormatter.appendFormatted(resolver, R.string.release_info_holder_description,
                                new Object[]{model.account.account.displayName}, prefix);
                    }
                }
            } else {
                accountHeaderDescription = null;
            }
            // Shown only when the environment's ordinal is 0 or 1 and the model has an account
            // with eBillEligible set. For any other ordinal it is false whatever the account
            // holds.
            if ((dirtyFlags & 0x20010001L) != 0L && model != null) {
                int brandOrdinal = Environments.PROD_ENVIRONMENT.ordinal();
                AccountDetails paymentAccount;
                if ((brandOrdinal == 0 || brandOrdinal == 1) && (paymentAccount = model.account) != null
                        && paymentAccount.eBillEligible) {
                    paymentVisible = true;
                } else {
                    paymentVisible = false;
                }
            } else {
                paymentVisible = false;
            }
            // Formatted with Locale.US so that number formatting does not follow the device
            // locale. The resource is fetched with no arguments and then receives the
            // environment's displayName.
            if ((dirtyFlags & 0x20000041L) != 0L && model != null) {
                Locale locale = Locale.US;
                Object[] noArgs = new Object[0];
                brandInfo = String.format(locale, model.resources.getString(R.string.alert_preferences_brand_info, noArgs),
                        Environments.PROD_ENVIRONMENT.displayName);
            } else {
                brandInfo = null;
            }
            // True only when a model is set and isSupportedUtilityBrand holds. It drives
            // valueView, checkBox1 and dividerView.
            utilityBrand = (dirtyFlags & 0x21000001L) != 0L && model != null ? AccessibilityUtils.isSupportedUtilityBrand() : false;
            // Together with contentVisible this splits the model states. While loading, neither is
            // shown. When loaded and not loading, content is shown. When neither loading nor
            // loaded, the empty state is shown. Loading wins over loaded.
            if ((dirtyFlags & 0x28000001L) != 0L && model != null && !model.loading && !model.loaded) {
                emptyStateVisible = true;
            } else {
                emptyStateVisible = false;
            }
            AccountDetails bgeAccount;
            // Requires the static environment to be Brand.BGE, as well as a model account with
            // autoPay set.
            if ((dirtyFlags & 0x20800001L) != 0L && model != null && Environments.PROD_ENVIRONMENT == Brand.BGE
                    && (bgeAccount = model.account) != null && bgeAccount.autoPay) {
                autoPayVisible = true;
            } else {
                autoPayVisible = false;
            }
            // The accepted range is 1 to 10000 inclusive. A value of 0 or 10001 gets the
            // threshold_error text, while 1, 10000 and a null selectedId get an empty string.
            if ((dirtyFlags & 0x20002001L) != 0L && model != null) {
                Integer selectedId = model.getSelectedId();
                if (selectedId != null && (selectedId.intValue() < 1 || selectedId.intValue() > 10000)) {
                    Object[] noArgs = new Object[0];
                    selectedIdError = model.resources.getString(R.string.alert_preferences_threshold_error, noArgs);
                } else {
                    selectedIdError = "";
                }
            } else {
                selectedIdError = null;
            }
            // Drives loadingAnimation only.
            if ((dirtyFlags & 0x24000001L) != 0L && model != null) {
                updating = model.loading;
            } else {
                updating = false;
            }
            // When the session has several holders, the name is the holderName of the holder at
            // the static Account2.currentIndex; otherwise it is the session's displayName.
            // accountNameEmpty is true for a null or empty result and hides titleView.
            if ((dirtyFlags & 0x20000011L) != 0L) {
                if (model != null) {
                    Account2 session = model.session;
                    if (session.hasMultipleHolders()) {
                        accountName = ((Holder) session.holders.get(Account2.currentIndex)).details.holderName;
                    } else {
                        accountName = session.displayName;
                    }
                } else {
                    accountName = null;
                }
                accountNameEmpty = TextUtils.isEmpty(accountName);
            } else {
                accountName = null;
                accountNameEmpty = false;
            }
            // Always false for Brand.BGE. For brands passing isSupportedUtilityBrand, the account
            // must be outageEligible and have alerts; for other brands, having alerts is enough. A
            // missing account hides the alerts views in both cases.
            if ((dirtyFlags & 0x20400001L) != 0L && model != null && Environments.PROD_ENVIRONMENT != Brand.BGE) {
                if (AccessibilityUtils.isSupportedUtilityBrand()) {
                    AccountDetails alertsAccount = model.account;
                    if (alertsAccount == null || !alertsAccount.outageEligible || !alertsAccount.hasAlerts) {
                        alertsVisible = false;
                    } else {
                        alertsVisible = true;
                    }
                } else {
                    AccountDetails alertsAccount = model.account;
                    if (alertsAccount == null || !alertsAccount.hasAlerts) {
                        alertsVisible = false;
                    } else {
                        alertsVisible = true;
                    }
                }
            } else {
                alertsVisible = false;
            }
            if ((dirtyFlags & 0x20000401L) != 0L && model != null) {
                restricted = model.isRestricted();
            } else {
                restricted = false;
            }
            if ((dirtyFlags & 0x20000801L) != 0L && model != null) {
                eligible = model.isEligible();
            } else {
                eligible = false;
            }
            // With a model, this is the inverse of isSupportedUtilityBrand, and it drives the
            // caption, count divider, badge and checkBox10.
            if ((dirtyFlags & 0x20100001L) != 0L && model != null) {
                countVisible = !AccessibilityUtils.isSupportedUtilityBrand();
            } else {
                countVisible = false;
            }
            // checkedItems indexes 0 to 5 hold the expanded state of the first to sixth sections.
            // getFromArray yields false for a null array or an index past its end, so a short
            // array leaves the missing sections collapsed. The outer mask adds 0x40000 because the
            // third section's group also depends on canEnroll.
            if ((dirtyFlags & 0x20040201L) != 0L) {
                boolean[] toggles;
                if (model != null) {
                    toggles = model.checkedItems;
                } else {
                    toggles = null;
                }
                // Icons, descriptions and the other sections' flags are rebuilt only for bit
                // 0x200, a new model or a full invalidate. A canEnroll-only change leaves them
                // null, and their view block does not run.
                long sectionsDirty = dirtyFlags & 0x20000201L;
                if (sectionsDirty != 0L) {
                    if (toggles != null) {
                        fifthSectionExpanded = ViewDataBinding.getFromArray(toggles, 4);
                        secondSectionExpanded = ViewDataBinding.getFromArray(toggles, 1);
                        firstSectionExpanded = ViewDataBinding.getFromArray(toggles, 0);
                        fourthSectionExpanded = ViewDataBinding.getFromArray(toggles, 3);
                        sixthSectionExpanded = ViewDataBinding.getFromArray(toggles, 5);
                    } else {
                        fifthSectionExpanded = false;
                        secondSectionExpanded = false;
                        firstSectionExpanded = false;
                        fourthSectionExpanded = false;
                        sixthSectionExpanded = false;
                    }
                    if (sectionsDirty != 0L) {
                        dirtyFlags |= fifthSectionExpanded ? 2392537302040576L : 1196268651020288L;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        dirtyFlags |= secondSectionExpanded ? 171798691840L : 85899345920L;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        dirtyFlags |= firstSectionExpanded ? 558345748480L : 279172874240L;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        dirtyFlags |= fourthSectionExpanded ? 35186519572480L : 17593259786240L;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        dirtyFlags |= sixthSectionExpanded ? -9079256848778919936L : 4683743612465315840L;
                    }
                    // Example: checkedItems[4] true gives the caret-up icon and the
                    // appointments_expanded description. fifthSectionCollapsed becomes false, so
                    // fifthSectionGroup shows and fifthSectionDivider hides.
                    if (fifthSectionExpanded) {
                        fifthSectionIcon = ResourceUtils.getDrawableCompat(this.labelView.getContext(), R.drawable.ic_caret_up);
                    } else {
                        fifthSectionIcon = ResourceUtils.getDrawableCompat(this.labelView.getContext(), R.drawable.ic_caret_down);
                    }
                    fifthSectionDescription = this.labelView.getResources().getString(fifthSectionExpanded ? R.string.alerts_section_appointments_expanded : R.string.alerts_section_appointments_collapsed);
                    // Kept as a separate value because fifthSectionDivider uses setVisibleIf with
                    // the negated flag, while the other dividers use setGoneIf with the expanded
                    // flag.
                    fifthSectionCollapsed = !fifthSectionExpanded;
                    Context sectionContext;
                    int iconRes;
                    if (secondSectionExpanded) {
                        sectionContext = this.footerView2.getContext();
                        iconRes = R.drawable.ic_caret_up;
                    } else {
                        sectionContext = this.footerView2.getContext();
                        iconRes = R.drawable.ic_caret_down;
                    }
                    secondSectionIcon = ResourceUtils.getDrawableCompat(sectionContext, iconRes);
                    if (secondSectionExpanded) {
                        secondSectionDescription = this.footerView2.getResources().getString(R.string.alerts_section_outage_expanded);
                    } else {
                        secondSectionDescription = this.footerView2.getResources().getString(R.string.alerts_section_outage_collapsed);
                    }
                    if (firstSectionExpanded) {
                        firstSectionDescription = this.footerView4.getResources().getString(R.string.alerts_section_usage_expanded);
                    } else {
                        firstSectionDescription = this.footerView4.getResources().getString(R.string.alerts_section_usage_collapsed);
                    }
                    if (firstSectionExpanded) {
                        firstSectionIcon = ResourceUtils.getDrawableCompat(this.footerView4.getContext(), R.drawable.ic_caret_up);
                    } else {
                        firstSectionIcon = ResourceUtils.getDrawableCompat(this.footerView4.getContext(), R.drawable.ic_caret_down);
                    }
                    Resources fourthResources;
                    int fourthDescriptionRes;
                    if (fourthSectionExpanded) {
                        fourthResources = this.labelView3.getResources();
                        fourthDescriptionRes = R.string.alerts_section_payment_expanded;
                    } else {
                        fourthResources = this.labelView3.getResources();
                        fourthDescriptionRes = R.string.alerts_section_payment_collapsed;
                    }
                    fourthSectionDescription = fourthResources.getString(fourthDescriptionRes);
                    if (fourthSectionExpanded) {
                        fourthSectionIcon = ResourceUtils.getDrawableCompat(this.labelView3.getContext(), R.drawable.ic_caret_up);
                    } else {
                        fourthSectionIcon = ResourceUtils.getDrawableCompat(this.labelView3.getContext(), R.drawable.ic_caret_down);
                    }
                    Resources sixthResources;
                    int sixthDescriptionRes;
                    if (sixthSectionExpanded) {
                        sixthResources = this.footerView.getResources();
                        sixthDescriptionRes = R.string.alerts_section_news_expanded;
                    } else {
                        sixthResources = this.footerView.getResources();
                        sixthDescriptionRes = R.string.alerts_section_news_collapsed;
                    }
                    sixthSectionDescription = sixthResources.getString(sixthDescriptionRes);
                    if (sixthSectionExpanded) {
                        sixthSectionIcon = ResourceUtils.getDrawableCompat(this.footerView.getContext(), R.drawable.ic_caret_up);
                    } else {
                        sixthSectionIcon = ResourceUtils.getDrawableCompat(this.footerView.getContext(), R.drawable.ic_caret_down);
                    }
                } else {
                    sixthSectionIcon = null;
                    fifthSectionDescription = null;
                    fifthSectionIcon = null;
                    secondSectionIcon = null;
                    secondSectionDescription = null;
                    firstSectionDescription = null;
                    firstSectionIcon = null;
                    fourthSectionDescription = null;
                    fourthSectionIcon = null;
                    sixthSectionDescription = null;
                    fifthSectionExpanded = false;
                    secondSectionExpanded = false;
                    firstSectionExpanded = false;
                    fourthSectionExpanded = false;
                    sixthSectionExpanded = false;
                    fifthSectionCollapsed = false;
                }
                // Read whenever the outer mask matches, including a canEnroll-only change, since
                // thirdSectionGroupVisible needs it in both cases.
                if (toggles != null) {
                    thirdSectionExpanded = ViewDataBinding.getFromArray(toggles, 2);
                } else {
                    thirdSectionExpanded = false;
                }
                if ((dirtyFlags & 0x20000201L) != 0L) {
                    dirtyFlags |= thirdSectionExpanded ? 576469548396445696L : 288234774198222848L;
                }
                // Sets bit 0x80000000000000 when the third section is expanded. After this block,
                // that bit makes canEnroll be fetched again, so the group's visibility uses a
                // current value even when canEnroll's own mask did not match.
                if ((dirtyFlags & 0x20040201L) != 0L) {
                    if (thirdSectionExpanded) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // The third section's description and icon follow the narrower section mask, like
                // those of the other five sections.
                if ((dirtyFlags & 0x20000201L) != 0L) {
                    if (thirdSectionExpanded) {
                        thirdSectionDescription = this.hintView.getResources().getString(R.string.alerts_section_billing_expanded);
                    } else {
                        thirdSectionDescription = this.hintView.getResources().getString(R.string.alerts_section_billing_collapsed);
                    }
                    thirdSectionIcon = ResourceUtils.getDrawableCompat(this.hintView.getContext(),
                            thirdSectionExpanded ? R.drawable.ic_caret_up : R.drawable.ic_caret_down);
                } else {
                    thirdSectionIcon = null;
                    thirdSectionDescription = null;
                }
            } else {
                thirdSectionDescription = null;
                thirdSectionIcon = null;
                fifthSectionDescription = null;
                sixthSectionIcon = null;
                fifthSectionIcon = null;
                secondSectionIcon = null;
                secondSectionDescription = null;
                firstSectionDescription = null;
                firstSectionIcon = null;
                fourthSectionDescription = null;
                fourthSectionIcon = null;
                sixthSectionDescription = null;
                thirdSectionExpanded = false;
                fifthSectionExpanded = false;
                secondSectionExpanded = false;
                firstSectionExpanded = false;
                fourthSectionExpanded = false;
                sixthSectionExpanded = false;
                fifthSectionCollapsed = false;
            }
            // True only when a model is set and its account is non-null. It drives the visibility
            // of titleView and subtitleView.
            if ((dirtyFlags & 0x20000009L) != 0L && model != null && model.account != null) {
                hasAccount = true;
            } else {
                hasAccount = false;
            }
            // Requires an environment ordinal of 0, 1, 3, 4 or 5, an account, isEligible, and an
            // account that has neither alerts nor enrollment. Example: ordinal 2 hides rowLayout
            // whatever the account holds, and so does an enrolled account.
            if ((dirtyFlags & 0x20001001L) != 0L && model != null) {
                int brandOrdinal = Environments.PROD_ENVIRONMENT.ordinal();
                AccountDetails enrollmentAccount;
                if ((brandOrdinal == 0 || brandOrdinal == 1 || brandOrdinal == 3 || brandOrdinal == 4 || brandOrdinal == 5)
                        && model.account != null && model.isEligible()
                        && !(enrollmentAccount = model.account).hasAlerts && !enrollmentAccount.isEnrolled) {
                    enrollmentVisible = true;
                } else {
                    enrollmentVisible = false;
                }
            } else {
                enrollmentVisible = false;
            }
            // pendingId serves as both the plural quantity and the format argument. For 3, the
            // days_before plural form for 3 is chosen and filled in with 3.
            if ((dirtyFlags & 0x20200001L) != 0L && model != null) {
                Object[] countArgs = new Object[1];
                int pendingId = model.pendingId;
                countArgs[0] = pendingId;
                pendingText = model.resources.getQuantityString(R.plurals.alert_preferences_days_before, pendingId, countArgs);
            } else {
                pendingText = null;
            }
            if ((dirtyFlags & 0x20008001L) != 0L && model != null) {
                int brandOrdinal = Environments.PROD_ENVIRONMENT.ordinal();
                AccountDetails payNowAccount;
                if ((brandOrdinal == 0 || brandOrdinal == 1) && (payNowAccount = model.account) != null
                        && !payNowAccount.paymentRestricted) {
                    payNowVisible = true;
                } else {
                    payNowVisible = false;
                }
            } else {
                payNowVisible = false;
            }
            // True only when the model is loaded and not loading. It drives contentLayout.
            if ((dirtyFlags & 0x20000081L) != 0L && model != null && !model.loading && model.loaded) {
                contentVisible = true;
            } else {
                contentVisible = false;
            }
            // Holds model.isScreenReaderOn. groupLayout is set gone while it is true.
            if ((dirtyFlags & 0x20000021L) != 0L && model != null) {
                initialized = model.isScreenReaderOn;
            } else {
                initialized = false;
            }
            // Comes straight from model.canShowOutage() and drives outageLayout.
            if ((dirtyFlags & 0x20000101L) != 0L && model != null) {
                outageVisible = model.canShowOutage();
            } else {
                outageVisible = false;
            }
            // Holds an empty string when a model is set but has no account, and the account_prompt
            // text when an account exists. It is null when there is no model or the bits are
            // clean.
            if ((dirtyFlags & 0x20080001L) != 0L && model != null) {
                if (model.account != null) {
                    Object[] noArgs = new Object[0];
                    accountPrompt = model.resources.getString(R.string.alert_preferences_account_prompt, noArgs);
                } else {
                    accountPrompt = "";
                }
            } else {
                accountPrompt = null;
            }
            // With no model the brand is noBrand, so both flags are false. Otherwise they compare
            // the static environment against Brand.BGE and Brand.COMED; at most one of them can
            // match.
            if ((0x20020001L & dirtyFlags) != 0L) {
                Brand brand = model != null ? Environments.PROD_ENVIRONMENT : noBrand;
                isBge = brand == Brand.BGE;
                isComed = brand == Brand.COMED;
            } else {
                isBge = false;
                isComed = false;
            }
        } else {
            // Reached only when no tracked bit is dirty. Every value takes its default, and none
            // of the view-update blocks below runs.
            fourthSectionDescription = null;
            accountHeaderDescription = null;
            accountHeader = null;
            secondSectionDescription = null;
            thirdSectionDescription = null;
            fifthSectionDescription = null;
            accountName = null;
            sixthSectionDescription = null;
            firstSectionDescription = null;
            firstSectionIcon = null;
            fourthSectionIcon = null;
            fifthSectionIcon = null;
            thirdSectionIcon = null;
            secondSectionIcon = null;
            sixthSectionIcon = null;
            accountPrompt = null;
            pendingText = null;
            firstLanguageDescription = null;
            secondLanguageDescription = null;
            secondLanguageIcon = null;
            firstLanguageIcon = null;
            selectedIdError = null;
            brandInfo = null;
            hasAccount = false;
            initialized = false;
            accountNameEmpty = false;
            thirdSectionExpanded = false;
            canEnroll = false;
            paymentVisible = false;
            alertsVisible = false;
            utilityBrand = false;
            firstSectionExpanded = false;
            sixthSectionExpanded = false;
            fifthSectionExpanded = false;
            fifthSectionCollapsed = false;
            fourthSectionExpanded = false;
            secondSectionExpanded = false;
            contentVisible = false;
            countVisible = false;
            autoPayVisible = false;
            eligible = false;
            enrollmentVisible = false;
            restricted = false;
            payNowVisible = false;
            isBge = false;
            isComed = false;
            outageVisible = false;
            updating = false;
            emptyStateVisible = false;
            eligibleLabelVisible = false;
        }
        // The bit tested here is set above only when the third section is expanded and its mask
        // matched. canEnroll is fetched again so that thirdSectionGroupVisible does not use the
        // false default left when canEnroll's own bit was clean.
        if ((dirtyFlags & 0x80000000000000L) != 0L && model != null) {
            canEnroll = model.canEnroll();
        }
        // thirdSectionDirty is the same mask that guarded the reading of thirdSectionExpanded.
        // Example: checkedItems[2] true with canEnroll false hides thirdSectionGroup; when both
        // are true, it shows.
        long thirdSectionDirty = dirtyFlags & 0x20040201L;
        boolean thirdSectionGroupVisible = thirdSectionDirty != 0L && thirdSectionExpanded && canEnroll;
        if ((dirtyFlags & 0x20000011L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, accountName);
            SegmentedControlUtils.setGoneIf(this.titleView, accountNameEmpty);
        }
        if ((dirtyFlags & 0x20000009L) != 0L) {
            // This is applied after the name-based gone check in the same pass, so the title shows
            // only when there is an account and its current text is not empty.
            SegmentedControlUtils.setVisibleIf(this.titleView, hasAccount && !TextUtils.isEmpty(this.titleView.getText()));
            SegmentedControlUtils.setVisibleIf(this.subtitleView, hasAccount);
        }
        // Content descriptions are written only when ViewDataBinding.SDK_INT is at least 4. The
        // same guard appears again for the section and language descriptions below.
        if ((dirtyFlags & 0x20000003L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.subtitleView.setContentDescription(accountHeaderDescription);
        }
        if ((dirtyFlags & 0x20000005L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, accountHeader);
        }
        if ((dirtyFlags & 0x20000021L) != 0L) {
            // groupLayout stays hidden while the model reports a screen reader as on.
            SegmentedControlUtils.setGoneIf(this.groupLayout, initialized);
        }
        // Each section header gets its caret icon and its description. Each section group is shown
        // in the opposite state to its divider. The third section's group is set separately
        // because it also needs canEnroll.
        if ((dirtyFlags & 0x20000201L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.labelView.setContentDescription(fifthSectionDescription);
                this.hintView.setContentDescription(thirdSectionDescription);
                this.footerView.setContentDescription(sixthSectionDescription);
                this.footerView2.setContentDescription(secondSectionDescription);
                this.labelView3.setContentDescription(fourthSectionDescription);
                this.footerView4.setContentDescription(firstSectionDescription);
            }
            TextViewBindingAdapter.setDrawableStart(this.labelView, fifthSectionIcon);
            TextViewBindingAdapter.setDrawableStart(this.hintView, thirdSectionIcon);
            SegmentedControlUtils.setGoneIf(this.secondSectionDivider, secondSectionExpanded);
            SegmentedControlUtils.setVisibleIf(this.secondSectionGroup, secondSectionExpanded);
            SegmentedControlUtils.setGoneIf(this.thirdSectionDivider, thirdSectionExpanded);
            SegmentedControlUtils.setGoneIf(this.fourthSectionDivider, fourthSectionExpanded);
            SegmentedControlUtils.setVisibleIf(this.fourthSectionGroup, fourthSectionExpanded);
            SegmentedControlUtils.setVisibleIf(this.fifthSectionDivider, fifthSectionCollapsed);
            SegmentedControlUtils.setVisibleIf(this.fifthSectionGroup, fifthSectionExpanded);
            SegmentedControlUtils.setGoneIf(this.sixthSectionDivider, sixthSectionExpanded);
            SegmentedControlUtils.setVisibleIf(this.sixthSectionGroup, sixthSectionExpanded);
            SegmentedControlUtils.setGoneIf(this.firstSectionDivider, firstSectionExpanded);
            SegmentedControlUtils.setVisibleIf(this.firstSectionGroup, firstSectionExpanded);
            TextViewBindingAdapter.setDrawableStart(this.footerView, sixthSectionIcon);
            TextViewBindingAdapter.setDrawableStart(this.footerView2, secondSectionIcon);
            TextViewBindingAdapter.setDrawableStart(this.labelView3, fourthSectionIcon);
            TextViewBindingAdapter.setDrawableStart(this.footerView4, firstSectionIcon);
        }
        // These three views share the utility-brand flag.
        if ((dirtyFlags & 0x21000001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.valueView, utilityBrand);
            SegmentedControlUtils.setVisibleIf(this.checkBox1, utilityBrand);
            SegmentedControlUtils.setVisibleIf(this.dividerView, utilityBrand);
        }
        if ((dirtyFlags & 0x20080001L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView2, accountPrompt);
        }
        // hintView also carries the third section's icon and description, so when canEnroll is
        // false that header itself is hidden.
        if ((dirtyFlags & 0x20040001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.hintView, canEnroll);
        }
        if ((dirtyFlags & 0x20400001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.helpView, alertsVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox4, alertsVisible);
            SegmentedControlUtils.setVisibleIf(this.alertsDivider, alertsVisible);
        }
        // contentLayout is shown only for the loaded, not-loading state.
        if ((dirtyFlags & 0x20000081L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.contentLayout, contentVisible);
        }
        // The caption's text follows pendingText's bit 0x200000, while its visibility below
        // follows countVisible's bit 0x100000, so either can change without the other.
        if ((dirtyFlags & 0x20200001L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, pendingText);
        }
        if ((dirtyFlags & 0x20100001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.captionView, countVisible);
            SegmentedControlUtils.setVisibleIf(this.countDivider, countVisible);
            SegmentedControlUtils.setVisibleIf(this.badgeView, countVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox10, countVisible);
        }
        // Five payment views share the single paymentVisible flag.
        if ((dirtyFlags & 0x20010001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.detailView, paymentVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox5, paymentVisible);
            SegmentedControlUtils.setVisibleIf(this.paymentDivider, paymentVisible);
            SegmentedControlUtils.setVisibleIf(this.noteView2, paymentVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox18, paymentVisible);
        }
        // The language radio icons go at the end of the two option views, while the section carets
        // go at the start.
        if ((dirtyFlags & 0x22000001L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.optionView.setContentDescription(firstLanguageDescription);
                this.noteView3.setContentDescription(secondLanguageDescription);
            }
            TextViewBindingAdapter.setDrawableEnd(this.optionView, firstLanguageIcon);
            TextViewBindingAdapter.setDrawableEnd(this.noteView3, secondLanguageIcon);
        }
        if ((dirtyFlags & 0x20800001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.optionView3, autoPayVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox6, autoPayVisible);
            SegmentedControlUtils.setVisibleIf(this.autoPayDivider, autoPayVisible);
        }
        // The wrapper receives the threshold error text for an out-of-range selection, or an empty
        // string for a valid or absent selection.
        if ((dirtyFlags & 0x20002001L) != 0L) {
            this.inputWrapper.setError(selectedIdError);
        }
        // errorView and eligibleDivider follow isEligible through bit 0x4000; checkBox7 below
        // follows it through bit 0x800.
        if ((dirtyFlags & 0x20004001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.errorView, eligibleLabelVisible);
            SegmentedControlUtils.setVisibleIf(this.eligibleDivider, eligibleLabelVisible);
        }
        if ((dirtyFlags & 0x20000801L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.checkBox7, eligible);
        }
        // rowLayout is the only view tied to enrollmentVisible.
        if ((dirtyFlags & 0x20001001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rowLayout, enrollmentVisible);
        }
        // Six views are shown or hidden together on isRestricted.
        if ((dirtyFlags & 0x20000401L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.restrictedDivider, restricted);
            SegmentedControlUtils.setVisibleIf(this.restrictedSecondDivider, restricted);
            SegmentedControlUtils.setVisibleIf(this.footerView3, restricted);
            SegmentedControlUtils.setVisibleIf(this.checkBox17, restricted);
            SegmentedControlUtils.setVisibleIf(this.badgeView2, restricted);
            SegmentedControlUtils.setVisibleIf(this.checkBox12, restricted);
        }
        // The pay-now divider, statusView and checkBox13 follow payNowVisible together.
        if ((dirtyFlags & 0x20008001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.payNowDivider, payNowVisible);
            SegmentedControlUtils.setVisibleIf(this.statusView, payNowVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox13, payNowVisible);
        }
        // bgeDivider, noteView and checkBox14 follow isBge; comedLayout follows isComed.
        if ((dirtyFlags & 0x20020001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.bgeDivider, isBge);
            SegmentedControlUtils.setVisibleIf(this.comedLayout, isComed);
            SegmentedControlUtils.setVisibleIf(this.noteView, isBge);
            SegmentedControlUtils.setVisibleIf(this.checkBox14, isBge);
        }
        // Applied whenever the section bit or canEnroll's bit is dirty, using the visibility
        // worked out before the view writes began.
        if (thirdSectionDirty != 0L) {
            SegmentedControlUtils.setVisibleIf(this.thirdSectionGroup, thirdSectionGroupVisible);
        }
        // brandInfoText receives the Locale.US formatted brand string, or null when no model is
        // set.
        if ((dirtyFlags & 0x20000041L) != 0L) {
            TextViewBindingAdapter.setText(this.brandInfoText, brandInfo);
        }
        if ((dirtyFlags & 0x20000101L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.outageLayout, outageVisible);
        }
        // The loading animation tracks model.loading and is hidden when there is no model.
        if ((dirtyFlags & 0x24000001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.loadingAnimation, updating);
        }
        // The empty-state text appears only when the model is neither loading nor loaded.
        if ((dirtyFlags & 0x28000001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.emptyStateText, emptyStateVisible);
        }
    }

    /**
     * Reports pending work while either word has a bit set. It reads under the same lock the
     * writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlagsLow != 0 || dirtyFlagsHigh != 0;
        }
    }

    // Bit 0x20000000 is part of every mask in executeBindings, so this rebinds everything.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the word instead of ORing into it. Older bits need not be kept because
            // every view-update mask already includes 0x20000000.
            dirtyFlagsLow  = 0x20000000L;
            dirtyFlagsHigh = 0x0L;
        }

        // Schedules executeBindings. When called from the constructor, this is the first bind.
        requestRebind();
    }

    /**
     * Maps a presenter property id to the bits of the values that read it. Field 0 means the whole
     * model changed and sets 0x1. An id not listed returns false, marks nothing and causes no
     * rebind.
     */
    private boolean onChangeModel(AlertPreferencesPresenter object, int field) {
        if (field == 0) {
            synchronized (this) { dirtyFlagsLow |= 0x1L; }
            return true;
        } else if (field == 225) {
            // One property feeds many values here. These bits refresh the account header
            // description, hasAccount, outage, restricted, both isEligible values, enrollment,
            // pay-now, payment, canEnroll, the account prompt, alerts and auto-pay.
            synchronized (this) { dirtyFlagsLow |= 0xcddd0aL; }
            return true;
        } else if (field == 44) {
            synchronized (this) { dirtyFlagsLow |= 0x2L; }
            return true;
        } else if (field == 17) {
            synchronized (this) { dirtyFlagsLow |= 0x4L; }
            return true;
        } else if (field == 838) {
            synchronized (this) { dirtyFlagsLow |= 0x8L; }
            return true;
        } else if (field == 7) {
            synchronized (this) { dirtyFlagsLow |= 0x10L; }
            return true;
        } else if (field == 551) {
            synchronized (this) { dirtyFlagsLow |= 0x20L; }
            return true;
        } else if (field == 550) {
            synchronized (this) { dirtyFlagsLow |= 0x40L; }
            return true;
        } else if (field == 806) {
            synchronized (this) { dirtyFlagsLow |= 0x80L; }
            return true;
        } else if (field == 888) {
            synchronized (this) { dirtyFlagsLow |= 0x100L; }
            return true;
        } else if (field == 331) {
            // Bit 0x200 drives all six sections' expanded state, icons and descriptions from
            // checkedItems.
            synchronized (this) { dirtyFlagsLow |= 0x200L; }
            return true;
        } else if (field == 603) {
            synchronized (this) { dirtyFlagsLow |= 0x400L; }
            return true;
        } else if (field == 366) {
            // Sets 0x800 and 0x4000 together because both eligible and eligibleLabelVisible come
            // from isEligible.
            synchronized (this) { dirtyFlagsLow |= 0x4800L; }
            return true;
        } else if (field == 836) {
            synchronized (this) { dirtyFlagsLow |= 0x1000L; }
            return true;
        } else if (field == 515) {
            synchronized (this) { dirtyFlagsLow |= 0x2000L; }
            return true;
        } else if (field == 606) {
            synchronized (this) { dirtyFlagsLow |= 0x8000L; }
            return true;
        } else if (field == 605) {
            synchronized (this) { dirtyFlagsLow |= 0x10000L; }
            return true;
        } else if (field == 567) {
            synchronized (this) { dirtyFlagsLow |= 0x20000L; }
            return true;
        } else if (field == 789) {
            // Bit 0x40000 refreshes canEnroll and, through the outer section mask, the third
            // section's group visibility.
            synchronized (this) { dirtyFlagsLow |= 0x40000L; }
            return true;
        } else if (field == 116) {
            synchronized (this) { dirtyFlagsLow |= 0x80000L; }
            return true;
        } else if (field == 632) {
            synchronized (this) { dirtyFlagsLow |= 0x100000L; }
            return true;
        } else if (field == 559) {
            synchronized (this) { dirtyFlagsLow |= 0x200000L; }
            return true;
        } else if (field == 794) {
            synchronized (this) { dirtyFlagsLow |= 0x400000L; }
            return true;
        } else if (field == 835) {
            synchronized (this) { dirtyFlagsLow |= 0x800000L; }
            return true;
        } else if (field == 45) {
            synchronized (this) { dirtyFlagsLow |= 0x1000000L; }
            return true;
        } else if (field == 468) {
            synchronized (this) { dirtyFlagsLow |= 0x2000000L; }
            return true;
        } else if (field == 480) {
            synchronized (this) { dirtyFlagsLow |= 0x4000000L; }
            return true;
        } else if (field == 306) {
            synchronized (this) { dirtyFlagsLow |= 0x8000000L; }
            return true;
        }
        // Returning false tells the base class this change needs no rebind.
        return false;
    }

    /**
     * Maps view ids to slots 66 to 82 of the bindings array built by mapBindings. For example,
     * textAndroidBtn lands in slot 78, which the constructor casts to CheckBox.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.device_settings_link, 66);
        viewIndexes.put(R.id.high_bill_amount, 67);
        viewIndexes.put(R.id.high_bill_amount_info, 68);
        viewIndexes.put(R.id.textLowBillPaid, 69);
        // Entries keyed by a plain number go through the same put call and are placed the same way
        // as those keyed by an R.id constant.
        viewIndexes.put(2131362884, 70);
        viewIndexes.put(R.id.textRTP, 71);
        viewIndexes.put(2131363158, 72);
        viewIndexes.put(R.id.textEBillAlertBtn, 73);
        viewIndexes.put(R.id.textPhoneSwitch, 74);
        viewIndexes.put(2131362994, 75);
        viewIndexes.put(R.id.textPhoneSMS, 76);
        viewIndexes.put(2131362990, 77);
        viewIndexes.put(R.id.textAndroidBtn, 78);
        viewIndexes.put(2131362015, 79);
        viewIndexes.put(R.id.textHigh, 80);
        viewIndexes.put(2131362514, 81);
        viewIndexes.put(R.id.nickname_bottom_space, 82);
    }
}
