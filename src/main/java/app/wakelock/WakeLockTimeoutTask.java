/*
 * Runs as a timeout callback that, while holding the holder's lock, force-releases a wake lock
 * that is still held, logging an error first.
 */
package app.wakelock;

import android.util.Log;

/**
 * Releases a wake lock that is still held when its timeout runs out.
 */
public final class WakeLockTimeoutTask implements Runnable {
    public final WakeLockHolder holder;

    public WakeLockTimeoutTask(WakeLockHolder wakeLockHolder) {
        this.holder = wakeLockHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        WakeLockHolder wakeLockHolder = this.holder;
        obj = wakeLockHolder.lock;
        // The held check and the release run under one lock, so nothing else can change the lock
        // between them.
        synchronized (obj) {
            if (wakeLockHolder.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLockHolder.tag) + " ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLockHolder.release();
                // If one release leaves the lock held, heldCount is set to one before releaseAll
                // is called.
                if (wakeLockHolder.isHeld()) {
                    wakeLockHolder.heldCount = 1;
                    wakeLockHolder.releaseAll();
                }
            }
        }
    }
}
