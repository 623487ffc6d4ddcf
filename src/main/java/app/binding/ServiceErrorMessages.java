/*
 * Turns a ServiceError into text for the user. getErrorMessage maps known error codes to string
 * resources and otherwise falls back to the server's description. buildErrorDialogBundle does the
 * same for a payment Transaction, also naming the card type and provider in the text and marking
 * some codes as needing customer support. Both methods replace a blank, "null", no-description or
 * "FN"-prefixed description with the generic error.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.base.Environments;
import app.billing3.Transaction;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;

import java.util.Locale;

public final class ServiceErrorMessages {

	public final Context context;

	/**
	 * The constructor only stores context; both lookups are static and take their own Context.
	 */
	public ServiceErrorMessages(Context context) {
		this.context = context;
	}

	/**
	 * Same as getErrorMessage.
	 */
	public static String getMessage(Context context, ServiceError error) {
		return getErrorMessage(context, error);
	}

	public static String getErrorMessage(Context context, ServiceError error) {
		// Checked first because switching on a null String throws NullPointerException.
		if (error.code == null) {
			return context.getString(R.string.error_generic);
		}

		switch (error.code) {
			case "accountNumber.suspended":
				// Formats with Locale.US and passes Environments.PROD_ENVIRONMENT as the argument,
				// like the other formatted messages below that pass it.
				return String.format(Locale.US, context.getString(R.string.error_account_suspended), Environments.PROD_ENVIRONMENT);
			case "DUPLICATE_PAYMENT_ACCOUNT":
				return context.getString(R.string.error_duplicate_payment_account);
			case "FN-PWD-NOMATCH":
				return context.getString(R.string.error_password_mismatch);
			case "FN-ACCT-PROTECTED":
			case "FN-ACCT-DISALLOW":
			case "LOGIN_PASSWORD_PROTECTED":
				return context.getString(R.string.error_account_protected);
			case "FN-FAIL-LOGIN":
				return context.getString(R.string.error_sign_in_failed);
			case "tokenizedProfile.notProcessed":
				return context.getString(R.string.error_payment_not_processed);
			case "FN-ACCT-NOT-VERIFIED":
				return context.getString(R.string.error_account_not_verified);
			case "FN-PWD-STRENGTH":
				return context.getString(R.string.error_password_strength);
			case "NETWORK_UNAVAILABLE":
				return context.getString(R.string.error_network_unavailable);
			case "pmBankAccount.tooManyPerPaymentMethodType":
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
				return context.getString(R.string.error_too_many_payment_methods);
			case "FN-INVALID-ACCOUNT-TYPE":
				return context.getString(R.string.error_invalid_account_type);
			case "accountNumber.tooManyPerPaymentType":
				return String.format(Locale.US, context.getString(R.string.error_too_many_payments_type), Environments.PROD_ENVIRONMENT);
			case "paymentMethodType.blocked":
				// The payment method here is always the generic card name, unlike the dialog
				// bundle, which picks it from the card type.
				return String.format(Locale.US, context.getString(R.string.error_payment_method_blocked), context.getString(R.string.payment_method_card),
						Environments.PROD_ENVIRONMENT);
			case "FN-ACCT-NOTFOUND":
			case "FN-NOT-FOUND":
				return context.getString(R.string.error_account_not_found);
			case "FN-CUSTOM-INVALID":
				return context.getString(R.string.error_invalid_entry);
			case "FN-LOCKED-PWD":
				return context.getString(R.string.error_password_locked);
			case "TC-SYS-MAINTENANCE":
				return context.getString(R.string.error_system_maintenance);
			case "FN-ACCT-LOCKED":
				return context.getString(R.string.error_account_locked);
			case "NETWORK_INVALID_STATUS":
			case "TC-UNKNOWN":
				return context.getString(R.string.error_generic);
			case "CUST_LOGIN_FAIL":
				return context.getString(R.string.error_login_failed);
			case "xmlPayment.duplicate":
				// An empty string fills the provider slot, which the dialog bundle fills from the
				// card's bank type.
				return String.format(Locale.US, context.getString(R.string.error_duplicate_payment), "");
			case "xmlPayment.declined":
				return context.getString(R.string.error_payment_declined);
			case "FN-PROF-EXISTS":
				return context.getString(R.string.error_profile_exists);
			default:
				// Unlisted codes use the server description. This includes
				// accountNumber.tooManyPerAccount, which only the dialog bundle handles.
				String description = error.description;
				// A null description also gets the generic message.
				if (description == null || description.equalsIgnoreCase("") || description.equalsIgnoreCase("null")
						|| description.contains("no description provided") || description.startsWith("FN")) {
					description = context.getString(R.string.error_generic);
				}
				return description;
		}
	}

	/**
	 * Builds the error dialog arguments. transaction and transaction.card must be non-null,
	 * because both card fields are read before the code is checked. The bundle always has a title
	 * and message. The four support cases (suspended account, too many payments per type or per
	 * account, and blocked method) also add buttonless as false, the support phone number and a
	 * third flag set to true.
	 */
	public static Bundle buildErrorDialogBundle(Context context, ServiceError error, Transaction transaction) {
		String title = "";
		String message = "";

		boolean buttonless = false;
		boolean support = false;

		String phoneNumber = null;
		Resources resources = context.getResources();

		// Bank type 12 sets isDebit, which chooses the declined message that leaves out the card
		// nickname.
		boolean isDebit = transaction.card.bankType == 12;
		String paymentMethod = resources.getString(R.string.payment_method_card);
		// Card types 5 to 8 pick a named card; any other value keeps the generic card name.
		switch (transaction.card.cardType) {
			case 5:
				paymentMethod = resources.getString(R.string.payment_method_amex);
				break;
			case 6:
				paymentMethod = resources.getString(R.string.payment_method_visa);
				break;
			case 7:
				paymentMethod = resources.getString(R.string.payment_method_discover);
				break;
			case 8:
				paymentMethod = resources.getString(R.string.payment_method_mastercard);
				break;
		}

		String cardProvider = "";
		// Bank types 3, 4, 11 and 12 pick a provider name. Any other value leaves it empty, so the
		// duplicate-payment text then fills its slot with an empty string.
		switch (transaction.card.bankType) {
			case 3:
				cardProvider = resources.getString(R.string.card_provider_processor_3);
				break;
			case 4:
				cardProvider = resources.getString(R.string.card_provider_processor_4);
				break;
			case 11:
				cardProvider = resources.getString(R.string.card_provider_processor_11);
				break;
			case 12:
				cardProvider = resources.getString(R.string.card_provider_processor_12);
		}

		// A null code falls to the default below.
		switch (error.code == null ? "" : error.code) {
			case "accountNumber.suspended":
				support = true;
				phoneNumber = resources.getString(R.string.customer_service_phone_number);
				title = resources.getString(R.string.error_account_suspended_title);
				message = String.format(Locale.US, resources.getString(R.string.error_account_suspended),
						Environments.PROD_ENVIRONMENT);
				break;
			case "tokenizedProfile.notProcessed":
				title = resources.getString(R.string.error_payment_not_processed_title);
				message = resources.getString(R.string.error_payment_not_processed);
				break;
			case "xmlPayment.duplicate":
				title = resources.getString(R.string.error_duplicate_payment_title);
				message = String.format(Locale.US, resources.getString(R.string.error_duplicate_payment), cardProvider);
				break;
			case "pmBankAccount.tooManyPerPaymentMethodType":
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
				title = resources.getString(R.string.error_too_many_payment_methods_title);
				message = resources.getString(R.string.error_too_many_payment_methods);
				break;
			case "accountNumber.tooManyPerPaymentType":
				support = true;
				phoneNumber = resources.getString(R.string.customer_service_phone_number);
				title = resources.getString(R.string.error_too_many_payments_type_title);
				message = String.format(Locale.US, resources.getString(R.string.error_too_many_payments_type), Environments.PROD_ENVIRONMENT);
				break;
			case "accountNumber.tooManyPerAccount":
				support = true;
				phoneNumber = resources.getString(R.string.customer_service_phone_number);
				title = resources.getString(R.string.error_too_many_payments_account_title);
				message = String.format(Locale.US, resources.getString(R.string.error_too_many_payments_account), Environments.PROD_ENVIRONMENT);
				break;
			case "xmlPayment.declined":
				title = resources.getString(R.string.error_payment_declined_title);
				message = isDebit ? resources.getString(R.string.error_payment_declined) :
						String.format(Locale.US, resources.getString(R.string.error_payment_declined_card), (Object) transaction.card.getNickname());
				break;
			case "paymentMethodType.blocked":
				support = true;
				title = resources.getString(R.string.error_payment_method_blocked_title);
				message = String.format(Locale.US, resources.getString(R.string.error_payment_method_blocked), paymentMethod, Environments.PROD_ENVIRONMENT);
				phoneNumber = resources.getString(R.string.customer_service_phone_number);
				break;
			// The default takes the server description, unless it is null, empty, "null", a
			// no-description text or an "FN" code.
			default:
				title = resources.getString(R.string.error_title);
				message = error.description;
				if (message == null || message.equalsIgnoreCase("") || message.equalsIgnoreCase("null")
						|| message.contains("no description provided") || message.startsWith("FN")) {
					message = resources.getString(R.string.error_generic);
				}
				break;
		}

		Bundle b = new Bundle();
		b.putString("title", title);
		b.putString("message", message);
		// Non-support dialogs carry only title and message, so readers of the other keys get
		// Bundle defaults.
		if (support) {
			b.putBoolean("buttonless", buttonless);
			b.putString("phoneNumber", phoneNumber);
			b.putBoolean("isPaymentus", true);
		}
		return b;
	}
}
