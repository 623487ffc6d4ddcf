/*
 * Wraps one untyped delegate and plays three unrelated roles, depending on how it was built. Built
 * from two floats and an optional vector, it is a finite vector animation, and its four timing
 * methods forward to a FloatVectorAnimation. Built with a delegate object, createInstance expects
 * an AppUpdateListener holding a ContextHolder and returns a new AppUpdateContext. logEvent
 * expects a LogOwner and routes a message to one of its log sinks. A method whose role doesn't
 * match the delegate throws ClassCastException.
 */
package app.data.customer;

import app.survey.CollectionRealmProxy;
import app.survey.EventTypeMapping;
import app.survey.LogOwner;
import app.survey.StopDatePresenter;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.internal.measurement.W5_2;

import java.util.HashSet;
import java.util.List;

import animation.AnimVector;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import animation.FloatVectorAnimation;
import animation.SpringAnimation;
import animation.VectorAnimation;

import playcore.InstanceProvider;

public final class InstallStatusLogger implements InstanceProvider, VectorAnimation {
    /**
     * Its runtime type is set by the constructor and then cast by each method without a check.
     */
    public final Object delegate;

    public InstallStatusLogger(Object delegate) {
        this.delegate = delegate;
    }

    public InstallStatusLogger(float firstValue, float secondValue, AnimVector vector) {
        FloatKeyframeAnimation floatAnimation;
        // With a vector the keyframe animation is a StopDatePresenter; without one it falls back
        // to a SpringAnimation built from the same two floats.
        if (vector != null) {
            floatAnimation = new StopDatePresenter(firstValue, secondValue, vector);
        } else {
            floatAnimation = new SpringAnimation(firstValue, secondValue);
        }
        this.delegate = new FloatVectorAnimation<>(floatAnimation);
    }

    @Override // animation.VectorAnimation
    public boolean isInfinite() {
        // Reports a finite animation whatever the delegate is.
        return false;
    }

    @Override // animation.VectorAnimation
    public long durationNanos(AnimVector start, AnimVector end, AnimVector velocity) {
        return ((FloatVectorAnimation) this.delegate).durationNanos(start, end, velocity);
    }

    @Override // animation.VectorAnimation
    public AnimVector valueAt(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity) {
        return ((FloatVectorAnimation) this.delegate).valueAt(playTimeNanos, start, end, velocity);
    }

    @Override // animation.VectorAnimation
    public AnimVector endVelocity(AnimVector start, AnimVector end, AnimVector velocity) {
        return ((FloatVectorAnimation) this.delegate).endVelocity(start, end, velocity);
    }

    @Override // animation.VectorAnimation
    public AnimVector velocityAt(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity) {
        return ((FloatVectorAnimation) this.delegate).velocityAt(playTimeNanos, start, end, velocity);
    }

    @Override // playcore.InstanceProvider
    public Object createInstance() {
        // Only valid when this was built with an AppUpdateListener whose holder wraps a Context.
        AppUpdateListener listener = (AppUpdateListener) this.delegate;
        ContextHolder holder = (ContextHolder) listener.holder;

        Context appContext = (Context) holder.value;

        String uidPid = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ";
        uidPid.concat("AppUpdateListenerRegistry");

        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        AppUpdateContext result = new AppUpdateContext();
        new HashSet<>();
        appContext.getApplicationContext();
        return result;
    }

    public void logEvent(W5_2 event, String eventName, List params, boolean isLast, boolean isError) {
        LogOwner owner = (LogOwner) this.delegate;
        Object sink;
        // The event's ordinal is mapped through EventTypeMapping's switch table; an ordinal with
        // no entry there lands in the default info sink.
        switch (EventTypeMapping.$SwitchMap$com$google$android$gms$internal$measurement$W5_2[event.ordinal()]) {
            case 1:
                sink = owner.getLog().debug;
                break;
            case 2:
                // For the error and warn cases, isLast takes priority over isError. isLast true
                // picks the service sink even when isError is also true. isError alone picks the
                // plain sink, and neither flag picks the internal sink.
                if (isLast) {
                    sink = owner.getLog().errorService;
                } else if (isError) {
                    sink = owner.getLog().error;
                } else {
                    sink = owner.getLog().errorInternal;
                }
                break;
            case 3:
                if (isLast) {
                    sink = owner.getLog().warnService;
                } else if (isError) {
                    sink = owner.getLog().warn;
                } else {
                    sink = owner.getLog().warnInternal;
                }
                break;
            case 4:
                sink = owner.getLog().verbose;
                break;
            default:
                sink = owner.getLog().info;
                break;
        }
        // Only one to three parameters are forwarded. An empty list, or one with four or more
        // items, logs the name alone and drops every parameter. For example, a list of size 2
        // calls log(eventName, a, b).
        switch (params.size()) {
            case 1:
                ((CollectionRealmProxy) sink).log(eventName, params.get(0));
                break;
            case 2:
                ((CollectionRealmProxy) sink).log(eventName, params.get(0), params.get(1));
                break;
            case 3:
                ((CollectionRealmProxy) sink).log(eventName, params.get(0), params.get(1), params.get(2));
                break;
            default:
                ((CollectionRealmProxy) sink).log(eventName);
                break;
        }
    }
}
