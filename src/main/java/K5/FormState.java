package K5;

import N1.BaseFormState;

/**
 * Form state that adds a visibility flag and a title.
 */
public final class FormState extends BaseFormState {
    public boolean visible;

    public String title;
}
