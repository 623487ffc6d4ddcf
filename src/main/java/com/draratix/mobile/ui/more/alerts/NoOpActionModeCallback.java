/*
 * AlertPreferencesActivity installs this on the amount field when preferences load, so a long
 * press there opens no selection bar.
 */
package com.draratix.mobile.ui.more.alerts;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * No-op action mode (text selection) callback that keeps the action mode from starting.
 */
public final class NoOpActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        return false;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        // Returning false here cancels the action mode before it appears, so the other callbacks
        // are never reached for it.
        return false;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode mode) {
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        return false;
    }
}
