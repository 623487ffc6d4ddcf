/*
 * Plain observable holder for a form field's value, title and visibility. It raises no change
 * notifications itself.
 */
package K5;

import androidx.databinding.BaseObservable;

public final class FormState extends BaseObservable {
    public String value;
    public boolean visible;

    public String title;
}
