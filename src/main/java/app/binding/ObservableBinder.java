/*
 * Wraps the class, name, listenerId and zipCodeField in a Kotlin PropertyReference1Impl and
 * returns it as passed through the given ReflectionFactory.
 */
package app.binding;

public final class ObservableBinder {

	public static kotlin.reflect.KProperty1 subscribe(Class clazz, String fieldName, String listenerId, int zipCodeField, kotlin.jvm.internal.ReflectionFactory dataBinding) {
		return dataBinding.property1(new kotlin.jvm.internal.PropertyReference1Impl(clazz, fieldName, listenerId, zipCodeField));
	}
}
