// Stand-in for Koin 1.0's StandAloneContext, the holder of the started container: written from this project's callers.
package org.koin.standalone;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

public final class StandAloneContext {
    private static volatile KoinContext koinContext;

    private StandAloneContext() {
    }

    public static KoinContext getKoinContext() {
        return koinContext;
    }

    public static synchronized void startKoin(Context androidContext,
            List<? extends Function1<? super KoinContext, ? extends ModuleDefinition>> modules) {
        KoinContext context = new KoinContext();
        ModuleDefinition android = new ModuleDefinition(context);
        // The context is registered only under Context, whereas Koin's Android start also
        // registers an Application.
        android.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Context.class),
                null, null, Kind.Single, false, false, null, parameters -> androidContext, 140, null));
        context.getInstanceRegistry().saveDefinitions(android.getDefinitions());
        for (Function1<? super KoinContext, ? extends ModuleDefinition> module : modules) {
            context.getInstanceRegistry().saveDefinitions(module.invoke(context).getDefinitions());
        }
        koinContext = context;
    }
}
