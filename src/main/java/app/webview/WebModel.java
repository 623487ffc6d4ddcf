package app.webview;

import androidx.databinding.BaseObservable;
import app.service.MoveServiceApi;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** State of the Opower web page that WebPageLoader fills and TabContentBinding (fragment_opower_widget) shows: loading,
 *  error, widget id, the account source, and whether the widget's tab strip shows. */
public final class WebModel extends BaseObservable {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[3];
    public final Value loadingState = new Value(Boolean.TRUE);
    public final Value errorState = new Value(Boolean.FALSE);
    public final Value widgetConfig;
    /** TabContentBinding's names for the same two states. */
    public final Value loadingDelegate = loadingState;
    public final Value errorDelegate = errorState;
    public boolean tabsVisible;
    public final MoveServiceApi serviceApi;
    private final boolean commercial;

    public WebModel(MoveServiceApi serviceApi, String widgetId, boolean commercial) {
        this.serviceApi = serviceApi;
        this.widgetConfig = new Value(widgetId);
        this.commercial = commercial;
    }

    /** Whether the widget's tab strip shows (TabContentBinding's tabLayout). */
    public boolean isPasswordVisible() {
        return tabsVisible;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public static final class Value implements ReadWriteProperty<Object, Object> {
        private Object value;

        Value(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue(Object thisRef, KProperty<?> property) {
            return value;
        }

        /** TabContentBinding's form: the property first. */
        public Object getValue(KProperty<?> property, Object thisRef) {
            return value;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            this.value = value;
            if (thisRef instanceof BaseObservable) ((BaseObservable) thisRef).notifyChange(); // the page's binding shows the new state
        }
    }
}
