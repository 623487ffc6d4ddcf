/*
 * Observable state for the forgot-username flow. It holds two lookup requests, the chosen account,
 * the entered text, the current error and a running list of messages. It also holds the account
 * API and string resolver, which are taken from the application's service factory when the object
 * is built.
 */
package K5;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.ArrayList;

import app.billing3.SessionInfo;
import app.billing3.Contract;
import app.service.AccountApi;
import app.service.StringResolver;

import app.account.ObservableViewModel;

public final class ForgotUsernameState extends ObservableViewModel {
    public Contract request;
    public Contract lookupRequest;
    public SessionInfo selectedAccount;
    public String phoneNumber;
    public String error;
    /**
     * Only ever appended to: ResponseDispatcher adds each wrong-answer message here, and nothing
     * in this class clears it.
     */
    public final ArrayList messages = new ArrayList<>();
    public final AccountApi repository = DraratixMobileApplication.serviceFactory.getAccountApi();
    public final StringResolver resources = DraratixMobileApplication.serviceFactory.getStringResolver();

    /** The answer typed for the security question. */
    public String getAnswer() { return phoneNumber; }
}
