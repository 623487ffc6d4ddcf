/*
 * Binds an account-entry form's views to an AccountFormViewModel in both directions: view-model
 * properties are pushed into text fields, error states, visibilities and labels, and edits in the
 * four text inputs, two checkboxes and the segmented step control are written back into the view
 * model. Property-change callbacks arrive in onFieldChange, which turns each property id into one
 * or more bits of pendingFlags. executeBindings later snapshots those bits and refreshes only the
 * views whose masks overlap them. Bit 0 (a new view model or property id 0) and bit 34
 * (invalidateAll) sit in every mask, so either forces a full refresh, while bits above 34 are
 * added during a pass to record which branch a condition took.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

import java.text.NumberFormat;
import java.util.Locale;

import app.base.Environments;
import app.billing.flow.AccountFormViewModel;
import app.billing.flow.CircularRevealRunnable;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.InvoiceDetails;
import app.binding.AccessibilityUtils;
import app.binding.SegmentedControlUtils;
import app.config.service.Brand;
import app.data.customer.ResourceUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.service.StringResolver;
import app.text.StringFormatter;

/**
 * Holds the views not passed to InputFormBinding4 and the listeners that feed edits back into the
 * view model; its own checkBox field hides the parent's, so this.checkBox and super.checkBox are
 * two different views.
 */
