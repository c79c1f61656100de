package com.galverex.optimus.app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

/**
 * Keeps the disposables of one view model and releases them all when the model is cleared.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Holds a single property descriptor, that of disposables.
     */
    static final KProperty[] delegatedProperties;

    /**
     * Built on first read through the factory; onCleared also reads it, so it always exists by the
     * time clearing runs.
     */
    private final Lazy<CompositeDisposable> disposables = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl disposablesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class), "disposables",
                "getDisposables()Lio/reactivex/disposables/CompositeDisposable;");
        Reflection.property1(disposablesProperty);
        properties[0] = disposablesProperty;
        delegatedProperties = properties;
    }

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        getDisposables().add(disposable);
    }

    @Override
    protected void onCleared() {
        // Release every added disposable before the base cleanup runs.
        getDisposables().clear();
        super.onCleared();
    }

    private final CompositeDisposable getDisposables() {
        return disposables.getValue();
    }

}
