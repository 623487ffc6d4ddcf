package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.base.Environments;
import app.billing3.Transaction;
import com.draratix.mobile.service.ServiceError;

import java.util.Locale;

public final class ServiceErrorMessages {

	public final Context context;

	public ServiceErrorMessages(Context context) {
		this.context = context;
	}

	public static String getMessage(Context context, ServiceError error) {
		return getErrorMessage(context, error);
	}

	public static String getErrorMessage(Context context, ServiceError error) {
		// A missing code gets the generic message.
		if (error.code == null) {
			return context.getString(2132017166);
		}

		// Codes not listed fall to the server description, unless it is empty, "null", a
		// no-description text or an "FN" code.
		switch (error.code) {
			case "accountNumber.suspended":
				return String.format(Locale.US, context.getString(2132017176), Environments.PROD_ENVIRONMENT);
			case "DUPLICATE_PAYMENT_ACCOUNT":
				return context.getString(2132017153);
			case "FN-PWD-NOMATCH":
				return context.getString(2132017164);
			case "FN-ACCT-PROTECTED":
			case "FN-ACCT-DISALLOW":
			case "LOGIN_PASSWORD_PROTECTED":
				return context.getString(2132017167);
			case "FN-FAIL-LOGIN":
				return context.getString(2132017158);
			case "tokenizedProfile.notProcessed":
				return context.getString(2132017181);
			case "FN-ACCT-NOT-VERIFIED":
				return context.getString(2132017155);
			case "FN-PWD-STRENGTH":
				return context.getString(2132017165);
			case "NETWORK_UNAVAILABLE":
				return context.getString(2132017170);
			case "pmBankAccount.tooManyPerPaymentMethodType":
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
				return context.getString(2132017186);
			case "FN-INVALID-ACCOUNT-TYPE":
				return context.getString(2132017168);
			case "accountNumber.tooManyPerPaymentType":
				return String.format(Locale.US, context.getString(2132017192), Environments.PROD_ENVIRONMENT);
			case "paymentMethodType.blocked":
				return String.format(Locale.US, context.getString(2132017174), context.getString(2132019518),
						Environments.PROD_ENVIRONMENT);
			case "FN-ACCT-NOTFOUND":
			case "FN-NOT-FOUND":
				return context.getString(2132017160);
			case "FN-CUSTOM-INVALID":
				return context.getString(2132017157);
			case "FN-LOCKED-PWD":
				return context.getString(2132017159);
			case "TC-SYS-MAINTENANCE":
				return context.getString(2132019347);
			case "FN-ACCT-LOCKED":
				return context.getString(2132017154);
			case "NETWORK_INVALID_STATUS":
			case "TC-UNKNOWN":
				return context.getString(2132017166);
			case "CUST_LOGIN_FAIL":
				return context.getString(2132017152);
			case "xmlPayment.duplicate":
				return String.format(Locale.US, context.getString(2132017179), "");
			case "xmlPayment.declined":
				return context.getString(2132017172);
			case "FN-PROF-EXISTS":
				return context.getString(2132017162);
			default:
				String description = error.description;
				// A null description also gets the generic message.
				if (description == null || description.equalsIgnoreCase("") || description.equalsIgnoreCase("null")
						|| description.contains("no description provided") || description.startsWith("FN")) {
					description = context.getString(2132017166);
				}
				return description;
		}
	}

	public static Bundle buildErrorDialogBundle(Context context, ServiceError error, Transaction transaction) {
		String title = "";
		String message = "";

		boolean buttonless = false;
		boolean support = false;

		String phoneNumber = null;
		Resources resources = context.getResources();

		// Funding type 1 marks a debit card, which gets a shorter decline message without the card
		// name.
		boolean isDebit = transaction.card.bankType == 12;
		// Card brands 5 to 8 have their own label; any other brand keeps this default.
		String paymentMethod = resources.getString(2132019518);
		switch (transaction.card.cardType) {
			case 5:
				paymentMethod = resources.getString(2132019519);
				break;
			case 6:
				paymentMethod = resources.getString(2132019524);
				break;
			case 7:
				paymentMethod = resources.getString(2132019521);
				break;
			case 8:
				paymentMethod = resources.getString(2132019522);
				break;
		}

		String cardProvider = "";
		// Only processors 3, 4, 11 and 12 get a provider name; others leave it empty in the
		// duplicate-payment message.
		switch (transaction.card.bankType) {
			case 3:
				cardProvider = resources.getString(2132017591);
				break;
			case 4:
				cardProvider = resources.getString(2132017593);
				break;
			case 11:
				cardProvider = resources.getString(2132018242);
				break;
			case 12:
				cardProvider = resources.getString(2132018243);
		}

		// A null code falls to the default below.
		switch (error.code == null ? "" : error.code) {
			case "accountNumber.suspended":
				support = true;
				phoneNumber = resources.getString(2132018008);
				title = resources.getString(2132017177);
				message = String.format(Locale.US, resources.getString(2132017176),
						Environments.PROD_ENVIRONMENT);
				break;
			case "tokenizedProfile.notProcessed":
				title = resources.getString(2132017183);
				message = resources.getString(2132017181);
				break;
			case "xmlPayment.duplicate":
				title = resources.getString(2132017180);
				message = String.format(Locale.US, resources.getString(2132017179), cardProvider);
				break;
			case "pmBankAccount.tooManyPerPaymentMethodType":
			case "pmCreditCardNumber.tooManyPerPaymentMethodType":
				title = resources.getString(2132017187);
				message = resources.getString(2132017186);
				break;
			case "accountNumber.tooManyPerPaymentType":
				support = true;
				phoneNumber = resources.getString(2132018008);
				title = resources.getString(2132017193);
				message = String.format(Locale.US, resources.getString(2132017192), Environments.PROD_ENVIRONMENT);
				break;
			case "accountNumber.tooManyPerAccount":
				support = true;
				phoneNumber = resources.getString(2132018008);
				title = resources.getString(2132017191);
				message = String.format(Locale.US, resources.getString(2132017190), Environments.PROD_ENVIRONMENT);
				break;
			case "xmlPayment.declined":
				title = resources.getString(2132017173);
				message = isDebit ? resources.getString(2132017172) :
						String.format(Locale.US, resources.getString(2132017178), (Object) transaction.card.getNickname());
				break;
			case "paymentMethodType.blocked":
				support = true;
				title = resources.getString(2132017175);
				message = String.format(Locale.US, resources.getString(2132017174), paymentMethod, Environments.PROD_ENVIRONMENT);
				phoneNumber = resources.getString(2132018008);
				break;
			// The default takes the server description, unless it is null, empty, "null", a
			// no-description text or an "FN" code.
			default:
				title = resources.getString(2132018193);
				message = error.description;
				if (message == null || message.equalsIgnoreCase("") || message.equalsIgnoreCase("null")
						|| message.contains("no description provided") || message.startsWith("FN")) {
					message = resources.getString(2132017166);
				}
				break;
		}

		Bundle b = new Bundle();
		b.putString("title", title);
		b.putString("message", message);
		// Button, phone and processor keys are only added for support errors; others carry just
		// title and message.
		if (support) {
			b.putBoolean("buttonless", buttonless);
			b.putString("phoneNumber", phoneNumber);
			b.putBoolean("isPaymentus", true);
		}
		return b;
	}
}
