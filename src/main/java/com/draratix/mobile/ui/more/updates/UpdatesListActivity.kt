/*
 * Hosts the updates list as Compose content and gives NavigationScreen a back action bound to this
 * activity, remembered so recompositions reuse one instance.
 */
package com.draratix.mobile.ui.more.updates

import app.navigation.InjectableActivity
import app.navigation.NavigationScreen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember

class UpdatesListActivity : InjectableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NavigationScreen(remember(this) { UpdatesBackAction(this) })
        }
    }
}
