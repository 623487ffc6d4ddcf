package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.billing2.BillComparisonViewModel;
import app.billing2.ListModel;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;
import app.ui.binding.DetailIncludeBinding;
import app.ui.binding.FooterIncludeBinding;
import app.ui.binding.HeaderIncludeBinding;
import app.ui.binding.RefreshableScreenBinding;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

/** Binding of layout fragment_billing (the Bill tab): the views tagged binding_1..binding_37, in RefreshableScreenBinding's order. */
public final class BillingBinding extends RefreshableScreenBinding {
    private long dirtyFlags = -1L;

    public BillingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, null));
    }

    private BillingBinding(DataBindingComponent c, View root, Object[] b) {
        super(c, root, (AnimatedImageView) b[1], (ImageView) b[2], (Button) b[3], (TextView) b[4], (TextView) b[5], (TextView) b[6],
                (ConstraintLayout) b[7], (TextView) b[8], (TextView) b[9], (RelativeLayout) b[10], (ConstraintLayout) b[11],
                (ConstraintLayout) b[12], (TextView) b[13], (ConstraintLayout) b[14], (TextView) b[15], (TextView) b[16], (TextView) b[17],
                (TextView) b[18], new Header(c, (ViewGroup) b[19]), new Detail(c, (ViewGroup) b[20]), (RelativeLayout) b[21],
                (ConstraintLayout) b[22], (TextView) b[23], (TextView) b[24], (TextView) b[25], (TextView) b[26], (TextView) b[27],
                (TextView) b[28], (TextView) b[29], (TextView) b[30], (ConstraintLayout) b[31], (TextView) b[32], (SwipeRefreshLayout) b[33],
                (TextView) b[34], (TextView) b[35], (ConstraintLayout) b[36], new Footer(c, (ViewGroup) b[37]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListModel(ListModel listModel) {
        updateRegistration(0, listModel);
        mListModel = listModel;
        invalidateAll();
    }

    @Override
    public void setComparisonModel(BillComparisonViewModel comparisonModel) {
        updateRegistration(1, comparisonModel);
        mComparisonModel = comparisonModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof ListModel) setListModel((ListModel) value);
        else if (value instanceof BillComparisonViewModel) setComparisonModel((BillComparisonViewModel) value);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { dirtyFlags |= 1; }
        return true;
    }

    /** The selected account's balance, due date and bill summary; the comparison the comparison model computed. */
    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
        ListModel model = mListModel;
        AccountDetails details = model != null ? model.getAccountDetails() : null;
        BillingBalance balance = details != null ? details.getBillingBalance() : null;
        boolean failed = model != null && model.hasLoadError();
        dialogRow.getRoot().setVisibility(failed ? View.VISIBLE : View.GONE);
        prepaidBanner.getRoot().setVisibility(model != null && model.paymentType == ListModel.PaymentType.PREPAID ? View.VISIBLE : View.GONE);
        if (model != null && balance != null) {
            android.content.res.Resources res = getRoot().getResources();
            textView1.setText(model.currencyFormat.format(balance.getCurrentAmount()));
            textView2.setText(balance.dueByDate != null ? res.getString(R.string.bill_due_date_fmt, model.dueDateFormat.format(balance.dueByDate)) : null);
            textView3.setText(balance.billDate != null ? res.getString(R.string.bill_date_fmt, model.dueDateFormat.format(balance.billDate)) : null);
            textView8.setText(res.getString(R.string.bill_delivery_fmt, model.currencyFormat.format(balance.deliveryCharges)));
            textView9.setText(res.getString(R.string.bill_supply_fmt, model.currencyFormat.format(balance.supplyCharges)));
            textView6.setText(res.getString(R.string.bill_taxes_fmt, model.currencyFormat.format(balance.taxesAndFees)));
            textView11.setText(balance.pastDueAmount > 0 ? res.getString(R.string.bill_past_due_fmt, model.currencyFormat.format(balance.pastDueAmount)) : null);
            textView11.setVisibility(balance.pastDueAmount > 0 ? View.VISIBLE : View.GONE);
            textView12.setText(balance.lastPaymentDate != null ? res.getString(R.string.bill_last_payment_fmt,
                    model.currencyFormat.format(balance.lastPaymentAmount), model.dueDateFormat.format(balance.lastPaymentDate)) : null);
        } else {
            textView1.setText(null);
            textView2.setText(null);
            textView3.setText(null);
            textView8.setText(null);
            textView9.setText(null);
            textView6.setText(null);
            textView11.setText(null);
            textView11.setVisibility(View.GONE);
            textView12.setText(null);
        }
        BillComparisonViewModel comparison = mComparisonModel;
        if (comparison != null) {
            textView14.setText(comparison.formatComparisonValue(0));
            textView15.setText(comparison.formatComparisonValue(1));
            textView16.setText(comparison.formatComparisonValue(2));
            textView17.setText(comparison.formatDifference());
            imageView.setImageResource(comparison.getComparisonIconRes(0));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    /** The included rows: a layout whose one button acts. */
    static final class Header extends HeaderIncludeBinding {
        Header(DataBindingComponent c, ViewGroup root) { super(c, root, 0, root.getChildAt(root.getChildCount() - 1)); }
        @Override public boolean setVariable(int variableId, Object value) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    static final class Detail extends DetailIncludeBinding {
        Detail(DataBindingComponent c, ViewGroup root) { super(c, root, 0, root.getChildAt(root.getChildCount() - 1)); }
        @Override public boolean setVariable(int variableId, Object value) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    static final class Footer extends FooterIncludeBinding {
        Footer(DataBindingComponent c, ViewGroup root) { super(c, root, 0, root.getChildAt(root.getChildCount() - 1)); }
        @Override public boolean setVariable(int variableId, Object value) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }
}
