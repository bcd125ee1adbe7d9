/*
 * Turns an exception into a Failure whose ApiError carries only the exception's message; mask 5
 * nulls the code and endpoint.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionMapper {
    public static final ExceptionMapper INSTANCE = new ExceptionMapper();

    private ExceptionMapper() {

    }

    public final Result toFailure(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        return Result.Companion.failure(new ApiError(null, e.getMessage(), null, 5, null));
    }
}
