/*
 * Koin definition function that builds a CardInfoViewModel. PresentationModuleDefinition registers
 * its shared INSTANCE as a Kind.Factory definition, so Koin calls it on every resolution.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import us.renlavex.myfarebot.presentation.feature.card_info.CardInfoViewModel;

final class CardInfoFactory extends Lambda<CardInfoViewModel>
        implements Function2<Scope, DefinitionParameters, CardInfoViewModel> {

    public static final CardInfoFactory INSTANCE = new CardInfoFactory();

    @Override
    public final CardInfoViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($this$viewModel, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");

        // Neither argument is used, and each call returns a new instance.
        return new CardInfoViewModel();
    }

    CardInfoFactory() {
        // Arity 2 matches invoke's Scope and DefinitionParameters arguments.
        super(2);
    }
}
