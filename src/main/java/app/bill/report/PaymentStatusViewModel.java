package app.bill.report;

/**
 * The bill report's name for the storm model (one class: AccountViewModel); PaymentState names
 * its states.
 */
public class PaymentStatusViewModel extends AccountViewModel {
    public static final class PaymentState {
        public static final AccountState LOADING = AccountState.LOADING, ON = AccountState.ON, OFF = AccountState.OFF,
                GAS_ONLY = AccountState.GAS_ONLY, BLOCKED = AccountState.BLOCKED, FINALED = AccountState.FINALED,
                NOPAY = AccountState.NOPAY, ERROR = AccountState.ERROR;

        private PaymentState() {
        }
    }
}
