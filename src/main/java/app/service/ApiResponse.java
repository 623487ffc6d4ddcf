package app.service;

/** App result holder: data is the value, error the error (null on success); isSuccessful() tells success. */
public final class ApiResponse {
    public final Object data;
    public final Object error;

    public ApiResponse(Object data, Object error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccessful() {
        return this.error == null;
    }
}
