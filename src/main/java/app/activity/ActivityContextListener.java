package app.activity;

import com.draratix.mobile.ui.billing.budget.BudgetBillingActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the one-time injection step of BudgetBillingActivity when its context becomes available
public final class ActivityContextListener implements OnContextAvailableListener {
    // The activity this listener belongs to
    public final BaseInjectActivity activity;

    // Constructor to initialize the activity reference
    public ActivityContextListener(BaseInjectActivity activity) {
        // The listener is registered in the BaseInjectActivity constructor, so this runs before
        // onCreate.
        this.activity = activity;
    }

    // Triggered when the context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectActivity activity = this.activity;

        // Check if the activity has already been injected
        if (!activity.injected) {
            // Mark as injected to avoid multiple executions
            activity.injected = true;

            // Cast the generated component object to CallbackDispatcher
            CallbackDispatcher injector = (CallbackDispatcher) activity.generatedComponent();
            // This cast fails with ClassCastException for any BaseInjectActivity that is not a
            // BudgetBillingActivity.
            BudgetBillingActivity budgetActivity = (BudgetBillingActivity) activity;
        }
    }
}
