/*
 * Contract for registering a listener along with the executor that runs it, and for removing a
 * listener.
 */
package events;

import account.AccountViewState;

import java.util.concurrent.Executor;

public interface EventDispatcher {
    void addListener(Executor executor, GuestAction listener);
    void removeListener(AccountViewState listener);
}
