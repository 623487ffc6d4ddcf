/*
 * Binds a BillingDetailViewModel to a payment-details row: a header with a payment icon, masked
 * card number and two extra texts, plus seven included detail rows for document type, amount,
 * balance, payment, post date, status and description. setItem registers the model for change
 * events and marks bit 0 dirty, and onFieldChange turns each observed field id into its own dirty
 * bit. executeBindings takes and clears those bits under the lock, recomputes only the values
 * whose masks intersect them, writes them into views, then flushes the child row bindings.
 * invalidateAll sets bit 21, which every mask in executeBindings contains, so the next pass
 * refreshes everything, including the constant row labels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.R;
import java.util.Date;
import java.util.Locale;

import app.billing.ui.BillingDetailViewModel;
import app.binding.DateFormatType;
import app.binding.SegmentedControlUtils;
import app.service.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentDetailsListItemBinding extends SimpleRowBinding {
    /**
     * Shared layout description saying that slot 2 hosts seven copies of the same row layout,
     * filled in by the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the method label view id to binding slot 14; the static block fills it with that single
     * entry.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: bit 0 means the item was replaced or changed as a whole, bits 1 to 20
     * mean single observed fields, and bit 21 means a full invalidation. Every read and write
     * happens inside synchronized(this).
     */
    public long dirtyFlags;
    public final LinearLayout containerLayout;
    public final AbstractStateBinding firstItem;
    public final AbstractStateBinding secondItem;
    public final AbstractStateBinding thirdItem;
    public final AbstractStateBinding fourthItem;
    public final AbstractStateBinding fifthItem;
    public final AbstractStateBinding sixthItem;
    public final AbstractStateBinding seventhItem;
    public final ConstraintLayout constraintContainer;

    public PaymentDetailsListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 15 slots: 0 is the root, 2 the container, 3 the inner constraint
        // layout, 7 to 13 the included rows and 14 the method label; slot 4 (the ImageView) and
        // slots 1, 5 and 6 (TextViews) go to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private PaymentDetailsListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        // Sets all bits; invalidateAll at the end replaces this with bit 21 alone.
        this.dirtyFlags = -1L;

        TextView labelText = (TextView) bindings[14];
        // Clears the layout tag that mapping used to find this view, so the view no longer carries
        // it after construction.
        this.subtitleText.setTag(null);

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);

        // setContainedBinding makes each included row a child of this binding; the null check
        // guards only this registration.
        this.firstItem = (AbstractStateBinding) bindings[7];
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }

        this.secondItem = (AbstractStateBinding) bindings[8];
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }

        this.thirdItem = (AbstractStateBinding) bindings[9];
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }

        this.fourthItem = (AbstractStateBinding) bindings[10];
        if (this.fourthItem != null) {
            setContainedBinding(this.fourthItem);
        }

        this.fifthItem = (AbstractStateBinding) bindings[11];
        if (this.fifthItem != null) {
            setContainedBinding(this.fifthItem);
        }

        this.sixthItem = (AbstractStateBinding) bindings[12];
        if (this.sixthItem != null) {
            setContainedBinding(this.sixthItem);
        }

        this.seventhItem = (AbstractStateBinding) bindings[13];
        if (this.seventhItem != null) {
            setContainedBinding(this.seventhItem);
        }

        this.constraintContainer = (ConstraintLayout) bindings[3];
        this.constraintContainer.setTag(null);
        this.trailingText.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);

        // Ties this binding to the root view so it can be found again from that view.
        this.setRootTag(view);
        // Schedules the first full bind instead of binding synchronously in the constructor.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is treated as the item; a value of any other type fails the cast with
        // ClassCastException, and otherwise the result is always true.
        this.setItem((BillingDetailViewModel) value);
        return true;
    }

    @Override
    public final void setItem(BillingDetailViewModel billingDetailViewModel) {
        // Registers the model in observer slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, billingDetailViewModel);
        this.item = billingDetailViewModel;
        synchronized (this) {
            // Bit 0 is part of every value mask, so a new item recomputes the whole row.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(997);
        // Schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean hasPostDate = false;
        boolean hasStatus = false;
        String iconDescription = null;
        boolean hasDescription = false;
        String maskedCardNumber = null;
        boolean hasBalance = false;
        boolean hasAmount = false;
        boolean hasPayment = false;
        String description = null;
        String amountText = null;
        String documentTypeText = null;
        boolean hasDocumentType = false;
        boolean hasCardNumber = false;
        boolean isScheduled = false;
        String postDateText = null;
        String balanceText = null;
        String paymentText = null;
        boolean noBillingItem = false;
        int iconRes = 0;
        String statusText = null;
        // Snapshot and clear together under the lock, so a change that arrives during this pass
        // sets new bits for the next pass and is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BillingDetailViewModel item = this.item;
        // 4194303 covers bits 0 to 21, so any pending bit enters the compute phase.
        if ((4194303L & dirty) != 0L) {
            // Mask 2101249 is bit 21 plus bit 12 (4096) plus bit 0. The row is selected only if
            // payment differs from Float.MIN_VALUE and balance is at least 0.01, so a balance of
            // 0.005 leaves it unselected.
            if ((dirty & 2101249L) != 0L && item != null) {
                hasPayment = item.getBillingItem().getPayment() != Float.MIN_VALUE && item.getBillingItem().getBalance() >= 0.01;
            }

            if ((dirty & 2113537L) != 0L && item != null) {
                // A null post date leaves the fifth row unselected, even though its title still
                // shows a date.
                hasPostDate = item.getBillingItem().getPostDate() != null;
            }

            if ((dirty & 2097157L) != 0L && item != null) {
                String cardNumber = item.getBillingItem().getCardNumber();
                // A blank value such as "   " counts as no card and hides the inner constraint
                // layout further down.
                hasCardNumber = !(cardNumber == null || StringsKt.isBlank(cardNumber));
            }

            // Only document type 1 with non-blank end digits is checked; the status is lowered
            // before comparing, so "SCHEDULED" gives true. The null check throws
            // NullPointerException if the status is null.
            if ((dirty & 3145729L) != 0L && item != null && item.getBillingItem().getDocumentType() == 1) {
                String endDigits = item.getCardNumberEndDigits();
                if (endDigits != null && !StringsKt.isBlank(endDigits)) {
                    String status = item.getBillingItem().getStatus();
                    Intrinsics.checkNotNullExpressionValue(status, "getStatus(...)");
                    String lowerStatus = status.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerStatus, "toLowerCase(...)");
                    isScheduled = lowerStatus.equals("scheduled");
                }
            }

            if ((dirty & 2129921L) != 0L && item != null) {
                Date postDate = item.getBillingItem().getPostDate();
                // Without a post date, the current date is formatted instead.
                postDateText = DateFormatType.OPCO_MONTH_DAY_YEAR_SLASH.format(postDate == null ? new Date() : postDate);
            }

            if ((dirty & 2097185L) != 0L && item != null) {
                // Keeps at most the last four characters: "4111111111111234" gives "**** 1234",
                // and "12" gives "**** 12".
                StringBuilder builder = new StringBuilder("**** ");
                String cardNumber = item.getBillingItem().getCardNumber();
                maskedCardNumber = builder.append(cardNumber != null ? StringsKt.takeLast(cardNumber, 4) : null).toString();
            }

            if ((dirty & 2228225L) != 0L && item != null) {
                String status = item.getBillingItem().getStatus();
                if (status != null) {
                    // toLowerCase() with no argument uses the default locale, while the first
                    // letter is raised below with an explicitly fetched default locale.
                    statusText = status.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(statusText, "toLowerCase(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // capitalize the first letter of the lower-cased status
                    if (statusText.length() > 0) {
                        char first = statusText.charAt(0);
                        if (Character.isLowerCase(first)) {
                            StringBuilder builder = new StringBuilder();
                            char titleCase = Character.toTitleCase(first);
                            // Title case and upper case differ only for a few characters such as
                            // the letter 'ǆ', whose title form is 'ǅ'; for those the title form
                            // wins, otherwise the first character is upper-cased by locale.
                            if (titleCase != Character.toUpperCase(first)) {
                                builder.append(titleCase);
                            } else {
                                String head = statusText.substring(0, 1);
                                Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                                String upperHead = head.toUpperCase(locale);
                                Intrinsics.checkNotNullExpressionValue(upperHead, "toUpperCase(...)");
                                builder.append(upperHead);
                            }
                            // Everything after the first character stays lower case, so
                            // "SCHEDULED" becomes "Scheduled".
                            String rest = statusText.substring(1);
                            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                            statusText = builder.append(rest).toString();
                            Intrinsics.checkNotNullExpressionValue(statusText, "toString(...)");
                        }
                    }
                } else {
                    // A missing status shows the fixed text "Posted".
                    statusText = "Posted";
                }
            }

            if ((dirty & 2621441L) != 0L && item != null) {
                description = item.getBillingItem().getDescription();
                if (description == null) {
                    // A null description becomes the empty string, so the seventh row's title is
                    // cleared rather than left stale.
                    description = "";
                }
            }

            if ((dirty & 2097665L) != 0L && item != null) {
                double amount = item.getBillingItem().getAmount();
                // The model's currency formatter produces the text, and "$0.00" replaces a null
                // result.
                amountText = item.getCurrencyFormat().format(amount);
                if (amountText == null) {
                    amountText = "$0.00";
                }
            }

            if ((dirty & 2359297L) != 0L && item != null) {
                String itemDescription = item.getBillingItem().getDescription();
                hasDescription = !(itemDescription == null || StringsKt.isBlank(itemDescription));
            }

            if ((dirty & 2097281L) != 0L && item != null) {
                int documentType = item.getBillingItem().getDocumentType();
                StringResolver stringResourceService = item.getStringResourceService();
                // Type 1 resolves the payment label, type 2 the bill label, and any other value,
                // including 0, the "other" label.
                if (documentType != 1) {
                    if (documentType != 2) {
                        documentTypeText = stringResourceService.resolve(R.string.payment_details_type_other);
                    } else {
                        documentTypeText = stringResourceService.resolve(R.string.payment_details_type_bill);
                    }
                } else {
                    documentTypeText = stringResourceService.resolve(R.string.payment_details_type_payment);
                }
            }

            if ((dirty & 2099201L) != 0L && item != null) {
                // The boxed balance goes straight to the same currency formatter used for the
                // amount.
                Float balance = item.getBillingItem().getBalance();
                balanceText = item.getCurrencyFormat().format(balance);
                if (balanceText == null) {
                    balanceText = "$0.00";
                }
            }

            if ((dirty & 2105345L) != 0L && item != null) {
                Float payment = item.getBillingItem().getPayment();
                paymentText = item.getCurrencyFormat().format(payment);
                if (paymentText == null) {
                    paymentText = "$0.00";
                }
            }

            if ((dirty & 2098177L) != 0L && item != null) {
                // 0.01 is the smallest balance that counts: 0.009 leaves the third row unselected.
                hasBalance = item.getBillingItem().getBalance() >= 0.01;
            }

            if ((dirty & 2097169L) != 0L && item != null) {
                // Types 2 and 6 share the Visa icon and 4 and 7 the Mastercard icon. Any unlisted
                // type falls through to a check of the card number: "123-456" gets the bank icon,
                // while "4111" or a null number gets the generic card icon.
                switch (item.getBillingItem().getPaymentType()) {
                case 1:
                    iconRes = R.drawable.ic_payment_amex;
                    break;
                case 2:
                case 6:
                    iconRes = R.drawable.ic_payment_visa;
                    break;
                case 3:
                    iconRes = R.drawable.ic_payment_discover;
                    break;
                case 4:
                case 7:
                    iconRes = R.drawable.ic_payment_mastercard;
                    break;
                case 5:
                    iconRes = R.drawable.ic_payment_bank;
                    break;
                default:
                    String cardNumber = item.getBillingItem().getCardNumber();
                    if (cardNumber != null && StringsKt.contains(cardNumber, "-", false)) {
                        iconRes = R.drawable.ic_payment_bank;
                    } else {
                        iconRes = R.drawable.ic_payment_card;
                    }
                }
            }

            if ((dirty & 2097217L) != 0L && item != null) {
                // Only types 1 and 2 select the first row; type 3 stays unselected while its title
                // reads "other".
                hasDocumentType = item.getBillingItem().getDocumentType() == 1 || item.getBillingItem().getDocumentType() == 2;
            }

            // Depends only on the item being present once a relevant bit is set; the status text
            // itself is not consulted.
            hasStatus = (dirty & 2162689L) != 0L && item != null;

            // This is true when the item itself is null as well as when its billing item is null.
            // The container is then gone.
            noBillingItem = (dirty & 2097155L) != 0L ? (item != null ? item.getBillingItem() : null) == null : false;

            if ((dirty & 2097409L) != 0L && item != null) {
                // An amount equal to Float.MIN_VALUE leaves the second row unselected.
                hasAmount = item.getBillingItem().getAmount() != Float.MIN_VALUE;
            }

            // Builds the icon's content description from the payment type name and the last four
            // card characters; lastDigits is null when the card number is null.
            if ((dirty & 2097161L) != 0L && item != null) {
                String cardNumber = item.getBillingItem().getCardNumber();
                String lastDigits = cardNumber != null ? StringsKt.takeLast(cardNumber, 4) : null;
                int paymentType = item.getBillingItem().getPaymentType();
                StringResolver stringResourceService = item.getStringResourceService();
                String paymentTypeName;
                // Unlike the icon switch, type 5 has no case here and gets the default method
                // name, as does every unlisted type.
                switch (paymentType) {
                case 1:
                    paymentTypeName = stringResourceService.resolve(R.string.payment_method_amex);
                    break;
                case 2:
                    paymentTypeName = stringResourceService.resolve(R.string.payment_method_visa);
                    break;
                case 3:
                    paymentTypeName = stringResourceService.resolve(R.string.payment_method_discover);
                    break;
                case 4:
                    paymentTypeName = stringResourceService.resolve(R.string.payment_method_mastercard);
                    break;
                case 6:
                    paymentTypeName = stringResourceService.resolve(2132019525);
                    break;
                case 7:
                    paymentTypeName = stringResourceService.resolve(2132019523);
                    break;
                default:
                    paymentTypeName = stringResourceService.resolve(R.string.payment_details_method_default);
                }

                // The resolver fills the description template with the type name and the last
                // digits, in that order.
                iconDescription = stringResourceService.resolve(R.string.payment_details_method_description, paymentTypeName, lastDigits);
            }
        }

        // Apply phase: each view is written only when its mask matches, so untouched views keep
        // their earlier values.
        if ((dirty & 2097155L) != 0L) {
            // Hides the whole detail container when there is no billing item, including when there
            // is no item at all.
            SegmentedControlUtils.setGoneIf(this.containerLayout, noBillingItem);
        }

        if ((dirty & 2097217L) != 0L) {
            this.firstItem.setSelected(hasDocumentType);
        }

        if ((dirty & 2097281L) != 0L) {
            this.firstItem.setTitle(documentTypeText);
        }

        // These labels do not depend on the item, so they are set only on a full invalidation (bit
        // 21 alone), not on ordinary field changes.
        if ((dirty & 2097152L) != 0L) {
            this.firstItem.setSummary(getRoot().getResources().getString(R.string.payment_details_document_label));
            this.secondItem.setSummary(getRoot().getResources().getString(R.string.payment_details_amount_label));
            this.thirdItem.setSummary(getRoot().getResources().getString(R.string.payment_details_balance_label));
            this.fourthItem.setSummary(getRoot().getResources().getString(R.string.payment_details_payment_label));
            this.fifthItem.setSummary(getRoot().getResources().getString(R.string.payment_details_date_label));
            this.sixthItem.setSummary(getRoot().getResources().getString(R.string.payment_details_status_label));
            // The description row is always expanded, presumably so long text can show in full.
            this.seventhItem.setExpanded(true);
            this.seventhItem.setSummary(getRoot().getResources().getString(R.string.payment_details_description_label));
        }

        if ((dirty & 2097409L) != 0L) {
            this.secondItem.setSelected(hasAmount);
        }

        if ((dirty & 2097665L) != 0L) {
            this.secondItem.setTitle(amountText);
        }

        if ((dirty & 2098177L) != 0L) {
            this.thirdItem.setSelected(hasBalance);
        }

        if ((dirty & 2099201L) != 0L) {
            this.thirdItem.setTitle(balanceText);
        }

        if ((dirty & 2101249L) != 0L) {
            this.fourthItem.setSelected(hasPayment);
        }

        if ((dirty & 2105345L) != 0L) {
            this.fourthItem.setTitle(paymentText);
        }

        if ((dirty & 2113537L) != 0L) {
            this.fifthItem.setSelected(hasPostDate);
        }

        if ((dirty & 2129921L) != 0L) {
            this.fifthItem.setTitle(postDateText);
        }

        if ((dirty & 2162689L) != 0L) {
            this.sixthItem.setSelected(hasStatus);
        }

        if ((dirty & 2228225L) != 0L) {
            this.sixthItem.setTitle(statusText);
        }

        if ((dirty & 2359297L) != 0L) {
            this.seventhItem.setSelected(hasDescription);
        }

        if ((dirty & 2621441L) != 0L) {
            this.seventhItem.setTitle(description);
        }

        if ((dirty & 2097157L) != 0L) {
            // The inner constraint layout stays visible only while a non-blank card number exists.
            SegmentedControlUtils.setVisibleIf(this.constraintContainer, hasCardNumber);
        }

        if ((dirty & 3145729L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.trailingText, isScheduled);
            // a scheduled payment can be cancelled: the cancel link (the subtitle) shows beside its "Scheduled" label
            SegmentedControlUtils.setVisibleIf(this.subtitleText, isScheduled);
        }

        // Content descriptions are set only when the platform API level is at least 4.
        if ((dirty & 2097161L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.iconView.setContentDescription(iconDescription);
        }

        if ((dirty & 2097169L) != 0L) {
            // iconRes stays 0 when the compute block was skipped, but this line runs only under
            // the same mask, so that 0 is never applied.
            this.iconView.setImageResource(iconRes);
        }

        if ((dirty & 2097185L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, maskedCardNumber);
        }

        // Flushes the child rows now, so the titles, summaries and selection set above reach their
        // views in this same pass.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.sixthItem);
        executeBindingsOn(this.seventhItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child row in order, and returns at the
        // first one with pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItem.hasPendingBindings()) {
            return true;
        }
        if (this.seventhItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any earlier bits; this is harmless because bit 21 is part of
            // every mask, so nothing is skipped.
            this.dirtyFlags = 2097152L;
        }

        // Child rows are invalidated as well, so their own views redraw in the flush that follows.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.sixthItem.invalidateAll();
        this.seventhItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only observer slot 0, the item, is registered, so any other slot is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }

        BillingDetailViewModel changedItem = (BillingDetailViewModel) observable;
        // Field id 0 is the id data binding uses when all properties change, and it maps to bit 0,
        // which recomputes everything.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 122) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 382) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 498) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 502) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
        } else if (fieldId == 634) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
        } else if (fieldId == 384) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
        } else if (fieldId == 645) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
        } else if (fieldId == 380) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
        } else if (fieldId == 624) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
        } else if (fieldId == 370) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
        } else if (fieldId == 186) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
        } else if (fieldId == 389) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
        } else if (fieldId == 954) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
        } else if (fieldId == 381) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
        } else if (fieldId == 629) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
        } else if (fieldId == 383) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
        } else if (fieldId == 641) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
        } else if (fieldId == 369) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
        } else if (fieldId == 177) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
        } else {
            if (fieldId != 149) {
                // Ids not listed here return false, so the caller does not schedule a rebind.
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1048576L;
            }
        }

        // true tells the caller that dirty bits were added and a rebind should be requested.
        return true;
    }

    static {
        // Sized to the same 15 slots that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Under the container in slot 2, seven copies of the same row layout are placed into slots
        // 7 to 13, and these become firstItem through seventhItem in that order.
        sIncludes.setIncludes(2, new String[]{"layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item"}, new int[]{7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.layout_payment_details_list_item, R.layout.layout_payment_details_list_item, R.layout.layout_payment_details_list_item, R.layout.layout_payment_details_list_item, R.layout.layout_payment_details_list_item, R.layout.layout_payment_details_list_item, R.layout.layout_payment_details_list_item});
        (sViewsWithIds = new SparseIntArray()).put(R.id.payment_details_method_label, 14);
    }
}
