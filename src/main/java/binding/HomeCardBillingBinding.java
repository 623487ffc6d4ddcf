package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.BR;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.billing3.Account2;
import app.billing4.BillingViewModel;
import app.home.ActionDispatcher;
import app.render.AmountParser;
import app.ui.binding.PlayerDialogBinding;
import app.util.CalendarFactory;

/**
 * The Pay card (layout home_card_billing): the selected account's amount due and due date, and the
 * pay button, which hands the card's listener the pay option (4: pay the bill).
 */
public final class HomeCardBillingBinding extends PlayerDialogBinding {
    private static final SimpleDateFormat dueDateFormat = CalendarFactory.createDateFormat("MM/dd/yyyy");
    private long dirtyFlags = -1L;
    private PayClickListener payClickListener;

    public HomeCardBillingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HomeCardBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, null, (TextView) bindings[1], (Button) bindings[3], null, (TextView) bindings[2],
                null, null, null, null, null, null, null, null, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        primaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.viewModel) return false;
        mViewModel = (BillingViewModel) value;
        updateRegistration(0, mViewModel);
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BillingViewModel viewModel = mViewModel;
        if (flags == 0L || viewModel == null) return;
        Account2 account = viewModel.account != null ? viewModel.account.getSelected() : null;
        Date dueDate = AmountParser.getDueDate(account);
        TextViewBindingAdapter.setText(title, BillingViewModel.currencyFormat.format(AmountParser.getAmountDue(account)));
        TextViewBindingAdapter.setText(subtitle, dueDate != null ? dueDateFormat.format(dueDate) : "");
        if (payClickListener == null) payClickListener = new PayClickListener();
        payClickListener.viewModel = viewModel;
        primaryButton.setOnClickListener(payClickListener);
    }

    /** The pay button: option 4 of HomeFragment's Pay action (the payment screen, after a warning when a payment is pending). */
    public static final class PayClickListener implements View.OnClickListener {
        public BillingViewModel viewModel;

        @Override
        public void onClick(View view) {
            if (viewModel.listener != null) viewModel.listener.onAction(ActionDispatcher.ActionType.Pay, 4);
        }
    }
}
