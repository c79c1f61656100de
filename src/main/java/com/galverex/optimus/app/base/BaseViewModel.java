/*
 * Collects RxJava subscriptions handed in by subclasses into one CompositeDisposable, which is
 * created only when first needed. It clears them when the ViewModel is cleared.
 */
package com.galverex.optimus.app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public class BaseViewModel extends ViewModel {

    /**
     * The container is built on the first getValue(), so a view model that never subscribes never
     * allocates one.
     */
    private final Lazy<CompositeDisposable> disposables = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        getDisposables().add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear() disposes every held subscription but leaves the container able to accept new
        // ones.
        getDisposables().clear();
        super.onCleared();
    }

    private final CompositeDisposable getDisposables() {
        return disposables.getValue();
    }

}
