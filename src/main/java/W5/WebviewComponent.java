package W5;

/**
 * Injector of the web hosted by the unauthenticated activity; it has no fields to inject.
 */
public interface WebviewComponent {
}
