/*
 * Lazily creates one shared PackageInfoProvider, guarded by a lock on the singleton holder. The
 * first context passed in decides the provider's context for the life of the process; later calls
 * return the same instance and ignore their argument.
 */
package app.packageinfo;

import android.content.Context;

public final class PackageInfoProviderHolder {
    public static final PackageInfoProviderHolder INSTANCE;
    public PackageInfoProvider provider;

    static {
        PackageInfoProviderHolder holder = new PackageInfoProviderHolder();
        holder.provider = null;
        INSTANCE = holder;
    }

    public static PackageInfoProvider getProvider(Context context) {
        PackageInfoProviderHolder holder = PackageInfoProviderHolder.INSTANCE;
        PackageInfoProvider provider;
        synchronized (holder) {
            if (holder.provider == null) {
                // Prefers the application context, so the shared provider doesn't hold a
                // shorter-lived context such as an activity. It falls back to the given context
                // when that returns null.
                Context providerContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.provider = new PackageInfoProvider(providerContext);
            }
            provider = holder.provider;
        }
        return provider;
    }
}
