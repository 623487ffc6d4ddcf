package app.move.ui

import androidx.navigation.ui.AppBarConfiguration

/** The guest move's fallback for navigating up past the first step: nothing more to do. */
class UnauthMoveServiceKey : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = false
}
