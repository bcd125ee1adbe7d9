/*
 * Adapts a one-argument function into a LiveData Observer that passes every emitted value straight
 * to it; BaseFragment.observeLiveData creates these.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FragmentObserver<T> implements Observer<T> {

    final Function1 callback;

    FragmentObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T value) {
        callback.invoke(value);
    }
}
