/*
 * Data-binding observable base that keeps callbacks in a PropertyChangeRegistry, created when the
 * first observer is added. Several alias methods add and remove callbacks. It notifies either a
 * single property id or id 0, which data binding treats as all properties. Until an observer is
 * added, every notify call does nothing.
 */
package app.account;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class ObservableViewModel extends MathUtils implements Observable {

    /**
     * Transient, so the registry is not serialized with the model. It stays null until addObserver
     * runs.
     */
    public transient PropertyChangeRegistry observers;

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
        addObserver(observer);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
        removeObserver(observer);
    }

    /**
     * Adding, removing and notifyAllChanged are synchronized on this object, but
     * notifyFieldChanged is not.
     */
    public synchronized final void addObserver(Observable.OnPropertyChangedCallback observer) {
        if(this.observers == null) {
            this.observers = new PropertyChangeRegistry();
        }

        this.observers.add(observer);
    }

    public final void observe(Observable.OnPropertyChangedCallback observer) {
        addObserver(observer);
    }

    public synchronized final void removeObserver(Observable.OnPropertyChangedCallback observer) {
        PropertyChangeRegistry dispatcher;
        if((dispatcher = this.observers) != null) {
            dispatcher.remove(observer);
        }
    }

    public final void addCallback(Observable.OnPropertyChangedCallback observer) { addObserver(observer); }
    public final void removeCallback(Observable.OnPropertyChangedCallback observer) { removeObserver(observer); }
    public final void notifyPropertyChanged(int propertyId) { notifyFieldChanged(propertyId); }

    public synchronized final void notifyAllChanged() {
        PropertyChangeRegistry dispatcher;
        if((dispatcher = this.observers) != null) {
            dispatcher.notifyChange(this, 0);
        }
    }

    public final void notifyFieldChanged(int propertyId) {
        PropertyChangeRegistry dispatcher;
        if((dispatcher = this.observers) != null) {
            dispatcher.notifyChange(this, propertyId);
        }
    }
    
}
