/*
 * Koin definition function that builds a CardViewModel, taking its ApiClient dependency from the
 * scope it is resolved in.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.ApiClient;
import app.ui.cardreader.CardViewModel;

final class PresenterFactory extends Lambda<CardViewModel>
        implements Function2<Scope, DefinitionParameters, CardViewModel> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public final CardViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($this$viewModel, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Looks up ApiClient by class with no qualifier and no parameters. This works only if a
        // loaded module defines ApiClient, such as the single definition from
        // ServiceModuleDefinition.
        ApiClient apiClient = (ApiClient) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ApiClient.class),
                null, null);

        return new CardViewModel(apiClient);
    }

    PresenterFactory() {
        super(2);
    }

}
