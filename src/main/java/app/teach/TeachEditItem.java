/*
 * A dispatcher item of type TeachEdit whose bound model is a TeachEditState. hide and show switch
 * that state's visibility between GONE and VISIBLE, and both notify observers with the same
 * property id, 151.
 */
package app.teach;

import android.view.View;

import app.home.ActionDispatcher;

public final class TeachEditItem extends ActionDispatcher {
    public final TeachEditState state = new TeachEditState();

    public TeachEditItem() {
        this.type = ActionType.TeachEdit;
    }

    @Override
    public final Object getModel() {
        return this.state;
    }

    @Override
    public final void hide() {
        TeachEditState teachEditState = this.state;
        teachEditState.visibility = View.GONE;
        teachEditState.notifyPropertyChanged(151);
    }

    @Override
    public final void show(boolean animated) {
        // The animated flag is ignored, so the visibility changes at once.
        TeachEditState teachEditState = this.state;
        teachEditState.visibility = View.VISIBLE;
        teachEditState.notifyPropertyChanged(151);
    }
}
