/*
 * Registers the app-wide dependencies when the Koin module is built. Each of the three
 * registrations wraps a definition function in a BeanDefinition keyed by a Kotlin class with an
 * empty name and kind Single, then appends it to the receiver's definition list.
 */
package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import retrofit2.Retrofit;

/**
 * Module body: adds three definitions, all of kind Single, keyed by IThreadExecutor, Retrofit and
 * AccessKey.
 */
final class ApplicationModuleDefinition extends Lambda implements Function1 {
    /**
     * This single shared instance is what ApplicationModuleKt passes to module$default.
     */
    public static final ApplicationModuleDefinition INSTANCE = new ApplicationModuleDefinition();

    ApplicationModuleDefinition() {
        super(1);
    }

    public final void invoke(ModuleDefinition receiver) {
        // A null receiver fails here before any definition is added.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Function1 definition = ThreadExecutorDefinition.INSTANCE;
        Kind kind = Kind.Single;
        BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.getDefinitions().add(beanDefinition);

        // Unlike the other two definitions, the Retrofit one is built per receiver because it
        // needs the receiver's Koin context to resolve IThreadExecutor when the instance is
        // created.
        definition = new RetrofitDefinition(receiver);
        kind = Kind.Single;
        beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Retrofit.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.getDefinitions().add(beanDefinition);
        definition = AccessKeyDefinition.INSTANCE;
        kind = Kind.Single;
        beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AccessKey.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.getDefinitions().add(beanDefinition);
    }

    @Override
    public Object invoke(Object argument) {
        // The generic Function1 entry point casts the argument, delegates to the typed invoke, and
        // returns Unit.
        invoke((ModuleDefinition) argument);
        return Unit.INSTANCE;
    }
}
