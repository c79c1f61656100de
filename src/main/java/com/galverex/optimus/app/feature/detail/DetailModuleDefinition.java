/*
 * Fills the detail module with its one definition. The Function1 entry point casts its argument
 * and delegates to the typed invoke, which registers DetailViewModel with a body that keeps this
 * module's receiver.
 */
package com.galverex.optimus.app.feature.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

/**
 * Adds one definition: a DetailViewModel factory under the empty name.
 */
final class DetailModuleDefinition extends Lambda implements Function1 {
    public static final DetailModuleDefinition INSTANCE = new DetailModuleDefinition();

    DetailModuleDefinition() {
        super(1);
    }

    public Object invoke(Object receiver) {
        this.invoke((ModuleDefinition) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull ModuleDefinition receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The body holds the receiver so it can resolve Context and IThreadExecutor through the
        // receiver's Koin context when a view model is requested.
        DetailViewModelDefinition viewModelDefinition = new DetailViewModelDefinition(receiver);
        // Factory kind runs the body on every request instead of caching one instance.
        Kind factoryKind = Kind.Factory;
        BeanDefinition viewModelBean = new BeanDefinition("",
                Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, null,
                factoryKind, false, false, null, viewModelDefinition, 140, null);
        receiver.getDefinitions().add(viewModelBean);
    }
}
