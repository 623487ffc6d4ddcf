package app.base;

import A5.TermsComponent;
import B5.NavigationComponent;
import W5.WebviewComponent;
import app.activity.ActivityComponent;
import app.contact.ContactComponent;
import generated.Lifecycle;
import lifecycle.CreatorEntryPoint;
import lifecycle.ViewModelFactories;
import modal.ModalComponent;

/**
 * Gathers the entry-point interfaces that the unauthenticated component must satisfy.
 */
public abstract class UnauthenticatedComponentBase implements ModalComponent, ActivityComponent, TermsComponent, NavigationComponent, ContactComponent, WebviewComponent, ViewModelFactories.ActivityEntryPoint, CreatorEntryPoint, Lifecycle {
}
