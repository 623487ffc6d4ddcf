/*
 * Click handler whose action picks what opens: action 0 starts budget billing from the bill
 * fragment, with the account details and budget info as extras, and any other action calls
 * startEditSchedule(3) on the GalbeRelActivity target.
 */
package app.billing2;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.ui.billing.budget.BudgetBillingActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;

/**
 * Action 0 expects a BillViewFragment as target; any other value expects a GalbeRelActivity.
 */
public final class BudgetOrRewardsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BudgetOrRewardsClickListener(int i, Object obj) {
        action = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                BillViewFragment fragment = (BillViewFragment) target;
                Intent intent = new Intent(fragment.requireActivity(), BudgetBillingActivity.class);
                // Both extras are read from the fragment's ListModel at click time, so they
                // reflect whatever it holds then.
                String str = "ACCOUNT_DETAILS";
                intent.putExtra(str, ((ListModel) fragment.viewModel).getAccountDetails());
                intent.putExtra("BUDGET_INFO", ((ListModel) fragment.viewModel).budgetInfo);
                fragment.startActivity(intent);
                break;
            default:
                // PaperlessOrRewardsClickListener calls the same method with 2.
                int code = GalbeRelActivity.resultCode;
                ((GalbeRelActivity) target).startEditSchedule(3);
                break;
        }
    }
}
