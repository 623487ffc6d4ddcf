package app.state;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The plain-text parts of a multipart upload. */
final class RequestParts {
    static RequestBody stringPart(String value) {
        return RequestBody.create(value, MediaType.get("text/plain"));
    }
}
