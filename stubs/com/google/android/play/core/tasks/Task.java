// Stand-in for Play Core 1.x com.google.android.play.core.tasks.Task: a task that is already
// complete with its result, so a success listener is called at once.
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        listener.onSuccess(this.result);
        return this;
    }
}
