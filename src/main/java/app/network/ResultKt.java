/*
 * Helpers that inspect a Result by its runtime subclass, or wrap it in an Event for one-time
 * delivery.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import app.common.Event;

public final class ResultKt {
    /**
     * Only Failure counts as failed; Empty and Success both give false.
     */
    public static final <T> boolean isFailed(Result<? extends T> $this$failed) {
        Intrinsics.checkParameterIsNotNull($this$failed, "$this$failed");
        return $this$failed instanceof Result.Failure;
    }

    /**
     * Returns null for Empty and Failure, and also for a Success holding null, so null alone does
     * not mean the call failed.
     */
    public static final <T> T getDataOrNull(Result<? extends T> $this$getData) {
        Intrinsics.checkParameterIsNotNull($this$getData, "$this$getData");
        Result.Success success = (Result.Success)($this$getData instanceof Result.Success ? $this$getData : null);
        return success != null ? (T) success.getData() : null;
    }

    public static final <T> ApiError getErrorOrNull(Result<? extends T> $this$getError) {
        Intrinsics.checkParameterIsNotNull($this$getError, "$this$getError");
        Result.Failure failure = (Result.Failure)($this$getError instanceof Result.Failure ? $this$getError : null);
        return failure != null ? failure.getError() : null;
    }

    /**
     * The Event hands the result to getContentIfNotHandled only once; later calls get null.
     */
    public static final <T> Event<Result<T>> toEvent(Result<? extends T> $this$toEvent) {
        Intrinsics.checkParameterIsNotNull($this$toEvent, "$this$toEvent");
        return new Event(
                $this$toEvent);
    }
}
