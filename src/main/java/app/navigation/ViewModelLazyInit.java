package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.ui.cardreader.CardViewModel;

import i.c0.c.j_2;
import i.c0.c.n_2;

/**
 * Resolves the shared {@link CardViewModel} for the fragment.
 */
public final class ViewModelLazyInit extends j_2 implements i.c0.b.a {

    final Fragment fragment;
    final m.a.c.k.a qualifier;
    final i.c0.b.a parameters;

    public ViewModelLazyInit(Fragment fragment, m.a.c.k.a qualifier, i.c0.b.a parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel b() {
        Fragment fragment = this.fragment;
        m.a.c.k.a qualifier = this.qualifier;
        i.c0.b.a parameters = this.parameters;
        // The lookup is for CardViewModel with this fragment. Qualifier and parameters pass
        // through unchanged, and BaseFragment supplies null for both.
        return m.a.b.a.e.a.a.a(fragment, n_2.a(CardViewModel.class), qualifier, parameters);
    }
}
