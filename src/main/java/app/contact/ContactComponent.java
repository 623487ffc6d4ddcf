package app.contact;

/**
 * Injector of the contact screens hosted by the unauthenticated activity; it has no fields to inject.
 */
public interface ContactComponent {
}
