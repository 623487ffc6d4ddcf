/*
 * Reconfigures the move-service activity's chrome each time its NavController changes destination:
 * the toolbar navigation icon (close or up), the sticky call-to-action button's style and label
 * through configureCta, and stickyCtaClickHandler, the handler the activity keeps for that button.
 * Destinations are matched by raw id numbers plus one resource constant. An id that matches no
 * case leaves the previous icon, button and handler in place. Two destinations also read their
 * navigation arguments, so the same screen can appear in a create or an edit mode with different
 * icons, labels and handlers.
 */
package app.moving;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.account.BaseActivity.ButtonStyle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.ui.binding.CollapsingToolbarBinding2;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.AddressLookupClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.AgreementUpdateSubmitClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.DialogCancelClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.DialogCloseClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.DialogConfirmClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.DialogDismissClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.DialogOkClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.DialogRetryClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.PlaceholderViewClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.PlaceholderViewClickAlt;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.PopBackStackClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.AgreementTerminateSubmitClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.ReviewSubmitClick;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity.SummarySubmitClick;

public final class NavigationDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Layout binding whose toolbar and background image this listener changes directly.
     */
    public final CollapsingToolbarBinding2 binding;
    public final MoveServiceActivity activity;

    public NavigationDestinationListener(CollapsingToolbarBinding2 binding, MoveServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MoveServiceActivity this2 = activity;

        // Every decision below depends only on this id and, for two destinations, on the arguments
        // bundle.
        int actId = destination.getId();
        ButtonStyle primary = ButtonStyle.PRIMARY;
        CollapsingToolbarBinding2 binding = this.binding;
        Toolbar toolbar = binding.toolbar;
        // One id is handled outside the switch: close icon, primary save button, and a handler
        // that pops the activity's back stack.
        if (actId != 2131362565) {
            ButtonStyle none = ButtonStyle.NONE;
            switch (actId) {
                // These two ids hide the button with style NONE but don't assign
                // stickyCtaClickHandler, so the handler from the previous destination stays set.
                case 2131361951:
                    toolbar.setNavigationIcon(R.drawable.ic_move_close);
                    this2.configureCta(none, null, null);
                    break;
                case 2131361952:
                    toolbar.setNavigationIcon(R.drawable.ic_move_close);
                    this2.configureCta(none, null, null);
                    break;
                default:
                    // Reached only for ids not matched by the outer cases; each case sets icon,
                    // button and handler in turn.
                    switch (actId) {
                        case 2131362715:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.forgot_username_question_button), null);
                            // Handlers built from the activity work on the activity, while those
                            // built from controller receive only the NavController.
                            this2.stickyCtaClickHandler = new ReviewSubmitClick(this2);
                            break;
                        case 2131362716:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.unauth_move_verify_cta), null);
                            this2.stickyCtaClickHandler = new AgreementUpdateSubmitClick(this2);
                            break;
                        case 2131362717:
                            // Only a non-null bundle with editIdentity false takes the up-arrow
                            // flow; null arguments or editIdentity true fall through to the close
                            // icon, the 2132018251 label and DialogCloseClick.
                            if (arguments != null && !arguments.getBoolean("editIdentity")) {
                                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                                this2.configureCta(primary, this2.getString(R.string.unauth_move_verify_cta), null);
                                this2.stickyCtaClickHandler = new DialogDismissClick(controller);
                                break;
                            }
                            this2.configureCta(primary, this2.getString(2132018251), null);
                            toolbar.setNavigationIcon(R.drawable.ic_move_close);
                            this2.stickyCtaClickHandler = new DialogCloseClick(controller);
                            break;
                        case 2131362718:
                            // addressPrompted is true only for a bundle with isEdit true. Null
                            // arguments set it false yet still take the edit branch below, because
                            // the create branch needs a non-null bundle with isEdit false: e.g.
                            // null gives addressPrompted false, a close icon and the save label.
                            this2.addressPrompted = arguments != null && arguments.getBoolean("isEdit");
                            if (arguments != null && !arguments.getBoolean("isEdit")) {
                                this2.configureCta(primary, this2.getString(R.string.unauth_move_verify_cta), null);
                                toolbar.setNavigationIcon(R.drawable.ic_move_up);
                                this2.stickyCtaClickHandler = new DialogConfirmClick(controller);
                                break;
                            }
                            this2.configureCta(primary, this2.getString(R.string.move_edit_save), null);
                            toolbar.setNavigationIcon(R.drawable.ic_move_close);
                            this2.stickyCtaClickHandler = new DialogCancelClick(controller);
                            break;
                        case 2131362719:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.move_stop_date_continue), null);
                            this2.stickyCtaClickHandler = new DialogOkClick(controller);
                            break;
                        case 2131362720:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.forgot_username_question_button), null);
                            this2.stickyCtaClickHandler = new AgreementTerminateSubmitClick(this2);
                            break;
                        case 2131362721:
                            // Hides the header image; no case in this listener makes it visible
                            // again, so it stays hidden on later destinations.
                            binding.backgroundImage.setVisibility(View.INVISIBLE);
                            toolbar.setNavigationIcon(R.drawable.ic_move_close);
                            this2.configureCta(none, null, null);
                            // A placeholder singleton replaces the previous handler even though
                            // the button is hidden.
                            this2.stickyCtaClickHandler = PlaceholderViewClick.INSTANCE;
                            break;
                        case 2131362722:
                            toolbar.setNavigationIcon(R.drawable.ic_move_close);
                            this2.configureCta(none, null, null);
                            this2.stickyCtaClickHandler = PlaceholderViewClickAlt.INSTANCE;
                            break;
                        case 2131362723:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.unauth_move_verify_cta), null);
                            this2.stickyCtaClickHandler = new DialogRetryClick(controller);
                            break;
                        case 2131362724:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.unauth_move_verify_cta), null);
                            this2.stickyCtaClickHandler = new AddressLookupClick(this2, controller);
                            break;
                        // The one destination matched by resource constant rather than by raw id.
                        case R.id.move_summary:
                            toolbar.setNavigationIcon(R.drawable.ic_move_up);
                            this2.configureCta(primary, this2.getString(R.string.move_summary_continue), null);
                            this2.stickyCtaClickHandler = new SummarySubmitClick(this2);
                            break;
                        // Unknown ids change nothing, keeping the previous destination's setup.
                        default:
                            break;
                    }
                    break;
            }
        } else {
            // Edit destination: the close icon, the save label and a back-stack pop as the button
            // action.
            toolbar.setNavigationIcon(R.drawable.ic_move_close);
            this2.configureCta(primary, this2.getString(R.string.move_edit_save), null);
            this2.stickyCtaClickHandler = new PopBackStackClick(this2);
        }
    }

}
