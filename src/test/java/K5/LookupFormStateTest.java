package K5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing3.Contract;

/** Forgot username: the lookup form is ready with a ten-digit phone and the brand's 11-digit account number, and sends the phone's digits. */
@RunWith(RobolectricTestRunner.class)
public class LookupFormStateTest {
    @Test
    public void phoneAndAccountNumberMakeTheLookupReady() {
        LookupFormState form = new LookupFormState();
        form.setPhoneInput("(555) 123-4567");
        assertFalse(form.isLoginReady());
        form.setAccountNumber("1100000000");
        assertFalse(form.isLoginReady());
        form.setAccountNumber("11000000001");
        assertTrue(form.isLoginReady());
        Contract request = form.buildRequest();
        assertEquals("5551234567", request.getPhoneNumber());
        assertEquals("11000000001", request.getAccountNumber());
    }

    /** PIN mode with a few digits typed in the account number field: the request carries the PIN, not the partial number. */
    @Test
    public void aPartialAccountNumberDoesNotReplaceThePinInPinMode() {
        LookupFormState form = new LookupFormState();
        form.setPhoneInput("(302) 555-0101");
        form.setAccountNumber("110");
        form.pin = "1234";
        assertTrue(form.isLoginReady());
        Contract request = form.buildRequest();
        assertEquals("3025550101", request.getPhoneNumber());
        assertEquals("1234", request.getAccountNumber());
        form.setAccountNumber("");
        assertEquals("1234", form.buildRequest().getAccountNumber());
    }
}
