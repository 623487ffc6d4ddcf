package app.graphics

/**
 * Loads the AndroidX `graphics-path` native library when this class is initialized.
 */
abstract class NativeGraphicsLoader {
    companion object {
        init {
            // Runs once per class loader, the first time the companion is touched; a missing
            // library throws UnsatisfiedLinkError here.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
