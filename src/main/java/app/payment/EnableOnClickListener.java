/*
 * Switches the payment amount view model's isEnabled property on, using the same delegated
 * property entry that AlertsClickListener kind 0 uses to switch it off.
 */
package app.payment;

import android.view.View;

import kotlin.reflect.KProperty;

public final class EnableOnClickListener implements View.OnClickListener {

    public final PaymentFragment owner;

    public EnableOnClickListener(PaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PaymentFragment fragment = owner;

        AmountViewModel viewModel = fragment.getViewModel();
        KProperty<Object> property = AmountViewModel.delegatedProperties[3];
        Boolean value = Boolean.TRUE;
        viewModel.isEnabled.setValue(property, value);
    }
}
