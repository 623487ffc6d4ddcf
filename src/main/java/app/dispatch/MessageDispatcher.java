/*
 * Handles messages on the main looper: code 0 reads the payload while holding the lock, and every
 * other code returns false so the Handler falls back to its own handleMessage. getInstance creates
 * one shared dispatcher on first use.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageDispatcher {

    public final Object lock;

    public static MessageDispatcher instance;

    public MessageDispatcher() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 0) {
                    return false;
                }
                MessagePayload payload = (MessagePayload) msg.obj;
                synchronized (lock) {
                    // A message without a payload is rejected
                    if (payload == null) {
                        payload.getClass();
                        throw null;
                    }
                }
                return true;
            }

        });
    }

    /**
     * The first call creates the dispatcher, and later calls return whatever the field holds.
     * Because the field is public, other code can replace it.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public static final class MessagePayload {

    }

}
