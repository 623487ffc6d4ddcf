/*
 * Serializable statement that links a Contract with its code, reference, plan and note.
 */
package app.billing3;

import java.io.Serializable;

public final class Statement implements Serializable {
    public Contract contract;
    public String code;
    public String ref;
    public String plan;
    public String note;
}
