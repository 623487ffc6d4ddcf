/*
 * Logs a message at error level through Timber, with no format arguments.
 */
package app.binding;

public final class LogUtils {

	public static void logMessage(String message) {
		timber.log.Timber.e(message, new Object[0]);
	}
}
