/*
 * Gathers every interface the activity component must implement, including Hilt's activity entry
 * points and the app's modal, terms, navigation, contact, webview and callback contracts, so
 * UnauthenticatedComponent fulfils them through one superclass.
 */
package app.base;

import A5.TermsComponent;
import B5.NavigationComponent;
import W5.WebviewComponent;
import dagger.hilt.android.components.ActivityComponent;
import app.contact.ContactComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import modal.ModalComponent;

public abstract class UnauthenticatedComponentBase implements ModalComponent, ActivityComponent, TermsComponent, NavigationComponent, ContactComponent, WebviewComponent, DefaultViewModelFactories.ActivityEntryPoint, app.navigation.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, app.activity.CallbackDispatcher {
}
