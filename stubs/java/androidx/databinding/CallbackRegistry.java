// Stand-in for the androidx.databinding runtime, which the registry does not serve.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** Callbacks that may be added or removed while a notification is running. */
public class CallbackRegistry<C, T, A> implements Cloneable {
    private List<C> mCallbacks = new ArrayList<>();
    private final NotifierCallback<C, T, A> mNotifier;
    private int mNotificationLevel;
    private final List<C> mRemoved = new ArrayList<>();

    public CallbackRegistry(NotifierCallback<C, T, A> notifier) {
        mNotifier = notifier;
    }

    public synchronized void notifyCallbacks(T sender, int arg, A arg2) {
        mNotificationLevel++;
        for (C callback : new ArrayList<>(mCallbacks)) {
            if (!mRemoved.contains(callback)) mNotifier.onNotifyCallback(callback, sender, arg, arg2);
        }
        if (--mNotificationLevel == 0) {
            mCallbacks.removeAll(mRemoved);
            mRemoved.clear();
        }
    }

    public synchronized void add(C callback) {
        if (callback == null) throw new IllegalArgumentException("callback cannot be null");
        mRemoved.remove(callback);
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public synchronized void remove(C callback) {
        if (mNotificationLevel == 0) mCallbacks.remove(callback);
        else if (mCallbacks.contains(callback) && !mRemoved.contains(callback)) mRemoved.add(callback);
    }

    public synchronized ArrayList<C> copyCallbacks() {
        ArrayList<C> list = new ArrayList<>(mCallbacks);
        list.removeAll(mRemoved);
        return list;
    }

    public synchronized boolean isEmpty() {
        return copyCallbacks().isEmpty();
    }

    public synchronized void clear() {
        if (mNotificationLevel == 0) mCallbacks.clear();
        else for (C c : mCallbacks) if (!mRemoved.contains(c)) mRemoved.add(c);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized CallbackRegistry<C, T, A> clone() {
        try {
            CallbackRegistry<C, T, A> clone = (CallbackRegistry<C, T, A>) super.clone();
            clone.mCallbacks = copyCallbacks();
            clone.mNotificationLevel = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public abstract static class NotifierCallback<C, T, A> {
        public abstract void onNotifyCallback(C callback, T sender, int arg, A arg2);
    }
}
