package app.billing3;

import java.io.Serializable;

/** The fees the server quotes for a payment: amount, fee and its kind, percent, total and method. */
public final class PaymentExtras implements Serializable {
    public enum FeeType { NONE, CONVENIENCE, SURCHARGE }

    public float amount;
    public float fee;
    public FeeType type = FeeType.NONE;
    public float percent;
    public float total;
    public String method;

    public PaymentExtras() {
    }

    public PaymentExtras(float amount, float fee, FeeType type, float percent, float total, String method) {
        this.amount = amount;
        this.fee = fee;
        this.type = type;
        this.percent = percent;
        this.total = total;
        this.method = method;
    }
}
