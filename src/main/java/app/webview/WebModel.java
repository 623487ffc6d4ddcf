package app.webview;

import app.service.MoveServiceApi;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** State of the Opower web page that WebPageLoader fills: loading, error, widget id and the account source. */
public final class WebModel {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[3];
    public final Value loadingState = new Value(Boolean.TRUE);
    public final Value errorState = new Value(Boolean.FALSE);
    public final Value widgetConfig;
    public final MoveServiceApi serviceApi;
    private final boolean commercial;

    public WebModel(MoveServiceApi serviceApi, String widgetId, boolean commercial) {
        this.serviceApi = serviceApi;
        this.widgetConfig = new Value(widgetId);
        this.commercial = commercial;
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

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            this.value = value;
        }
    }
}
