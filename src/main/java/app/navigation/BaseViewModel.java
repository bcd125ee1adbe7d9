/*
 * Base ViewModel with no state of its own, for the app's view models to extend.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model
 */
public class BaseViewModel extends ViewModel {
    public BaseViewModel() {
        Intrinsics.checkExpressionValueIsNotNull(getClass().getSimpleName(), "this.javaClass.simpleName");
    }
}
