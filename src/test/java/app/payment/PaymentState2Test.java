package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.billing3.Activity2;
import app.billing3.PaymentCard;
import app.billing3.Transaction;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the make-a-payment form's state: wallet selection and modifying a scheduled payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentState2Test {
    @Test
    public void loadedWalletSelectsTheDefaultItemForTheTransaction() {
        PaymentState2 state = new PaymentState2();
        state.transaction = new Transaction();
        PaymentCard card = new PaymentCard();
        PaymentCard bank = new PaymentCard();
        bank.isDefault = true;
        bank.flags = 1;
        state.updateCards(Arrays.asList(card, bank));
        assertSame(bank, state.selectedWallet);
        assertSame(bank, state.transaction.card);
        assertTrue(state.isBankAccount());
        assertFalse(state.isWalletRequired());
    }

    @Test
    public void historyItemTurnsTheFormIntoAModification() {
        PaymentState2 state = new PaymentState2();
        state.transaction = new Transaction();
        Activity2 item = new Activity2();
        item.id = "P-1";
        item.amount = 42.5f;
        item.date = new Date(0L);
        state.setHistoryItem(item);
        assertTrue(state.isScheduled);
        assertEquals("P-1", state.transaction.id);
        assertEquals(42.5d, state.paymentAmount, 0.001d);
        assertTrue(state.isAccountPayment()); // the item fills the details the replace request names
    }
}
