package app.provider

import android.app.Application

/** The process's Application, as Android's ActivityThread knows it. */
object ApplicationHolder {
    val application: Application?
        get() = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull()
}
