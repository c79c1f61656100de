package com.galverex.optimus.app.base;

import c.b.b.a_2;

import d.d.b.k;

final class CompositeDisposableFactory extends k<a_2> implements d.d.a.a_2<a_2> {

    /**
     * One shared instance is enough because the factory holds no state.
     */
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    CompositeDisposableFactory() {
        super(0);
    }

    /**
     * Creates the composite disposable on first access of the lazy delegate.
     */
    @Override
    public final a_2 invoke() {
        return new a_2();
    }
}
