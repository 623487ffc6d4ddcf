/*
 * Receives a named event with its Bundle parameters for an app id.
 */
package app.survey;

import android.os.Bundle;

public interface EventListener {
	void onEvent(String appId, String eventName, Bundle params);
}
