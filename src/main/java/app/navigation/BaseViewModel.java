package app.navigation;

import androidx.lifecycle.ViewModel;

import i.c0.c.i_2;

/**
 * View model
 */
public class BaseViewModel extends ViewModel {
    /**
     * Adds no state of its own beyond what ViewModel provides.
     */
    public BaseViewModel() {
        i_2.b(getClass().getSimpleName(), "this.javaClass.simpleName");
    }
}
