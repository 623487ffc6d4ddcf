/*
 * Reconfigures the stop-service screen whenever navigation moves to a new step. The toolbar
 * binding and the activity are captured at construction. For each known destination it sets the
 * toolbar's navigation icon, the toolbar image's visibility and the activity's action button. It
 * also replaces the activity's clickHandler, so the action button's behaviour always matches the
 * current step.
 */
package app.stopservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.AbstractToolbarBinding;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.NavigateClickHandler;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.FlagConfirmClickHandler;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.EmptyClickHandler;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.DateSelectionClickHandler;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.EmptyClickHandlerB;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.SummaryClickHandler;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity.ReviewSubmitClickHandler;

import app.account.BaseActivity;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

public final class NavDestinationChangedListener implements NavController.OnDestinationChangedListener {

    public final AbstractToolbarBinding binding;
    public final StopServiceActivity activity;

    public NavDestinationChangedListener(AbstractToolbarBinding abstractToolbarBinding, StopServiceActivity stopServiceActivity) {
        this.binding = abstractToolbarBinding;
        this.activity = stopServiceActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int code = StopServiceActivity.INITIAL_STATE;
        StopServiceActivity this$0 = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "controller");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        Toolbar toolbar = this.binding.toolbar;
        ImageView imageView = this.binding.toolbarImage;
        // Any destination id not listed here falls to the default branch. It returns without
        // changes, so the previous toolbar state and handler stay in place.
        switch (destination.getId()) {
            case R.id.address /* 2131361953 */:
                // A null bundle, or one without "isEdit", is treated as the normal flow rather
                // than an edit.
                if (bundle != null && bundle.getBoolean("isEdit", false)) {
                    // In edit mode the close icon replaces the up arrow. The button reads as save
                    // and confirms the edit instead of advancing.
                    toolbar.setNavigationIcon(R.drawable.ic_move_close);
                    imageView.setVisibility(View.VISIBLE);
                    this$0.setActionButton(BaseActivity.ButtonStyle.PRIMARY, this$0.getString(R.string.move_edit_save), null);
                    this$0.clickHandler = new FlagConfirmClickHandler(this$0, controller);
                    return;
                }
                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                imageView.setVisibility(View.VISIBLE);
                this$0.setActionButton(BaseActivity.ButtonStyle.PRIMARY, this$0.getString(R.string.unauth_move_verify_cta), null);
                // In the normal address flow the button advances through NavigateClickHandler,
                // using the controller.
                this$0.clickHandler = new NavigateClickHandler(controller);
                return;
            case R.id.confirmation /* 2131362195 */:
                toolbar.setNavigationIcon(R.drawable.ic_move_close);
                // INVISIBLE hides the image but keeps its layout space, unlike GONE.
                imageView.setVisibility(View.INVISIBLE);
                this$0.setActionButton(BaseActivity.ButtonStyle.NONE, null, null);
                // The confirmation step has no action button, so a shared do-nothing handler is
                // installed.
                this$0.clickHandler = EmptyClickHandler.INSTANCE;
                return;
            case R.id.details /* 2131362243 */:
                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                imageView.setVisibility(View.VISIBLE);
                this$0.setActionButton(BaseActivity.ButtonStyle.PRIMARY, this$0.getString(R.string.unauth_move_verify_cta), null);
                // On the details step the same verify label is shown, but the handler also
                // receives the activity and controller for date selection.
                this$0.clickHandler = new DateSelectionClickHandler(this$0, controller);
                return;
            case R.id.established_utility_service /* 2131362353 */:
                // This case leaves the toolbar image's visibility unchanged, so it keeps whatever
                // the previous destination set.
                toolbar.setNavigationIcon(R.drawable.ic_move_close);
                this$0.setActionButton(BaseActivity.ButtonStyle.NONE, null, null);
                this$0.clickHandler = EmptyClickHandlerB.INSTANCE;
                return;
            case R.id.paperless /* 2131363100 */:
                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                imageView.setVisibility(View.VISIBLE);
                // The paperless step's button label comes from a string resource shared with
                // another screen.
                this$0.setActionButton(BaseActivity.ButtonStyle.PRIMARY, this$0.getString(R.string.forgot_username_question_button), null);
                this$0.clickHandler = new SummaryClickHandler(this$0);
                return;
            case R.id.review /* 2131363351 */:
                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                imageView.setVisibility(View.VISIBLE);
                this$0.setActionButton(BaseActivity.ButtonStyle.PRIMARY, this$0.getString(R.string.move_summary_continue), null);
                // On the review step the button submits through ReviewSubmitClickHandler, which is
                // given the activity.
                this$0.clickHandler = new ReviewSubmitClickHandler(this$0);
                return;
            default:
                return;
        }
    }
}
