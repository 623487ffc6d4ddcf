/*
 * Abstract binding for a release-information layout that holds four row layouts and two text
 * views, plus a StatusModel field and an abstract setModel left to subclasses. inflate builds the
 * layout through DataBindingUtil, which returns the generated binding subclass for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.releaseinfo.StatusModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.draratix.mobile.R;

public abstract class LinearRowsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public StatusModel mModel;
    public final LinearLayout setupRow;
    public final LinearLayout startDateRow;
    public final LinearLayout voiceRow;
    public final LinearLayout dataRow;
    public final TextView startDateView;
    public final TextView nameView;
    /** The three release options (none, all, all but usage) as the screen names them. */
    public final LinearLayout rowOne, rowTwo, rowThree;

    static {
        DEFAULT_VALUE = 0;
    }

    public LinearRowsBinding(DataBindingComponent bindingComponent, View root, LinearLayout setupRow, LinearLayout startDateRow, LinearLayout voiceRow, LinearLayout dataRow, TextView startDateView, TextView nameView) {
        // One local field slot is reserved, for observing one object.
        super(bindingComponent, root, 1);
        this.setupRow = setupRow;
        this.startDateRow = startDateRow;
        this.voiceRow = voiceRow;
        this.dataRow = dataRow;
        this.startDateView = startDateView;
        this.nameView = nameView;
        // rowOne to rowThree are the same objects as startDateRow, voiceRow and dataRow; setupRow
        // has no second name.
        this.rowOne = startDateRow;
        this.rowTwo = voiceRow;
        this.rowThree = dataRow;
    }

    public abstract void setModel(StatusModel model);

    public static LinearRowsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a null DataBindingComponent makes the default component apply.
        return DataBindingUtil.inflate(inflater, R.layout.activity_releaseinformation, parent, attachToParent, null);
    }
}
