/*
 * Binds a RowModel to a card of link rows, each made of a label and usually a divider, and shows
 * or hides each row by brand and account details. setVariable and onFieldChange only set dirty
 * bits. executeBindings snapshots and clears those bits under the lock, recomputes just the
 * listeners and visibilities whose masks overlap them, then applies the results to the views. The
 * nested click listeners are created once, cached in fields and handed the current item on each
 * rebind. On click they choose a brand and read strings from the item, then open a link or start
 * an activity.
 */
package app.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.SegmentedControlUtils;
import app.base.Environments;
import billing.Account;
import app.billing3.AccountDetails;
import billing.Premise;
import app.config.service.Brand;
import app.config.service.ServiceConfig;
import com.draratix.mobile.R;
import config.ServiceConfigs;
import app.config.service.ServiceEnvironment;
import service.AccountStore;
import app.service.StringResolver;
import app.util.AppUtilsKt;
import app.graphics.RowModel;

import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;
import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UsageCardBinding extends SimpleItemBinding {

    /**
     * Each label and its divider are always shown or hidden together; alertsLabel and aboutLabel
     * have no divider and no visibility binding, only click listeners.
     */
    public final TextView secureSiteLabel;
    public final View secureSiteDivider;
    public final TextView detailLabel;
    public final View detailDivider;
    public final TextView infoLabel;
    public final View infoDivider;
    public final TextView galbeRelLabel;
    public final View galbeRelDivider;
    public final TextView thermostatLabel;
    public final View thermostatDivider;
    public final TextView termsLabel;
    public final View termsDivider;
    public final TextView helpLabel;
    public final View helpDivider;
    public final TextView alertsLabel;
    public final TextView aboutLabel;
    /**
     * Cached listener instances are created on the first bind that has an item and are reused
     * afterwards; only their value field changes.
     */
    public HelpClickListener mHelpClickListener;
    public SecureSiteClickListener mModelSecureSiteHandlerViewFactoryCreate;
    public InfoClickListener mInfoClickListener;
    public AboutClickListener mAboutClickListener;
    public AlertPreferencesClickListener mAlertPreferencesClickListener;
    public GalbeRelClickListener mGalbeRelClickListener;
    public TermsClickListener mTermsClickListener;
    public DetailClickListener mDetailClickListener;
    public ThermostatClickListener mThermostatClickListener;
    /**
     * Bit 0x1 marks a new item, bits 0x2 to 0x80 each mark one item property, and 0x200 comes from
     * invalidateAll. Each row's mask joins 0x1, 0x200 and its own property bit; for example, the
     * terms row uses 0x241.
     */
    public long mDirtyFlags;

    public UsageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 17 slots with no id table. Slot 0 is the root FrameLayout, each of the first
        // seven labels sits at an odd slot with its divider in the next slot, and slots 15 and 16
        // hold the alerts and about labels.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null));
    }

    private UsageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the RowModel registered in setVariable.
        super(bindingComponent, root, 1);
        // All bits start set so that nothing reads as clean before the first full rebind that invalidateAll()
        // requests.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.secureSiteDivider = (View) bindings[2];
        this.secureSiteDivider.setTag(null);
        this.secureSiteLabel = (TextView) bindings[1];
        this.secureSiteLabel.setTag(null);
        this.aboutLabel = (TextView) bindings[16];
        this.aboutLabel.setTag(null);
        this.alertsLabel = (TextView) bindings[15];
        this.alertsLabel.setTag(null);
        this.detailDivider = (View) bindings[4];
        this.detailDivider.setTag(null);
        this.detailLabel = (TextView) bindings[3];
        this.detailLabel.setTag(null);
        this.helpDivider = (View) bindings[14];
        this.helpDivider.setTag(null);
        this.helpLabel = (TextView) bindings[13];
        this.helpLabel.setTag(null);
        this.infoDivider = (View) bindings[6];
        this.infoDivider.setTag(null);
        this.infoLabel = (TextView) bindings[5];
        this.infoLabel.setTag(null);
        this.galbeRelDivider = (View) bindings[8];
        this.galbeRelDivider.setTag(null);
        this.galbeRelLabel = (TextView) bindings[7];
        this.galbeRelLabel.setTag(null);
        this.termsDivider = (View) bindings[12];
        this.termsDivider.setTag(null);
        this.termsLabel = (TextView) bindings[11];
        this.termsLabel.setTag(null);
        this.thermostatDivider = (View) bindings[10];
        this.thermostatDivider.setTag(null);
        this.thermostatLabel = (TextView) bindings[9];
        this.thermostatLabel.setTag(null);
        // Tags are cleared before setRootTag(root) attaches the binding to the root, and invalidateAll() then schedules
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so the next bind recomputes and
                // applies every listener and every row visibility.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        RowModel item = (RowModel) variable;
        // Registers the new item in slot 0 so its property changes arrive through onFieldChange;
        // bit 0x1 then makes every row recompute.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        RowModel item = (RowModel) object;
        // Each property id of the bound item marks its own dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 480) {
            synchronized(this) {
                    mDirtyFlags |= 0xfeL;
            }
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
        }
        else {
            // An unknown property id returns false and leaves the flags unchanged.
            if (fieldId != 504) {
                return changed;
            }
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits that the next bind picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RowModel item = mItem;
        String missingStatus = null;
        boolean secureSiteVisible = false;
        SecureSiteClickListener secureSiteListener;
        InfoClickListener infoListener;
        AboutClickListener aboutListener;
        AlertPreferencesClickListener alertsListener;
        GalbeRelClickListener galbeRelListener;
        TermsClickListener termsListener;
        DetailClickListener detailListener;
        ThermostatClickListener thermostatListener;
        boolean thermostatVisible;
        boolean termsVisible;
        HelpClickListener helpListener;
        boolean helpVisible;
        boolean detailVisible;
        boolean infoVisible;
        boolean galbeRelVisible;

        // When no bit in 0x3ff is set, the else branch leaves everything null or false, and no
        // apply step runs, since every apply mask lies inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0 && item != null) {
                ((Boolean) item.flagDelegate.getValue(RowModel.delegatedProperties[0], item)).getClass();
            }
            // Listeners are rebuilt only for a new item or a full invalidate. With a null item
            // they become null, and the apply step below removes click handling from all nine
            // labels.
            if ((dirtyFlags & 0x201L) != 0 && item != null) {
                helpListener = mHelpClickListener;
                if (helpListener == null) {
                    helpListener = new HelpClickListener();
                    mHelpClickListener = helpListener;
                }
                // The same listener object is kept and only its value is replaced, so each view
                // keeps one listener and clicks read the latest item.
                helpListener.value = item;
                secureSiteListener = mModelSecureSiteHandlerViewFactoryCreate;
                if (secureSiteListener == null) {
                    secureSiteListener = new SecureSiteClickListener();
                    mModelSecureSiteHandlerViewFactoryCreate = secureSiteListener;
                }
                secureSiteListener.value = item;
                infoListener = mInfoClickListener;
                if (infoListener == null) {
                    infoListener = new InfoClickListener();
                    mInfoClickListener = infoListener;
                }
                infoListener.value = item;
                aboutListener = mAboutClickListener;
                if (aboutListener == null) {
                    aboutListener = new AboutClickListener();
                    mAboutClickListener = aboutListener;
                }
                aboutListener.value = item;
                alertsListener = mAlertPreferencesClickListener;
                if (alertsListener == null) {
                    alertsListener = new AlertPreferencesClickListener();
                    mAlertPreferencesClickListener = alertsListener;
                }
                alertsListener.value = item;
                galbeRelListener = mGalbeRelClickListener;
                if (galbeRelListener == null) {
                    galbeRelListener = new GalbeRelClickListener();
                    mGalbeRelClickListener = galbeRelListener;
                }
                galbeRelListener.value = item;
                termsListener = mTermsClickListener;
                if (termsListener == null) {
                    termsListener = new TermsClickListener();
                    mTermsClickListener = termsListener;
                }
                termsListener.value = item;
                detailListener = mDetailClickListener;
                if (detailListener == null) {
                    detailListener = new DetailClickListener();
                    mDetailClickListener = detailListener;
                }
                detailListener.value = item;
                thermostatListener = mThermostatClickListener;
                if (thermostatListener == null) {
                    thermostatListener = new ThermostatClickListener();
                    mThermostatClickListener = thermostatListener;
                }
                thermostatListener.value = item;
            } else {
                helpListener = null;
                secureSiteListener = null;
                infoListener = null;
                aboutListener = null;
                alertsListener = null;
                galbeRelListener = null;
                termsListener = null;
                detailListener = null;
                thermostatListener = null;
            }
            // The thermostat row shows only for a brand that isSpecialProvider accepts, with
            // details that are both active and linked.
            if ((dirtyFlags & 0x221L) != 0 && item != null) {
                // Row visibility uses only the build brand, while the help, about and terms
                // listeners prefer the current account's brand.
                Brand brand = Environments.PROD_ENVIRONMENT;
                if (AppUtilsKt.isSpecialProvider(brand)) {
                    AccountDetails details = item.getDetails();
                    if (details != null && details.active) {
                        AccountDetails details1 = item.getDetails();
                        if (details1 != null && details1.linked) {
                            thermostatVisible = true;
                        } else {
                            thermostatVisible = false;
                        }
                    } else {
                        thermostatVisible = false;
                    }
                } else {
                    thermostatVisible = false;
                }
            } else {
                thermostatVisible = false;
            }
            // The terms row uses the same brand test and active details but shows when the account
            // is not linked. So for one set of details, at most one of the terms and thermostat
            // rows is visible.
            if ((dirtyFlags & 0x241L) != 0 && item != null) {
                Brand brand = Environments.PROD_ENVIRONMENT;
                if (AppUtilsKt.isSpecialProvider(brand)) {
                    AccountDetails details = item.getDetails();
                    if (details != null && details.active) {
                        AccountDetails details1 = item.getDetails();
                        if (details1 == null || !details1.linked) {
                            termsVisible = true;
                        } else {
                            termsVisible = false;
                        }
                    } else {
                        termsVisible = false;
                    }
                } else {
                    termsVisible = false;
                }
            } else {
                termsVisible = false;
            }
            AccountDetails helpDetails;
            // The help row shows whenever details exist and are not active, for any brand; null
            // details hide it.
            if ((dirtyFlags & 0x281L) != 0 && item != null && (helpDetails = item.getDetails()) != null && !helpDetails.active) {
                helpVisible = true;
            } else {
                helpVisible = false;
            }
            AccountDetails infoDetails;
            // The info row needs the COMED brand and active details; the detail row below adds
            // enrolled as a third condition.
            if ((dirtyFlags & 0x209L) != 0 && item != null && Environments.PROD_ENVIRONMENT == Brand.COMED
                    && (infoDetails = item.getDetails()) != null && infoDetails.active) {
                infoVisible = true;
            } else {
                infoVisible = false;
            }
            AccountDetails detailDetails;
            AccountDetails detailDetails1;
            if ((dirtyFlags & 0x205L) != 0 && item != null && Environments.PROD_ENVIRONMENT == Brand.COMED
                    && (detailDetails = item.getDetails()) != null && detailDetails.active
                    && (detailDetails1 = item.getDetails()) != null && detailDetails1.enrolled) {
                detailVisible = true;
            } else {
                detailVisible = false;
            }
            // The galbe-rel row needs the BGE brand, active details and a status equal to ACTIVE
            // or ECOBEE WIFI, ignoring case. These are the same two statuses that the click
            // listener acts on. With null details the status compares as null and the row stays
            // hidden.
            if ((dirtyFlags & 0x211L) != 0 && item != null && Environments.PROD_ENVIRONMENT == Brand.BGE) {
                AccountDetails details = item.getDetails();
                if (details != null && details.active) {
                    AccountDetails details1 = item.getDetails();
                    String status;
                    if (details1 != null) {
                        status = details1.getStatus();
                    } else {
                        status = null;
                    }
                    if (!kotlin.text.StringsKt.equals(status, "ACTIVE", true)) {
                        AccountDetails details2 = item.getDetails();
                        if (!kotlin.text.StringsKt.equals(details2 != null ? details2.getStatus() : missingStatus, "ECOBEE WIFI", true)) {
                            galbeRelVisible = false;
                        } else {
                            galbeRelVisible = true;
                        }
                    } else {
                        galbeRelVisible = true;
                    }
                } else {
                    galbeRelVisible = false;
                }
            } else {
                galbeRelVisible = false;
            }
            // The secure-site row needs brand BGE or PECO with active details; secureSiteVisible
            // starts false, so any failed test hides the row.
            if ((dirtyFlags & 0x203L) != 0 && item != null
                    && kotlin.collections.ArraysKt.contains(new Brand[]{Brand.BGE, Brand.PECO}, Environments.PROD_ENVIRONMENT)) {
                AccountDetails details = item.getDetails();
                if (details != null && details.active) {
                    secureSiteVisible = true;
                }
            }
        } else {
            helpListener = null;
            secureSiteListener = null;
            infoListener = null;
            aboutListener = null;
            alertsListener = null;
            galbeRelListener = null;
            termsListener = null;
            detailListener = null;
            thermostatListener = null;
            secureSiteVisible = false;
            thermostatVisible = false;
            termsVisible = false;
            helpVisible = false;
            detailVisible = false;
            infoVisible = false;
            galbeRelVisible = false;
        }
        // Listener and visibility updates each run under their own mask, so a single property
        // change touches only its own label and divider pair.
        if ((dirtyFlags & 0x201L) != 0) {
            this.secureSiteLabel.setOnClickListener(secureSiteListener);
            this.termsLabel.setOnClickListener(termsListener);
            this.helpLabel.setOnClickListener(helpListener);
            this.alertsLabel.setOnClickListener(alertsListener);
            this.aboutLabel.setOnClickListener(aboutListener);
            this.detailLabel.setOnClickListener(detailListener);
            this.infoLabel.setOnClickListener(infoListener);
            this.galbeRelLabel.setOnClickListener(galbeRelListener);
            this.thermostatLabel.setOnClickListener(thermostatListener);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.secureSiteLabel, secureSiteVisible);
            SegmentedControlUtils.setVisibleIf(this.secureSiteDivider, secureSiteVisible);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.thermostatDivider, thermostatVisible);
            SegmentedControlUtils.setVisibleIf(this.thermostatLabel, thermostatVisible);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.termsLabel, termsVisible);
            SegmentedControlUtils.setVisibleIf(this.termsDivider, termsVisible);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.helpLabel, helpVisible);
            SegmentedControlUtils.setVisibleIf(this.helpDivider, helpVisible);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.detailLabel, detailVisible);
            SegmentedControlUtils.setVisibleIf(this.detailDivider, detailVisible);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.infoLabel, infoVisible);
            SegmentedControlUtils.setVisibleIf(this.infoDivider, infoVisible);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.galbeRelLabel, galbeRelVisible);
            SegmentedControlUtils.setVisibleIf(this.galbeRelDivider, galbeRelVisible);
        }
    }
    // Listener Stub Implementations
    public static final class HelpClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            // Uses the current account's brand and falls back to the build brand when there is no
            // account or it has no brand. Ordinals 0 to 5 each pick a help URL resource, and any
            // higher ordinal throws NoWhenBranchMatchedException. value is set in executeBindings
            // before the listener is attached.
            RowModel model = value;
            AccountStore accountStore = model.accountStore;
            Account account = accountStore.getCurrentAccount();
            Brand brand;
            if (account == null || (brand = account.getBrand()) == null) {
                brand = Environments.PROD_ENVIRONMENT;
            }
            int ordinal = brand.ordinal();
            int resId;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            String state = null;
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Ordinals 4 and 5 read the region code of the account's first
                                // premise; a null anywhere along that chain leaves state null and
                                // picks the general URL.
                                Account account1 = accountStore.getCurrentAccount();
                                if (account1 != null) {
                                    ArrayList premises = account1.premises;
                                    if (premises != null) {
                                        Premise premise = (Premise) kotlin.collections.CollectionsKt.firstOrNull(premises);
                                        if (premise != null) {
                                            Premise.Address address = premise.address;
                                            if (address != null) {
                                                Premise.Address.Region region = address.region;
                                                if (region != null) {
                                                    state = region.code;
                                                }
                                            }
                                        }
                                    }
                                }
                                // For ordinal 5, region code DC selects usage_help_url_ace_dc;
                                // ordinal 4 does the same below with DE and the pepco variant.
                                resId = kotlin.jvm.internal.Intrinsics.areEqual(state, "DC") ? R.string.usage_help_url_ace_dc : R.string.usage_help_url_ace;
                            } else {
                                Account account1 = accountStore.getCurrentAccount();
                                if (account1 != null) {
                                    ArrayList premises = account1.premises;
                                    if (premises != null) {
                                        Premise premise = (Premise) kotlin.collections.CollectionsKt.firstOrNull(premises);
                                        if (premise != null) {
                                            Premise.Address address = premise.address;
                                            if (address != null) {
                                                Premise.Address.Region region = address.region;
                                                if (region != null) {
                                                    state = region.code;
                                                }
                                            }
                                        }
                                    }
                                }
                                resId = kotlin.jvm.internal.Intrinsics.areEqual(state, "DE") ? R.string.usage_help_url_pepco_de : R.string.usage_help_url_pepco;
                            }
                        } else {
                            resId = R.string.usage_help_url_dpl;
                        }
                    } else {
                        resId = R.string.usage_help_url_peco;
                    }
                } else {
                    resId = R.string.usage_help_url_comed;
                }
            } else {
                resId = R.string.usage_help_url_bge;
            }
            Object[] args = new Object[0];
            // The resource string is read with no format arguments and opened as a link from the
            // clicked view.
            RowModel.openLink(view, model.strings.getString(resId, args));
        }
    }
    public static final class SecureSiteClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            RowModel model = value;
            Brand brand = Environments.PROD_ENVIRONMENT;
            int mapped = brand == null ? -1 : RowModel.WhenMappings.$SwitchMap$config$Brand[4];
            StringResolver strings = model.strings;
            String url;
            // A mapped value of 1 selects the fixed BGE secure-site URL; any other value builds
            // the host from the brand's domain.
            if (mapped == 1) {
                url = strings.getString(R.string.usage_secure_site_url_bge);
            } else {
                List<ServiceConfig> configs = ServiceConfigs.all;
                ServiceEnvironment environment = ServiceEnvironment.DEV;
                // The host is formed as secure. plus the brand's domain plus .com, so a domain of
                // example gives secure.example.com, which is passed as the format argument of
                // usage_secure_site_url.
                url = strings.getString(R.string.usage_secure_site_url, "secure." + brand.domain + ".com");
            }
            RowModel.openLink(view, url);
        }
    }
    public static final class InfoClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            RowModel model = value;
            Object[] args = new Object[0];
            // Opens the same info URL for every item and brand.
            RowModel.openLink(view, model.strings.getString(R.string.usage_info_url, args));
        }
    }
    public static final class AboutClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            RowModel model = value;
            Account account = model.accountStore.getCurrentAccount();
            Brand brand;
            if (account == null || (brand = account.getBrand()) == null) {
                brand = Environments.PROD_ENVIRONMENT;
            }
            // Uses the same brand fallback as the help listener; ordinals 0 to 5 map one to one
            // onto the about URL resources, and any other ordinal throws.
            int ordinal = brand.ordinal();
            int resId;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                resId = R.string.usage_about_url_ace;
                            } else {
                                resId = R.string.usage_about_url_pepco;
                            }
                        } else {
                            resId = R.string.usage_about_url_dpl;
                        }
                    } else {
                        resId = R.string.usage_about_url_peco;
                    }
                } else {
                    resId = R.string.usage_about_url_comed;
                }
            } else {
                resId = R.string.usage_about_url_bge;
            }
            Object[] args = new Object[0];
            RowModel.openLink(view, model.strings.getString(resId, args));
        }
    }
    public static final class AlertPreferencesClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            // Starts the alert preferences screen from the clicked view's context; value is not
            // read.
            view.getContext().startActivity(new Intent(view.getContext(), AlertPreferencesActivity.class));
        }
    }
    public static final class GalbeRelClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            RowModel model = value;
            AccountDetails details = model.getDetails();
            String status;
            String upperStatus;
            // Upper-cases the status with Locale.ROOT so the match does not depend on the device
            // language; null details or a null status leave upperStatus null.
            if (details != null && (status = details.getStatus()) != null) {
                upperStatus = status.toUpperCase(Locale.ROOT);
            } else {
                upperStatus = null;
            }
            // ACTIVE opens the in-app screen, ECOBEE WIFI hands off to the external app, and any
            // other status does nothing.
            if (kotlin.jvm.internal.Intrinsics.areEqual(upperStatus, "ACTIVE")) {
                view.getContext().startActivity(new Intent(view.getContext(), GalbeRelActivity.class));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(upperStatus, "ECOBEE WIFI")) {
                // The launch intent for that package is used when the package manager finds one.
                Intent launchIntentForPackage = view.getContext().getPackageManager()
                        .getLaunchIntentForPackage("com.ecobee.athenamobile");
                if (launchIntentForPackage == null) {
                    // Not installed: open the store listing instead.
                    launchIntentForPackage = new Intent("android.intent.action.VIEW");
                    launchIntentForPackage.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ecobee.athenamobile"));
                    launchIntentForPackage.setPackage("com.android.vending");
                }
                view.getContext().startActivity(launchIntentForPackage);
            }
        }
    }
    public static final class TermsClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            RowModel model = value;
            Account account = model.accountStore.getCurrentAccount();
            Brand brand;
            if (account == null || (brand = account.getBrand()) == null) {
                brand = Environments.PROD_ENVIRONMENT;
            }
            int mapped;
            // A null brand maps to -1. Switch-map value 2 selects dpl, 3 selects ace, 4 selects
            // pepco, and anything else, including -1, selects empty_text.
            if (brand == null) {
                mapped = -1;
            } else {
                mapped = RowModel.WhenMappings.$SwitchMap$config$Brand[brand.ordinal()];
            }
            int resId = mapped != 2 ? mapped != 3 ? mapped != 4 ? R.string.empty_text : R.string.usage_terms_url_pepco : R.string.usage_terms_url_ace : R.string.usage_terms_url_dpl;
            Object[] args = new Object[0];
            RowModel.openLink(view, model.strings.getString(resId, args));
        }
    }
    public static final class DetailClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            RowModel model = value;
            StringBuilder builder = new StringBuilder();
            Object[] args = new Object[0];
            // The URL is the account-detail resource text followed immediately by the current
            // account's number.
            StringBuilder withPrefix = builder.append(model.strings.getString(R.string.usage_account_detail_url, args));
            Account account = model.accountStore.getCurrentAccount();
            RowModel.openLink(view, withPrefix.append(account != null ? account.accountNumber : null).toString());
        }
    }
    public static final class ThermostatClickListener implements View.OnClickListener {
        public RowModel value;

        @Override
        public final void onClick(View view) {
            // Starts the thermostat screen from the clicked view's context; value is not read.
            view.getContext().startActivity(new Intent(view.getContext(), ThermostatActivity.class));
        }
    }
}
