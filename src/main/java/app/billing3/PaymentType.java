package app.billing3;

/** The kind of payment method a wallet form adds: a card or a bank account. */
public enum PaymentType {
    TYPE_CARD("CARD"),
    TYPE_BANK("BANK");

    public final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
