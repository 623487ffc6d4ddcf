package app.data.customer;

/** The instance ResourceUtils holds. */
public final class ContactClickListener {
}
