/*
 * Observable registration state holding a token, credentials and three account lists that start
 * empty. The API client is fetched from the application's service factory at construction.
 */
package app.registration;

import com.draratix.mobile.DraratixMobileApplication;

import app.account.ObservableViewModel;
import app.service.AnalyticsApi;

import java.util.ArrayList;

public final class RegisterAccountState extends ObservableViewModel {
    public final AnalyticsApi client;
    public String token = "";
    public String username;
    public String password;
    public ArrayList accounts = new ArrayList<>();
    public ArrayList alreadyRegistered = new ArrayList<>();
    public ArrayList selectedAccounts = new ArrayList<>();

    public RegisterAccountState() {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        // The service factory must be ready before this view model is built.
        client = (AnalyticsApi) DraratixMobileApplication.Services.getServiceFactory().getApiClient().getValue();
    }
}
