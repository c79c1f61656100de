/*
 * Lets the search mapper reference, a Kotlin Function1, serve as RxJava's Function for Single.map;
 * apply forwards straight to invoke.
 */
package com.galverex.optimus.data.search.remote.repository;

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
