/*
 * Function object that looks up the CardViewModel through Koin's shared view model lookup. That
 * lookup scopes the view model to the fragment's host activity, so fragments in one activity get
 * the same instance. BaseFragment wraps this object in a Lazy, so a successful invoke happens once
 * per fragment.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.ui.cardreader.CardViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the shared {@link CardViewModel} for the fragment.
 */
public final class ViewModelLazyInit extends Lambda implements kotlin.jvm.functions.Function0 {

    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    /**
     * Optional parameter supplier passed through to Koin. BaseFragment passes null for both
     * qualifier and parameters, which selects the unqualified definition with no parameters.
     */
    final kotlin.jvm.functions.Function0 parameters;

    public ViewModelLazyInit(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        // Each call does a fresh lookup, and caching is left to the Lazy that owns this object.
        // The fragment must be attached to an activity when this runs.
        return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getSharedViewModel(fragment, Reflection.getOrCreateKotlinClass(CardViewModel.class), qualifier, parameters);
    }
}
