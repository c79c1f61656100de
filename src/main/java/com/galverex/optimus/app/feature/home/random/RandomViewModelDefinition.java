/*
 * The factory that Koin invokes for each RandomViewModel. It resolves a thread executor, the use
 * case and an access key from the module's Koin context, then passes them to the constructor.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class RandomViewModelDefinition extends Lambda<RandomViewModel> implements Function1<ParameterList, RandomViewModel> {
    /**
     * Module whose Koin context answers the lookups below.
     */
    final ModuleDefinition module;

    public final RandomViewModel invoke(@NotNull ParameterList it) {
        // The parameter list is only null-checked. The view model takes no runtime parameters.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function0<ParameterList> executorParameters = ParameterListKt.emptyParameterDefinition();
        // Empty name means a type-only lookup. IThreadExecutor and AccessKey are not registered by
        // RandomModuleDefinition, so another loaded module has to provide them.
        IThreadExecutor executor = (IThreadExecutor) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class), null,
                        executorParameters));

        // The use case must be requested by this name, because RandomModuleDefinition registers it
        // under RecentPhotosUseCase's class name. A different name would not match that bean.
        String useCaseName = RecentPhotosUseCase.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(useCaseName, "RecentPhotosUseCase::class.java.name");
        Function0<ParameterList> useCaseParameters = ParameterListKt.emptyParameterDefinition();
        IGetPhotosUseCase useCase = (IGetPhotosUseCase) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest(useCaseName, Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class),
                        null, useCaseParameters));

        Function0<ParameterList> keyParameters = ParameterListKt.emptyParameterDefinition();
        AccessKey key = (AccessKey) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AccessKey.class), null,
                        keyParameters));

        return new RandomViewModel(executor, useCase, key);
    }

    RandomViewModelDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
