/*
 * Matches a PaymentCard against the PaymentModel's selected card by last four digits and card
 * type.
 */
package app.payment;

import java.util.function.Predicate;

import app.billing3.PaymentCard;

public final class SameItemPredicate implements Predicate {
    public final PaymentModel state;

    public SameItemPredicate(PaymentModel paymentState) {
        this.state = paymentState;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        PaymentCard paymentCard = (PaymentCard) obj;
        // selectedCard must be set; it is read afresh on each test, so the predicate follows later
        // selection changes.
        return this.state.selectedCard.getLastFour().equals(paymentCard.getLastFour()) && this.state.selectedCard.cardType == paymentCard.cardType;
    }
}
