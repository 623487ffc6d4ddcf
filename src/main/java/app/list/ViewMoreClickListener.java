package app.list;

import android.view.View;

/** The click on a list's "view more" footer. */
public interface ViewMoreClickListener extends View.OnClickListener {
}
