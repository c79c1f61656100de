/*
 * Creates the shared Retrofit client when Koin first needs the Retrofit single. It resolves
 * IThreadExecutor from the captured module's Koin context so that RxJava calls subscribe on its
 * io() scheduler. Response bodies are converted with Gson.
 */
package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.executor.IThreadExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the Retrofit instance from the photo.api.url base URL, a client with one 500 ms and two 5 s timeouts, and
 * body-level logging.
 */
final class RetrofitDefinition extends Lambda<Retrofit> implements Function1<ParameterList, Retrofit> {

    /**
     * The module is kept so that invoke can reach the Koin instance registry at creation time, not
     * at registration time.
     */
    final ModuleDefinition module;

    @Override
    public final Retrofit invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Retrofit.Builder builder = new Retrofit.Builder();
        // The system property photo.api.url overrides the default base URL. An override needs a
        // trailing slash, because Retrofit rejects base URLs whose path does not end in one.
        builder.baseUrl(System.getProperty("photo.api.url", "https://api.pexels.com/v1/"));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(500L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
        builder.client(clientBuilder.build());
        ModuleDefinition module = this.module;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        // This resolves IThreadExecutor by class with an empty name and no parameters, so that
        // definition must already be registered. createWithScheduler then subscribes every call on
        // its io() scheduler by default.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(((IThreadExecutor) module.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class),
                null,
                parameters))).io()));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        // This throws if the builder returned null.
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }

    RetrofitDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
