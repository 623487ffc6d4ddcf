/*
 * Abstract binding holder for a list screen. It stores a nested OptionsBinding as the toolbar, the
 * title, count and empty-state texts, a RecyclerView, a NestedScrollView and a SwipeRefreshLayout,
 * plus a BillingPresenter in item that subclasses assign through setItem. setListModel only
 * forwards to setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallet.BillingPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final TextView countText;

    public final TextView emptyText;
    public BillingPresenter item;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final NestedScrollView scrollView;

    public final OptionsBinding toolbar;

    public final TextView titleText;

    public abstract void setItem(BillingPresenter billingPresenter);

    public void setListModel(BillingPresenter billingPresenter) { setItem(billingPresenter); }

    public ListScreenBindingBase(DataBindingComponent bindingComponent, View view, OptionsBinding optionsBinding, TextView titleText, TextView countText, TextView emptyText, RecyclerView recyclerView, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshLayout) {
        // Passes 2 as the local field count, so a subclass can register observables at slots 0 and
        // 1.
        super(bindingComponent, view, 2);
        this.toolbar = optionsBinding;
        this.titleText = titleText;
        this.countText = countText;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
