/*
 * Read-only inputs for a payment: the transaction, the chosen method, the bank-account and
 * save-card flags, and the confirmation email and phone. It also holds a string resolver taken
 * from the application's service factory.
 */
package app.payment;

import app.account.ObservableViewModel;
import app.billing3.AccountDetails;
import app.billing3.Transaction;
import app.service.StringResolver;

import com.draratix.mobile.DraratixMobileApplication;

public final class PaymentParams extends ObservableViewModel {

    public final String confirmationEmail;
    public final String confirmationPhone;
    public final AccountDetails paymentMethod;
    public final Transaction payment;
    public final StringResolver repository;
    public final boolean bankAccount;
    public final boolean saveCard;

    public PaymentParams(Transaction payment, AccountDetails method, boolean bankAccount, boolean saveCard,
                         String confirmationEmail, String confirmationPhone) {

        // The resolver is looked up in the constructor, so the application's services must be
        // ready before any instance is created.
        repository = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        paymentMethod = method;
        this.payment = payment;
        this.bankAccount = bankAccount;
        this.saveCard = saveCard;
        this.confirmationEmail = confirmationEmail;
        this.confirmationPhone = confirmationPhone;
    }
}
