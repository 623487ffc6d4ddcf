/*
 * Binds a StatusModel to a card with a Lottie loading animation, a title, a content row showing
 * the holder name and account number, and three radio icons that mark the selected information
 * level. setModel and onFieldChange only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then recomputes and
 * applies only the view values whose mask meets them. Bit 0x1 stands for the whole model, bits 0x2
 * to 0x80 for single model fields, and 0x100 for a full refresh that every mask includes.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.binding.SegmentedControlUtils;
import app.data.customer.ResourceUtils;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import app.releaseinfo.StatusModel;
import app.util.StringBuilders;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class InfoCardBinding extends LinearRowsBinding {
    /**
     * Maps three view ids, given as raw resource numbers, to slots 10 to 12 of the 13-element view
     * array from mapBindings; the constructor passes those slots to the base class as LinearLayout
     * rows.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final LinearLayout containerLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x100,
     * and after construction it is only touched inside synchronized (this) blocks.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(2131363031, 10);
        VIEW_INDEX_MAP.put(2131363032, 11);
        VIEW_INDEX_MAP.put(2131363033, 12);
    }

    public InfoCardBinding(DataBindingComponent component, View view) {
        // Delegates with the slot array, so a layout whose views do not match the expected types
        // fails with ClassCastException at construction.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, VIEW_INDEX_MAP));
    }

    // Receives the views of the layout, resolved once, and hands the shared ones to the base binding.
    private InfoCardBinding(DataBindingComponent component, View view, Object[] d) {
        super(component, view, (LinearLayout) d[1], (LinearLayout) d[10], (LinearLayout) d[11],
                (LinearLayout) d[12], (TextView) d[3], (TextView) d[2]);
        // Each bound view's tag is cleared to null, and setRootTag then records this binding on
        // the root view.
        this.setupRow.setTag(null);
        ((RelativeLayout) d[0]).setTag(null);
        this.animationView = (LottieAnimationView) d[4];
        this.animationView.setTag(null);
        this.titleText = (TextView) d[5];
        this.titleText.setTag(null);
        this.containerLayout = (LinearLayout) d[6];
        this.containerLayout.setTag(null);
        this.firstIcon = (ImageView) d[7];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) d[8];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) d[9];
        this.thirdIcon.setTag(null);
        this.nameView.setTag(null);
        this.startDateView.setTag(null);
        this.setRootTag(view);
        // Sets the full-refresh bit 0x100 and requests a rebind, so the first executeBindings
        // fills every view from whatever model is set by then.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object obj) {
        // Every variable id is treated as the model: obj is cast to StatusModel, and any other
        // type throws ClassCastException.
        this.setModel((StatusModel) obj);
        return true;
    }

    @Override
    public final void setModel(final StatusModel status) {
        // Registers this binding as the observer of status under local field id 0, replacing any
        // earlier model; onFieldChange therefore answers only for id 0.
        updateRegistration(0, status);
        this.mModel = status;
        synchronized (this) {
            // Bit 0x1 is in every mask that executeBindings tests, so a new model refreshes every
            // view.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step, so a change that arrives
            // while views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StatusModel statusModel = this.mModel;
        // Bits that affect the three radio icons: the model (0x1), field id 219 (0x80) or a full
        // refresh (0x100).
        final long infoLevelFlags = dirtyFlags & 0x181L;
        String noInfoLevel;
        String allInfoExUsageLevel;
        String allInfoLevel;
        if (infoLevelFlags != 0L) {
            // The three level codes are only needed when the icons are rebuilt; they are compared
            // with the model's selectedOption, ignoring case.
            noInfoLevel = "NOINFO";
            allInfoExUsageLevel = "ALLINFOEXUSG";
            allInfoLevel = "ALLINFO";
        } else {
            noInfoLevel = null;
            allInfoExUsageLevel = null;
            allInfoLevel = null;
        }
        boolean allInfoExUsage = false;
        String name;
        boolean contentVisible;
        String thirdIconDescription;
        Drawable thirdIconDrawable;
        Drawable secondIconDrawable;
        String secondIconDescription;
        String firstIconDescription;
        Drawable firstIconDrawable;
        boolean loading;
        boolean nameEmpty;
        String detailsDescription;
        boolean titleVisible;
        String accountNumberText;
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            if ((dirtyFlags & 0x111L) != 0x0L) {
                // Name rule: with no model the name is null; with no account yet it is "..."; with
                // one holder it is the account name; with several holders it is the holderName of
                // the holder at Account2.currentIndex, or null when that entry is null.
                if (statusModel != null) {
                    final MoveServiceApi accountService = statusModel.serviceApi;
                    if (accountService.getAccount() == null) {
                        name = "...";
                    } else {
                        final Account2 account = accountService.getAccount();
                        if (!account.hasMultipleHolders()) {
                            name = account.name;
                        } else {
                            final Holder currentHolder = (Holder) account.holders.get(Account2.currentIndex);
                            if (currentHolder != null) {
                                name = currentHolder.details.holderName;
                            } else {
                                name = null;
                            }
                        }
                    }
                } else {
                    name = null;
                }
                // TextUtils.isEmpty is true for both null and "", so either makes nameView gone
                // through setGoneIf, while the "..." placeholder keeps it shown.
                nameEmpty = TextUtils.isEmpty(name);
            } else {
                nameEmpty = false;
                name = null;
            }
            titleVisible = true;
            // The content row and container show only when a model exists, is not loading and
            // reports loaded; for example loading=false with loaded=true gives true, and
            // loading=true gives false whatever loaded is.
            if ((dirtyFlags & 0x103L) != 0x0L && statusModel != null && !statusModel.loading && statusModel.loaded) {
                contentVisible = true;
            } else {
                contentVisible = false;
            }
            if ((dirtyFlags & 0x109L) != 0x0L) {
                String accountNumber;
                if (statusModel != null) {
                    final MoveServiceApi accountService = statusModel.serviceApi;
                    // With no account the number is the empty string, so the formatted line is
                    // still produced with an empty argument.
                    accountNumber = accountService.getAccount() != null ? accountService.getAccount().accountNumber : "";
                } else {
                    accountNumber = null;
                }
                // The pattern comes from startDateView's resources, and the result becomes
                // startDateView's text further down.
                accountNumberText = String.format(this.startDateView.getResources().getString(R.string.outage_status_account), accountNumber);
            } else {
                accountNumberText = null;
            }
            if ((dirtyFlags & 0x105L) != 0x0L && statusModel != null) {
                final AccountDetails accountDetails = statusModel.getAccountDetails();
                detailsDescription = "";
                // The accessibility description is built only when the account details hold a
                // non-empty account name: the formatted account line, one space, then the holder
                // description appended by StringBuilders.appendString; otherwise it stays "", and
                // with no model it is null.
                if (accountDetails != null && statusModel.getAccountDetails().account.name != null
                        && !statusModel.getAccountDetails().account.name.isEmpty()) {
                    final StringBuilder builder = new StringBuilder();
                    final Object[] accountNumberArgs = {statusModel.getAccountDetails().account.accountNumber};
                    final StringResolver resolver = statusModel.stringResolver;
                    final StringBuilder prefix = builder.append(resolver.getString(R.string.outage_status_account, accountNumberArgs)).append(" ");
                    detailsDescription = StringBuilders.appendString(resolver, R.string.release_info_holder_description,
                            new Object[]{statusModel.getAccountDetails().account.name}, prefix);
                }
            } else {
                detailsDescription = null;
            }
            if ((dirtyFlags & 0x121L) != 0x0L && statusModel != null) {
                loading = statusModel.loading;
            } else {
                loading = false;
            }
            // The title shows only in the gap before data arrives, for a model that is neither
            // loading nor loaded; any other state, or a missing model, hides it.
            if ((dirtyFlags & 0x141L) == 0x0L || statusModel == null || statusModel.loading || statusModel.loaded) {
                titleVisible = false;
            }
            if (infoLevelFlags != 0L) {
                String infoLevel;
                if (statusModel != null) {
                    // selectedOption decides which of the three radio icons is checked; null
                    // leaves all three unchecked.
                    infoLevel = statusModel.selectedOption;
                } else {
                    infoLevel = null;
                }
                boolean allInfo;
                boolean noInfo;
                // Example: "allinfo" matches ALLINFO only, so the second icon gets
                // ic_radio_checked and the selected description, while the first and third get
                // ic_radio_unchecked and empty_text.
                if (infoLevel != null) {
                    allInfoExUsage = infoLevel.equalsIgnoreCase(allInfoExUsageLevel);
                    allInfo = infoLevel.equalsIgnoreCase(allInfoLevel);
                    noInfo = infoLevel.equalsIgnoreCase(noInfoLevel);
                } else {
                    noInfo = false;
                    allInfo = false;
                }
                if (infoLevelFlags != 0L) {
                    dirtyFlags |= (allInfoExUsage ? 266240L : 133120L);
                }
                if ((dirtyFlags & 0x181L) != 0x0L) {
                    dirtyFlags |= (allInfo ? 1049600L : 524800L);
                }
                if ((dirtyFlags & 0x181L) != 0x0L) {
                    dirtyFlags |= (noInfo ? 81920L : 40960L);
                }
                // Icon mapping: firstIcon is NOINFO, secondIcon is ALLINFO and thirdIcon is
                // ALLINFOEXUSG; each icon takes its drawable from its own context and its text
                // from its own resources.
                final Resources resources = this.thirdIcon.getResources();
                thirdIconDescription = allInfoExUsage ? resources.getString(R.string.account_selected_description) : resources.getString(R.string.empty_text);
                final Context context = this.thirdIcon.getContext();
                thirdIconDrawable = allInfoExUsage ? ResourceUtils.getDrawableCompat(context, R.drawable.ic_radio_checked)
                        : ResourceUtils.getDrawableCompat(context, R.drawable.ic_radio_unchecked);
                final Context context2 = this.secondIcon.getContext();
                secondIconDrawable = allInfo ? ResourceUtils.getDrawableCompat(context2, R.drawable.ic_radio_checked)
                        : ResourceUtils.getDrawableCompat(context2, R.drawable.ic_radio_unchecked);
                secondIconDescription = allInfo ? this.secondIcon.getResources().getString(R.string.account_selected_description)
                        : this.secondIcon.getResources().getString(R.string.empty_text);
                firstIconDescription = noInfo ? this.firstIcon.getResources().getString(R.string.account_selected_description)
                        : this.firstIcon.getResources().getString(R.string.empty_text);
                firstIconDrawable = noInfo ? ResourceUtils.getDrawableCompat(this.firstIcon.getContext(), R.drawable.ic_radio_checked)
                        : ResourceUtils.getDrawableCompat(this.firstIcon.getContext(), R.drawable.ic_radio_unchecked);
            } else {
                firstIconDrawable = null;
                secondIconDescription = null;
                secondIconDrawable = null;
                firstIconDescription = null;
                thirdIconDescription = null;
                thirdIconDrawable = null;
            }
        } else {
            // No relevant bit is set, so every value stays empty; none of the apply steps below
            // run in this case, because each one tests a subset of the same mask.
            contentVisible = false;
            loading = false;
            titleVisible = false;
            nameEmpty = false;
            firstIconDrawable = null;
            detailsDescription = null;
            secondIconDescription = null;
            accountNumberText = null;
            secondIconDrawable = null;
            name = null;
            firstIconDescription = null;
            thirdIconDescription = null;
            thirdIconDrawable = null;
        }
        // Each apply block tests the same mask as the block that computed its value, so a view is
        // only touched when one of its inputs changed.
        if ((dirtyFlags & 0x103L) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.setupRow, contentVisible);
            SegmentedControlUtils.setVisibleIf(this.containerLayout, contentVisible);
        }
        if ((dirtyFlags & 0x121L) != 0x0L) {
            // The animation is visible exactly while the model is loading.
            SegmentedControlUtils.setVisibleIf(this.animationView, loading);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            // Content descriptions are set only when ViewDataBinding.SDK_INT is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.firstIcon.setContentDescription(firstIconDescription);
                this.secondIcon.setContentDescription(secondIconDescription);
                this.thirdIcon.setContentDescription(thirdIconDescription);
            }
            this.firstIcon.setImageDrawable(firstIconDrawable);
            this.secondIcon.setImageDrawable(secondIconDrawable);
            this.thirdIcon.setImageDrawable(thirdIconDrawable);
        }
        if ((dirtyFlags & 0x111L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            SegmentedControlUtils.setGoneIf(this.nameView, nameEmpty);
        }
        if ((dirtyFlags & 0x105L) != 0x0L && ViewDataBinding.SDK_INT >= 4) {
            this.startDateView.setContentDescription(detailsDescription);
        }
        if ((dirtyFlags & 0x109L) != 0x0L) {
            TextViewBindingAdapter.setText(this.startDateView, accountNumberText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x100 instead of OR-ing, because that one bit is in every
            // mask in executeBindings and so the next pass recomputes all views.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Only the model, registered as local field 0 in setModel, is observed; other local ids
        // are declined.
        if (localFieldId != 0) {
            return false;
        }
        final StatusModel statusModel = (StatusModel) observable;
        // Each recognised field id sets one dirty bit and returns true, which makes
        // ViewDataBinding schedule a rebind; unknown ids return false and change nothing. For
        // example id 489 sets 0x20, which only the loading-animation mask 0x121 reads, while id 0
        // sets 0x1 and refreshes everything.
        switch (fieldId) {
            default: {
                return false;
            }
            case 489: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 219: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 44: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 806: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 306: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }
}
