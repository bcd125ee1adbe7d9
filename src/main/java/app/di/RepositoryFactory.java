/*
 * Koin definition function that returns a new BalanceRemoteSource on each call.
 * ServiceModuleDefinition registers it as Kind.Single, so Koin reuses the first instance it makes.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.network.BalanceRemoteSource;

final class RepositoryFactory extends Lambda<BalanceRemoteSource>
        implements Function2<Scope, DefinitionParameters, BalanceRemoteSource> {

    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    RepositoryFactory() {
        // Arity 2 matches invoke's Scope and DefinitionParameters arguments, which are
        // null-checked but otherwise unused.
        super(2);
    }

    @Override
    public final BalanceRemoteSource invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($this$single, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new BalanceRemoteSource();
    }

}
