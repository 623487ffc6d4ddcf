/*
 * Root screen for storm mode: it loads one of two report fragments depending on a static
 * environment and brand comparison. It gives ReportViewModel the account API, and it ignores back
 * presses so the screen cannot be left by back navigation.
 */
package com.draratix.mobile.ui.storm.root;

import app.account.BaseActivity;
import app.account.MathUtils;

import app.bill.report.OutageFragment;
import app.bill.report.BillReportFragment;
import app.bill.report.ReportViewModel;

import app.base.Environments;
import app.config.service.Brand;
import app.service.AccountApi;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

public class StormActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that the window and every view inflated later
        // take the storm-mode styling.
        setTheme(R.style.AppTheme_StormMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        setupToolbar();

        // This is skipped on recreation, when the fragment manager already restores the fragment
        // chosen earlier.
        if (savedInstanceState == null) {
            //deployment determines which fragment is loaded into base view container.
            FragmentManager supportFragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            // OutageFragment is used only when PROD_ENVIRONMENT equals the Brand constant tested
            // here, and any other value gets BillReportFragment.
            if (Environments.PROD_ENVIRONMENT == Brand.BGE) {
                transaction.replace(R.id.content,
                        new OutageFragment(), null);
            }
            else {
                transaction.replace(R.id.content,
                        new BillReportFragment(), null);
            }
            transaction.commit();
        }
    }

    @Override
    public final MathUtils createViewModel() {
        // The account API comes from the application's service factory and goes into the view
        // model's report field before the model is returned.
        AccountApi accountApi = DraratixMobileApplication.Services.getServiceFactory().getAccountApi();
        ReportViewModel reportViewModel = new ReportViewModel();
        reportViewModel.report = accountApi;

        return reportViewModel;
    }

    //back presses are ignored.
    @Override
    public final void onBackPressed() {
        //do nothing.
    }
}
