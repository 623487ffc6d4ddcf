/*
 * Wraps a Household as a data-bound list row: the title shows its state and the description its
 * zip, each becoming an empty string when null or the text "null" in any letter case. The adapter
 * sets the selected and visible flags.
 */
package app.ui;

import app.billing3.Household;
import androidx.databinding.BaseObservable;

public final class AccountItemModel extends BaseObservable {
    public final Household data;
    public boolean selected;
    public boolean visible = true;

    public AccountItemModel() {
        this.data = new Household();
    }

    public AccountItemModel(Household data) {
        this.data = data;
    }

    public String getTitle() {
        String state = this.data.state;
        if (state != null && !state.equalsIgnoreCase("null")) {
            return state;
        }
        return "";
    }

    public String getDescription() {
        String zip = this.data.zip;
        if (zip != null && !zip.equalsIgnoreCase("null")) {
            return zip;
        }
        return "";
    }
}
