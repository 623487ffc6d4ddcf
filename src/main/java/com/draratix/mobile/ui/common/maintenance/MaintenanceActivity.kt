package com.draratix.mobile.ui.common.maintenance

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.payment.PaymentNavClickListener
import com.draratix.mobile.R

/**
 * Full-screen notice while the app is in full maintenance; its button opens the guest menu
 * (PaymentNavClickListener kind 1) and closes this screen.
 */
class MaintenanceActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        findViewById<View>(R.id.maintenance_guest_button).setOnClickListener(PaymentNavClickListener(1, this))
    }
}
