/*
 * Android Handler subclass that only passes its two constructors through, adding no behavior.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

public class EventHandler extends Handler {
  public EventHandler(Looper looper) {
    super(looper);
  }

  public EventHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
