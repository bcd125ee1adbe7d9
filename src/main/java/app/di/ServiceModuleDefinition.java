/*
 * Declares the service-layer Koin definition. define saves one single definition into the module's
 * root scope, bound to the ApiClient class and produced by RepositoryFactory. Because its kind is
 * Kind.Single, Koin creates the object on first resolution and hands the same one to later
 * lookups, such as PresenterFactory's get for ApiClient.
 */
package app.di;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.definition.Callbacks;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

import app.data.ApiClient;

final class ServiceModuleDefinition extends Lambda
        implements Function1 {
    public static final ServiceModuleDefinition INSTANCE = new ServiceModuleDefinition();

    ServiceModuleDefinition() {
        super(1);
    }

    public void define(Module $this$receiver) {
        Intrinsics.checkParameterIsNotNull($this$receiver, "$receiver");
        RepositoryFactory factory = RepositoryFactory.INSTANCE;
        Definitions definitions = Definitions.INSTANCE;
        ScopeDefinition qualifier = $this$receiver.getRootScope();
        Options options = $this$receiver.makeOptions(false,false);
        List secondaryTypes = CollectionsKt.emptyList();
        // Unqualified lookups by the ApiClient class are answered with whatever
        // RepositoryFactory.invoke returns. No secondary types are bound, so lookups by other
        // classes do not match.
        BeanDefinition definition = new BeanDefinition<>(
                qualifier,
                Reflection.getOrCreateKotlinClass(ApiClient.class),
                null,
                (Function2)factory,
                Kind.Single,
                (List)secondaryTypes,
                options,
                new Properties(),
                new Callbacks<>()
        );
        qualifier.save(definition, false);
    }

    @Override
    public Object invoke(Object o) {
        // Entry point run by ModuleKt.module; it casts the argument to Module and always returns
        // Unit.
        define((Module) o);
        return Unit.INSTANCE;
    }

}
