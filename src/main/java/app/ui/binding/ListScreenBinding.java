/*
 * Abstract base for the home list screen binding. It exposes the screen's views: an icon, an
 * action button, title and subtitle texts, an avatar, a recycler list, an empty-state text, a
 * nested scroll view and a swipe refresh layout. It also exposes the header and footer bars, held
 * as binding objects rather than views, and the HomePresenter bound as listModel. Subclasses
 * implement setListModel and the bind pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.home.HomePresenter;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView avatarView;
    public final ItemBaseBinding headerBar;
    public final CheckableButtonBinding footerBar;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;

    public HomePresenter listModel;
    public static final int DEFAULT_ID = 0;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, Button actionButton,
                             TextView titleText, TextView subtitleText, ImageView avatarView, ItemBaseBinding headerBar,
                             CheckableButtonBinding footerBar, TextView emptyText, RecyclerView recyclerView, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout) {
        // Three observable slots are reserved, more than the single slot of the other bases here,
        // so the subclass can watch up to three objects at once; which ones is decided in the
        // subclass.
        super(bindingComponent, root, 3);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
        this.headerBar = headerBar;
        this.footerBar = footerBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setListModel(HomePresenter listModel);
}
