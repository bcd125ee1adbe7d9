package app.navigation;

import androidx.lifecycle.Observer;

import i.c0.b.l_2;

final class NavHostObserver<T> implements Observer<T> {

    final l_2 callback;

    NavHostObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T value) {
        // Every value, null included, goes to callback unchanged.
        callback.i(value);
    }
}
