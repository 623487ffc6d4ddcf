package app.account;

import observable.ObserverDispatcher;
import observable.ObserverList;
import observable.PropertyObservable;

public class ObservableViewModel extends MathUtils implements PropertyObservable {

    public transient ObserverList observers;

    @Override
    public synchronized final void addObserver(PropertyObservable.ListenerCallback observer) {
        // The observer list is created lazily, so a model nobody observes never allocates one.
        if(this.observers == null) {
            this.observers = new ObserverList();
        }

        this.observers.add(observer);
    }

    @Override
    public synchronized final void removeObserver(PropertyObservable.ListenerCallback observer) {
        ObserverDispatcher dispatcher;
        if((dispatcher = this.observers) != null) {
            dispatcher.remove(observer);
        }
    }

    public synchronized final void notifyAllChanged() {
        ObserverDispatcher dispatcher;
        // Property id 0 tells observers that every property may have changed.
        if((dispatcher = this.observers) != null) {
            dispatcher.notifyCallbacks(0, this);
        }
    }

    /**
     * Not synchronized, unlike the other methods; it reads the list without the lock.
     */
    public final void notifyFieldChanged(int propertyId) {
        ObserverDispatcher dispatcher;
        if((dispatcher = this.observers) != null) {
            dispatcher.notifyCallbacks(propertyId, this);
        }
    }
    
}
