/*
 * Bindable row model for a question, holding its label text and a nullable selected flag.
 */
package app.registration;

import androidx.databinding.BaseObservable;

public final class SelectableQuestion extends BaseObservable {
    public String label;
    public Boolean selected;
}
