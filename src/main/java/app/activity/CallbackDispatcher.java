package app.activity;

/** The injector that the activity component implements for BudgetBillingActivity; it injects no fields. */
public interface CallbackDispatcher {
}
