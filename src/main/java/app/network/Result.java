/*
 * Result type for network calls with three nested cases: Success carries data, Failure carries an
 * ApiError, and Empty is one shared instance. Callers create results through Companion and inspect
 * them with the ResultKt helpers. Success and Failure compare and hash by their single field.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    public static final ResultFactory Companion = new ResultFactory(null);

    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Data may be null; equals treats two nulls as equal, and hashCode maps null to 0.
     */
    public static final class Success<T> extends Result<T> {
        private final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Success)) {
                    return false;
                }

                Success other = (Success)o;
                if (!Intrinsics.areEqual(this.data, other.data)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            T value = this.data;
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    /**
     * Extends the raw Result, so ResultFactory.failure returns a raw Result that callers assign to
     * a typed Result<T> without a compile-time check.
     */
    public static final class Failure extends Result {
        private final ApiError error;

        public Failure(ApiError error) {
            super(null);
            // A null error throws here, so getError never returns null.
            Intrinsics.checkParameterIsNotNull(error, "error");
            this.error = error;
        }

        public final ApiError getError() {
            return this.error;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Failure)) {
                    return false;
                }

                Failure other = (Failure)o;
                if (!Intrinsics.areEqual(this.error, other.error)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            ApiError value = this.error;
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    /**
     * Has no equals override; identity equality suffices because the private constructor leaves
     * INSTANCE as the only instance.
     */
    public static final class Empty extends Result {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class ResultFactory {
        private ResultFactory() {
        }

        public ResultFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final Result failure(ApiError e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            return new Failure(e);
        }

        public final Result empty() {
            return Result.Empty.INSTANCE;
        }

        /**
         * Unlike failure, success accepts null data.
         */
        public final <T> Result<T> success(T data) {
            return new Success<>(data);
        }
    }
}
