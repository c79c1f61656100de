/*
 * Supplies the initializer for BaseViewModel's lazy disposable container: the shared INSTANCE
 * builds a new CompositeDisposable each time it is invoked.
 */
package com.galverex.optimus.app.base;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {

    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    CompositeDisposableFactory() {
        // Arity 0 matches the Function0 contract of a no-argument initializer.
        super(0);
    }

    /**
     * Creates the composite disposable on first access of the lazy delegate.
     */
    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
