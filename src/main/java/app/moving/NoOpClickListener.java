/*
 * Click listener that ignores every click, for places that need a listener object but no reaction.
 */
package app.moving;

import android.view.View;

/** No-op click listener. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
