package com.galverex.optimus.app.base;

import androidx.lifecycle.z;

import c.b.b.a_2;
import c.b.b.b_2;

import d.d.b.j;
import d.d.b.o;
import d.d.b.r;
import d.e_2;
import d.f_2;
import d.g.g_2;

/**
 * Keeps the disposables of one view model and releases them all when the model is cleared.
 */
public class BaseViewModel extends z {

    /**
     * Holds a single property descriptor; getDisposables reads index 0.
     */
    static final g_2[] $$delegatedProperties;

    /**
     * Built on first read through the factory; onCleared also reads it, so it always exists by the
     * time clearing runs.
     */
    private final e_2 disposables$delegate = f_2.a(CompositeDisposableFactory.INSTANCE);

    static {
        g_2[] properties = new g_2[1];
        o disposablesProperty = new o(r.a(BaseViewModel.class), "disposables",
                "getDisposables()Lio/reactivex/disposables/CompositeDisposable;");
        r.a(disposablesProperty);
        properties[0] = disposablesProperty;
        $$delegatedProperties = properties;
    }

    protected final void addDisposable(b_2 disposable) {
        j.b(disposable, "disposable");
        getDisposables().b(disposable);
    }

    @Override
    protected void onCleared() {
        // Release every added disposable before the base cleanup runs.
        getDisposables().a();
        super.onCleared();
    }

    private final a_2 getDisposables() {
        e_2 delegate = disposables$delegate;
        g_2 property = $$delegatedProperties[0];
        return (a_2) delegate.getValue();
    }

}
