package com.draratix.mobile.ui.billing.breakdown;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.billing3.Account2;
import app.ui.binding.OutageActionClickListener;
import charts.ChartSummary;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

/** The bill help screen the bill view's "need help" action opens: the selected account's latest bill, broken down. */
public class BillBreakdownActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OutageActionClickListener binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_breakdown);
        Account2 account = DraratixMobileApplication.serviceFactory.getMoveServiceApi().getSelectedAccount();
        binding.setSummary(new ChartSummary(account != null ? account.utility : null));
        setTitle(R.string.bill_breakdown_open);
    }
}
