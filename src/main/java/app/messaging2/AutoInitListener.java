/*
 * Reacts to events by checking the owner's a(). When it returns true, g() is called on the
 * FirebaseMessaging instance that encloses the owner. The event argument is never read.
 */
package app.messaging2;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitListener implements x8.b_2 {

    public final FirebaseMessaging.a_2 owner;

    public AutoInitListener(FirebaseMessaging.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(x8.a_2 event) {
        FirebaseMessaging.a_2 owner = this.owner;
        if (owner.a()) {
            com.google.firebase.messaging.a_2 container = FirebaseMessaging.l;
            owner.this$0.g();
        }
    }

}
