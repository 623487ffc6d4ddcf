package n8;

import java.io.File;

/**
 * Stands for Firebase Crashlytics' FileStore (R8 name n8.f_2, as FormAnalytics names it; Crashlytics is not served):
 * c is the directory its marker files are created in.
 */
public final class f_2 {
    public final File c;

    public f_2(File c) {
        this.c = c;
    }
}
