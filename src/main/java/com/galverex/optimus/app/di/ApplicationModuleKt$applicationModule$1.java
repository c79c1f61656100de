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
 * Module body: adds three definitions, all of kind Single, keyed by IThreadExecutor, x and
 * AccessKey.
 */
final class ApplicationModuleKt$applicationModule$1 extends Lambda implements Function1 {
    public static final ApplicationModuleKt$applicationModule$1 INSTANCE = new ApplicationModuleKt$applicationModule$1();

    ApplicationModuleKt$applicationModule$1() {
        super(1);
    }

    public final void invoke(ModuleDefinition receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Function1 definition = ApplicationModuleKt$applicationModule$1$1.INSTANCE;
        Kind kind = Kind.Single;
        // Keyed by the interface, so a lookup by ThreadExecutor would not find this definition.
        BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.getDefinitions().add(beanDefinition);

        // Unlike the other two, this definition captures the receiver so it can resolve
        // IThreadExecutor when invoked.
        definition = new ApplicationModuleKt$applicationModule$1$2(receiver);
        kind = Kind.Single;
        beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Retrofit.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.getDefinitions().add(beanDefinition);
        definition = ApplicationModuleKt$applicationModule$1$3.INSTANCE;
        kind = Kind.Single;
        beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AccessKey.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.getDefinitions().add(beanDefinition);
    }

    @Override
    public Object invoke(Object argument) {
        invoke((ModuleDefinition) argument);
        return Unit.INSTANCE;
    }
}
