/*
 * Declares the single hook that fills the application object's injected fields.
 */
package app.base;

import com.draratix.mobile.DraratixMobileApplication;

public interface ApplicationInjector {
    void injectApplication(DraratixMobileApplication application);
}
