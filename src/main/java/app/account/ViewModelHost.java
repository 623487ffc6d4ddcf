/*
 * Contract for screens that supply their model and report a screen name for a given bundle.
 */
package app.account;

import android.os.Bundle;

public interface ViewModelHost<VM extends MathUtils> {
    VM getViewModel();

    String getScreenName(Bundle bundle);
}
