/*
 * Supplies a text-selection callback that refuses every action mode; AutoPaySettingsActivity
 * installs it on the autopay amount field.
 */
package com.draratix.mobile.ui.billing.autopay;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        // Returning false aborts the action mode, so no cut, copy or paste bar appears for the
        // field.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
    }
}
