/*
 * Continuation that pulls the "notification_data" Intent out of a task's result Bundle and wraps
 * it in an IntentParcel. It returns null when that entry is missing. The task is expected to have
 * succeeded with a Bundle, because the result is read without checking.
 */
package app.messaging;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NotificationIntentMapper implements Continuation {
    public static final NotificationIntentMapper INSTANCE = new NotificationIntentMapper();

    @Override
    public final Object then(Task task) {
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new IntentParcel(intent);
        }
        return null;
    }
}
