/*
 * Holds a fixed name string together with a K6.c_2 value, and nests the type bounds used with it.
 * e_2 extends the empty marker b_2 and declares client-style operations over scopes, account
 * accessors, connection callbacks, features and a t_2 argument. f_2, c_2, a_3 and d_2 have empty
 * bodies and only tie their generic parameters to those two interfaces.
 */
package G6;

import H6.t_2;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Set;

public final class a_2<O> {
    public final String b;
    public final K6.c_2 a;

    public a_2(K6.c_2 a1, f_2 f_) {
        b = "ClientTelemetry.API";
        a = a1;
    }

    public interface e_2 extends b_2 {
        Set<Scope> a();

        void b(String p0);

        boolean c();

        String d();

        void e();

        void f(com.google.android.gms.common.internal.IAccountAccessor p0, Set<Scope> p1);

        boolean g();

        void h(t_2 p0);

        boolean i();

        void j(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks p0);

        int k();

        com.google.android.gms.common.Feature[] l();

        String m();

        boolean n();
    }

    public interface b_2 {}

    @VisibleForTesting
    public static final class f_2<C extends e_2> extends c_2<C> {}

    public static class c_2<C extends b_2> {}

    @VisibleForTesting
    public abstract static class a_3<T extends e_2, O> extends d_2<T, O> {}

    @VisibleForTesting
    public abstract static class d_2<T extends b_2, O> {}
}
