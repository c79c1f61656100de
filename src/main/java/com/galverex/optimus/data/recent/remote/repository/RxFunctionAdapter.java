/*
 * Bridges a Kotlin Function1 to RxJava's Function so the mapper reference can be passed to
 * Single.map; apply only forwards its argument to invoke.
 */
package com.galverex.optimus.data.recent.remote.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class RxFunctionAdapter implements Function {
    private final Function1 function;

    RxFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
