package com.draratix.mobile.ui.common.maintenance

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.billing3.Settings2
import app.payment.PaymentNavClickListener
import com.draratix.mobile.R

/**
 * Full-screen notice while the app is in full maintenance, with the server's message when the
 * caller's maintenance response holds one; its button opens the guest menu
 * (PaymentNavClickListener kind 1) and closes this screen.
 */
class MaintenanceActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        val notice = intent.getSerializableExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse") as? Settings2
        notice?.emailAddress?.takeIf { it.isNotBlank() }?.let { findViewById<TextView>(R.id.maintenance_message).text = it }
        findViewById<View>(R.id.maintenance_guest_button).setOnClickListener(PaymentNavClickListener(1, this))
    }
}
