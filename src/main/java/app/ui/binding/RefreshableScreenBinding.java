/*
 * Abstract binding for a swipe-to-refresh screen that uses a bill comparison model and a list
 * model. It stores each view passed in along with three included child bindings, then exposes a
 * subset of the same objects again under second names. The two model fields have no setter here:
 * setListModel and setComparisonModel are left abstract, and setDetailModel forwards to
 * setComparisonModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

import app.billing2.BillComparisonViewModel;
import app.billing2.ListModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshableScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public BillComparisonViewModel mComparisonModel;
    public ListModel mListModel;
    public final AnimatedImageView animatedImageView;
    public final ImageView imageView;
    public final Button button;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final ConstraintLayout constraintLayout1;
    public final TextView textView4;
    public final TextView textView5;
    public final RelativeLayout relativeLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final TextView textView6;
    public final ConstraintLayout constraintLayout4;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    /**
     * headerInclude, detailInclude and footerInclude are child bindings for included layouts, not
     * plain views.
     */
    public final HeaderIncludeBinding headerInclude;
    public final DetailIncludeBinding detailInclude;
    public final RelativeLayout relativeLayout2;
    public final ConstraintLayout constraintLayout5;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final ConstraintLayout constraintLayout6;
    public final TextView textView19;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView20;
    public final TextView textView21;
    public final ConstraintLayout constraintLayout7;
    public final FooterIncludeBinding footerInclude;
    /** The views under the names the bill screen uses. */
    public static final int sViewIdCount = 0;
    /**
     * These are second names for objects already held above; the constructor assigns each from a
     * parameter, so both names refer to the same instance.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final AnimatedImageView loadingImage;
    /**
     * Typed as View, so views of different classes, such as a Button, a TextView and several
     * ConstraintLayouts, share one declaration.
     */
    public final View driverLicenseButton, actionButton, stormActionButton, billPdfButton, outageMapButton, mapButton,
            navigationButton, employmentStatusButton, multiNavigationButton, paperlessButton, budgetBillingButton;
    public final HeaderIncludeBinding prepaidBanner;
    public final DetailIncludeBinding switchRow;
    public final FooterIncludeBinding dialogRow;

    static {
        // DEFAULT_VALUE is always 0, set once when the class loads.
        DEFAULT_VALUE = 0;
    }

    /**
     * Many parameters share a type, so the compiler cannot catch arguments passed in the wrong
     * order; each is stored as given and then aliased below.
     */
    public RefreshableScreenBinding(DataBindingComponent bindingComponent, View root, AnimatedImageView animatedImageView,
            ImageView imageView, Button button, TextView textView1, TextView textView2, TextView textView3,
            ConstraintLayout constraintLayout1, TextView textView4, TextView textView5, RelativeLayout relativeLayout1,
            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView6,
            ConstraintLayout constraintLayout4, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, HeaderIncludeBinding headerInclude, DetailIncludeBinding detailInclude,
            RelativeLayout relativeLayout2, ConstraintLayout constraintLayout5, TextView textView11,
            TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16,
            TextView textView17, TextView textView18, ConstraintLayout constraintLayout6, TextView textView19,
            SwipeRefreshLayout swipeRefreshLayout, TextView textView20, TextView textView21,
            ConstraintLayout constraintLayout7, FooterIncludeBinding footerInclude) {
        // Five local field slots are reserved for observed objects.
        super(bindingComponent, root, 5);
        this.animatedImageView = animatedImageView;
        this.imageView = imageView;
        this.button = button;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.constraintLayout1 = constraintLayout1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.relativeLayout1 = relativeLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.textView6 = textView6;
        this.constraintLayout4 = constraintLayout4;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.headerInclude = headerInclude;
        this.detailInclude = detailInclude;
        this.relativeLayout2 = relativeLayout2;
        this.constraintLayout5 = constraintLayout5;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.constraintLayout6 = constraintLayout6;
        this.textView19 = textView19;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.constraintLayout7 = constraintLayout7;
        this.footerInclude = footerInclude;
        // Aliases are set after the originals. Since all are final, a listener or text set through
        // one name changes the same view as the other name.
        this.refreshLayout = swipeRefreshLayout;
        this.loadingImage = animatedImageView;
        // Mapping examples: actionButton is the Button, driverLicenseButton is textView4 and
        // stormActionButton is constraintLayout1, so changing which parameter feeds a typed field
        // also changes its alias.
        this.actionButton = button;
        this.driverLicenseButton = textView4;
        this.stormActionButton = constraintLayout1;
        this.billPdfButton = textView7;
        this.outageMapButton = textView10;
        this.mapButton = constraintLayout2;
        this.navigationButton = constraintLayout3;
        this.employmentStatusButton = constraintLayout4;
        this.multiNavigationButton = constraintLayout5;
        this.paperlessButton = constraintLayout6;
        this.budgetBillingButton = constraintLayout7;
        // The three include bindings are renamed too: prepaidBanner, switchRow and dialogRow are
        // headerInclude, detailInclude and footerInclude.
        this.prepaidBanner = headerInclude;
        this.switchRow = detailInclude;
        this.dialogRow = footerInclude;
    }

    public abstract void setListModel(ListModel listModel);

    /**
     * Takes the same model type as setDetailModel, which only forwards here.
     */
    public abstract void setComparisonModel(BillComparisonViewModel comparisonModel);

    /**
     * Calling this or setComparisonModel has the same effect, since nothing is done before
     * forwarding.
     */
    public void setDetailModel(BillComparisonViewModel comparisonModel) {
        setComparisonModel(comparisonModel);
    }
}
