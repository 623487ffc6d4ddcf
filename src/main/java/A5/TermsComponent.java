package A5;

/**
 * Injector of the terms hosted by the unauthenticated activity; it has no fields to inject.
 */
public interface TermsComponent {
}
