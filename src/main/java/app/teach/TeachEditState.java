/*
 * Bindable state whose visibility field starts at 0, which is the value of View.VISIBLE.
 */
package app.teach;

import app.frame.FrameViewModel;

public final class TeachEditState extends FrameViewModel {
    public int visibility = 0;
}
