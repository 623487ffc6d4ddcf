package app.binding;

public final class ObservableBinder {

	/**
	 * Wraps the given field details into a subscription on the supplied binding.
	 */
	public static ca.n_2 subscribe(Class clazz, String fieldName, String listenerId, int zipCodeField, V9.J_2 dataBinding) {
		return dataBinding.g(new V9.z_2(clazz, fieldName, listenerId, zipCodeField));
	}
}
