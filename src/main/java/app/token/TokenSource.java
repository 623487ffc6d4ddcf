package app.token;

import state.PowerStateHolder;

public interface TokenSource {
	PowerStateHolder<String> observeToken();

	/**
	 * Returns the current token directly, while observeToken exposes it as observable state.
	 */
	String getToken();

	void clearToken();
}
