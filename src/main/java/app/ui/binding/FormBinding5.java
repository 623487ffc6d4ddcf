/*
 * Base binding for an alert preferences form backed by an AlertPreferencesPresenter. It only
 * stores final references to the form's views and leaves setModel abstract. Those views include
 * eighteen check boxes, a TextInputEditText with its DraratixTextInputWrapper and icon, two
 * LinearLayouts, a ConstraintLayout and a plain divider View. Parameter numbers and field numbers
 * do not match one to one, so the constructor's assignments alone decide which view each field
 * holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.alerts.AlertPreferencesPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding5 extends ViewDataBinding {
    public final      TextView badgeView;
    public final      TextView badgeView2;
    public final      CheckBox checkBox1;
    public final      CheckBox checkBox10;
    public final      CheckBox checkBox11;
    public final      CheckBox checkBox12;
    public final      CheckBox checkBox13;
    public final      CheckBox checkBox14;
    public final      CheckBox checkBox15;
    public final      CheckBox checkBox16;
    public final      CheckBox checkBox17;
    public final      CheckBox checkBox18;
    public final      CheckBox checkBox2;
    public final      CheckBox checkBox3;
    public final      CheckBox checkBox4;
    public final      CheckBox checkBox5;
    public final      CheckBox checkBox6;
    public final      CheckBox checkBox7;
    public final      CheckBox checkBox8;
    public final      CheckBox checkBox9;
    public final      TextView captionView;
    public final      LinearLayout contentLayout;
    public final      TextView detailView;
    public final      View dividerView;
    public final      TextView errorView;
    public final      TextView footerView;
    public final      TextView footerView2;
    public final      TextView footerView3;
    public final      TextView footerView4;
    public final      LinearLayout groupLayout;
    public final      TextView helpView;
    public final      TextView hintView;
    public final      ImageView inputIcon;
    public final      TextInputEditText inputField;
    public final      DraratixTextInputWrapper inputWrapper;
    public final      TextView labelView;
    public final      TextView labelView2;
    public final      TextView labelView3;
    /**
     * Not final and never set by the constructor, so it stays null until assigned.
     */
    public            AlertPreferencesPresenter model4;
    public final      TextView noteView;
    public final      TextView noteView2;
    public final      TextView noteView3;
    public final      TextView optionView;
    public final      TextView optionView2;
    public final      TextView optionView3;
    public final      ConstraintLayout rowLayout;
    public final      TextView statusView;
    public final      TextView subtitleView;
    public final      TextView titleView;
    public final      TextView valueView;

    /**
     * The views arrive in layout order, not field order. A caller must put each view in the exact
     * position of its parameter, since swapping two views of the same type would still compile.
     */
    public FormBinding5(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4, CheckBox checkBox19, View view2, CheckBox checkBox20, TextView textView5, CheckBox checkBox21, TextView textView6, TextView textView7, CheckBox checkBox22, LinearLayout linearLayout2, TextView textView8, TextView textView9, CheckBox checkBox23, TextView textView10, TextView textView11, TextView textView12, CheckBox checkBox24, TextInputEditText textInputEditText, ImageView imageView, DraratixTextInputWrapper draratixTextInputWrapper, TextView textView13, CheckBox checkBox25, ConstraintLayout constraintLayout, CheckBox checkBox26, TextView textView14, TextView textView15, CheckBox checkBox27, TextView textView16, CheckBox checkBox28, CheckBox checkBox29, CheckBox checkBox30, TextView textView17, TextView textView18, CheckBox checkBox31, TextView textView19, CheckBox checkBox32, TextView textView20, CheckBox checkBox33, TextView textView21, CheckBox checkBox34, CheckBox checkBox35, TextView textView22, CheckBox checkBox36, TextView textView23, TextView textView24) {
        // 1 is the number of observable objects this binding can register.
        super(bindingComponent, view, 1);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.groupLayout = linearLayout;
        this.labelView = textView3;
        this.valueView = textView4;
        // checkBox19 to checkBox27 fill checkBox1 to checkBox9 in order, each field number 18
        // below its parameter's.
        this.checkBox1 = checkBox19;
        this.dividerView = view2;
        this.checkBox2 = checkBox20;
        this.labelView2 = textView5;
        this.checkBox3 = checkBox21;
        this.hintView = textView6;
        this.helpView = textView7;
        this.checkBox4 = checkBox22;
        this.contentLayout = linearLayout2;
        this.captionView = textView8;
        this.detailView = textView9;
        this.checkBox5 = checkBox23;
        this.optionView = textView10;
        this.optionView2 = textView11;
        this.optionView3 = textView12;
        this.checkBox6 = checkBox24;
        this.inputField = textInputEditText;
        this.inputIcon = imageView;
        this.inputWrapper = draratixTextInputWrapper;
        this.errorView = textView13;
        this.checkBox7 = checkBox25;
        this.rowLayout = constraintLayout;
        this.checkBox8 = checkBox26;
        this.footerView = textView14;
        this.footerView2 = textView15;
        this.checkBox9 = checkBox27;
        this.badgeView = textView16;
        this.checkBox10 = checkBox28;
        this.checkBox11 = checkBox29;
        // The pattern breaks here: checkBox32 fills checkBox12, while checkBox30 and checkBox31
        // are stored further down as checkBox16 and checkBox17.
        this.checkBox12 = checkBox32;
        // textView19 becomes badgeView2 and textView20 becomes statusView; textView17 and
        // textView18 are assigned later.
        this.badgeView2 = textView19;
        this.statusView = textView20;
        // checkBox33, checkBox34 and checkBox35 fill checkBox13, checkBox14 and checkBox15.
        this.checkBox13 = checkBox33;
        this.noteView = textView21;
        this.checkBox14 = checkBox34;
        this.noteView2 = textView22;
        this.checkBox15 = checkBox35;
        this.noteView3 = textView23;
        this.checkBox16 = checkBox30;
        this.checkBox17 = checkBox31;
        // textView17 and textView18, which sit between checkBox30 and checkBox31 in the parameter
        // list, become labelView3 and footerView3.
        this.labelView3 = textView17;
        // checkBox36, the last check box parameter, fills checkBox18, and textView24, the very
        // last parameter, becomes footerView4.
        this.checkBox18 = checkBox36;
        this.footerView3 = textView18;
        this.footerView4 = textView24;
    }

    /**
     * Left abstract; this base class holds no binding logic.
     */
    public abstract void setModel(AlertPreferencesPresenter alertPreferencesPresenter);
}
