/*
 * A saved wallet payment method, either a card or a bank account, that can travel by Parcel or by
 * Java serialization and can describe itself for accessibility. writeToParcel and CREATOR share
 * one field order. getLastFour and getNickname turn null into empty strings. describe builds the
 * spoken label from the type codes, the nickname, the last four digits and the status flags, and
 * toString returns that label with the default marker allowed.
 */
package app.billing3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ui.text.StringHelper;
import app.text.AccessibilityText;

import java.io.Serializable;

public final class PaymentCard implements Parcelable, Serializable {
    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override // android.os.Parcelable.Creator
        public final PaymentCard createFromParcel(Parcel parcel) {
            // Reads must match writeToParcel exactly: four flag bytes, four strings, four
            // ints, then two strings.
            PaymentCard paymentCard = new PaymentCard();
            paymentCard.isDefault = parcel.readByte() != 0;
            paymentCard.isExpired = parcel.readByte() != 0;
            paymentCard.preferred = parcel.readByte() != 0;
            paymentCard.isInvalid = parcel.readByte() != 0;
            paymentCard.holderName = parcel.readString();
            paymentCard.accountNumber = parcel.readString();
            paymentCard.nickname = parcel.readString();
            paymentCard.expiry = parcel.readString();
            paymentCard.cardType = parcel.readInt();
            paymentCard.subType = parcel.readInt();
            paymentCard.bankType = parcel.readInt();
            paymentCard.flags = parcel.readInt();
            paymentCard.routingNumber = parcel.readString();
            paymentCard.bankName = parcel.readString();
            return paymentCard;
        }

        @Override // android.os.Parcelable.Creator
        public final PaymentCard[] newArray(int i) {
            return new PaymentCard[i];
        }
    };
    public String accountNumber;
    public int bankType;
    public int cardType;
    public String expiry;
    public int flags;
    public String holderName;
    public boolean isDefault;
    public boolean isExpired;
    public boolean isInvalid;
    public String nickname;
    public String routingNumber;
    public String bankName;
    public boolean preferred;
    public int subType;

    public PaymentCard() {}

    public PaymentCard(int i) {}

    /**
     * Returns the last four characters of accountNumber, the whole number if it has four or fewer,
     * and an empty string if it is null. For example "123456789" gives "6789" and "12" gives "12".
     */
    public final String getLastFour() {
        String str = this.accountNumber;
        return str == null ? "" : str.length() > 4 ? this.accountNumber.substring(this.accountNumber.length() - 4) : this.accountNumber;
    }

    /** The wallet item is known by its masked account number. */
    public final String getWalletId() {
        return accountNumber;
    }

    public final boolean isPreferred() {
        return preferred;
    }

    /**
     * Null becomes an empty string, so describe's emptiness check treats a missing nickname the
     * same as a blank one.
     */
    public final String getNickname() {
        String str = this.nickname;
        return str == null ? "" : str;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Builds the label in a fixed order. First comes a card name chosen from cardType, with any
     * unlisted code falling back to "Credit Card". Then come " business" when subType is 14, the
     * nickname if present, the last four digits, and finally the default, expired and invalid
     * markers. For example cardType 6 with subType 14 starts as "Visa business", and number
     * "1234567890" then adds the ending 7890.
     */
    public final String describe(boolean z) {
        String str;
        int i = this.cardType;
        if (i == 8) {
            str = "Mastercard";
        } else if (i == 6) {
            str = "Visa";
        } else if (i == 5) {
            str = "American Express";
        } else if (i == 7) {
            str = "Discover";
        } else if (i == 10) {
            str = "Bank Account";
        } else {
            str = "Credit Card";
        }
        if (this.subType == 14) {
            str = str.concat(" business");
        }
        if (!TextUtils.isEmpty(getNickname())) {
            StringBuilder builder = StringHelper.concat(str, ", ");
            builder.append(getNickname());
            str = builder.toString();
        }
        StringBuilder numberBuilder = StringHelper.concat(str, ", account number ending in ");
        numberBuilder.append(getLastFour());
        String sb = numberBuilder.toString();
        // The default marker needs both z and isDefault; the expired and invalid markers are added
        // whenever their flags are set.
        if (z && this.isDefault) {
            sb = AccessibilityText.appendText(sb, ", default");
        }
        if (this.isExpired) {
            sb = AccessibilityText.appendText(sb, ", expired");
        }
        return this.isInvalid ? AccessibilityText.appendText(sb, ", invalid") : sb;
    }

    @Override
    public final String toString() {
        // Passes true, so the label includes the default marker when isDefault is set.
        return describe(true);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes in the order CREATOR reads, so the two must change together.
        parcel.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.preferred ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isInvalid ? (byte) 1 : (byte) 0);
        parcel.writeString(this.holderName);
        parcel.writeString(this.accountNumber);
        parcel.writeString(this.nickname);
        parcel.writeString(this.expiry);
        parcel.writeInt(this.cardType);
        parcel.writeInt(this.subType);
        parcel.writeInt(this.bankType);
        parcel.writeInt(this.flags);
        parcel.writeString(this.routingNumber);
        parcel.writeString(this.bankName);
    }
}
