/*
 * Runs after a token fetch succeeds. It first saves the token, the current time and the string
 * from messaging.i.a() in shared preferences, under a key built from the app prefix and the
 * sender. For the default Firebase app only, and only when the token differs from the previous
 * entry, it then sends a NEW_TOKEN intent carrying the token. The returned task always completes
 * with the incoming token.
 */
package app.messaging2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenUpdater implements SuccessContinuation {

    public final FirebaseMessaging messaging;
    public final String senderId;
    public final com.google.firebase.messaging.a_2.a_3 let;

    public TokenUpdater(FirebaseMessaging messaging, String senderId, com.google.firebase.messaging.a_2.a_3 let) {
        this.messaging = messaging;
        this.senderId = senderId;
        this.let = let;
    }

    @Override
    public final Task then(Object taskHolder) {
        FirebaseMessaging messaging = this.messaging;
        String senderId = this.senderId;
        com.google.firebase.messaging.a_2.a_3 let = this.let;
        String token = (String) taskHolder;
        com.google.firebase.messaging.a_2 container = FirebaseMessaging.c(
                messaging.c);
        X7.e_2 firebaseApp = messaging.a;
        firebaseApp.a();
        // The default app uses an empty prefix, so sender 123 gives the key |T|123|*. Other apps
        // put the value of d() in front.
        String tenantId = "[DEFAULT]".equals(firebaseApp.b)
                ? ""
                : firebaseApp.d();
        String string = messaging.i.a();
        // The write holds the container's monitor, and commit writes synchronously before that
        // lock is released. Nothing is stored when a_3.a returns null.
        synchronized (container) {
            String format = com.google.firebase.messaging.a_2.a_3.a(System.currentTimeMillis(), token, string);
            if (format != null) {
                SharedPreferences.Editor edit = container.a.edit();
                edit.putString(
                        tenantId + "|T|" + senderId + "|*",
                        format
                );
                edit.commit();
            }
        }
        // A missing previous entry counts as a change, and an equal token skips the notification
        // entirely.
        if (let == null || !token.equals(let.a)) {
            X7.e_2 firebaseApp2 = messaging.a;
            firebaseApp2.a();
            if ("[DEFAULT]".equals(firebaseApp2.b)) {
                // Level 3 is Log.DEBUG, so the app name is logged only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    firebaseApp2.a();
                    String str2 = firebaseApp2.b;
                    Log.d(
                            "FirebaseMessaging",
                            "Invoking onNewToken for app: " + str2
                    );
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new DiagnosticsClickListener(messaging.c).deliver(intent);
            }
        }
        return Tasks.forResult(token);
    }
}
