/*
 * Observable view model that keeps an AccountApi reference in its report field.
 */
package app.bill.report;

import app.account.ObservableViewModel;

import app.service.AccountApi;

public final class ReportViewModel extends ObservableViewModel {

    public AccountApi report;
}
