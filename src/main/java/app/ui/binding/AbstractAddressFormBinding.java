/*
 * Holds the street, city and zip inputs of an address form and the ContactDetailsState they edit.
 * AddressFormBinding fills them and does the two-way binding.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.registration.ContactDetailsState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAddressFormBinding extends ViewDataBinding {

    public final TextInputEditText streetInput;

    public final TextInputEditText cityInput;

    public final TextInputEditText zipInput;

    public ContactDetailsState formModel;

    public AbstractAddressFormBinding(DataBindingComponent _bindingComponent, View _root, TextInputEditText streetInput, TextInputEditText cityInput, TextInputEditText zipInput) {
        // Declares one observable local field; AddressFormBinding registers the form model as
        // field 0.
        super(_bindingComponent, _root, 1);
        this.streetInput = streetInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
    }

}