public final class ItemDetailBinding2 extends InputFormBinding4 {
    /**
     * Maps eight view ids to slots 31 to 38 of the 39-slot array that mapBindings fills; the views
     * in those slots are found by id rather than by the lower-numbered binding tags.
     */
    public static final SparseIntArray idIndexMap;
    /**
     * Visibility handed to the previous reveal of linearLayout3; it starts at 0 (visible), so a
     * first pass that hides the content still posts a reveal from 0 to 8.
     */
    public int lastVisibility;
    public final InverseBindingListener lineOneWatcher;
    public final InverseBindingListener lineTwoWatcher;
    public final InverseBindingListener lineThreeWatcher;
    public final InverseBindingListener lineFourWatcher;
    public final InverseBindingListener switchListener;
    public final InverseBindingListener checkListener;
    public final InverseBindingListener segmentListener;
    /**
     * Bit set of parts still to refresh; outside the constructor it is only read or changed inside
     * synchronized (this).
     */
    public long pendingFlags;
    public final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    public final DraratixSegmentedControl segmentedControl;
    public final DraratixTextInputWrapper inputFirst;
    public final DraratixTextInputWrapper inputSecond;
    public final DraratixTextInputWrapper inputThird;
    public final DraratixTextInputWrapper inputFourth;
    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final ConstraintLayout footerLayout;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.segmented_step_indicator, 31);
        idIndexMap.put(R.id.input_account_bank, 32);
        idIndexMap.put(R.id.input_account_number, 33);
        idIndexMap.put(R.id.input_full_name, 34);
        idIndexMap.put(R.id.input_phone, 35);
        idIndexMap.put(R.id.input_next, 36);
        idIndexMap.put(R.id.input_previous, 37);
        idIndexMap.put(R.id.input_route_finished, 38);
    }

    public ItemDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // Builds the slot array with 39 entries, no included layouts, and idIndexMap for the views
        // located by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 39, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
    }

    private ItemDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 26 views to InputFormBinding4; slot 26 becomes the parent's checkBox while slot
        // 15 becomes this class's checkBox field, so the two checkbox listeners below watch
        // different views.
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (Button) bindings[38], (LinearLayout) bindings[28], (TextInputEditText) bindings[25], (TextInputEditText) bindings[19], (TextInputEditText) bindings[23], (TextInputEditText) bindings[21], (CheckBox) bindings[26], (ImageView) bindings[37], (ImageView) bindings[36], (Button) bindings[27], (LinearLayout) bindings[16], (DraratixButtonInputWrapper) bindings[33], (TextView) bindings[9], (ImageView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (LinearLayout) bindings[6], (DraratixButtonInputWrapper) bindings[34], (TextView) bindings[13], (TextView) bindings[12], (Button) bindings[35], (LinearLayout) bindings[14]);
        // Two-way path for textInputEditText: copies its text into confirmAccount, reruns
        // validation and announces properties 172 and 799; 172 maps to bit 29 in onFieldChange,
        // which rebinds this same field's text. With no view model set, the edit is dropped.
        this.lineOneWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String string = TextViewBindingAdapter.getTextString(ItemDetailBinding2.this.textInputEditText);
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.confirmAccount = string;
                    accountFormViewModel.validate();
                    accountFormViewModel.notifyPropertyChanged(172);
                    accountFormViewModel.notifyPropertyChanged(799);
                }
            }
        };
        // Same pattern for textInputEditText2 into name: property 540 maps to bit 21, which
        // rebinds name, and 922 maps to bits 14, 15, 16 and 18, refreshing the amount and days
        // labels, the content reveal and the loading-dependent rows.
        this.lineTwoWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String string = TextViewBindingAdapter.getTextString(ItemDetailBinding2.this.textInputEditText2);
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.name = string;
                    accountFormViewModel.validate();
                    accountFormViewModel.notifyPropertyChanged(540);
                    accountFormViewModel.notifyPropertyChanged(922);
                }
            }
        };
        // Writes textInputEditText3 into accountNumber; property 99 (bit 26) rebinds the field and
        // 173 (bit 27) recomputes whether inputFourth is enabled, so typing a first character
        // enables it and clearing the field disables it.
        this.lineThreeWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String string = TextViewBindingAdapter.getTextString(ItemDetailBinding2.this.textInputEditText3);
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.accountNumber = string;
                    accountFormViewModel.validate();
                    accountFormViewModel.notifyPropertyChanged(99);
                    accountFormViewModel.notifyPropertyChanged(173);
                    accountFormViewModel.notifyPropertyChanged(799);
                }
            }
        };
        // Writes textInputEditText4 into routingNumber and validates; property 700 maps to bit 24,
        // which rebinds only that field.
        this.lineFourWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String string = TextViewBindingAdapter.getTextString(ItemDetailBinding2.this.textInputEditText4);
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.routingNumber = string;
                    accountFormViewModel.validate();
                    accountFormViewModel.notifyPropertyChanged(700);
                }
            }
        };
        // Listener for the parent's checkbox; both checkbox listeners store into the same
        // isVerified flag, and property 938 maps to bit 17, which sets both checkboxes back to
        // that value on the next pass.
        this.switchListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ItemDetailBinding2.super.checkBox.isChecked();
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.isVerified = isChecked;
                    accountFormViewModel.notifyPropertyChanged(938);
                    accountFormViewModel.notifyPropertyChanged(922);
                }
            }
        };
        // Listener for this class's own checkbox with the same effect as switchListener, so
        // ticking either box ticks the other once bindings run.
        this.checkListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ItemDetailBinding2.this.checkBox.isChecked();
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.isVerified = isChecked;
                    accountFormViewModel.notifyPropertyChanged(938);
                    accountFormViewModel.notifyPropertyChanged(922);
                }
            }
        };
        // Stores the selected segment index in currentStep; property 101 maps to bit 19, which
        // pushes the step back into the control through setSelectedIndexIfChanged.
        this.segmentListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                int selectedIndex = SegmentedControlUtils.getSelectedIndex(ItemDetailBinding2.this.segmentedControl);
                AccountFormViewModel accountFormViewModel = ItemDetailBinding2.this.viewModel;
                if (accountFormViewModel != null) {
                    accountFormViewModel.currentStep = selectedIndex;
                    accountFormViewModel.notifyPropertyChanged(101);
                }
            }
        };
        // Marks every bit dirty, but invalidateAll at the end of the constructor replaces this
        // with bit 34 alone, which every mask in executeBindings still contains.
        this.pendingFlags = -1;
        // Clears the binding tag of each mapped view now that mapBindings has located it.
        this.textView2.setTag(null);
        this.textView.setTag(null);
        this.textView4.setTag(null);
        this.textView3.setTag(null);
        this.linearLayout4.setTag(null);
        this.textInputEditText.setTag(null);
        this.textInputEditText2.setTag(null);
        this.textInputEditText3.setTag(null);
        this.textInputEditText4.setTag(null);
        super.checkBox.setTag(null);
        this.button2.setTag(null);
        this.linearLayout2.setTag(null);
        this.textView6.setTag(null);
        this.imageView3.setTag(null);
        this.textView7.setTag(null);
        this.textView5.setTag(null);
        this.linearLayout.setTag(null);
        this.textView9.setTag(null);
        this.textView8.setTag(null);
        this.linearLayout3.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // rootLayout shows only when details are loaded and nothing is loading; see the
        // rootVisibility rule in executeBindings.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[15];
        this.checkBox.setTag(null);
        this.segmentedControl = (DraratixSegmentedControl) bindings[17];
        this.segmentedControl.setTag(null);
        this.inputFirst = (DraratixTextInputWrapper) bindings[18];
        this.inputFirst.setTag(null);
        this.inputSecond = (DraratixTextInputWrapper) bindings[20];
        this.inputSecond.setTag(null);
        this.inputThird = (DraratixTextInputWrapper) bindings[22];
        this.inputThird.setTag(null);
        this.inputFourth = (DraratixTextInputWrapper) bindings[24];
        this.inputFourth.setTag(null);
        this.animationView = (LottieAnimationView) bindings[29];
        this.animationView.setTag(null);
        this.statusText = (TextView) bindings[30];
        this.statusText.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[7];
        this.footerLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(view);
        // Requests the first full bind; bit 34 also makes executeBindings attach all listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Treats every variable as the view model whatever variableId is; a value of another type
        // fails the cast with ClassCastException.
        setViewModel((AccountFormViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(AccountFormViewModel accountFormViewModel) {
        // Observes the new view model under local field id 0, which is why onFieldChange acts only
        // on localFieldId 0.
        updateRegistration(0, accountFormViewModel);
        this.viewModel = accountFormViewModel;
        synchronized (this) {
            // Bit 0 is in every mask of executeBindings, so a new view model refreshes all values,
            // but the listeners are not reattached because only bit 34 does that.
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(997);
        // Schedules executeBindings instead of running it here, so bits set before it runs are
        // applied in the same pass.
        requestRebind();
    }

    /**
     * Works in two phases: first it computes each value whose mask meets the snapshot of dirty
     * bits, adding branch bits as it goes; then it applies each value to its view under the same
     * masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the dirty bits and clears them under the lock, so bits set by callbacks during
            // this pass stay for the next pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        AccountFormViewModel accountFormViewModel = this.viewModel;
        boolean nicknameEmpty;
        String amountLabel;
        Drawable iconDrawable;
        String accountError;
        String routingError;
        boolean routingErrorEnabled;
        boolean accountErrorEnabled;
        String bankName;
        String footerDescription;
        String reference;
        String maskedNumber;
        int rootVisibility;
        String balanceLabel;
        String nameError;
        String accountNumber;
        boolean confirmErrorEnabled;
        String confirmError;
        String paymentCountText;
        boolean confirmEnabled;
        int statusVisibility;
        boolean pendingVisible;
        boolean hasInvoice;
        String accountLabel;
        String accountLabelDescription;
        String name;
        String nickname;
        int currentStep;
        boolean nameErrorEnabled;
        String confirmAccount;
        String routingNumber;
        boolean loading;
        boolean verified;
        boolean verifyVisible;
        int contentVisibility;
        // 0x7ffffffff covers bits 0 to 34, every bit that setViewModel, onFieldChange or
        // invalidateAll can set; when none is set, all values keep the defaults in the else
        // branch.
        if ((0x7ffffffffL & dirtyFlags) != 0L) {
            // Each block tests its own mask of bit 0, bit 34 and the property bits it depends on;
            // here 0x80000 is bit 19 from property 101, and a null view model gives step 0.
            if ((dirtyFlags & 0x400080001L) != 0L && accountFormViewModel != null) {
                currentStep = accountFormViewModel.currentStep;
            } else {
                currentStep = 0;
            }
            if ((dirtyFlags & 0x600000001L) != 0L && accountFormViewModel != null) {
                accountFormViewModel.canContinue();
            }
            // Mask holds bits 10 and 13 (properties 379 and 391); hasInvoice is true only with a
            // view model, a passing brand check, and a paymentInfo with lastFour or holderName
            // set.
            long invoiceFlags = dirtyFlags & 0x400002401L;
            if (invoiceFlags != 0L) {
                if (accountFormViewModel != null && (Environments.PROD_ENVIRONMENT == Brand.BGE || AccessibilityUtils.isSupportedUtilityBrand())) {
                    InvoiceDetails paymentInfo = accountFormViewModel.paymentInfo;
                    hasInvoice = paymentInfo.lastFour != null || paymentInfo.holderName != null;
                } else {
                    hasInvoice = false;
                }
                if (invoiceFlags != 0L) {
                    if (hasInvoice) {
                        // Records the branch taken: bit 40 means an invoice exists, bit 39 means
                        // none, and only bit 40 lets the reference check after this block run.
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000401L) != 0L) {
                    dirtyFlags |= hasInvoice ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x400000401L) != 0L) {
                    // Chooses the bank icon with an invoice and the no-payment-method icon
                    // without, loaded through ResourceUtils with the image view's context.
                    iconDrawable = ResourceUtils.getDrawable(this.imageView3.getContext(), hasInvoice ? R.drawable.ic_payment_bank : R.drawable.autopay_no_payment_method);
                } else {
                    iconDrawable = null;
                }
            } else {
                hasInvoice = false;
                iconDrawable = null;
            }
            // inputThird's error text comes from accountError, and its error state is on exactly
            // when that text is non-null, so setting accountError to null also clears the error
            // state.
            if ((dirtyFlags & 0x402000001L) != 0L) {
                accountError = accountFormViewModel != null ? accountFormViewModel.accountError : null;
                accountErrorEnabled = accountError != null;
            } else {
                accountError = null;
                accountErrorEnabled = false;
            }
            // Formats the account label from outage_status_account; a missing user, account or
            // name each give an empty name, so the label still renders with an empty slot.
            if ((dirtyFlags & 0x400000009L) != 0L) {
                String accountName;
                if (accountFormViewModel != null) {
                    AccountDetails user = accountFormViewModel.user;
                    if (user != null) {
                        Account2 account = user.account;
                        if (account != null) {
                            accountName = account.name;
                            if (accountName == null) {
                                accountName = "";
                            }
                        } else {
                            accountName = "";
                        }
                    } else {
                        accountName = "";
                    }
                } else {
                    accountName = null;
                }
                accountLabel = String.format(this.textView.getResources().getString(R.string.outage_status_account), accountName);
            } else {
                accountLabel = null;
            }
            // inputSecond's error is read from phoneError and is enabled exactly when that message
            // is non-null.
            if ((dirtyFlags & 0x400400001L) != 0L) {
                routingError = accountFormViewModel != null ? accountFormViewModel.phoneError : null;
                routingErrorEnabled = routingError != null;
            } else {
                routingError = null;
                routingErrorEnabled = false;
            }
            // Spoken description for textView: empty unless a user with a non-empty account name
            // exists; with a nickname it is the account text, a space, then the formatted holder
            // description, otherwise the account text alone. A null view model leaves it null.
            if ((dirtyFlags & 0x400000005L) != 0L && accountFormViewModel != null) {
                AccountDetails user = accountFormViewModel.user;
                accountLabelDescription = "";
                if (user != null) {
                    String accountName = user.account.name;
                    if (accountName != null && !accountName.isEmpty()) {
                        String nicknameValue = accountFormViewModel.user.account.getNickname();
                        StringResolver strings = accountFormViewModel.strings;
                        if (nicknameValue != null && !nicknameValue.isEmpty()) {
                            StringBuilder builder = new StringBuilder().append(strings.getString(R.string.outage_status_account, accountFormViewModel.user.account.name)).append(" ");
                            accountLabelDescription = StringFormatter.appendFormatted(strings, R.string.release_info_holder_description, new Object[]{accountFormViewModel.user.account.getNickname()}, builder);
                        } else {
                            accountLabelDescription = strings.getString(R.string.outage_status_account, accountFormViewModel.user.account.name);
                        }
                    }
                }
            } else {
                accountLabelDescription = null;
            }
            // 8 and 0 are View.GONE and View.VISIBLE; rootLayout is gone while loading or before
            // details load, so isLoading false with detailsLoaded true is the only case, besides a
            // null view model, that shows it.
            if ((dirtyFlags & 0x400000003L) != 0L && accountFormViewModel != null && (accountFormViewModel.isLoading || !accountFormViewModel.detailsLoaded)) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
            // The pending-payment label shows only for one brand and only when the user has a
            // pending or scheduled payment; every other brand hides it.
            if ((dirtyFlags & 0x400000041L) != 0L && accountFormViewModel != null && Environments.PROD_ENVIRONMENT == Brand.PECO) {
                AccountDetails user = accountFormViewModel.user;
                pendingVisible = user.hasPendingPayment || user.hasScheduledPayment;
            } else {
                pendingVisible = false;
            }
            // footerLayout's spoken description: with an invoice it names the bank account label
            // and the last four characters of the masked account number, so a masked value ending
            // in 6789 gives 6789; otherwise it is the no-payment-method description.
            if ((dirtyFlags & 0x400000201L) != 0L && accountFormViewModel != null) {
                boolean invoiceAvailable;
                if (Environments.PROD_ENVIRONMENT == Brand.BGE || AccessibilityUtils.isSupportedUtilityBrand()) {
                    InvoiceDetails paymentInfo = accountFormViewModel.paymentInfo;
                    invoiceAvailable = paymentInfo.lastFour != null || paymentInfo.holderName != null;
                } else {
                    invoiceAvailable = false;
                }
                StringResolver strings = accountFormViewModel.strings;
                if (invoiceAvailable) {
                    footerDescription = strings.getString(R.string.payment_details_method_description, strings.getString(R.string.bank_account_label), accountFormViewModel.maskedAccountNumber().substring(accountFormViewModel.maskedAccountNumber().length() - 4));
                } else {
                    footerDescription = strings.getString(R.string.autopay_no_payment_method_description);
                }
            } else {
                footerDescription = null;
            }
            // Mask holds bits 7, 8 and 18 (properties 480, 452 and 922); bit 36 records loading
            // and bit 35 not loading, and bit 35 is one of the two bits that let the brand check
            // after this section run.
            long loadingFlags = dirtyFlags & 0x400040181L;
            if (loadingFlags != 0L) {
                loading = accountFormViewModel != null ? accountFormViewModel.isLoading : false;
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 68719476736L : 34359738368L;
                }
                // Within the narrower mask of bits 7 and 8, bit 48 records loading and bit 47 not
                // loading; only bit 47 lets notBgeOrSupported be derived.
                if ((dirtyFlags & 0x400000181L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                loading = false;
            }
            // nickname falls back to an empty string for a missing user, account or nickname, so
            // textView2 is gone in those cases; a null view model leaves it null, which
            // TextUtils.isEmpty also counts as empty.
            if ((dirtyFlags & 0x400000011L) != 0L) {
                if (accountFormViewModel != null) {
                    AccountDetails user = accountFormViewModel.user;
                    if (user != null) {
                        Account2 account = user.account;
                        if (account != null) {
                            nickname = account.getNickname();
                            if (nickname == null) {
                                nickname = "";
                            }
                        } else {
                            nickname = "";
                        }
                    } else {
                        nickname = "";
                    }
                } else {
                    nickname = null;
                }
                nicknameEmpty = TextUtils.isEmpty(nickname);
            } else {
                nickname = null;
                nicknameEmpty = false;
            }
            // textView7's text is paymentInfo's nickname, with null turned into an empty string.
            if ((dirtyFlags & 0x400001001L) != 0L && accountFormViewModel != null) {
                reference = accountFormViewModel.paymentInfo.nickname;
                if (reference == null) {
                    reference = "";
                }
            } else {
                reference = null;
            }
            if ((dirtyFlags & 0x400200001L) != 0L && accountFormViewModel != null) {
                name = accountFormViewModel.name;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x401000001L) != 0L && accountFormViewModel != null) {
                routingNumber = accountFormViewModel.routingNumber;
            } else {
                routingNumber = null;
            }
            // linearLayout3 is revealed when the user is unpaid or has a selection, and hidden
            // with a null view model; bits 46 and 45 record the two outcomes.
            long contentFlags = dirtyFlags & 0x400010001L;
            if (contentFlags != 0L) {
                boolean contentVisible = accountFormViewModel != null && (!accountFormViewModel.user.isPaid() || accountFormViewModel.hasSelection());
                if (contentFlags != 0L) {
                    dirtyFlags |= contentVisible ? 70368744177664L : 35184372088832L;
                }
                contentVisibility = contentVisible ? 0 : 8;
            } else {
                contentVisibility = 0;
            }
            // Under the brand check a paid user gets the paid text, a positive netDueAmount gets
            // the due text with a US currency amount (42.5 becomes $42.50), and zero or less gets
            // the none text; other brands choose only between paid and unpaid.
            if ((dirtyFlags & 0x400000021L) != 0L && accountFormViewModel != null) {
                boolean bgeSupported = AccountFormViewModel.isBgeOrSupported();
                StringResolver strings = accountFormViewModel.strings;
                if (bgeSupported) {
                    AccountDetails user = accountFormViewModel.user;
                    if (user.isPaid()) {
                        balanceLabel = strings.getString(R.string.autopay_balance_paid);
                    } else if (user.balance.netDueAmount > 0.0) {
                        Object[] args = new Object[1];
                        args[0] = NumberFormat.getCurrencyInstance(Locale.US).format(accountFormViewModel.user.balance.netDueAmount);
                        balanceLabel = strings.getString(R.string.autopay_balance_due, args);
                    } else {
                        balanceLabel = strings.getString(R.string.autopay_balance_none);
                    }
                } else if (accountFormViewModel.user.isPaid()) {
                    balanceLabel = strings.getString(R.string.autopay_balance_paid);
                } else {
                    balanceLabel = strings.getString(R.string.autopay_balance_unpaid);
                }
            } else {
                balanceLabel = null;
            }
            if ((dirtyFlags & 0x404000001L) != 0L && accountFormViewModel != null) {
                accountNumber = accountFormViewModel.accountNumber;
            } else {
                accountNumber = null;
            }
            // inputFourth's error follows confirmError the same way, enabled exactly when the
            // message is non-null.
            if ((dirtyFlags & 0x410000001L) != 0L) {
                confirmError = accountFormViewModel != null ? accountFormViewModel.confirmError : null;
                confirmErrorEnabled = confirmError != null;
            } else {
                confirmError = null;
                confirmErrorEnabled = false;
            }
            if ((dirtyFlags & 0x400000801L) != 0L && accountFormViewModel != null) {
                maskedNumber = accountFormViewModel.maskedAccountNumber();
            } else {
                maskedNumber = null;
            }
            if ((dirtyFlags & 0x400100001L) != 0L) {
                nameError = accountFormViewModel != null ? accountFormViewModel.nameError : null;
                nameErrorEnabled = nameError != null;
            } else {
                nameErrorEnabled = false;
                nameError = null;
            }
            if ((dirtyFlags & 0x420000001L) != 0L && accountFormViewModel != null) {
                confirmAccount = accountFormViewModel.confirmAccount;
            } else {
                confirmAccount = null;
            }
            // A non-zero day count uses the plural resource with the count as both quantity and
            // argument, so 3 selects the form for three; zero days or a null paymentInfo both give
            // the on-due-date text.
            if ((dirtyFlags & 0x400008001L) != 0L && accountFormViewModel != null) {
                InvoiceDetails paymentInfo = accountFormViewModel.paymentInfo;
                StringResolver strings = accountFormViewModel.strings;
                if (paymentInfo != null) {
                    int count = paymentInfo.paymentDaysBeforeDue;
                    if (count != 0) {
                        paymentCountText = strings.getQuantityString(R.plurals.autopay_paid_days_before_due, count, count);
                    } else {
                        paymentCountText = strings.getString(R.string.autopay_paid_on_due_date);
                    }
                } else {
                    paymentCountText = strings.getString(R.string.autopay_paid_on_due_date);
                }
            } else {
                paymentCountText = null;
            }
            // amountLabel shows the threshold only when amountType is the second constant of its
            // enum (ordinal 1); any other constant or a null paymentInfo gives the total-due text.
            if ((dirtyFlags & 0x400004001L) != 0L && accountFormViewModel != null) {
                InvoiceDetails paymentInfo = accountFormViewModel.paymentInfo;
                StringResolver strings = accountFormViewModel.strings;
                if (paymentInfo == null) {
                    amountLabel = strings.getString(R.string.autopay_amount_total_due);
                } else if (paymentInfo.amountType.ordinal() != 1) {
                    amountLabel = strings.getString(R.string.autopay_amount_total_due);
                } else {
                    Object[] args = new Object[1];
                    args[0] = NumberFormat.getCurrencyInstance(Locale.US).format(accountFormViewModel.paymentInfo.amountThreshold);
                    amountLabel = strings.getString(R.string.autopay_amount_up_to, args);
                }
            } else {
                amountLabel = null;
            }
            if ((dirtyFlags & 0x400800001L) != 0L && accountFormViewModel != null) {
                bankName = accountFormViewModel.bankName;
            } else {
                bankName = null;
            }
            // statusText is gone while loading or once details are loaded, so it shows only when
            // nothing is loading and details are still missing, which is the case where rootLayout
            // is hidden without loading; while loading, both are gone and animationView shows.
            if ((dirtyFlags & 0x480000001L) != 0L && accountFormViewModel != null) {
                statusVisibility = (accountFormViewModel.isLoading || accountFormViewModel.detailsLoaded) ? 8 : 0;
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0x400020001L) != 0L && accountFormViewModel != null) {
                verified = accountFormViewModel.isVerified;
            } else {
                verified = false;
            }
            // The verification checkbox and button show only for one brand and only for an unpaid
            // user; bit 30 (property 820) is the property bit that triggers this.
            verifyVisible = (dirtyFlags & 0x440000001L) != 0L && accountFormViewModel != null && (Environments.PROD_ENVIRONMENT == Brand.COMED && !accountFormViewModel.user.isPaid());
            // inputFourth is enabled once accountNumber has text; null or an empty string disables
            // it.
            if ((dirtyFlags & 0x408000001L) != 0L && accountFormViewModel != null) {
                String accountNumberValue = accountFormViewModel.accountNumber;
                confirmEnabled = accountNumberValue != null && !TextUtils.isEmpty(accountNumberValue);
            } else {
                confirmEnabled = false;
            }
        } else {
            // No tracked bit is set, so every value takes a neutral default and each apply step
            // below is skipped because its mask is clear.
            loading = false;
            accountNumber = null;
            routingNumber = null;
            name = null;
            accountLabel = null;
            accountLabelDescription = null;
            nickname = null;
            hasInvoice = false;
            balanceLabel = null;
            nicknameEmpty = false;
            confirmAccount = null;
            pendingVisible = false;
            statusVisibility = 0;
            confirmErrorEnabled = false;
            confirmEnabled = false;
            nameErrorEnabled = false;
            currentStep = 0;
            rootVisibility = 0;
            contentVisibility = 0;
            verifyVisible = false;
            verified = false;
            iconDrawable = null;
            reference = null;
            maskedNumber = null;
            paymentCountText = null;
            amountLabel = null;
            nameError = null;
            routingError = null;
            bankName = null;
            accountError = null;
            confirmError = null;
            footerDescription = null;
            routingErrorEnabled = false;
            accountErrorEnabled = false;
        }
        boolean referenceVisible;
        // The payment nickname line is visible when bit 40 (an invoice exists) was set and the
        // nickname is non-empty; the check on referenceFlags below clears it again when there is
        // no invoice.
        if ((dirtyFlags & 0x10000000000L) != 0L && accountFormViewModel != null) {
            String referenceValue = accountFormViewModel.paymentInfo.nickname;
            referenceVisible = (referenceValue == null ? "" : referenceValue).length() > 0;
        } else {
            referenceVisible = false;
        }
        // first holds isBgeOrSupported(), then also becomes true while loading
        boolean loadingOrBge;
        boolean notBgeOrSupported;
        // Bits 47 and 35 both mean not loading, so the brand check runs only then, and
        // notBgeOrSupported is derived only under bit 47.
        if ((dirtyFlags & 0x800800000000L) != 0L) {
            loadingOrBge = accountFormViewModel != null ? AccountFormViewModel.isBgeOrSupported() : false;
            notBgeOrSupported = (dirtyFlags & 0x800000000000L) != 0L ? !loadingOrBge : false;
        } else {
            notBgeOrSupported = false;
            loadingOrBge = false;
        }
        // Same mask as the loading section: while loading, loadingOrBge is forced true; bits 38
        // and 42 record true and bits 37 and 41 false, and only the false case lets the paid check
        // below read the user.
        long summaryFlags = dirtyFlags & 0x400040181L;
        if (summaryFlags != 0L) {
            if (loading) {
                loadingOrBge = true;
            }
            if (summaryFlags != 0L) {
                if (loadingOrBge) {
                    dirtyFlags |= 0x44000000000L;
                } else {
                    dirtyFlags |= 0x22000000000L;
                }
            }
        } else {
            loadingOrBge = false;
        }
        long referenceFlags = dirtyFlags & 0x400002401L;
        if (referenceFlags == 0L || !hasInvoice) {
            referenceVisible = false;
        }
        long loadingRowFlags = dirtyFlags & 0x400000181L;
        boolean loadingRowGone;
        if (loadingRowFlags != 0L) {
            // linearLayout is gone while loading or when the brand check fails; not loading with a
            // failing check gives notBgeOrSupported true, so it is gone.
            loadingRowGone = loading || notBgeOrSupported;
        } else {
            loadingRowGone = false;
        }
        boolean paid;
        boolean unpaid;
        // paid and unpaid are read only when loadingOrBge is false; otherwise both stay false and
        // the two rows are already gone through loadingOrBge.
        if ((dirtyFlags & 0x22000000000L) != 0L) {
            paid = accountFormViewModel != null ? accountFormViewModel.user.isPaid() : false;
            unpaid = (dirtyFlags & 0x20000000000L) != 0L ? !paid : false;
        } else {
            paid = false;
            unpaid = false;
        }
        long rowFlags = dirtyFlags & 0x400040181L;
        boolean summaryGone;
        boolean detailsGone;
        if (rowFlags != 0L) {
            // Not loading, brand check false and a paid user gives summaryGone true, hiding
            // linearLayout2, and detailsGone false, showing linearLayout4; an unpaid user gets the
            // reverse, and loading or a passing brand check hides both.
            summaryGone = loadingOrBge || paid;
            detailsGone = loadingOrBge || unpaid;
        } else {
            detailsGone = false;
            summaryGone = false;
        }
        // From here on, views are updated only for bits set in this pass; values computed under
        // clear masks are never applied.
        if ((dirtyFlags & 0x400000011L) != 0L) {
            TextViewBindingAdapter.setText(this.textView2, nickname);
            SegmentedControlUtils.setGoneIf(this.textView2, nicknameEmpty);
        }
        // setContentDescription is called only on API level 4 or higher.
        if ((dirtyFlags & 0x400000005L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.textView.setContentDescription(accountLabelDescription);
        }
        if ((dirtyFlags & 0x400000009L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, accountLabel);
        }
        if ((dirtyFlags & 0x400000041L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.textView4, pendingVisible);
        }
        if ((dirtyFlags & 0x400000021L) != 0L) {
            TextViewBindingAdapter.setText(this.textView3, balanceLabel);
        }
        if (rowFlags != 0L) {
            SegmentedControlUtils.setGoneIf(this.linearLayout4, detailsGone);
            SegmentedControlUtils.setGoneIf(this.linearLayout2, summaryGone);
        }
        if ((dirtyFlags & 0x420000001L) != 0L) {
            TextViewBindingAdapter.setText(this.textInputEditText, confirmAccount);
        }
        // Bit 34 is set only by invalidateAll, so text watchers and the checkbox and segment
        // listeners are attached on the pass after construction or a full invalidation, not on
        // every rebind.
        if ((0x400000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, this.lineOneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText2, null, null, null, this.lineTwoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText3, null, null, null, this.lineThreeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText4, null, null, null, this.lineFourWatcher);
            CompoundButtonBindingAdapter.setListeners(super.checkBox, null, this.switchListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkListener);
            SegmentedControlUtils.setSelectionListener(this.segmentedControl, this.segmentListener);
        }
        if ((dirtyFlags & 0x400200001L) != 0L) {
            TextViewBindingAdapter.setText(this.textInputEditText2, name);
        }
        if ((dirtyFlags & 0x404000001L) != 0L) {
            TextViewBindingAdapter.setText(this.textInputEditText3, accountNumber);
        }
        if ((dirtyFlags & 0x401000001L) != 0L) {
            TextViewBindingAdapter.setText(this.textInputEditText4, routingNumber);
        }
        if ((0x400020001L & dirtyFlags) != 0L) {
            // Both checkboxes get the same verified value, matching the shared isVerified flag
            // their listeners write.
            CompoundButtonBindingAdapter.setChecked(super.checkBox, verified);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, verified);
        }
        if ((0x440000001L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(super.checkBox, verifyVisible);
            SegmentedControlUtils.setVisibleIf(this.button2, verifyVisible);
        }
        // hasInvoice drives textView6 and textView5 in opposite directions: one is gone exactly
        // when the other is visible.
        if ((dirtyFlags & 0x400000401L) != 0L) {
            SegmentedControlUtils.setGoneIf(this.textView6, hasInvoice);
            this.imageView3.setImageDrawable(iconDrawable);
            SegmentedControlUtils.setVisibleIf(this.textView5, hasInvoice);
        }
        if ((dirtyFlags & 0x400001001L) != 0L) {
            TextViewBindingAdapter.setText(this.textView7, reference);
        }
        if (referenceFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(this.textView7, referenceVisible);
        }
        if ((dirtyFlags & 0x400000801L) != 0L) {
            TextViewBindingAdapter.setText(this.textView5, maskedNumber);
        }
        if (loadingRowFlags != 0L) {
            SegmentedControlUtils.setGoneIf(this.linearLayout, loadingRowGone);
        }
        if ((dirtyFlags & 0x400008001L) != 0L) {
            TextViewBindingAdapter.setText(this.textView9, paymentCountText);
        }
        if ((dirtyFlags & 0x400004001L) != 0L) {
            TextViewBindingAdapter.setText(this.textView8, amountLabel);
        }
        long contentPostFlags = dirtyFlags & 0x400010001L;
        // The reveal is posted to linearLayout3's queue only when the target differs from
        // lastVisibility, such as 0 to 8 when the content becomes hidden; passes with an unchanged
        // value post nothing.
        if (contentPostFlags != 0L) {
            View contentView = this.linearLayout3;
            int previousVisibility = this.lastVisibility;
            if (previousVisibility != contentVisibility) {
                contentView.post(new CircularRevealRunnable(contentView, previousVisibility, contentVisibility));
            }
        }
        if ((dirtyFlags & 0x400000003L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x400080001L) != 0L) {
            // Sends currentStep back to the control, closing the loop with segmentListener, which
            // writes selections into currentStep.
            SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, currentStep);
        }
        if ((dirtyFlags & 0x400100001L) != 0L) {
            this.inputFirst.setErrorEnabled(nameErrorEnabled);
            this.inputFirst.setError(nameError);
        }
        if ((dirtyFlags & 0x400400001L) != 0L) {
            this.inputSecond.setErrorEnabled(routingErrorEnabled);
            this.inputSecond.setError(routingError);
        }
        // inputSecond also shows bankName as helper text, refreshed by bit 23 from property 102.
        if ((0x400800001L & dirtyFlags) != 0L) {
            this.inputSecond.setHelperText(bankName);
        }
        if ((dirtyFlags & 0x402000001L) != 0L) {
            this.inputThird.setErrorEnabled(accountErrorEnabled);
            this.inputThird.setError(accountError);
        }
        if ((0x408000001L & dirtyFlags) != 0L) {
            this.inputFourth.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x410000001L) != 0L) {
            this.inputFourth.setErrorEnabled(confirmErrorEnabled);
            this.inputFourth.setError(confirmError);
        }
        // animationView is visible exactly while loading, under the mask of bits 0, 7 and 34.
        if ((0x400000081L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.animationView, loading);
        }
        if ((0x480000001L & dirtyFlags) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x400000201L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.footerLayout.setContentDescription(footerDescription);
        }
        // lastVisibility is updated only after the post, so the runnable receives the previous
        // value and the next pass compares against the new one.
        if (contentPostFlags != 0L) {
            this.lastVisibility = contentVisibility;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including bit 34 from invalidateAll, counts as a pending binding.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 34 alone rather than adding it; every mask in
            // executeBindings contains bit 34, so this refreshes every view and reattaches the
            // listeners.
            this.pendingFlags = 17179869184L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; any other
        // local field id returns false.
        switch (localFieldId) {
            case 0:
                AccountFormViewModel accountFormViewModel = (AccountFormViewModel) observable;
                // Property id 0 sets bit 0 and refreshes everything, like a new view model; each
                // listed id sets the bits of the views that depend on it and returns true, so a
                // rebind follows.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1;
                    }
                    return true;
                } else if (fieldId == 232) {
                    synchronized (this) {
                        this.pendingFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 44) {
                    synchronized (this) {
                        this.pendingFlags |= 4;
                    }
                    return true;
                } else if (fieldId == 17) {
                    synchronized (this) {
                        this.pendingFlags |= 8;
                    }
                    return true;
                } else if (fieldId == 225) {
                    // 24 is bits 3 and 4, refreshing both the account label and the nickname text.
                    synchronized (this) {
                        this.pendingFlags |= 24;
                    }
                    return true;
                } else if (fieldId == 7) {
                    synchronized (this) {
                        this.pendingFlags |= 16;
                    }
                    return true;
                } else if (fieldId == 912) {
                    synchronized (this) {
                        this.pendingFlags |= 32;
                    }
                    return true;
                } else if (fieldId == 880) {
                    synchronized (this) {
                        this.pendingFlags |= 64;
                    }
                    return true;
                } else if (fieldId == 480) {
                    synchronized (this) {
                        this.pendingFlags |= 128;
                    }
                    return true;
                } else if (fieldId == 452) {
                    synchronized (this) {
                        this.pendingFlags |= 256;
                    }
                    return true;
                } else if (fieldId == 635) {
                    synchronized (this) {
                        this.pendingFlags |= 512;
                    }
                    return true;
                } else if (fieldId == 379) {
                    synchronized (this) {
                        // 1536 is bits 9 and 10: the footer description, and the invoice-dependent
                        // icon and labels.
                        this.pendingFlags |= 1536;
                    }
                    return true;
                } else if (fieldId == 511) {
                    synchronized (this) {
                        this.pendingFlags |= 2048;
                    }
                    return true;
                } else if (fieldId == 1003) {
                    synchronized (this) {
                        this.pendingFlags |= 4096;
                    }
                    return true;
                } else if (fieldId == 391) {
                    synchronized (this) {
                        this.pendingFlags |= 8192;
                    }
                    return true;
                } else if (fieldId == 922) {
                    synchronized (this) {
                        // 376832 is bits 14, 15, 16 and 18 (16384 + 32768 + 65536 + 262144):
                        // amount label, days text, content reveal and the loading-dependent rows.
                        this.pendingFlags |= 376832;
                    }
                    return true;
                } else if (fieldId == 770) {
                    synchronized (this) {
                        this.pendingFlags |= 16384;
                    }
                    return true;
                } else if (fieldId == 768) {
                    synchronized (this) {
                        this.pendingFlags |= 32768;
                    }
                    return true;
                } else if (fieldId == 939) {
                    synchronized (this) {
                        this.pendingFlags |= 65536;
                    }
                    return true;
                } else if (fieldId == 938) {
                    synchronized (this) {
                        this.pendingFlags |= 131072;
                    }
                    return true;
                } else if (fieldId == 440) {
                    synchronized (this) {
                        this.pendingFlags |= 262144;
                    }
                    return true;
                } else if (fieldId == 101) {
                    synchronized (this) {
                        this.pendingFlags |= 524288;
                    }
                    return true;
                } else if (fieldId == 541) {
                    synchronized (this) {
                        this.pendingFlags |= 1048576;
                    }
                    return true;
                } else if (fieldId == 540) {
                    synchronized (this) {
                        this.pendingFlags |= 2097152;
                    }
                    return true;
                } else if (fieldId == 701) {
                    synchronized (this) {
                        this.pendingFlags |= 4194304;
                    }
                    return true;
                } else if (fieldId == 102) {
                    synchronized (this) {
                        this.pendingFlags |= 8388608;
                    }
                    return true;
                } else if (fieldId == 700) {
                    synchronized (this) {
                        this.pendingFlags |= 16777216;
                    }
                    return true;
                } else if (fieldId == 100) {
                    synchronized (this) {
                        this.pendingFlags |= 33554432;
                    }
                    return true;
                } else if (fieldId == 99) {
                    synchronized (this) {
                        this.pendingFlags |= 67108864L;
                    }
                    return true;
                } else if (fieldId == 173) {
                    synchronized (this) {
                        this.pendingFlags |= 134217728;
                    }
                    return true;
                } else if (fieldId == 174) {
                    synchronized (this) {
                        this.pendingFlags |= 268435456;
                    }
                    return true;
                } else if (fieldId == 172) {
                    synchronized (this) {
                        this.pendingFlags |= 536870912;
                    }
                    return true;
                } else if (fieldId == 820) {
                    synchronized (this) {
                        this.pendingFlags |= 1073741824L;
                    }
                    return true;
                } else if (fieldId != 319) {
                    return false;
                } else {
                    synchronized (this) {
                        this.pendingFlags |= 2147483648L;
                    }
                    return true;
                }
            default:
                return false;
        }
    }
}
