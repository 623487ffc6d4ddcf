package com.draratix.mobile.ui.billing.breakdown;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The bill help screen the bill view's "need help" action opens. */
public class BillBreakdownActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getTitle());
        setContentView(text);
    }
}
