package app.billing3;

/** The result of an autopay change: the status code the screens act on. */
public class AutoPayResult {
    public final int status;

    public AutoPayResult(int status) {
        this.status = status;
    }
}
