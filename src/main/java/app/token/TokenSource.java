/*
 * Declares three operations: a StateFlow of String values, a direct String getter, and a clear
 * action.
 */
package app.token;

import kotlinx.coroutines.flow.StateFlow;

public interface TokenSource {
	StateFlow<String> observeToken();

	String getToken();

	void clearToken();
}
