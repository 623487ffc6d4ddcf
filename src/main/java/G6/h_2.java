/*
 * Result contract: an implementation reports its outcome as a Status through a().
 */
package G6;

import com.google.android.gms.common.api.Status;

public interface h_2 {
    Status a();
}
