/*
 * Carries one billing-history entry, a bill or a payment, across Android parcels and turns its
 * server status text into a cached numeric status. CREATOR and writeToParcel move the same fields
 * in the same order. getStatusCode works out statusCode the first time it is zero. getEntryType
 * and the getters at the bottom give the details screen its own names for these fields. Only the
 * fields written in writeToParcel survive a parcel round trip, so note, paymentStatus and
 * paymentInfo come back at their defaults.
 */
package app.billing3;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.service.Brand;
import app.base.Environments;

import java.util.Date;

public final class Activity2 implements Parcelable {
    public static final Parcelable.Creator<Activity2> CREATOR = new Parcelable.Creator<Activity2>() {
        @Override // android.os.Parcelable.Creator
        public final Activity2 createFromParcel(Parcel parcel) {
            // Reads the fields in exactly the order writeToParcel writes them: five floats, six
            // strings, the date, then the remaining flags, ints and strings. A change on one side
            // must be made on the other, or every later field is read from the wrong bytes.
            Activity2 activity = new Activity2();
            activity.amount = parcel.readFloat();
            activity.fee = parcel.readFloat();
            activity.tax = parcel.readFloat();
            activity.balance = parcel.readFloat();
            activity.total = parcel.readFloat();
            activity.title = parcel.readString();
            activity.accountId = parcel.readString();
            activity.id = parcel.readString();
            activity.merchant = parcel.readString();
            activity.reference = parcel.readString();
            activity.statusText = parcel.readString();
            // The date travels as epoch milliseconds, so it comes back as a new Date for the same
            // instant.
            activity.date = new Date(parcel.readLong());
            // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back
            // as true.
            activity.reversed = parcel.readByte() != 0;
            activity.statusCode = parcel.readInt();
            activity.category = parcel.readInt();
            activity.kind = parcel.readString();
            activity.sequence = parcel.readInt();
            activity.channel = parcel.readString();
            activity.source = parcel.readString();
            activity.recurring = parcel.readByte() != 0;
            activity.cancellable = parcel.readByte() != 0;
            return activity;
        }

        @Override // android.os.Parcelable.Creator
        public final Activity2[] newArray(int i) {
            return new Activity2[i];
        }
    };
    public String accountId;
    public boolean cancellable;
    public int category;
    public String channel;
    public Date date;
    public String id;
    public String kind;
    public String note;
    public boolean recurring;
    public String reference;
    public boolean reversed;
    public int sequence;
    public String source;
    public int statusCode;
    public String statusText;
    public String title;
    /**
     * The money fields start at Float.MIN_VALUE, the smallest positive float, so an unset amount
     * does not equal 0.0f.
     */
    public float amount = Float.MIN_VALUE;
    public float fee = Float.MIN_VALUE;
    public float tax = Float.MIN_VALUE;
    public float balance = Float.MIN_VALUE;
    public float total = Float.MIN_VALUE;
    public String merchant;

    public Activity2() {}

    public Activity2(int i) {}

