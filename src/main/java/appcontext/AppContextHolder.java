package appcontext;

import android.content.Context;

/**
 * The application context handed to the singleton component.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
