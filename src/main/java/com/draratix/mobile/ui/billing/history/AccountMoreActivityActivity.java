package com.draratix.mobile.ui.billing.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.billing3.Activity2;
import app.billing3.Formats;
import app.billing3.Ledger;
import app.ui.binding.PaymentItemBinding;

/**
 * The full list of one part of the account activity: the pending entries when IS_FUTURES is true,
 * else the past ones, from the BILLING_HISTORY ledger; a tap opens the entry's details.
 */
public class AccountMoreActivityActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ledger ledger = getIntent().getParcelableExtra("com.draratix.mobile.activity.BILLING_HISTORY");
        boolean futures = getIntent().getBooleanExtra("com.draratix.mobile.activity.IS_FUTURES", false);
        List<Activity2> entries = new ArrayList<>();
        if (ledger != null) {
            List<?> part = futures ? ledger.pending : ledger.posted;
            if (part != null) {
                for (Object entry : part) {
                    entries.add((Activity2) entry);
                }
            }
        }
        List<String> rows = new ArrayList<>();
        for (Activity2 entry : entries) {
            rows.add(getString(PaymentItemBinding.statusTextRes(entry.getStatusCode())) + "  " + Formats.currencyFormat.format(entry.amount));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> startActivityForResult(
                new Intent(this, AccountActivityDetailsActivity.class)
                        .putExtra("com.draratix.mobile.activity.PAYMENT_DETAILS", entries.get(position)), 0));
        setContentView(list);
    }

    /** A payment cancelled on its details (RESULT_OK): this copy of the history is out of date, so back to the history, which loads it again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
