/*
 * Declares the presentation-layer Koin definitions. When the module runs this function on a
 * Module, define saves two factory definitions into that module's root scope: one for
 * CardViewModel built by PresenterFactory, and one for CardInfoViewModel built by CardInfoFactory.
 * Both definitions go through the same steps: build options, create an unqualified BeanDefinition
 * with no secondary types, save it, then mark it as a view model.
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

import app.ui.cardreader.CardViewModel;
import us.renlavex.myfarebot.presentation.feature.card_info.CardInfoViewModel;

final class PresentationModuleDefinition extends Lambda
        implements Function1 {

    public static final PresentationModuleDefinition INSTANCE = new PresentationModuleDefinition();

    PresentationModuleDefinition() {
        super(1);
    }

    /**
     * The receiver must be non-null; otherwise checkParameterIsNotNull throws before any
     * definition is saved.
     */
    public void define(Module $this$receiver) {
        Intrinsics.checkParameterIsNotNull($this$receiver, "$receiver");
        PresenterFactory factory = PresenterFactory.INSTANCE;
        Definitions definitions = Definitions.INSTANCE;
        ScopeDefinition qualifier = $this$receiver.getRootScope();
        // The second false, createdAtStart, is the same as when that parameter's
        // default applies.
        Options options = $this$receiver.makeOptions(
                false,
                false
        );
        List secondaryTypes = CollectionsKt.emptyList();
        // Passing null as the third argument leaves the definition unqualified, so lookups by the
        // CardViewModel class alone find it; Kind.Factory makes Koin build a fresh instance per
        // lookup.
        BeanDefinition definition = new BeanDefinition<>(
                qualifier,
                Reflection.getOrCreateKotlinClass(CardViewModel.class),
                null,
                (Function2)factory,
                Kind.Factory,
                (List)secondaryTypes,
                options,
                new Properties(),
                new Callbacks<>()
        );
        // The false argument does not force an override of an existing definition for the same
        // type.
        qualifier.save(definition, false);
        // Marks the definition as a view model for Koin's AndroidX view-model support; it is
        // applied to the same definition object after save.
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition);
        CardInfoFactory cardinfofactory = CardInfoFactory.INSTANCE;
        Definitions definitionscardinfo = Definitions.INSTANCE;
        ScopeDefinition qualifiercardinfo = $this$receiver.getRootScope();
        Options optionscardinfo = $this$receiver.makeOptions(
                false,
                false
        );
        List secondaryTypescardinfo = CollectionsKt.emptyList();
        // Built the same way as the CardViewModel definition; only the bound class and the factory
        // differ.
        BeanDefinition definitioncardinfo = new BeanDefinition<>(
                qualifiercardinfo,
                Reflection.getOrCreateKotlinClass(CardInfoViewModel.class),
                null,
                (Function2)cardinfofactory,
                Kind.Factory,
                (List)secondaryTypescardinfo,
                optionscardinfo,
                new Properties(),
                new Callbacks<>()
        );
        qualifiercardinfo.save(definitioncardinfo, false);
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definitioncardinfo);

    }

    @Override
    public Object invoke(Object o) {
        // Adapts the untyped Function1 entry point to define. A non-Module argument fails the cast
        // with ClassCastException.
        define((Module) o);
        return Unit.INSTANCE;
    }

}
