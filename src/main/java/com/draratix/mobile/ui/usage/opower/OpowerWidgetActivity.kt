package com.draratix.mobile.ui.usage.opower

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.webview.WebFragment
import com.draratix.mobile.R

/** Shows one Opower usage widget (the "com.draratix.mobile.OpowerWidgetName" extra): a WebFragment given the intent's extras. */
class OpowerWidgetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_container)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, WebFragment().apply { arguments = intent.extras }).commit()
    }
}
