package app.navigation;

import androidx.lifecycle.Observer;

import i.c0.b.l_2;

final class FragmentObserverAlt<T> implements Observer<T> {

    final l_2 callback;

    FragmentObserverAlt(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T value) {
        // Every value, null included, is handed to callback unchanged.
        callback.i(value);
    }

}
