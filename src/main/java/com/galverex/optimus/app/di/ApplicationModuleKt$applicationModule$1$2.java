package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.executor.IThreadExecutor;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;

import e.F;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

import h.a.a.h_2;
import h.x;

import java.util.concurrent.TimeUnit;

/**
 * Builds the x instance from a fixed base URL, a client with one 500 ms and two 5 s timeouts, and
 * body-level logging.
 */
final class ApplicationModuleKt$applicationModule$1$2 extends k<x> implements b_2<a_2, x> {

    final g.a.d.a.a_2 thisModule;

    @Override
    public final x invoke(a_2 it) {
        j.b(it, "it");
        x.a_2 builder = new x.a_2();
        builder.a("https://api.pexels.com/v1/");
        F.a_2 clientBuilder = new F.a_2();
        clientBuilder.a(500L, TimeUnit.MILLISECONDS);
        clientBuilder.b(5L, TimeUnit.SECONDS);
        clientBuilder.c(5L, TimeUnit.SECONDS);
        clientBuilder.a(true);
        e.b.a_2 logging = new e.b.a_2();
        logging.a(e.b.a_2.a_3.BODY);
        clientBuilder.a(logging);
        builder.a(clientBuilder.a());
        // The captured module is what lets this definition look up other definitions when invoked.
        g.a.d.a.a_2 module = this.thisModule;
        d.d.a.a_2 parameters = c_2.a();
        // Resolves IThreadExecutor from the same container and passes its io() value, so that
        // definition must stay registered.
        builder.a(h_2.a(((IThreadExecutor) module.c().a().a(new g.a.c.b.k("", r.a(IThreadExecutor.class),
                null,
                parameters))).io()));
        builder.a(h.b.a.a_2.a());
        x retrofit = builder.a();
        j.a(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }

    ApplicationModuleKt$applicationModule$1$2(g.a.d.a.a_2 module) {
        super(1);
        this.thisModule = module;
    }
}
