/*
 * Drives a budget-bill details card from a BudgetBillViewModel using per-property dirty bits.
 * setModel(), or a property notification routed through onFieldChange(), sets bits in dirtyFlags
 * and requests a rebind. executeBindings() then snapshots and clears the bits, recomputes only the
 * values whose mask matches, and writes them into the matching views. Bit 0 means the whole model
 * changed, onFieldChange() sets bits 1 to 17 for individual properties, and bit 19 (0x80000) comes
 * from invalidateAll(). Bits 0 and 19 appear in every mask, so either one forces a full refresh.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.BoxLayout;

import java.util.Locale;

import app.base.Environments;
import app.billing.BudgetBillViewModel;
import app.binding.SegmentedControlUtils;
import app.billing3.AccountDetails;
import app.config.service.Brand;
import app.service.StringResolver;
import app.text.StringFormatter;
import app.ui.text.StringHelper;
import app.util.CalendarFactory;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemDetailsBinding extends ThreeTextBinding {
    /**
     * Starts at -1, so every bit is set and the first d() pass evaluates every expression before
     * invalidateAll() narrows the flags to 0x80000.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout detailsRow;
    public final TextView dateText;
    /**
     * The five price boxes (member, sale, retail, lowest, highest) share one visibility, written
     * together when bit 8 is dirty.
     */
    public final BoxLayout memberPriceBox;
    public final TextView memberPriceText;
    public final BoxLayout salePriceBox;
    public final TextView salePriceText;
    public final BoxLayout retailPriceBox;
    public final TextView retailPriceText;
    public final View dividerView;
    public final TextView actionText;
    public final TextView noteText;
    public final LottieAnimationView loadingAnimation;
    public final BoxLayout availabilityBox;
    public final TextView availabilityText;
    public final BoxLayout lowestPriceBox;
    public final TextView lowestPriceText;
    public final BoxLayout highestPriceBox;

    public ItemDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the 21 tagged views of the layout into an array indexed by slot,
        // and the private constructor picks them out by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, null));
    }

    private ItemDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The three text views for ThreeTextBinding come from slots 3, 2 and 4 in that order, so
        // firstText is slot 3.
        super(bindingComponent, view, (TextView) views[3], (TextView) views[2], (TextView) views[4]);
        // Each view's tag is set to null once mapBindings has located it; the FrameLayout in slot
        // 0 is cleared but not kept in a field.
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        detailsRow = (LinearLayout) views[1];
        detailsRow.setTag(null);
        dateText = (TextView) views[10];
        dateText.setTag(null);
        memberPriceBox = (BoxLayout) views[11];
        memberPriceBox.setTag(null);
        memberPriceText = (TextView) views[12];
        memberPriceText.setTag(null);
        salePriceBox = (BoxLayout) views[13];
        salePriceBox.setTag(null);
        salePriceText = (TextView) views[14];
        salePriceText.setTag(null);
        retailPriceBox = (BoxLayout) views[15];
        retailPriceBox.setTag(null);
        retailPriceText = (TextView) views[16];
        retailPriceText.setTag(null);
        dividerView = (View) views[17];
        dividerView.setTag(null);
        actionText = (TextView) views[18];
        actionText.setTag(null);
        noteText = (TextView) views[19];
        noteText.setTag(null);
        loadingAnimation = (LottieAnimationView) views[20];
        loadingAnimation.setTag(null);
        availabilityBox = (BoxLayout) views[5];
        availabilityBox.setTag(null);
        availabilityText = (TextView) views[6];
        availabilityText.setTag(null);
        lowestPriceBox = (BoxLayout) views[7];
        lowestPriceBox.setTag(null);
        lowestPriceText = (TextView) views[8];
        lowestPriceText.setTag(null);
        highestPriceBox = (BoxLayout) views[9];
        highestPriceBox.setTag(null);
        // setRootTag(view) registers this binding on the root view. invalidateAll() then schedules the first full
        // rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Every variable id is treated as the model, so obj must be a BudgetBillViewModel or null,
        // or the cast throws ClassCastException.
        setModel((BudgetBillViewModel) obj);
        return true;
    }

    @Override
    public void setModel(BudgetBillViewModel budgetBillViewModel) {
        // Moves the property listener from the previous model to this one under local field 0, the
        // only slot onFieldChange() accepts.
        updateRegistration(0, budgetBillViewModel);
        this.model = budgetBillViewModel;
        synchronized (this) {
            // Bit 0 is part of every mask in executeBindings(), so a new model recomputes every
            // value and rewrites every view.
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of property id 997 before requestRebind() requests a rebind.
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock makes this pass own the snapshot; a notification
            // arriving mid-pass sets fresh bits and leaves hasPendingBindings() true for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BudgetBillViewModel budgetBillViewModel = this.model;
        String description = null;
        String premiseNumber;
        boolean showPriceBoxes;
        boolean showDetailsRow;
        boolean enrolled;
        String accountNumberText;
        String formattedDate;
        boolean premiseNumberEmpty;
        String retailPrice;
        boolean updating;
        String errorMessage;
        String memberPrice;
        boolean showAvailability;
        String contentDescription;
        String salePrice;
        boolean showNote;
        String disclaimer;
        String amount;
        // 0xfffff covers bits 0 to 19. With none of them set, every value falls to the defaults in
        // the else branch and no view is written, because each write below checks a bit inside
        // this range.
        if ((flags & 0xfffffL) != 0L) {
            // Outside a full refresh, bit 17 is set only by onFieldChange() for field id 484,
            // together with bits 1 to 16.
            updating = (flags & 0xa0001L) != 0L && budgetBillViewModel != null && budgetBillViewModel.updating;
            if ((flags & 0x80011L) != 0L) {
                // accountOrDefault() is called only with a non-null model; premiseNumberEmpty is
                // true for a null or zero-length number and hides firstText.
                premiseNumber = budgetBillViewModel != null
                        ? budgetBillViewModel.accountOrDefault().info.premiseNumber : null;
                premiseNumberEmpty = TextUtils.isEmpty(premiseNumber);
            } else {
                premiseNumberEmpty = false;
                premiseNumber = null;
            }
            // The price boxes show only for the Brand.BGE environment, when the model is not
            // updating and the account is enrolled; a null model gives false.
            showPriceBoxes = (flags & 0x80101L) != 0L && budgetBillViewModel != null
                    && Environments.PROD_ENVIRONMENT == Brand.BGE
                    && !budgetBillViewModel.updating
                    && budgetBillViewModel.accountInfo.enrolled;
            // The ternary binds after the && chain. With the bit set, a non-null model and no
            // update in progress, the row follows loaded; otherwise it is hidden.
            showDetailsRow = (flags & 0x80003L) != 0L && budgetBillViewModel != null && !budgetBillViewModel.updating
                    ? budgetBillViewModel.loaded : false;
            if ((flags & 0x82001L) != 0L) {
                // The primitive enrolled flag is boxed so that a null model maps to false through
                // the null check.
                Boolean bool = budgetBillViewModel != null ? budgetBillViewModel.accountInfo.enrolled : null;
                enrolled = bool != null ? bool : false;
            } else {
                enrolled = false;
            }
            if ((flags & 0x80009L) != 0L) {
                String accountNumber = budgetBillViewModel != null
                        ? budgetBillViewModel.accountOrDefault().info.accountNumber : null;
                // The format pattern comes from secondText's resources and the account number is
                // its only argument; a null model passes null as that argument.
                accountNumberText = String.format(secondText.getResources().getString(2132017325), accountNumber);
            } else {
                accountNumberText = null;
            }
            // For ordinal 0 with extended term eligible and active, the text grows in four steps:
            // string 2132017623, then 2132017619, then 2132017621, then 2132017620. Each step
            // passes the running text and a "\n\n" separator to StringHelper.newBuilder before
            // StringFormatter.appendString adds the next string. Ordinals 1 and 2 skip 2132017619.
            if ((flags & 0x84001L) != 0L && budgetBillViewModel != null) {
                Object[] objArr = new Object[0];
                StringResolver stringResolver = budgetBillViewModel.resourceProvider;
                disclaimer = stringResolver.getString(2132017623, objArr);
                // The branch follows the enum position of Environments.PROD_ENVIRONMENT, not its
                // name, so reordering Brand constants changes which paragraphs appear.
                int ordinal = Environments.PROD_ENVIRONMENT.ordinal();
                // Brands after the third one get only the base disclaimer.
                if (ordinal <= 2) {
                    if (ordinal == 0) {
                        StringBuilder builder = StringHelper.newBuilder(disclaimer, "\n\n");
                        disclaimer = StringFormatter.appendString(stringResolver, 2132017619, new Object[0], builder);
                    }
                    // When the brand is not ordinal 2 and extended term is both eligible and
                    // active, this block appends paragraph 2132017621. Ordinal 2 appends it in
                    // the next block.
                    if (ordinal != 2 && budgetBillViewModel.accountInfo.extendedTermEligible
                            && budgetBillViewModel.accountInfo.extendedTermActive) {
                        StringBuilder builder = StringHelper.newBuilder(disclaimer, "\n\n");
                        disclaimer = StringFormatter.appendString(stringResolver, 2132017621, new Object[0], builder);
                    }
                    if (ordinal == 2 && budgetBillViewModel.accountInfo.extendedTermEligible
                            && budgetBillViewModel.accountInfo.extendedTermActive) {
                        StringBuilder builder = StringHelper.newBuilder(disclaimer, "\n\n");
                        disclaimer = StringFormatter.appendString(stringResolver, 2132017621, new Object[0], builder);
                    }
                    // Every brand with ordinal 0 to 2 ends with string 2132017620.
                    StringBuilder builder = StringHelper.newBuilder(disclaimer, "\n\n");
                    disclaimer = StringFormatter.appendString(stringResolver, 2132017620, new Object[0], builder);
                }
            } else {
                disclaimer = null;
            }
            if ((flags & 0x80005L) != 0L && budgetBillViewModel != null) {
                AccountDetails account = budgetBillViewModel.accountOrDefault();
                // Defaults to the empty string, which stays when the account is null or its
                // premise number is null or empty.
                contentDescription = "";
                if (account != null && budgetBillViewModel.accountOrDefault().info.premiseNumber != null
                        && !budgetBillViewModel.accountOrDefault().info.premiseNumber.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    Object[] accountArgs = new Object[]{budgetBillViewModel.accountOrDefault().info.accountNumber};
                    StringResolver stringResolver = budgetBillViewModel.resourceProvider;
                    // The text is built in this order: the account-number string (the same id
                    // 2132017325 used for secondText's text) with the account number, then a
                    // space, then string 2132019334 with the premise number, appended through
                    // StringFormatter.appendString.
                    sb.append(stringResolver.getString(2132017325, accountArgs)).append(" ");
                    contentDescription = StringFormatter.appendString(stringResolver, 2132019334,
                            new Object[]{budgetBillViewModel.accountOrDefault().info.premiseNumber}, sb);
                }
            } else {
                contentDescription = null;
            }
            if ((flags & 0xc0001L) != 0L && budgetBillViewModel != null) {
                budgetBillViewModel.accountOrDefault();
            }
            if ((flags & 0x81001L) != 0L && budgetBillViewModel != null) {
                Double retail = budgetBillViewModel.budgetData.retailPrice;
                // Price fields use Locale.US and two decimals, so 12.5 becomes "$12.50" whatever
                // the device locale is; a null price gives the empty string, and a null model
                // leaves null.
                retailPrice = retail != null ? String.format(Locale.US, "$%.2f", retail) : "";
            } else {
                retailPrice = null;
            }
            // True only when the model is not updating and not enrolled, the opposite enrolment
            // case from the price boxes.
            showAvailability = (flags & 0x80041L) != 0L && budgetBillViewModel != null
                    && !budgetBillViewModel.updating && !budgetBillViewModel.accountInfo.enrolled;
            // Formats through the M/d/yyyy pattern; a missing budget-bill date shows "--", and a
            // null model yields null.
            formattedDate = (flags & 0x80201L) != 0L && budgetBillViewModel != null
                    ? budgetBillViewModel.accountInfo.budgetBill.date != null
                            ? CalendarFactory.dateFormat("M/d/yyyy").format(budgetBillViewModel.accountInfo.budgetBill.date)
                            : "--"
                    : null;
            // The note is visible only while the model is neither updating nor loaded; the same
            // noteText also receives errorMessage under bit 16.
            showNote = (flags & 0x88001L) != 0L && budgetBillViewModel != null
                    && !budgetBillViewModel.updating && !budgetBillViewModel.loaded;
            if ((flags & 0x80081L) != 0L && budgetBillViewModel != null) {
                Double enrolledAmount;
                // The assignment inside the condition reads enrolledAmount only for Brand.BGE
                // enrolled accounts; when it is null, and in every other case, budgetData.amount
                // is used. For example, BGE, enrolled and an enrolledAmount of 80.0 give "$80.00".
                if (Environments.PROD_ENVIRONMENT == Brand.BGE && budgetBillViewModel.accountInfo.enrolled
                        && (enrolledAmount = budgetBillViewModel.budgetData.enrolledAmount) != null) {
                    amount = String.format(Locale.US, "$%.2f", enrolledAmount);
                } else {
                    Double baseAmount = budgetBillViewModel.budgetData.amount;
                    amount = baseAmount != null ? String.format(Locale.US, "$%.2f", baseAmount) : "";
                }
            } else {
                amount = null;
            }
            if ((flags & 0x80801L) != 0L && budgetBillViewModel != null) {
                Double sale = budgetBillViewModel.budgetData.salePrice;
                salePrice = sale != null ? String.format(Locale.US, "$%.2f", sale) : "";
            } else {
                salePrice = null;
            }
            if ((flags & 0x90001L) != 0L && budgetBillViewModel != null) {
                errorMessage = budgetBillViewModel.errorMessage;
            } else {
                errorMessage = null;
            }
            if ((flags & 0x80401L) != 0L && budgetBillViewModel != null) {
                Double member = budgetBillViewModel.budgetData.memberPrice;
                memberPrice = member != null ? String.format(Locale.US, "$%.2f", member) : "";
            } else {
                memberPrice = null;
            }
            long descriptionFlags = flags & 0x80021L;
            if (descriptionFlags != 0L) {
                boolean showEnrolledDescription = budgetBillViewModel != null && !budgetBillViewModel.updating
                        && budgetBillViewModel.accountInfo.enrolled;
                if (descriptionFlags != 0L) {
                    flags |= showEnrolledDescription ? 2097152L : 1048576L;
                }
                // thirdText shows string 2132017622 for an enrolled account that is not updating,
                // and 2132019536 otherwise, including for a null model.
                description = thirdText.getResources().getString(showEnrolledDescription ? 2132017622 : 2132019536);
            }
        } else {
            retailPrice = null;
            contentDescription = null;
            description = null;
            formattedDate = null;
            premiseNumber = null;
            memberPrice = null;
            accountNumberText = null;
            salePrice = null;
            disclaimer = null;
            errorMessage = null;
            amount = null;
            premiseNumberEmpty = false;
            showPriceBoxes = false;
            showDetailsRow = false;
            enrolled = false;
            showAvailability = false;
            updating = false;
            showNote = false;
        }
        // Each write below is guarded by the same mask as its value above, so a value skipped as
        // null is never applied; firstText shows the premise number and is gone when it is empty.
        if ((flags & 0x80011L) != 0L) {
            TextViewBindingAdapter.setText(firstText, premiseNumber);
            SegmentedControlUtils.setGoneIf(firstText, premiseNumberEmpty);
        }
        if ((flags & 0x80005L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            secondText.setContentDescription(contentDescription);
        }
        if ((flags & 0x80009L) != 0L) {
            TextViewBindingAdapter.setText(secondText, accountNumberText);
        }
        if ((flags & 0x80021L) != 0L) {
            TextViewBindingAdapter.setText(thirdText, description);
        }
        if ((flags & 0x80003L) != 0L) {
            SegmentedControlUtils.setVisibleIf(detailsRow, showDetailsRow);
        }
        if ((flags & 0x80201L) != 0L) {
            TextViewBindingAdapter.setText(dateText, formattedDate);
        }
        if ((flags & 0x80101L) != 0L) {
            SegmentedControlUtils.setVisibleIf(memberPriceBox, showPriceBoxes);
            SegmentedControlUtils.setVisibleIf(salePriceBox, showPriceBoxes);
            SegmentedControlUtils.setVisibleIf(retailPriceBox, showPriceBoxes);
            SegmentedControlUtils.setVisibleIf(lowestPriceBox, showPriceBoxes);
            SegmentedControlUtils.setVisibleIf(highestPriceBox, showPriceBoxes);
        }
        if ((flags & 0x80401L) != 0L) {
            TextViewBindingAdapter.setText(memberPriceText, memberPrice);
        }
        if ((flags & 0x80801L) != 0L) {
            TextViewBindingAdapter.setText(salePriceText, salePrice);
        }
        if ((flags & 0x81001L) != 0L) {
            TextViewBindingAdapter.setText(retailPriceText, retailPrice);
        }
        // An enrolled account hides both the divider and actionText, so the disclaimer written
        // just below is shown only for non-enrolled accounts.
        if ((flags & 0x82001L) != 0L) {
            SegmentedControlUtils.setGoneIf(dividerView, enrolled);
            SegmentedControlUtils.setGoneIf(actionText, enrolled);
        }
        if ((flags & 0x84001L) != 0L) {
            TextViewBindingAdapter.setText(actionText, disclaimer);
        }
        if ((flags & 0x88001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(noteText, showNote);
        }
        if ((flags & 0x90001L) != 0L) {
            TextViewBindingAdapter.setText(noteText, errorMessage);
        }
        if ((flags & 0xa0001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(loadingAnimation, updating);
        }
        if ((flags & 0x80041L) != 0L) {
            SegmentedControlUtils.setVisibleIf(availabilityBox, showAvailability);
        }
        // The same amount string fills both availabilityText and lowestPriceText.
        if ((flags & 0x80081L) != 0L) {
            TextViewBindingAdapter.setText(availabilityText, amount);
            TextViewBindingAdapter.setText(lowestPriceText, amount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x80000 left by invalidateAll(), counts as pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 19 alone rather than ORing it in; since every mask
            // contains that bit, the next pass still recomputes and writes everything.
            this.dirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0, the model registered in setModel(), is observed; any other slot is
        // reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        BudgetBillViewModel budgetBillViewModel = (BudgetBillViewModel) observable;
        // Field id 0 marks bit 0 and so refreshes everything, like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        // Field id 484 sets bits 1 to 17 at once; bit 17 is the only bit that refreshes the
        // loading animation outside a full refresh.
        if (fieldId == 484) {
            synchronized (this) {
                this.dirtyFlags |= 0x3FFFE;
            }
            return true;
        }
        if (fieldId == 233) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        // Field id 225 sets bits 3 and 4 (24 = 8 + 16), which refreshes both the account-number
        // text and the premise number.
        if (fieldId == 225) {
            synchronized (this) {
                this.dirtyFlags |= 24L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 819) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 845) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 343) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 857) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 348) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == 349) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 344) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        if (fieldId == 342) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 303) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        if (fieldId == 340) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        if (fieldId == 318) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        // Unknown field ids return false and set no bit.
        if (fieldId != 485) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536L;
        }
        return true;
    }
}
