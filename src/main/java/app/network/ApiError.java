/*
 * Immutable error value with nullable code, message and endpoint fields; equals and hashCode both
 * use all three.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    private final Integer code;
    private final String message;
    private final String endpoint;

    public ApiError() {
        this(null, null, null, 7, null);
    }

    public ApiError(Integer code, String message, String endpoint) {
        this.code = code;
        this.message = message;
        this.endpoint = endpoint;
    }

    /**
     * Each set bit in mask nulls one argument: 1 the code, 2 the message, 4 the endpoint. For
     * example, mask 5 (from ExceptionMapper) keeps only the message, and mask 7 (from the
     * no-argument constructor) nulls all three.
     */
    public ApiError(Integer code, String message, String endpoint, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code,
                (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : endpoint);
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ApiError)) {
                return false;
            }

            ApiError other = (ApiError)o;
            if (!Intrinsics.areEqual(this.code, other.code) || !Intrinsics.areEqual(this.message, other.message) || !Intrinsics.areEqual(this.endpoint, other.endpoint)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Folds the fields as (code * 31 + messageHash) * 31 + endpointHash, using 0 for any null. For
     * example, code 2 with a null message and endpoint gives (62 + 0) * 31 + 0 = 1922.
     */
    public int hashCode() {
        Integer codeValue = this.code;
        int endpointHash = 0;
        int result = (codeValue != null ? codeValue : 0) * 31;
        String text = this.message;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.endpoint;
        if (text != null) {
            endpointHash = text.hashCode();
        }

        return result + endpointHash;
    }

    public String toString() {
        return "MyError(code=" + this.code + ", message=" + this.message + ", from_endpoint=" + this.endpoint + ")";
    }
}