    /**
     * Computes statusCode once and caches it. While the field is 0 the status is derived; after
     * that the stored value is returned as is, including a value read from a parcel. Billing
     * entries get 5. Under the PECO production brand, a title containing "reinstate" gives 12.
     * Otherwise statusText is lowercased and passed through two switches. For example "Pending"
     * gives 6 in the first switch and 4 in the second, and "Canceled" and "cancelled" both end at
     * 7.
     */
    public final int getStatusCode() {
        int i = 0;
        if (this.statusCode == 0) {
            if (this.kind.equals("billing")) {
                this.statusCode = 5;
            } else if (Environments.PROD_ENVIRONMENT != Brand.PECO || !this.title.toLowerCase().contains("reinstate")) {
                String status = this.statusText.toLowerCase();
                switch (status) {
                    case "complete":
                        i = 7;
                        break;
                    case "posted":
                        i = 4;
                        break;
                    case "paid":
                        i = 11;
                        break;
                    case "void":
                        i = 10;
                        break;
                    case "cancelled":
                        i = 14;
                        break;
                    case "canceled":
                        i = 10;
                        break;
                    case "failed":
                        i = 2;
                        break;
                    case "refund":
                        i = 5;
                        break;
                    // "accepted" leaves i at 0, which the second switch maps to 8, the same result
                    // as complete, posted, paid and inprogress.
                    case "accepted":
                        break;
                    case "processed":
                        i = 3;
                        break;
                    case "processing":
                        i = 13;
                        break;
                    case "inprogress":
                        i = 1;
                        break;
                    case "pending":
                        i = 6;
                        break;
                    case "returned":
                        i = 8;
                        break;
                    case "scheduled":
                        i = 9;
                        break;
                    case "declined":
                        i = 15;
                        break;
                    default:
                        // Text that no case matches becomes -1, which the second switch turns into
                        // 0, so the entry stays uncached and the next call tries again.
                        i = -1;
                        break;
                }
                // Translates the intermediate index into the stored status code, so several status
                // words can share one code.
                switch (i) {
                    case 0:
                    case 1:
                    case 4:
                    case 7:
                    case 11:
                        this.statusCode = 8;
                        break;
                    case 2:
                        this.statusCode = 6;
                        break;
                    case 3:
                        this.statusCode = 3;
                        break;
                    case 5:
                        this.statusCode = 11;
                        break;
                    case 6:
                        this.statusCode = 4;
                        break;
                    case 8:
                        this.statusCode = 10;
                        break;
                    case 9:
                        this.statusCode = 1;
                        break;
                    case 10:
                    case 12:
                    case 14:
                        this.statusCode = 7;
                        break;
                    case 13:
                        this.statusCode = 2;
                        break;
                    case 15:
                        this.statusCode = 9;
                        break;
                    default:
                        this.statusCode = 0;
                        break;
                }
            } else {
                this.statusCode = 12;
            }
        }
        return this.statusCode;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.amount);
        parcel.writeFloat(this.fee);
        parcel.writeFloat(this.tax);
        parcel.writeFloat(this.balance);
        parcel.writeFloat(this.total);
        parcel.writeString(this.title);
        parcel.writeString(this.accountId);
        parcel.writeString(this.id);
        parcel.writeString(this.merchant);
        parcel.writeString(this.reference);
        parcel.writeString(this.statusText);
        // date must be non-null here, since getTime is called on it.
        parcel.writeLong(this.date.getTime());
        parcel.writeByte(this.reversed ? (byte) 1 : (byte) 0);
        // statusCode is written as cached, so a status already computed is carried over and not
        // recomputed on the receiving side.
        parcel.writeInt(this.statusCode);
        parcel.writeInt(this.category);
        parcel.writeString(this.kind);
        parcel.writeInt(this.sequence);
        parcel.writeString(this.channel);
        parcel.writeString(this.source);
        parcel.writeByte(this.recurring ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.cancellable ? (byte) 1 : (byte) 0);
    }

    /** The history row's state: paymentStatus 1 paid, 2 settled; paymentInfo is the server's record of a payment it lets the customer edit. */
    public int paymentStatus;
    public Object paymentInfo;

    /**
     * Returns the same value as getStatusCode, so calling it also fills the cache.
     */
    public final int getEntryType() {
        return getStatusCode();
    }

    // The details screen's names for the values this entry holds (PaymentDetailsListItemBinding).
    public final float getAmount() { return amount; }
    public final float getBalance() { return balance; }
    /**
     * getPayment returns total, not amount.
     */
    public final float getPayment() { return total; }
    public final Date getPostDate() { return date; }
    public final String getStatus() { return statusText; }
    public final String getDescription() { return title; }
    /** The masked number of the wallet item the payment was made from. */
    public final String getCardNumber() { return source; }
    public final int getPaymentType() { return category; }
    /** 1 a payment, 2 a bill, 0 anything else. */
    public final int getDocumentType() { return "payment".equals(kind) ? 1 : "billing".equals(kind) ? 2 : 0; }
}
