/*
 * Process-wide payment state, created lazily once and shared through getInstance; callers read and
 * write its fields directly.
 */
package app.binding;

import app.billing3.BillDueDateInfo;
import com.draratix.mobile.service.entity.PaymentArrangementEntity;

public final class PaymentState {

	public static volatile PaymentState instance;

	public boolean isSubmitting;
	public boolean isReady;
	public boolean isEditing;
	public String notice;
	public BillDueDateInfo selectedAccount;
	public PaymentArrangementEntity.PAData paymentData;
	public boolean isConfirmed;
	public boolean isCancelled;

	public static PaymentState getInstance() {
		// Double-checked locking. The volatile field means the unlocked first check sees only a
		// fully built instance, and the second check inside the lock stops two threads from both
		// creating one. selectedAccount and paymentData start as null.
		if (instance == null) {
			synchronized (PaymentState.class) {
				if (instance == null) {
					PaymentState state = new PaymentState();
					state.isSubmitting = false;
					state.isReady = false;
					state.isEditing = false;
					state.notice = "";
					state.isConfirmed = false;
					state.isCancelled = false;
					instance = state;
				}
			}
		}
		return instance;
	}
}
