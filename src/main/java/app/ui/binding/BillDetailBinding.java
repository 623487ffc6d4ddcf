/*
 * Binds a PaymentModel to a bill payment screen, showing its balance, due date, account, payment
 * method, amount options and payment date, and feeding typed amounts back to the model. A model
 * arrives through setVariable or setViewModel, which registers this binding as its observer and
 * marks it dirty. Each change notification reaches onFieldChange, which turns the changed property
 * id into bits in dirtyFlags. executeBindings takes those bits, recomputes only the values whose
 * masks they hit, then applies each value to its views under the same mask. dirtyFlags is shared
 * with those callers and is only read or changed while holding the lock on this binding; the
 * constructor's invalidateAll call is what makes the first pass bind every view and attach the
 * amount text watcher.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.Environments;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.BankAccount;
import app.billing3.BillingBalance;
import app.billing3.PaymentCard;
import app.billing3.SubAccount;
import app.binding.FeatureCheck;
import app.binding.VisibilityAdapters;
import app.config.service.Brand;
import app.image.ImageAdapters;
import app.payment.PaymentModel;
import app.service.AccountRepository;
import app.service.StringResolver;
import app.text.StringAppender;
import app.util.CalendarFactory;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public final class BillDetailBinding extends FormBinding3 {

    /**
     * Maps twelve view ids to binding slots 48 to 59, so mapBindings can place views that are
     * found by id rather than by binding tag.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Two-way half of the amount field: when the user edits inputText, the current text is pushed
     * into the model, while executeBindings pushes model.amountInput the other way into the same
     * view.
     */
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the text as a String so the model receives a plain value rather than the
            // view's editable text object.
            String text = TextViewBindingAdapter.getTextString(inputText);
            PaymentModel model = viewModel;
            // Edits made before a model is set, or after it is set to null, are dropped rather
            // than stored anywhere.
            if (model != null) {
                model.setAmountInput(text);
            }
        }
    };
    /**
     * Starts with all bits set so the first d() pass refreshes every view, even before invalidateAll() runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Second flag word; it starts with all bits set, so hasPendingBindings reports true before the
     * first pass, and executeBindings and invalidateAll only ever clear it.
     */
    public long dirtyFlags2 = -1L;
    /**
     * Row that executeBindings shows only while the model is open and not closed.
     */
    public final LinearLayout autoPayRow;
    /**
     * Bank account row; shown when model.hasMeterReading is true, and its name and number texts
     * are filled only in that case.
     */
    public final LinearLayout bankRow;
    public final TextView bankNameText;
    public final TextView bankNumberText;
    /**
     * Card row; hidden together with statusRow when the wallet is selected, while walletText is
     * shown instead.
     */
    public final LinearLayout cardRow;
    public final TextView lastfourDigitText;
    public final TextView cardNicknameText;
    public final TextView walletText;
    public final TextView feeText;
    /**
     * Shown only when the model has no card, an empty paymentMethods list and no meter reading.
     */
    public final LinearLayout noPaymentMethodRow;
    public final LinearLayout cardInfoRow;
    public final LinearLayout amountOptionsRow;
    /**
     * Four toggle rows for amount options; each icon and its content description switch between a
     * selected and an unselected form according to model.selectedOption, values 0 to 3 mapping to
     * toggles 1 to 4 in order.
     */
    public final ImageView toggleIcon1;
    public final TextView toggleLabel1;
    public final TextView toggleValue1;
    public final ImageView toggleIcon2;
    public final TextView toggleLabel2;
    public final ImageView toggleIcon3;
    public final TextView toggleLabel3;
    public final TextView toggleValue3;
    public final ImageView toggleIcon4;
    public final TextView toggleValue4;
    /**
     * Shown only when the feature check passes, the date is editable and the payment date falls
     * after the balance due date.
     */
    public final TextView lateDateWarningText;
    /**
     * Hidden when the model is closed, while closedView is shown in its place.
     */
    public final RelativeLayout totalAmountView;
    /**
     * Shown when a card is set, the brand check passes, some amount is past due and the due date
     * is already behind the current time.
     */
    public final TextView pastDueWarningText;
    /**
     * Shown when the payment date is today and a card is set.
     */
    public final TextView sameDayNoteText;
    public final RelativeLayout closedView;
    public final TextView nothingDueText;
    public final TextView pastDueText;
    public final TextView restrictedText;
    public final LinearLayout feeRow;
    public final TextView amountDueText;
    public final TextView duedateText;

    static {
        // The values 48 to 59 are slot indexes into the bindings array; the keys are view ids
        // taken as they stand.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362207, 48);
        sparseIntArray.put(2131362085, 49);
        sparseIntArray.put(2131361949, 50);
        sparseIntArray.put(2131362160, 51);
        sparseIntArray.put(2131363433, 52);
        sparseIntArray.put(2131362236, 53);
        sparseIntArray.put(2131363426, 54);
        sparseIntArray.put(2131362191, 55);
        sparseIntArray.put(2131363424, 56);
        sparseIntArray.put(2131363435, 57);
        sparseIntArray.put(2131362211, 58);
        sparseIntArray.put(2131363182, 59);
        // Built once in the static initializer and shared by every instance, since the layout's
        // id-to-slot layout does not change between screens.
        viewIndexMap = sparseIntArray;
    }

    /**
     * Walks the inflated view tree once and collects 60 views into an array by slot, using the
     * binding tags for slots 0 to 47 and viewIndexMap for the rest.
     */
    public BillDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 60, null, viewIndexMap));
    }

    /**
     * Receives the slot array from mapBindings; the slot numbers used below must match the layout
     * the array came from, or the casts throw ClassCastException.
     */
    private BillDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Eighteen views go to the superclass, which keeps them as the fields executeBindings uses
        // beside the ones declared here, such as contentLayout, errorInput and inputText.
        super(component, view, (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[50],
                (DraratixTextInputWrapper) bindings[35], (TextInputEditText) bindings[36], (Button) bindings[58],
                (LinearLayout) bindings[53], (TextView) bindings[42], (TextView) bindings[45],
                (ImageView) bindings[14], (LinearLayout) bindings[27], (DraratixButtonInputWrapper) bindings[37],
                (LinearLayout) bindings[30], (TextView) bindings[3], (TextView) bindings[2],
                (DraratixButtonInputWrapper) bindings[13], (ConstraintLayout) bindings[43],
                (LinearLayout) bindings[52], (TextView) bindings[44]);
        // Views bound by id only
        ImageView backIcon = (ImageView) bindings[49];
        ImageView infoIcon = (ImageView) bindings[51];
        DraratixCollapsingToolbarLayout collapsingToolbar = (DraratixCollapsingToolbarLayout) bindings[55];
        LinearLayout headerLayout = (LinearLayout) bindings[48];
        Space bottomSpace = (Space) bindings[59];
        Toolbar toolbar = (Toolbar) bindings[56];
        AppBarLayout appBar = (AppBarLayout) bindings[54];
        TextView toolbarTitle = (TextView) bindings[57];
        // Each bound view has the tag that mapBindings used to find it cleared, starting with the
        // views held by the superclass.
        contentLayout.setTag(null);
        errorInput.setTag(null);
        inputText.setTag(null);
        actionButton.setTag(null);
        amountText.setTag(null);
        statusRow.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Views declared here are cast from their slots and cleared in the same way; slot 0 is the
        // root layout, which is cleared but not kept.
        autoPayRow = (LinearLayout) bindings[1];
        autoPayRow.setTag(null);
        bankRow = (LinearLayout) bindings[10];
        bankRow.setTag(null);
        bankNameText = (TextView) bindings[11];
        bankNameText.setTag(null);
        bankNumberText = (TextView) bindings[12];
        bankNumberText.setTag(null);
        cardRow = (LinearLayout) bindings[15];
        cardRow.setTag(null);
        lastfourDigitText = (TextView) bindings[16];
        lastfourDigitText.setTag(null);
        cardNicknameText = (TextView) bindings[17];
        cardNicknameText.setTag(null);
        walletText = (TextView) bindings[18];
        walletText.setTag(null);
        feeText = (TextView) bindings[19];
        feeText.setTag(null);
        noPaymentMethodRow = (LinearLayout) bindings[20];
        noPaymentMethodRow.setTag(null);
        cardInfoRow = (LinearLayout) bindings[22];
        cardInfoRow.setTag(null);
        amountOptionsRow = (LinearLayout) bindings[23];
        amountOptionsRow.setTag(null);
        toggleIcon1 = (ImageView) bindings[24];
        toggleIcon1.setTag(null);
        toggleLabel1 = (TextView) bindings[25];
        toggleLabel1.setTag(null);
        toggleValue1 = (TextView) bindings[26];
        toggleValue1.setTag(null);
        toggleIcon2 = (ImageView) bindings[28];
        toggleIcon2.setTag(null);
        toggleLabel2 = (TextView) bindings[29];
        toggleLabel2.setTag(null);
        toggleIcon3 = (ImageView) bindings[31];
        toggleIcon3.setTag(null);
        toggleLabel3 = (TextView) bindings[32];
        toggleLabel3.setTag(null);
        toggleValue3 = (TextView) bindings[33];
        toggleValue3.setTag(null);
        toggleIcon4 = (ImageView) bindings[34];
        toggleIcon4.setTag(null);
        toggleValue4 = (TextView) bindings[38];
        toggleValue4.setTag(null);
        lateDateWarningText = (TextView) bindings[39];
        lateDateWarningText.setTag(null);
        totalAmountView = (RelativeLayout) bindings[4];
        totalAmountView.setTag(null);
        pastDueWarningText = (TextView) bindings[40];
        pastDueWarningText.setTag(null);
        sameDayNoteText = (TextView) bindings[41];
        sameDayNoteText.setTag(null);
        closedView = (RelativeLayout) bindings[46];
        closedView.setTag(null);
        nothingDueText = (TextView) bindings[47];
        nothingDueText.setTag(null);
        pastDueText = (TextView) bindings[5];
        pastDueText.setTag(null);
        restrictedText = (TextView) bindings[6];
        restrictedText.setTag(null);
        feeRow = (LinearLayout) bindings[7];
        feeRow.setTag(null);
        amountDueText = (TextView) bindings[8];
        amountDueText.setTag(null);
        duedateText = (TextView) bindings[9];
        duedateText.setTag(null);
        optionsView.setTag(null);
        dateInput.setTag(null);
        amountWarningView.setTag(null);
        accountNameText.setTag(null);
        accountNumberText.setTag(null);
        paymentMethodInput.setTag(null);
        noticeView.setTag(null);
        totalAmountText.setTag(null);
        // The root view is handed over first. invalidateAll() then marks everything dirty so the first pass
        // binds every view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Treats every variable id as the view model and reports it as handled; the value is cast to
     * PaymentModel, so any other type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes through setViewModel so observer registration and dirty marking happen the same
        // way for both entry points.
        setViewModel((PaymentModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(PaymentModel paymentModel) {
        // Registers this binding as the observer of the new model in local slot 0 and drops the
        // old model's registration; onFieldChange rejects any other slot for this reason.
        updateRegistration(0, paymentModel);
        viewModel = paymentModel;
        synchronized (this) {
            // Bit 0 appears in every recompute mask except the text-watcher one, so swapping the
            // model refreshes every derived value in the next pass.
            dirtyFlags |= 1L;
        }
        // Tells this binding's own observers that its model variable changed; 997 is used as it
        // stands.
        notifyPropertyChanged(997);
        // Schedules executeBindings rather than running it now, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot of the dirty bits; every later test in this method reads this local copy, not
        // the field.
        long dirty;
        // The flags are read and cleared in one locked step, so a change reported while this pass
        // runs sets fresh bits that survive for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
            dirtyFlags2 = 0L;
        }
        // The model is read once, so every value in this pass comes from the same instance even if
        // setViewModel runs on another thread meanwhile.
        PaymentModel model = viewModel;
        // Each local keeps its default null, false or 0 unless its mask matches; a default is
        // never applied by mistake because the same mask guards the matching setter below.
        String dueDateValue = null;
        boolean showBankRow = false;
        String dateError = null;
        String amountDue = null;
        boolean showNotice = false;
        String accountNumberLabel = null;
        boolean showCardInfo = false;
        String accountNumberDescription = null;
        String feeNote = null;
        boolean hideFeeRow = false;
        String totalText = null;
        boolean showPastDueWarning = false;
        String feeLabel = null;
        boolean showNothingDue = false;
        boolean showDateInput = false;
        boolean closed = false;
        String accountName = null;
        boolean accountNameEmpty = false;
        boolean showAmountOptions = false;
        int cardIconRes = 0;
        String pastDueLabel = null;
        boolean showNoPaymentMethod = false;
        String maskedCardNumber = null;
        boolean showPastDueNote = false;
        String thirdOptionText = null;
        boolean showAmountInput = false;
        String amountError = null;
        boolean hasAmountError = false;
        boolean walletSelected = false;
        boolean showAmountWarning = false;
        boolean dateErrorEnabled = false;
        boolean showOptions = false;
        boolean showSameDayNote = false;
        boolean paymentRestricted = false;
        String bankName = null;
        boolean showAutoPayRow = false;
        boolean dateEditable = false;
        String amountInputText = null;
        String paymentDateText = null;
        boolean showLateDateWarning = false;
        String paymentMethodDescription = null;
        String bankNumber = null;
        boolean showActionText = false;
        boolean hasCardNickname = false;
        String secondOptionText = null;
        boolean hasPaymentMethod = false;
        String cardNickname = null;
        Drawable firstOptionIcon = null;
        Drawable secondOptionIcon = null;
        Drawable thirdOptionIcon = null;
        Drawable fourthOptionIcon = null;
        String firstOptionDescription = null;
        String secondOptionDescription = null;
        String thirdOptionDescription = null;
        String fourthOptionDescription = null;
        String amountWarningText = null;
        // This mask covers bits 0 to 52, which is every bit that y(), setViewModel() and invalidateAll() can
        // set. If no bit is set, nothing is computed.
        if ((0x1fffffffffffffL & dirty) != 0L) {
            // Bit 11 drives the bank row; a field change that sets 0x800, or a full refresh,
            // recomputes it.
            if ((dirty & 0x10000000000801L) != 0L && model != null) {
                showBankRow = model.hasMeterReading;
            }
            if ((dirty & 0x10004000000001L) != 0L && model != null) {
                dateError = model.dateError;
            }
            if ((dirty & 0x10000000000201L) != 0L && model != null) {
                amountDue = model.getAmountDueText();
            }
            // The notice needs all three conditions: the model is open, it is not closed, and it
            // has either a card or a meter reading.
            if ((dirty & 0x10100000000001L) != 0L && model != null && !model.closed && model.open
                    && (model.card != null || model.hasMeterReading)) {
                showNotice = true;
            }
            // Recomputed on bit 3; when the repository has no selected account the account number
            // becomes an empty string before formatting.
            if ((dirty & 0x10000000000009L) != 0L) {
                String accountNumber;
                if (model != null) {
                    AccountRepository accounts = model.accounts;
                    // getSelectedAccount is called twice, once to test for null and once to read
                    // the number.
                    accountNumber = accounts.getSelectedAccount() != null
                            ? accounts.getSelectedAccount().number : "";
                } else {
                    accountNumber = null;
                }
                // With no model the format argument is null and the resource template is formatted
                // with it as is.
                accountNumberLabel = String.format(accountNumberText.getResources().getString(2132017325),
                        accountNumber);
            }
            showCardInfo = (dirty & 0x10000000800001L) != 0L && model != null && model.card != null;
            // Builds the account number's accessibility text: the formatted account number, a
            // space, then the address string appended through StringAppender; it stays empty when
            // there are no details or the address is null or empty.
            if ((dirty & 0x10000000000005L) != 0L && model != null) {
                AccountDetails details = model.accountDetails;
                accountNumberDescription = "";
                if (details != null) {
                    String address = details.info.address;
                    if (address != null && !address.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        Object[] args = {model.accountDetails.info.accountNumber};
                        StringResolver strings = model.strings;
                        StringBuilder prefix = builder.append(strings.getString(2132017325, args)).append(" ");
                        accountNumberDescription = StringAppender.appendString(strings, 2132019334,
                                new Object[]{model.accountDetails.info.address}, prefix);
                    }
                }
            }
            // The fee note is empty with no card; a card of payment type 1 gets a fixed string,
            // any other type gets a string carrying the balance fee as US currency, so a fee of
            // 2.5 appears as $2.50.
            if ((dirty & 0x10400000000001L) != 0L && model != null) {
                PaymentCard card = model.card;
                if (card == null) {
                    feeNote = "";
                } else {
                    StringResolver strings = model.strings;
                    if (card.paymentType != 1) {
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
                        BillingBalance balance = model.accountDetails.balance;
                        feeNote = strings.getString(2132019102, currencyInstance.format(balance.fee));
                    } else {
                        feeNote = strings.getString(2132019041);
                    }
                }
            }
            // The fee row is hidden when a meter reading exists, so bank payments never show it.
            hideFeeRow = (dirty & 0x10000000000101L) != 0L && model != null ? model.hasMeterReading : false;
            // For payment type 2 the balance fee is added to the total before formatting, so a
            // total of 50.0 with a fee of 2.5 shows $52.50; every other card type, or no card,
            // shows the total alone.
            if ((dirty & 0x10200000000001L) != 0L && model != null) {
                Double total = model.getPaymentTotal();
                PaymentCard card = model.card;
                Double amount = card != null && card.paymentType == 2
                        ? Double.valueOf(total.doubleValue() + model.accountDetails.balance.fee) : total;
                totalText = NumberFormat.getCurrencyInstance(Locale.US).format(amount);
            }
            // Only two fixed brands, or an enabled feature check, can show the past-due warning;
            // for any other brand it stays false.
            if ((dirty & 0x10020000000001L) != 0L && model != null && model.card != null) {
                Brand brand = Environments.brand;
                if (brand == Brand.PECO || brand == Brand.COMED || FeatureCheck.isEnabled()) {
                    BillingBalance balance = model.accountDetails.balance;
                    // Both conditions must hold: a positive past-due amount and a due date
                    // strictly before the current time from CalendarFactory.
                    showPastDueWarning = balance.amountPastDue > 0.0
                            && balance.dueDate.before(CalendarFactory.now().getTime());
                }
            }
            // Same split as the fee note: empty with no card, a fixed string for payment type 1,
            // and otherwise a string carrying the fee as US currency.
            if ((dirty & 0x10000000200001L) != 0L && model != null) {
                PaymentCard card = model.card;
                if (card == null) {
                    feeLabel = "";
                } else {
                    StringResolver strings = model.strings;
                    feeLabel = card.paymentType == 1 ? strings.getString(2132019041)
                            : strings.getString(2132019044, NumberFormat.getCurrencyInstance(Locale.US)
                                    .format(model.accountDetails.balance.fee));
                }
            }
            // Shown only when the model is neither closed nor open; a closed model shows
            // closedView instead.
            showNothingDue = (dirty & 0x10800000000001L) != 0L && model != null && !model.closed && !model.open;
            // The date input is offered only once a card is set; with no model the card counts as
            // null.
            showDateInput = (dirty & 0x10000800000001L) != 0L && (model != null ? model.card : null) != null;
            closed = (dirty & 0x10000000000021L) != 0L && model != null ? model.closed : false;
            // Resolves the account name in three cases: no selected account gives "...", an
            // account without sub-accounts gives its own name, and otherwise the sub-account at
            // the static Account2.selectedIndex gives its name.
            if ((dirty & 0x10000000000011L) != 0L) {
                if (model != null) {
                    AccountRepository accounts = model.accounts;
                    if (accounts.getSelectedAccount() == null) {
                        accountName = "...";
                    } else {
                        Account2 account = accounts.getSelectedAccount();
                        if (!account.hasSubAccounts()) {
                            accountName = account.name;
                        } else {
                            List subAccounts = account.subAccounts;
                            SubAccount subAccount = (SubAccount) subAccounts.get(Account2.selectedIndex);
                            accountName = subAccount != null ? subAccount.info.name : null;
                        }
                    }
                }
                // An empty or null name hides accountNameText below, which covers the case of no
                // model, where the name stays null.
                accountNameEmpty = TextUtils.isEmpty(accountName);
            }
            showAmountOptions = (dirty & 0x10000001000001L) != 0L && model != null ? model.hasAmountOptions() : false;
            // Picks the card icon: no card or payment type 1 gets one default icon; other types
            // pick by cardBrand, so brand 5 gets its own icon while an unlisted brand such as 9
            // gets the generic card icon.
            if ((dirty & 0x10000000020001L) != 0L && model != null) {
                PaymentCard card = model.card;
                if (card != null && card.paymentType != 1) {
                    int cardBrand = card.cardBrand;
                    if (cardBrand == 5) {
                        cardIconRes = 2131231589;
                    } else if (cardBrand == 6) {
                        cardIconRes = 2131231603;
                    } else if (cardBrand == 7) {
                        cardIconRes = 2131231591;
                    } else if (cardBrand == 8) {
                        cardIconRes = 2131231597;
                    } else {
                        cardIconRes = 2131231445;
                    }
                } else {
                    cardIconRes = 2131231432;
                }
            }
            // Uses one label when the past-due amount equals the amount due exactly, and another
            // when only part of the amount due is past due; the comparison is on doubles.
            if ((dirty & 0x10000004000001L) != 0L && model != null) {
                BillingBalance balance = model.accountDetails.balance;
                StringResolver strings = model.strings;
                if (balance.amountPastDue == balance.amountDue) {
                    pastDueLabel = strings.getString(2132019034);
                } else {
                    pastDueLabel = strings.getString(2132019021);
                }
            }
            // The no-method row needs all three: no card, an empty paymentMethods list and no
            // meter reading.
            showNoPaymentMethod = (dirty & 0x10000000400001L) != 0L && model != null && model.card == null
                    && model.paymentMethods.isEmpty() && !model.hasMeterReading;
            // A card ending 1234 gives "**** 1234"; with no card the suffix is an empty string,
            // giving "**** ".
            if ((dirty & 0x10000000040001L) != 0L) {
                String lastFour;
                if (model != null) {
                    PaymentCard card = model.card;
                    lastFour = card != null ? card.getLastFour() : "";
                } else {
                    lastFour = null;
                }
                maskedCardNumber = "**** " + lastFour;
            }
            // Reads the past-due flag straight from the account details rather than deriving it
            // from the balance.
            if ((dirty & 0x10000000000041L) != 0L && model != null) {
                showPastDueNote = model.accountDetails.showPastDue;
            }
            if ((dirty & 0x10000040000001L) != 0L && model != null) {
                // The third option's label is the past-due amount formatted as US currency.
                thirdOptionText = NumberFormat.getCurrencyInstance(Locale.US).format(model.getPastDueAmount());
            }
            // The free amount field shows when there are no amount options, or when the fourth
            // option (selectedOption 3) is chosen.
            showAmountInput = (dirty & 0x10000100000001L) != 0L && model != null
                    && (!model.hasAmountOptions() || model.selectedOption == 3);
            // Recomputed on bit 33; any non-null error string both enables the error state and
            // supplies its text.
            if ((dirty & 0x10000200000001L) != 0L) {
                amountError = model != null ? model.amountError : null;
                hasAmountError = amountError != null;
            }
            // Recomputed on bit 16, which onFieldChange sets for field ids 623, 762 and 1004.
            walletSelected = (dirty & 0x10000000010001L) != 0L && model != null ? model.walletSelected : false;
            // Only amount status ordinals 2, 3 and 4 can raise the amount warning, and then only
            // when the past-due amount is over the model's limit.
            if ((dirty & 0x10000020000001L) != 0L && model != null) {
                int ordinal = model.amountStatus.ordinal();
                if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
                    showAmountWarning = model.isOverLimit(model.getPastDueAmount());
                }
            }
            // The date error shows only when an error string exists and the date is editable, so a
            // read-only date never shows one.
            dateErrorEnabled = (dirty & 0x10002000000001L) != 0L && model != null && model.dateError != null
                    && model.isDateEditable();
            // Delegates the options view decision wholly to the model.
            showOptions = (dirty & 0x10000008000001L) != 0L && model != null ? model.isOptionsVisible() : false;
            // DateUtils.isToday compares against the device's current day, so a payment date
            // earlier today still counts.
            if ((dirty & 0x10040000000001L) != 0L && model != null) {
                Date paymentDate = model.paymentDate;
                showSameDayNote = paymentDate != null && DateUtils.isToday(paymentDate.getTime())
                        && model.card != null;
            }
            // When payment is restricted, contentLayout is hidden and restrictedText is shown
            // below.
            paymentRestricted = (dirty & 0x10000000000081L) != 0L && model != null
                    ? model.accountDetails.paymentRestricted : false;
            // The bank name is empty without a meter reading or bank account, null when the
            // account's name is null, and title-cased otherwise.
            if ((dirty & 0x10000000001001L) != 0L && model != null) {
                bankName = "";
                if (model.hasMeterReading) {
                    BankAccount account = model.bankAccount;
                    if (account != null) {
                        String name = account.bankName;
                        if (name == null) {
                            bankName = null;
                        } else {
                            // Title-case each word of the bank name
                            StringBuilder builder = new StringBuilder(name);
                            int length = builder.length();
                            boolean capitalizeNext = true;
                            // Runs of whitespace are kept as is; the first non-space after
                            // whitespace is title-cased and the rest of the word lower-cased, so
                            // "FIRST  national" becomes "First  National".
                            for (int index = 0; index < length; index++) {
                                char charAt = builder.charAt(index);
                                if (capitalizeNext) {
                                    if (!Character.isWhitespace(charAt)) {
                                        builder.setCharAt(index, Character.toTitleCase(charAt));
                                        capitalizeNext = false;
                                    }
                                } else if (Character.isWhitespace(charAt)) {
                                    capitalizeNext = true;
                                } else {
                                    builder.setCharAt(index, Character.toLowerCase(charAt));
                                }
                            }
                            bankName = builder.toString();
                        }
                    }
                }
            }
            // Field id 231 sets bit 1 alone, so a change to it recomputes this value and touches
            // only autoPayRow.
            showAutoPayRow = (0x10000000000003L & dirty) != 0L && model != null && !model.closed && model.open;
            if ((dirty & 0x10001000000001L) != 0L && model != null) {
                dateEditable = model.isDateEditable();
            }
            // Recomputed on bit 34, which onFieldChange sets for field ids 762, 988 and 1004, then
            // written into inputText below.
            amountInputText = (dirty & 0x10000400000001L) != 0L && model != null ? model.amountInput : null;
            if ((dirty & 0x10008000000001L) != 0L && model != null) {
                // Formats the payment date as month, day and four-digit year, so a payment date in
                // early March prints as 03/05/2024.
                DateFormat format = CalendarFactory.dateFormat("MM/dd/yyyy");
                paymentDateText = format.format(model.paymentDate);
            }
            // The late-date warning needs the feature check and an editable date before the dates
            // are compared.
            if ((dirty & 0x10010000000001L) != 0L && model != null && FeatureCheck.isEnabled()
                    && model.isDateEditable()) {
                Date paymentDate = model.paymentDate;
                showLateDateWarning = paymentDate.after(model.accountDetails.balance.dueDate);
            }
            // With the wallet selected the description joins a fixed string and a second string
            // appended by StringAppender, separated by ", "; otherwise a template is filled with
            // the card's display name, or an empty string with no card.
            if ((dirty & 0x10000000004001L) != 0L && model != null) {
                StringResolver strings = model.strings;
                if (model.walletSelected) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder prefix = builder.append(strings.getString(2132019287)).append(", ");
                    paymentMethodDescription = StringAppender.appendString(strings, 2132018236, new Object[0],
                            prefix);
                } else {
                    String template = strings.getString(2132019015);
                    PaymentCard card = model.card;
                    paymentMethodDescription = String.format(Locale.US, template,
                            card != null ? card.getDisplayName(false) : "");
                }
            }
            // The masked bank number is used only with a meter reading; otherwise, or with no bank
            // account, it is empty.
            if ((dirty & 0x10000000002001L) != 0L && model != null) {
                if (model.hasMeterReading) {
                    BankAccount account = model.bankAccount;
                    bankNumber = account != null ? account.maskedNumber : "";
                } else {
                    bankNumber = "";
                }
            }
            // The action button's visibility follows the meter reading flag.
            if ((dirty & 0x10080000000001L) != 0L && model != null) {
                showActionText = model.hasMeterReading;
            }
            // True only when the card has a nickname that is neither null nor empty.
            if ((dirty & 0x10000000080001L) != 0L && model != null) {
                PaymentCard card = model.card;
                hasCardNickname = !(card != null && card.getNickname() != null ? model.card.getNickname() : "")
                        .isEmpty();
            }
            if ((dirty & 0x18000000000001L) != 0L && model != null) {
                String amount = model.amountValue;
                String digits = (amount == null ? "0" : amount).replaceAll("[$,.]", "");
                BigDecimal value = new BigDecimal(digits).setScale(2, 3);
                BigDecimal dollars = value.divide(new BigDecimal(100), 3);
                // The formatted amount is not used
                NumberFormat.getCurrencyInstance(Locale.US).format(dollars);
            }
            // The second option's label comes from the model's minimum amount text.
            secondOptionText = (0x10000010000001L & dirty) != 0L && model != null
                    ? model.getMinimumAmountText() : null;
            // A payment method counts as present with a meter reading, a card or the wallet; any
            // one is enough.
            hasPaymentMethod = (0x10000000008001L & dirty) != 0L && model != null
                    && (model.hasMeterReading || model.card != null || model.walletSelected);
            // Stays an empty string when there is no card or no nickname, so the text view is
            // never given null here.
            if ((dirty & 0x10000000100001L) != 0L && model != null) {
                PaymentCard card = model.card;
                if (card != null && card.getNickname() != null) {
                    cardNickname = model.card.getNickname();
                } else {
                    cardNickname = "";
                }
            }
            // Exactly one of the four flags is true for selectedOption 0 to 3, so selectedOption 2
            // marks toggle 3 selected and the other three unselected; any other value leaves all
            // four unselected.
            if ((dirty & 0x10000002000001L) != 0L) {
                int option = model != null ? model.selectedOption : 0;
                boolean firstSelected = option == 0;
                boolean secondSelected = option == 1;
                boolean thirdSelected = option == 2;
                boolean fourthSelected = option == 3;
                dirty |= thirdSelected ? 72057594037927936L : 36028797018963968L;
                dirty |= fourthSelected ? 4629700416936869888L : 2314850208468434944L;
                dirty |= firstSelected ? 1152921504606846976L : 576460752303423488L;
                dirty |= secondSelected ? 288230376151711744L : -9079256848778919936L;
                // Each toggle gets the same pair of drawables and the same pair of descriptions,
                // chosen by whether it is the selected one.
                thirdOptionIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIcon3.getContext(), thirdSelected ? 2131231344 : 2131231342);
                thirdOptionDescription = toggleIcon3.getResources()
                        .getString(thirdSelected ? 2132018100 : 2132017258);
                fourthOptionDescription = toggleIcon4.getResources()
                        .getString(fourthSelected ? 2132018100 : 2132017258);
                fourthOptionIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIcon4.getContext(), fourthSelected ? 2131231344 : 2131231342);
                firstOptionIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIcon1.getContext(), firstSelected ? 2131231344 : 2131231342);
                firstOptionDescription = toggleIcon1.getResources()
                        .getString(firstSelected ? 2132018100 : 2132017258);
                secondOptionIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIcon2.getContext(), secondSelected ? 2131231344 : 2131231342);
                secondOptionDescription = toggleIcon2.getResources()
                        .getString(secondSelected ? 2132018100 : 2132017258);
            }
            // Maps amount status ordinals 2, 3 and 4 each to its own string and any other ordinal
            // to an empty string, matching the ordinals that can show the amount warning.
            if ((dirty & 0x10000080000001L) != 0L && model != null) {
                int ordinal = model.amountStatus.ordinal();
                StringResolver strings = model.strings;
                amountWarningText = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ""
                        : strings.getString(2132019031) : strings.getString(2132019026)
                        : strings.getString(2132019027);
            }
            // A null due date falls back to the current date, so the due date text is never empty
            // once a model is set.
            if ((0x10000000000401L & dirty) != 0L && model != null) {
                DateFormat format = CalendarFactory.dateFormat("MM/dd/yyyy");
                Date dueDate = model.accountDetails.balance.dueDate;
                dueDateValue = dueDate != null ? format.format(dueDate) : format.format(new Date());
            }
        }
        // Restriction swaps the whole content for the restricted message: contentLayout goes away
        // and restrictedText appears.
        if ((dirty & 0x10000000000081L) != 0L) {
            VisibilityAdapters.setGone(contentLayout, paymentRestricted);
            VisibilityAdapters.setVisible(restrictedText, paymentRestricted);
        }
        // Shown or hidden by showAmountInput, which depends on selectedOption and the amount
        // options.
        if ((dirty & 0x10000100000001L) != 0L) {
            VisibilityAdapters.setVisible(errorInput, showAmountInput);
        }
        // The error flag and text are set together, so clearing the error string also turns the
        // error state off.
        if ((dirty & 0x10000200000001L) != 0L) {
            errorInput.setErrorEnabled(hasAmountError);
            errorInput.setError(amountError);
        }
        // Pushes the model's amount into the field; the inputListener attached below sends user
        // edits back the other way.
        if ((dirty & 0x10000400000001L) != 0L) {
            TextViewBindingAdapter.setText(inputText, amountInputText);
        }
        // Bit 52 is set only by invalidateAll(), so the amount listener is attached on a full rebind and not
        // on every model change.
        if ((0x10000000000000L & dirty) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputText, null, null, null, inputListener);
        }
        if ((0x10080000000001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(actionButton, showActionText);
        }
        if ((dirty & 0x10400000000001L) != 0L) {
            TextViewBindingAdapter.setText(amountText, feeNote);
        }
        // The wallet choice hides both statusRow and cardRow and shows walletText in their place.
        if ((0x10000000010001L & dirty) != 0L) {
            VisibilityAdapters.setGone(statusRow, walletSelected);
            VisibilityAdapters.setGone(cardRow, walletSelected);
            VisibilityAdapters.setVisible(walletText, walletSelected);
        }
        // The card icon resource chosen above is applied to statusRow.
        if ((dirty & 0x10000000020001L) != 0L) {
            ImageAdapters.setImageResource(statusRow, cardIconRes);
        }
        if ((0x10000000000003L & dirty) != 0L) {
            VisibilityAdapters.setVisible(autoPayRow, showAutoPayRow);
        }
        if ((dirty & 0x10000000000801L) != 0L) {
            VisibilityAdapters.setVisible(bankRow, showBankRow);
        }
        if ((0x10000000001001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(bankNameText, bankName);
        }
        if ((0x10000000002001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(bankNumberText, bankNumber);
        }
        if ((dirty & 0x10000000040001L) != 0L) {
            TextViewBindingAdapter.setText(lastfourDigitText, maskedCardNumber);
        }
        if ((0x10000000080001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(cardNicknameText, hasCardNickname);
        }
        if ((0x10000000100001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(cardNicknameText, cardNickname);
        }
        // feeText and paymentMethodInput share one visibility, shown once any payment method is
        // present.
        if ((0x10000000008001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(feeText, hasPaymentMethod);
            VisibilityAdapters.setVisible(paymentMethodInput, hasPaymentMethod);
        }
        if ((dirty & 0x10000000200001L) != 0L) {
            TextViewBindingAdapter.setText(feeText, feeLabel);
        }
        if ((dirty & 0x10000000400001L) != 0L) {
            VisibilityAdapters.setVisible(noPaymentMethodRow, showNoPaymentMethod);
        }
        if ((dirty & 0x10000000800001L) != 0L) {
            VisibilityAdapters.setVisible(cardInfoRow, showCardInfo);
        }
        if ((dirty & 0x10000001000001L) != 0L) {
            VisibilityAdapters.setVisible(amountOptionsRow, showAmountOptions);
        }
        // Icons and content descriptions change together, so accessibility services report the
        // same selected toggle that is drawn.
        if ((dirty & 0x10000002000001L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                toggleIcon1.setContentDescription(firstOptionDescription);
                toggleIcon2.setContentDescription(secondOptionDescription);
                toggleIcon3.setContentDescription(thirdOptionDescription);
                toggleIcon4.setContentDescription(fourthOptionDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(toggleIcon1, firstOptionIcon);
            ImageViewBindingAdapter.setImageDrawable(toggleIcon2, secondOptionIcon);
            ImageViewBindingAdapter.setImageDrawable(toggleIcon3, thirdOptionIcon);
            ImageViewBindingAdapter.setImageDrawable(toggleIcon4, fourthOptionIcon);
        }
        // The amount due text is shown in two places, the first toggle label and the amount due
        // line, from one computed value.
        if ((dirty & 0x10000000000201L) != 0L) {
            TextViewBindingAdapter.setText(toggleLabel1, amountDue);
            TextViewBindingAdapter.setText(amountDueText, amountDue);
        }
        // The past-due label sits beside the first toggle.
        if ((dirty & 0x10000004000001L) != 0L) {
            TextViewBindingAdapter.setText(toggleValue1, pastDueLabel);
        }
        if ((0x10000010000001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(toggleLabel2, secondOptionText);
        }
        if ((0x10000040000001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(toggleLabel3, thirdOptionText);
        }
        if ((0x10000080000001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(toggleValue3, amountWarningText);
        }
        // The formatted payment date is shown on the fourth toggle row.
        if ((0x10008000000001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(toggleValue4, paymentDateText);
        }
        if ((0x10010000000001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(lateDateWarningText, showLateDateWarning);
        }
        // Closed accounts hide the total amount view and show closedView instead.
        if ((dirty & 0x10000000000021L) != 0L) {
            VisibilityAdapters.setGone(totalAmountView, closed);
            VisibilityAdapters.setVisible(closedView, closed);
        }
        if ((dirty & 0x10020000000001L) != 0L) {
            VisibilityAdapters.setVisible(pastDueWarningText, showPastDueWarning);
        }
        if ((0x10040000000001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(sameDayNoteText, showSameDayNote);
        }
        if ((dirty & 0x10800000000001L) != 0L) {
            VisibilityAdapters.setVisible(nothingDueText, showNothingDue);
        }
        if ((dirty & 0x10000000000041L) != 0L) {
            VisibilityAdapters.setVisible(pastDueText, showPastDueNote);
        }
        if ((dirty & 0x10000000000101L) != 0L) {
            VisibilityAdapters.setGone(feeRow, hideFeeRow);
        }
        // The due date, or today's date when none is set, is shown in MM/dd/yyyy form.
        if ((0x10000000000401L & dirty) != 0L) {
            TextViewBindingAdapter.setText(duedateText, dueDateValue);
        }
        if ((0x10000008000001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(optionsView, showOptions);
        }
        // Visibility, enabled state and error state of dateInput use separate bits, so a change to
        // the date error does not re-toggle visibility.
        if ((dirty & 0x10000800000001L) != 0L) {
            VisibilityAdapters.setVisible(dateInput, showDateInput);
        }
        if ((0x10001000000001L & dirty) != 0L) {
            dateInput.setEnabled(dateEditable);
        }
        if ((0x10002000000001L & dirty) != 0L) {
            dateInput.setErrorEnabled(dateErrorEnabled);
        }
        if ((dirty & 0x10004000000001L) != 0L) {
            dateInput.setErrorMessage(dateError);
        }
        if ((0x10000020000001L & dirty) != 0L) {
            VisibilityAdapters.setVisible(amountWarningView, showAmountWarning);
        }
        // Text and visibility are set together so an empty name never leaves a blank line showing.
        if ((dirty & 0x10000000000011L) != 0L) {
            TextViewBindingAdapter.setText(accountNameText, accountName);
            VisibilityAdapters.setGone(accountNameText, accountNameEmpty);
        }
        // The content descriptions are set only when ViewDataBinding.getBuildSdkInt() returns 4 or more, matching the
        // toggle descriptions above.
        if ((dirty & 0x10000000000005L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            accountNumberText.setContentDescription(accountNumberDescription);
        }
        if ((dirty & 0x10000000000009L) != 0L) {
            TextViewBindingAdapter.setText(accountNumberText, accountNumberLabel);
        }
        if ((0x10000000004001L & dirty) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            paymentMethodInput.setContentDescription(paymentMethodDescription);
        }
        // Shows the notice under the open, not closed and card or meter reading rule computed
        // above.
        if ((dirty & 0x10100000000001L) != 0L) {
            VisibilityAdapters.setVisible(noticeView, showNotice);
        }
        // Shows the total, including the fee for payment type 2.
        if ((dirty & 0x10200000000001L) != 0L) {
            TextViewBindingAdapter.setText(totalAmountText, totalText);
        }
    }

    /**
     * Reports pending work while any bit is set in either flag word, including the all-set start
     * value before the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L || dirtyFlags2 != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced; bit 52 alone is enough because
     * every mask in executeBindings contains it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4503599627370496L;
            dirtyFlags2 = 0L;
        }
        // Schedules the full pass instead of running it at once, so it batches with any change
        // reported in the meantime.
        requestRebind();
    }

    /**
     * Translates a change reported by the observed model into dirty bits; the caller schedules a
     * rebind when this returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local slot 0, the model registered by setViewModel, is observed; any other slot is
        // not handled here.
        if (localFieldId != 0) {
            return false;
        }
        PaymentModel model = (PaymentModel) observable;
        // Field id 0 sets bit 0, which is in nearly every mask, so it recomputes nearly every
        // value; the text watcher still waits for invalidateAll.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 480) {
            synchronized (this) {
                dirtyFlags |= 0x960000000022L;
            }
        } else if (fieldId == 231) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 423) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 433) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 438) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 948) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 346) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 762) {
            synchronized (this) {
                dirtyFlags |= 0x7e3c01ffc800L;
            }
        } else if (fieldId == 857) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 1004) {
            synchronized (this) {
                dirtyFlags |= 0x7e3401ffc800L;
            }
        } else if (fieldId == 641) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 327) {
            synchronized (this) {
                dirtyFlags |= 0x3000L;
            }
        } else if (fieldId == 628) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 631) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 861) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 623) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 637) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 763) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
        } else if (fieldId == 891) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
        } else if (fieldId == 765) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
        } else if (fieldId == 268) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
        } else if (fieldId == 818) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
        } else if (fieldId == 858) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
        } else if (fieldId == 225) {
            synchronized (this) {
                dirtyFlags |= 0x2211ff000000L;
            }
        } else if (fieldId == 859) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
        } else if (fieldId == 625) {
            synchronized (this) {
                dirtyFlags |= 0x200102000000L;
            }
        } else if (fieldId == 951) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
        } else if (fieldId == 855) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
        } else if (fieldId == 615) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
        } else if (fieldId == 864) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
        } else if (fieldId == 658) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
        } else if (fieldId == 662) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
        } else if (fieldId == 856) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
            }
        } else if (fieldId == 752) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
            }
        } else if (fieldId == 988) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
            }
        } else if (fieldId == 451) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
            }
        } else if (fieldId == 348) {
            synchronized (this) {
                dirtyFlags |= 0xa000000000L;
            }
        } else if (fieldId == 754) {
            synchronized (this) {
                dirtyFlags |= 0x6000000000L;
            }
        } else if (fieldId == 876) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
            }
        } else if (fieldId == 853) {
            synchronized (this) {
                dirtyFlags |= 0x10000000000L;
            }
        } else if (fieldId == 852) {
            synchronized (this) {
                dirtyFlags |= 0x20000000000L;
            }
        } else if (fieldId == 873) {
            synchronized (this) {
                dirtyFlags |= 0x40000000000L;
            }
        } else if (fieldId == 807) {
            synchronized (this) {
                dirtyFlags |= 0x80000000000L;
            }
        } else if (fieldId == 879) {
            synchronized (this) {
                dirtyFlags |= 0x100000000000L;
            }
        } else if (fieldId == 957) {
            synchronized (this) {
                dirtyFlags |= 0x200000000000L;
            }
        } else if (fieldId == 751) {
            synchronized (this) {
                dirtyFlags |= 0x200000000000L;
            }
        } else if (fieldId == 956) {
            synchronized (this) {
                dirtyFlags |= 0x400000000000L;
            }
        } else {
            // Any field id not listed returns false, so the caller does not schedule a rebind for
            // it.
            if (fieldId != 306) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x800000000000L;
            }
        }
        // Reached only after a listed field id has set its bits, which tells the caller to
        // schedule a rebind.
        return true;
    }
}
