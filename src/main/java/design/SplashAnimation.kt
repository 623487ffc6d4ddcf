package design

import androidx.activity.ComponentActivity

/** Turns the activity's window transitions on (after the splash is dismissed) or off. */
fun setAnimated(activity: ComponentActivity, animated: Boolean) =
    activity.window.setWindowAnimations(if (animated) android.R.style.Animation_Activity else 0)
