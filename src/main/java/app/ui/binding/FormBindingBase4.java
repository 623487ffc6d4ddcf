/*
 * Declares the views of a form layout (a container, a text input, two rows, an action button and a
 * footer) and an AutoPayOptionsPresenter variable that each concrete subclass binds through
 * setModel. The constructor gives ViewDataBinding one observable slot and stores every view
 * reference in a final field.
 */
package app.ui.binding;

import app.billing.flow.AutoPayOptionsPresenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase4 extends ViewDataBinding {
	public static final int ROW_INDEX = 0;
	public final LinearLayout containerLayout;
	public final TextInputEditText inputText;
	public final LinearLayout startRow;
	public final LinearLayout endRow;
	public final Button actionButton;
	public final LinearLayout footerLayout;
	public AutoPayOptionsPresenter model;

	/**
	 * The parameter names differ from the fields they fill: firstRow goes to startRow, secondRow
	 * to endRow, cancelButton to actionButton and rowClickableCard to footerLayout.
	 */
	public FormBindingBase4(DataBindingComponent component, View root, LinearLayout containerLayout, TextInputEditText inputText, LinearLayout firstRow, LinearLayout secondRow, Button cancelButton, LinearLayout rowClickableCard) {
		super(component, root, 1);
		this.containerLayout = containerLayout;
		this.inputText = inputText;
		this.startRow = firstRow;
		this.endRow = secondRow;
		this.actionButton = cancelButton;
		this.footerLayout = rowClickableCard;
	}
	public abstract void setModel(AutoPayOptionsPresenter model);
}
