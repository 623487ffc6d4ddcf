package com.draratix.mobile.ui.billing.budgetbill;

import android.os.Bundle;

import app.account.BaseActivity;
import app.billing.BudgetBillViewModel;
import app.billing3.BudgetBillingInfo;
import app.service.ResponseCallback;
import dialog.LoadingDialog;

/** The older Budget Billing screen: loads the account's budget billing info into its model. */
public class OldBudgetBillingActivity extends BaseActivity<BudgetBillViewModel> {
    public LoadingDialog loader;
    /** The same dialog, under the name the refresh callbacks use. */
    public LoadingDialog progressDialog;

    @Override
    protected BudgetBillViewModel createViewModel() {
        return new BudgetBillViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LoadingDialog(this);
        progressDialog = loader;
        setupToolbar();
        reloadData();
    }

    /** Fetches the budget billing info of the model's account again. */
    public void reloadData() {
        BudgetBillViewModel model = viewModel;
        model.setLoading(true);
        String accountNumber = model.accountOrDefault().accountNumber;
        model.preferences.fetchBudgetBilling(accountNumber == null ? "" : accountNumber, (ResponseCallback<BudgetBillingInfo>) result -> {
            if (result.isSuccessful() && result.data != null) {
                model.budgetData = (BudgetBillingInfo) result.data;
                model.dataLoaded = true;
            }
            model.setLoading(false);
            model.notifyAllChanged();
        });
    }

    public void updateViews() {
        reloadData();
    }
}
