/*
 * Observable holder for a contact email, phone and address, each null until set.
 */
package app.registration;

import app.account.ObservableViewModel;

public final class ContactDetailsState extends ObservableViewModel {
    public String email = null;
    public String phone = null;
    public String address = null;
}
