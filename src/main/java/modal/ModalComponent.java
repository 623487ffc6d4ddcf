package modal;

/**
 * Injector of the modal hosted by the unauthenticated activity; it has no fields to inject.
 */
public interface ModalComponent {
}
