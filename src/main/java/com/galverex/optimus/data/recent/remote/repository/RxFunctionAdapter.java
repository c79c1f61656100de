package com.galverex.optimus.data.recent.remote.repository;

import c.b.d.f_2;

import d.d.a.b_2;

/**
 * Raw types pass the input through unchecked, so the function must accept each emitted value.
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
