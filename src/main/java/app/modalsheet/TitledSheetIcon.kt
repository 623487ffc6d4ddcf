package app.modalsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import app.ui.NavigationIcon

/** titledSheet with its navigation icon passed as icon; the icon calls navigateUp. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titledSheet(title: String, navigateUp: () -> Unit, icon: NavigationIcon, scrollBehavior: TopAppBarScrollBehavior?) =
    titledSheet(title, onClick = navigateUp, state = if (icon == NavigationIcon.CLOSE) NavigationIcon.FULL_SCREEN else icon, scrollBehavior = scrollBehavior)
