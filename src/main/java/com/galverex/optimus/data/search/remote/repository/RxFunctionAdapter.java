package com.galverex.optimus.data.search.remote.repository;

import c.b.d.f_2;

import d.d.a.b_2;

/**
 * Raw types forward input unchecked, so the function must accept every emitted value.
 */
final class RxFunctionAdapter implements f_2 {
    private final b_2 function;

    RxFunctionAdapter(b_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
