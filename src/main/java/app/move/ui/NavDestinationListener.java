/*
 * Updates the move service activity's toolbar and sticky call-to-action each time navigation
 * changes destination. For the account selection and identity verification destinations, it shows
 * the up icon and the header image, sets a primary-style button label, and installs the handler
 * the activity runs when the button is tapped. Any other destination leaves all of these as they
 * were.
 */
package app.move.ui;

import app.account.BaseActivity;
import app.ui.binding.ToolbarBinding2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener{

    public final ToolbarBinding2 binding;
    public final UnauthMoveServiceActivity activity;
    public final NavHostFragment navHost;

    public NavDestinationListener(ToolbarBinding2 binding, UnauthMoveServiceActivity activity, NavHostFragment navHost) {
        this.binding = binding;
        this.activity = activity;
        this.navHost = navHost;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int defaultCode = UnauthMoveServiceActivity.DEFAULT_CODE;
        UnauthMoveServiceActivity activity = this.activity;
        NavHostFragment navHost = this.navHost;
        int destinationId = destination.getId();
        BaseActivity.ButtonStyle style = BaseActivity.ButtonStyle.PRIMARY;
        ToolbarBinding2 binding = this.binding;
        ImageView headerImage = binding.headerImage;
        Toolbar toolbar = binding.toolbar;
        // Arrow-form cases do not fall through, so each destination sets only its own label and
        // handler.
        switch(destinationId) {
            case R.id.selectAccountFragment -> {
                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                headerImage.setVisibility(View.VISIBLE);
                activity.setStickyCta(style, activity.getString(R.string.unauth_move_select_account_cta), null);
                // A new handler holding the nav host fragment is created on every visit to this
                // destination, replacing the previous one.
                activity.stickyCtaHandler = new UnauthMoveServiceActivity.AccountSelectionClickAction(navHost);
            }
            case R.id.verifyIdentityFragment -> {
                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                headerImage.setVisibility(View.VISIBLE);
                activity.setStickyCta(style, activity.getString(R.string.unauth_move_verify_cta), null);
                activity.stickyCtaHandler = new UnauthMoveServiceActivity.VerifyIdentityClickAction(navHost);
            }
            // Other destinations keep the previous icon, header visibility, label and handler, so
            // the last setting stays in effect.
            default -> {
            }
        }
    }
}
