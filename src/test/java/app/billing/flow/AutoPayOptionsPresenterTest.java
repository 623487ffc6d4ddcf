package app.billing.flow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.billing3.InvoiceDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AutoPay "pay up to" amounts are checked against the configured limits; the bounds themselves are valid. */
@RunWith(RobolectricTestRunner.class)
public class AutoPayOptionsPresenterTest {
    private AutoPayOptionsPresenter presenter(double amount) {
        InvoiceDetails info = new InvoiceDetails();
        info.amountType = InvoiceDetails.AmountType.uptoAmount;
        info.amountThreshold = amount;
        AutoPayOptionsPresenter presenter = new AutoPayOptionsPresenter(info);
        presenter.validateAmount();
        return presenter;
    }

    @Test
    public void amountsOutsideTheLimitsAreErrors() {
        double max = presenter(0).serviceApi.getConfig().billing.autoPayLimits.maximum;
        double min = presenter(0).serviceApi.getConfig().billing.autoPayLimits.minimum;
        assertNotNull(presenter(max + 0.01).amountError);
        assertNotNull(presenter(min - 0.01).amountError);
        assertNull(presenter(max).amountError);
        assertTrue(presenter(min).isValid());
        assertFalse(presenter(max + 1).isValid());
    }
}
