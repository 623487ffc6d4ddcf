/*
 * Declares the views of the fragment_usage layout that inflate uses, together with a
 * ScreenViewModel field and an abstract setter for it. Nested header, footer and emptyStateLayout
 * bindings sit beside plain views, and ViewDataBinding is given four observed-object slots. The
 * getters return the same fields under the usage screen's own names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import usage.ScreenViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeTabsBinding extends ViewDataBinding {
    public static final int NONE;
    public ScreenViewModel viewModel;
    public final TextView headerText;
    public final Button primaryButton;
    public final SingleTextBinding headerLayout;
    public final CheckableButtonBinding footerLayout;
    public final FrameLayout contentFrame;
    public final Button secondaryButton;
    public final DraratixSegmentedControl segmentedControl;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public final AccessibleTabLayout tabLayout;
    public final ScrollableWebView webView;
    public final LinearLayout actionsLayout;
    public final RecyclerView listView;
    public final CheckableButtonBindingBase emptyStateLayout;
    public final ConstraintLayout bottomBar;

    static {
        NONE = 0;
    }

    /**
     * Arguments are stored by position, two of them under other names: the footerText parameter
     * becomes primaryButton and the primaryButton parameter becomes secondaryButton.
     */
    public SwipeTabsBinding(DataBindingComponent bindingComponent, View view, TextView headerText, Button footerText, SingleTextBinding headerLayout, CheckableButtonBinding footerLayout, FrameLayout contentFrame, Button primaryButton, DraratixSegmentedControl segmentedControl, SwipeRefreshLayout refreshLayout, ConstraintLayout rootLayout, AccessibleTabLayout tabLayout, ScrollableWebView webView, LinearLayout actionsLayout, RecyclerView listView, CheckableButtonBindingBase emptyStateLayout, ConstraintLayout bottomBar) {
        // Reserves four slots for observed objects.
        super(bindingComponent, view, 4);
        this.headerText = headerText;
        this.primaryButton = footerText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentFrame = contentFrame;
        this.secondaryButton = primaryButton;
        this.segmentedControl = segmentedControl;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.webView = webView;
        this.actionsLayout = actionsLayout;
        this.listView = listView;
        this.emptyStateLayout = emptyStateLayout;
        this.bottomBar = bottomBar;
    }

    public abstract void setViewModel(ScreenViewModel screenViewModel);

    /** The usage screen's names for the views above. */
    public AccessibleTabLayout getUsageCommercialTablayout() { return tabLayout; }
    public ScrollableWebView getUsageCommercialWebview() { return webView; }
    public SwipeRefreshLayout getSwipeRefreshLayout() { return refreshLayout; }
    public RecyclerView getUsageToolsRecycler() { return listView; }
    /**
     * getLastYear returns primaryButton, which holds the constructor's footerText argument;
     * getPreviousBill returns secondaryButton, which holds the primaryButton argument.
     */
    public Button getLastYear() { return primaryButton; }
    public Button getPreviousBill() { return secondaryButton; }
    public TextView getViewUsageDetailsBtn() { return headerText; }

    /**
     * DataBindingUtil.inflate inflates fragment_usage and returns the binding for that layout,
     * typed here as SwipeTabsBinding; when attachToRoot is false, root supplies only layout
     * parameters and the view is not added to it.
     */
    public static SwipeTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.draratix.mobile.R.layout.fragment_usage, root, attachToRoot);
    }
}
