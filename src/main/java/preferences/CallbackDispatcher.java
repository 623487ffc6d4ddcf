package preferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The owner of the flag that BooleanSettingListener clears when its response arrives: one observed
 * boolean, the first delegated property.
 */
public final class CallbackDispatcher {
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CallbackDispatcher.class, "flag", "getFlag()Z", 0))};

    public final Flag flagDelegate = new Flag();

    /** The flag's value, set through its property. */
    public static final class Flag {
        public boolean value;

        public void setValue(KProperty<?> property, Object value) {
            this.value = (Boolean) value;
        }
    }
}
