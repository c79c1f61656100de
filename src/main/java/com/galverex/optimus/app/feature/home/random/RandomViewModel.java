/*
 * Loads one random page of 40 photos through the injected use case and publishes the outcome to
 * the state inherited from BasePhotoViewModel. That state is a loading flag, an items value and a
 * load-more-failed event. Each callApi picks a fresh page, handles the result on the executor's
 * main scheduler, and registers the subscription with addDisposable.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.app.feature.home.BasePhotoViewModel;
import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.LogUtilKt;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class RandomViewModel extends BasePhotoViewModel {
    private final IThreadExecutor threadExecutor;
    private final IGetPhotosUseCase useCase;
    private final AccessKey accessKey;

    public RandomViewModel(@NotNull IThreadExecutor threadExecutor, @NotNull IGetPhotosUseCase useCase, @NotNull AccessKey accessKey) {
        super();
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
        this.threadExecutor = threadExecutor;
        this.useCase = useCase;
        this.accessKey = accessKey;
        // Loading starts as true, so the screen shows progress until the first result arrives.
        this.getLoading().set(true);
    }

    @Override
    public void callApi(boolean refresh) {
        // Only a refresh turns loading on. Loading more leaves the flag alone.
        if (refresh) {
            this.getLoading().set(true);
            LogUtilKt.debug("refresh...");
        } else {
            LogUtilKt.debug("load more...");
        }

        // Random page between 1 (inclusive) and 100 (exclusive)
        int page = Random.Default.nextInt(1, 100);
        Disposable disposable = this.useCase
                .getPhotos(new PhotoParam(this.accessKey.getKey(), page, 40, "",
                        new String[0]))
                .observeOn(this.threadExecutor.main())
                .subscribe(new BiConsumer() {
                    public void accept(Object photos, Object error) {
                        this.accept((List) photos, (Throwable) error);
                    }

                    // photos is null when the call fails. The error itself is only used through
                    // that null.
                    public final void accept(List<Photo> photos, Throwable error) {
                        LogUtilKt.debug("size " + (photos != null ? photos.size() : null));
                        RandomViewModel.this.getLoading().set(false);
                        // Loading more with a null or empty result fires loadMoreFailed and leaves
                        // the items alone. A refresh that fails sets an empty list, which clears
                        // the grid. Any non-empty result replaces the items.
                        if (!refresh && (photos == null || photos.isEmpty())) {
                            RandomViewModel.this.getLoadMoreFailed().call();
                        } else {
                            RandomViewModel.this.getItems().setValue(photos == null ? CollectionsKt.emptyList() : photos);
                        }
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase.getPhotos(PhotoP\u2026          }\n            }");
        // Hands the subscription to the base class to hold with the view model's other
        // disposables.
        this.addDisposable(disposable);
    }
}
