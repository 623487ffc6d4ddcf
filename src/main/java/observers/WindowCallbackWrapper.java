/*
 * Puts a logging layer in front of an existing Window.Callback. Each callback writes one line to
 * the Logger2, then forwards the same arguments to the wrapped callback and returns its result
 * unchanged. Logging comes before forwarding, so the line is written even when the wrapped
 * callback throws. Event, menu and item parameters are null-checked first and throw before
 * anything is logged; all other parameters pass through unchecked.
 */
package observers;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.logging.Logger2;

/**
 * Being abstract, it is only created through a subclass, and dispatchTouchEvent is the only method
 * such a subclass can replace, because every other method is final.
 */
public abstract class WindowCallbackWrapper implements Window.Callback {

    /**
     * The wrapped callback; every method delegates to it exactly once and hands back its return
     * value.
     */
    public final Window.Callback callback;

    /**
     * Receives one message per callback invocation.
     */
    public final Logger2 logger;

    public WindowCallbackWrapper(Window.Callback callback, Logger2 logger) {
        this.callback = callback;
        this.logger = logger;
    }

    /**
     * Left non-final so a subclass can add its own touch handling. Its log line is the only one
     * that includes the event, appended through stringPlus using the MotionEvent's string form.
     */
    @Override // android.view.Window.Callback
    public boolean dispatchTouchEvent(MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        String message = kotlin.jvm.internal.Intrinsics.stringPlus("🪟 DecibelWindowCallback -> dispatchTouchEvent ", event);
        this.logger.log(message);
        return this.callback.dispatchTouchEvent(event);
    }

    /**
     * The key, shortcut, trackball, generic-motion and accessibility dispatches log a fixed
     * message and return the wrapped callback's answer on whether the event was consumed.
     */
    @Override // android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        this.logger.log("🪟 DecibelWindowCallback -> dispatchKeyEvent");
        return this.callback.dispatchKeyEvent(event);
    }

    @Override // android.view.Window.Callback
    @SuppressLint({"NewApi"})
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        this.logger.log("🪟 DecibelWindowCallback -> dispatchKeyShortcutEvent");
        return this.callback.dispatchKeyShortcutEvent(event);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        this.logger.log("🪟 DecibelWindowCallback -> dispatchTrackballEvent");
        return this.callback.dispatchTrackballEvent(event);
    }

    @Override // android.view.Window.Callback
    @SuppressLint({"NewApi"})
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        this.logger.log("🪟 DecibelWindowCallback -> dispatchGenericMotionEvent");
        return this.callback.dispatchGenericMotionEvent(event);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        this.logger.log("🪟 DecibelWindowCallback -> dispatchPopulateAccessibilityEvent");
        return this.callback.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * featureId passes through as is, and the returned view comes straight from the wrapped
     * callback, null included.
     */
    @Override // android.view.Window.Callback
    public final View onCreatePanelView(int featureId) {
        this.logger.log("🪟 DecibelWindowCallback -> onCreatePanelView");
        return this.callback.onCreatePanelView(featureId);
    }

    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        this.logger.log("🪟 DecibelWindowCallback -> onCreatePanelMenu");
        return this.callback.onCreatePanelMenu(featureId, menu);
    }

    /**
     * Only menu is checked here; view may be null and is forwarded unchanged.
     */
    @Override // android.view.Window.Callback
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        this.logger.log("🪟 DecibelWindowCallback -> onPreparePanel");
        return this.callback.onPreparePanel(featureId, view, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuOpened(int featureId, Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        this.logger.log("🪟 DecibelWindowCallback -> onMenuOpened");
        return this.callback.onMenuOpened(featureId, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.logger.log("🪟 DecibelWindowCallback -> onMenuItemSelected");
        return this.callback.onMenuItemSelected(featureId, item);
    }

    /**
     * From here to onDetachedFromWindow the notifications return nothing and only log, then
     * forward; attrs is not null-checked.
     */
    @Override // android.view.Window.Callback
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.logger.log("🪟 DecibelWindowCallback -> onWindowAttributesChanged");
        this.callback.onWindowAttributesChanged(attrs);
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        this.logger.log("🪟 DecibelWindowCallback -> onContentChanged");
        this.callback.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.logger.log("🪟 DecibelWindowCallback -> onWindowFocusChanged");
        this.callback.onWindowFocusChanged(hasFocus);
    }

    @Override // android.view.Window.Callback
    public final void onAttachedToWindow() {
        this.logger.log("🪟 DecibelWindowCallback -> onAttachedToWindow");
        this.callback.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public final void onDetachedFromWindow() {
        this.logger.log("🪟 DecibelWindowCallback -> onDetachedFromWindow");
        this.callback.onDetachedFromWindow();
    }

    @Override // android.view.Window.Callback
    public final void onPanelClosed(int featureId, Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        this.logger.log("🪟 DecibelWindowCallback -> onPanelClosed");
        this.callback.onPanelClosed(featureId, menu);
    }

    /**
     * Both onSearchRequested overloads write the same message, so the log does not show which one
     * ran.
     */
    @Override // android.view.Window.Callback
    public final boolean onSearchRequested() {
        this.logger.log("🪟 DecibelWindowCallback -> onSearchRequested");
        return this.callback.onSearchRequested();
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        this.logger.log("🪟 DecibelWindowCallback -> onSearchRequested");
        return this.callback.onSearchRequested(searchEvent);
    }

    /**
     * The parameter named callback is the ActionMode.Callback, which shadows the field.
     * this.callback is the wrapped window callback, and only the parameter is passed on to it.
     */
    @Override // android.view.Window.Callback
    @SuppressLint({"NewApi"})
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        this.logger.log("🪟 DecibelWindowCallback -> onWindowStartingActionMode");
        return this.callback.onWindowStartingActionMode(callback);
    }

    @Override // android.view.Window.Callback
    @SuppressLint({"NewApi"})
    public final void onActionModeStarted(ActionMode mode) {
        this.logger.log("🪟 DecibelWindowCallback -> onActionModeStarted");
        this.callback.onActionModeStarted(mode);
    }

    @Override // android.view.Window.Callback
    @SuppressLint({"NewApi"})
    public final void onActionModeFinished(ActionMode mode) {
        this.logger.log("🪟 DecibelWindowCallback -> onActionModeFinished");
        this.callback.onActionModeFinished(mode);
    }

    /**
     * Logs the same message as the one-argument overload; the type argument is forwarded
     * unchanged.
     */
    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        this.logger.log("🪟 DecibelWindowCallback -> onWindowStartingActionMode");
        return this.callback.onWindowStartingActionMode(callback, type);
    }
}
