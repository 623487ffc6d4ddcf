/*
 * Turns a PaymentParams into the text and visibility of a payment confirmation summary: the
 * method, a confirmation notice, the date, the total, the status, a fee note and two optional
 * layouts. Each watched item property owns one dirty bit. Each view is refreshed only when its
 * mask overlaps the snapshot taken in executeBindings; the mask holds that view's bit plus the
 * item-replaced bit 1 and the full-refresh bit 1024. Amounts are formatted as US currency and
 * strings come from the item's StringResolver. Some choices switch on the card's flags, a
 * remote-config surcharge setting or the build's Brand.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import app.base.Environments;
import app.binding.RemoteConfig;
import app.binding.SegmentedControlUtils;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;
import app.billing3.PaymentCard;
import app.billing3.Transaction;
import app.config.service.Brand;
import app.payment.PaymentParams;
import app.service.StringResolver;
import app.util.CalendarFactory;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class CartSummaryBinding extends ImageButtonBinding {
	/**
	 * Four extra view ids map to slots 9 to 12; slots 9 and 12 are handed to the superclass as its
	 * image and button.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.action_close, 9);
		sViewsWithIds.put(R.id.layout_badge, 10);
		sViewsWithIds.put(R.id.action_badge, 11);
		sViewsWithIds.put(R.id.action_confirm, 12);
	}

	public final LinearLayout actionLayout;
	public final TextView discountText;
	public final LinearLayout detailsLayout;
	public final TextView noteText;
	public final TextView shippingText;
	public final TextView subtotalText;
	public final TextView taxText;
	public final TextView totalText;
	/**
	 * Bit 1 means the item was replaced, bits 2 through 512 stand for one item field each, and
	 * 1024 is a full refresh.
	 */
	public long dirtyFlags;

	public CartSummaryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}

	private CartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[9], (Button) bindings[12]);
		dirtyFlags = -1L;
		((LinearLayout) bindings[0]).setTag(null);
		this.subtotalText = (TextView) bindings[1];
		this.subtotalText.setTag(null);
		this.discountText = (TextView) bindings[2];
		this.discountText.setTag(null);
		this.taxText = (TextView) bindings[3];
		this.taxText.setTag(null);
		this.totalText = (TextView) bindings[4];
		this.totalText.setTag(null);
		this.shippingText = (TextView) bindings[5];
		this.shippingText.setTag(null);
		this.noteText = (TextView) bindings[6];
		this.noteText.setTag(null);
		this.detailsLayout = (LinearLayout) bindings[7];
		this.detailsLayout.setTag(null);
		this.actionLayout = (LinearLayout) bindings[8];
		this.actionLayout.setTag(null);
		this.setRootTag(root);
		// Overwrites the -1 above with 1024, which every view mask in executeBindings contains.
		this.invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		setItem((PaymentParams) variable);
		return true;
	}

	@Override
	public final void setItem(PaymentParams item) {
		// Watches the item as local id 0, so its field changes come back through onFieldChange.
		updateRegistration(0, item);
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}

		notifyPropertyChanged(997);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		PaymentParams item = this.item;
		String totalAmount = null;
		String confirmationMessage;
		String dateText;
		String methodText;
		String statusText;
		boolean showDetails;
		boolean showActions;
		boolean showNote;
		String noteMessage;
		// Each masked group of dirty flag bits recomputes one bound view
		if ((flags & 2047L) != 0L) {
			// Each mask is 1024 plus 1 plus one field bit, e.g. 1029 is 1024|4|1 for the
			// confirmation notice.
			if ((flags & 1029L) != 0L && item != null) {
				StringResolver repository = item.repository;
				Transaction payment = item.payment;
				if (payment != null) {
					PaymentCard card = payment.card;
					if (card != null) {
						String cardText;
						// Card flags equal to 1 select the bank wording and any other value the
						// general notice; the same test later blanks the fee note and leaves the
						// fee out of the total.
						if (card.flags == 1) {
							cardText = repository.getString(R.string.payment_confirmation_notice_bank);
						} else {
							cardText = repository.getString(R.string.payment_confirmation_notice);
						}
						String email = item.confirmationEmail;
						boolean emailEmpty = TextUtils.isEmpty(email);
						String phone = item.confirmationPhone;
						// With both contacts the sentence reads "<notice>, E, and P."; with one of
						// them it reads "<notice> and E."; with neither, or with no payment or
						// card, the separate none string replaces the notice entirely.
						if (!emailEmpty && !TextUtils.isEmpty(phone)) {
							StringBuilder builder = new StringBuilder();
							builder.append(cardText);
							builder.append(", ");
							builder.append(email);
							builder.append(", and ");
							builder.append(phone);
							builder.append(".");
							confirmationMessage = builder.toString();
						} else if (!TextUtils.isEmpty(email)) {
							StringBuilder builder = new StringBuilder();
							builder.append(cardText);
							builder.append(" and ");
							builder.append(email);
							builder.append(".");
							confirmationMessage = builder.toString();
						} else if (!TextUtils.isEmpty(phone)) {
							StringBuilder builder = new StringBuilder();
							builder.append(cardText);
							builder.append(" and ");
							builder.append(phone);
							builder.append(".");
							confirmationMessage = builder.toString();
						} else {
							confirmationMessage = repository.getString(R.string.payment_confirmation_notice_none);
						}
					} else {
						confirmationMessage = repository.getString(R.string.payment_confirmation_notice_none);
					}
				} else {
					confirmationMessage = repository.getString(R.string.payment_confirmation_notice_none);
				}
			} else {
				confirmationMessage = null;
			}

			if ((flags & 1153L) != 0L && item != null) {
				Transaction payment = item.payment;
				// Card flags 1 give an empty note. Otherwise the fee comes from the account
				// balance's convenienceFee when the surcharge setting is off, and from payment.fee
				// for the CONVENIENCE method. Any other method uses payment.fee plus the
				// configured percent in the surcharge wording.
				if (payment.card.flags == 1) {
					noteMessage = "";
				} else {
					RemoteConfig config = RemoteConfig.INSTANCE;
					boolean surchargeEnabled = config.isPaymentusSurchargeEnabled2();
					StringResolver repository = item.repository;
					if (!surchargeEnabled) {
						noteMessage = repository.getString(R.string.payment_fee_note, NumberFormat.getCurrencyInstance(Locale.US).format(item.paymentMethod.balance.convenienceFee));
					} else if ("CONVENIENCE".equals(payment.method)) {
						noteMessage = repository.getString(R.string.payment_fee_note, NumberFormat.getCurrencyInstance(Locale.US).format(payment.fee));
					} else {
						Object[] args = new Object[2];
						args[0] = NumberFormat.getCurrencyInstance(Locale.US).format(payment.fee);
						args[1] = config.getPaymentusSurchargePercent();
						noteMessage = repository.getString(R.string.payment_fee_note_surcharge, args);
					}
				}
			} else {
				noteMessage = null;
			}

			if ((flags & 1033L) != 0L && item != null) {
				// The payment date is rendered with the pattern MM/dd/yyyy.
				dateText = CalendarFactory.getDateFormat("MM/dd/yyyy").format(item.payment.date);
			} else {
				dateText = null;
			}

			if ((flags & 1027L) != 0L && item != null) {
				boolean bankAccount = item.bankAccount;
				StringResolver repository = item.repository;
				if (bankAccount) {
					methodText = repository.getString(R.string.payment_confirmation_method_bank);
				} else {
					methodText = repository.getString(R.string.payment_confirmation_method_card);
				}
			} else {
				methodText = null;
			}

			if ((flags & 1057L) != 0L && item != null) {
				statusText = item.payment.status;
			} else {
				statusText = null;
			}

			// The total adds no fee for card flags 1, adds payment.fee when the surcharge setting
			// is on, and adds the account's convenienceFee otherwise; e.g. amount 100.0 and fee
			// 2.5 format as "$102.50". When the mask misses, totalAmount keeps its initial null.
			if ((flags & 1041L) != 0L && item != null) {
				Transaction payment = item.payment;
				if (payment.card.flags == 1) {
					totalAmount = NumberFormat.getCurrencyInstance(Locale.US).format(payment.amount);
				} else if (RemoteConfig.INSTANCE.isPaymentusSurchargeEnabled2()) {
					totalAmount = NumberFormat.getCurrencyInstance(Locale.US).format(payment.amount + payment.fee);
				} else {
					double convenienceFee = item.paymentMethod.balance.convenienceFee;
					totalAmount = NumberFormat.getCurrencyInstance(Locale.US).format(payment.amount + convenienceFee);
				}
			}

			AccountDetails details;
			// paymentMethod is read in the condition only after item and saveCard pass. Details
			// show only for a payment that is not saving its card, on an account that is not
			// finaled, is autopay-eligible and is not yet on autopay.
			if ((flags & 1281L) != 0L && item != null && !item.saveCard && !(details = item.paymentMethod).finaled && details.autoPayEligible && !details.autoPay) {
				showDetails = true;
			} else {
				showDetails = false;
			}

			if ((flags & 1537L) != 0L && item != null) {
				AccountDetails account = item.paymentMethod;
				BillingBalance balance = account.balance;
				// A prepaid account shows actions for one Brand value or for any positive net due.
				// Otherwise one of these is needed: a positive past-due amount with hasPastDue,
				// positive disconnect arrears with cutOutNonPay, or that Brand with
				// hasExtraOption.
				if (account.prepaid) {
					showActions = Environments.PROD_ENVIRONMENT == Brand.BGE || balance.netDueAmount > 0.0D;
				} else if (balance.pastDueAmount > 0.0D && account.hasPastDue || balance.disconnectNoticeArrears > 0.0D && account.cutOutNonPay || Environments.PROD_ENVIRONMENT == Brand.BGE && account.hasExtraOption) {
					showActions = true;
				} else {
					showActions = false;
				}
			} else {
				showActions = false;
			}

			if ((flags & 1089L) != 0L && item != null) {
				// The note is visible only when card flags equal 2 and the build's Brand is not
				// the one excluded here.
				showNote = Environments.PROD_ENVIRONMENT != Brand.COMED && item.payment.card.flags == 2;
			} else {
				showNote = false;
			}
		} else {
			totalAmount = null;
			confirmationMessage = null;
			noteMessage = null;
			dateText = null;
			methodText = null;
			statusText = null;
			showDetails = false;
			showActions = false;
			showNote = false;
		}

		// Values go to views by position: the method to subtotalText, the notice to discountText,
		// the date to taxText, the total to totalText and the status to shippingText.
		if ((1027L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.subtotalText, methodText);
		}

		if ((1029L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.discountText, confirmationMessage);
		}

		if ((1033L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.taxText, dateText);
		}

		if ((1041L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.totalText, totalAmount);
		}

		if ((1057L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.shippingText, statusText);
		}

		// noteText has two masks, 1089 for visibility and 1153 for text, so a change to either
		// field updates only its own half.
		if ((flags & 1089L) != 0L) {
			SegmentedControlUtils.setVisibleIf(this.noteText, showNote);
		}

		if ((flags & 1153L) != 0L) {
			TextViewBindingAdapter.setText(this.noteText, noteMessage);
		}

		if ((flags & 1281L) != 0L) {
			SegmentedControlUtils.setVisibleIf(this.detailsLayout, showDetails);
		}

		if ((flags & 1537L) != 0L) {
			SegmentedControlUtils.setVisibleIf(this.actionLayout, showActions);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// There are no included bindings, so only this binding's own flags decide.
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1024L;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// Only local id 0, the item, is observed. Field id 0 marks the whole item like a
		// replacement, and each other known field id sets exactly one bit; unknown ids return
		// false without marking anything.
		if (localFieldId != 0) {
			return false;
		} else {
			PaymentParams changedItem = (PaymentParams) observable;
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 1L;
				}

				return true;
			} else if (fieldId == 522) {
				synchronized (this) {
					dirtyFlags |= 2L;
				}

				return true;
			} else if (fieldId == 179) {
				synchronized (this) {
					dirtyFlags |= 4L;
				}

				return true;
			} else if (fieldId == 629) {
				synchronized (this) {
					dirtyFlags |= 8L;
				}

				return true;
			} else if (fieldId == 624) {
				synchronized (this) {
					dirtyFlags |= 16L;
				}

				return true;
			} else if (fieldId == 177) {
				synchronized (this) {
					dirtyFlags |= 32L;
				}

				return true;
			} else if (fieldId == 829) {
				synchronized (this) {
					dirtyFlags |= 64L;
				}

				return true;
			} else if (fieldId == 956) {
				synchronized (this) {
					dirtyFlags |= 128L;
				}

				return true;
			} else if (fieldId == 782) {
				synchronized (this) {
					dirtyFlags |= 256L;
				}

				return true;
			} else if (fieldId == 842) {
				synchronized (this) {
					dirtyFlags |= 512L;
				}

				return true;
			} else {
				return false;
			}
		}
	}
}
