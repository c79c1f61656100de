// Stand-in for Koin 1.0's module { } builder (ModuleKt): written from this project's callers.
package org.koin.dsl.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;

public final class ModuleKt {
    private ModuleKt() {
    }

    // Kotlin's default-argument form of module(path, createOnStart, override, body).
    public static Function1<KoinContext, ModuleDefinition> module$default(String path, boolean createOnStart,
            boolean override, Function1<? super ModuleDefinition, Unit> body, int mask, Object marker) {
        return koinContext -> {
            ModuleDefinition module = new ModuleDefinition(koinContext);
            body.invoke(module);
            return module;
        };
    }
}
