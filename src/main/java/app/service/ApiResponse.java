package app.service;

/** App result holder: a is the value, b the error; a() tells success. */
public final class ApiResponse {
    public final Object a;
    public final Object b;
    /** a and b under the names the callers of the app's ApiResponse use. */
    public final Object data;
    public final Object error;

    public ApiResponse(Object a, Object b) {
        this.a = a;
        this.b = b;
        this.data = a;
        this.error = b;
    }

    public boolean isSuccessful() {
        return this.b == null;
    }

    public boolean a() {
        return this.b == null;
    }
}
