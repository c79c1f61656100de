package com.galverex.optimus.app.feature.home.recent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import com.galverex.optimus.app.feature.home.BasePhotoViewModel;
import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.LogUtilKt;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * ViewModel that loads photos page by page.
 *
 * @property threadExecutor Provides the main thread the results are delivered on.
 * @property useCase Use case get a list of Photo.
 * @property query Query string for searching.
 * @property accessKey A key for authorization.
 */
public final class RecentViewModel extends BasePhotoViewModel {
    private final IThreadExecutor threadExecutor;
    private final IGetPhotosUseCase useCase;
    private final String query;
    private final AccessKey accessKey;

    /**
     * Last page requested; a failed load-more steps it back. 0 means none yet, so the first
     * request asks for page 1.
     */
    private int page;

    /**
     * Loads the first page again or the next page.
     *
     * @param refresh true to start over from the first page, false to load the next page
     */
    @Override
    public void callApi(final boolean refresh) {
        if (refresh) {
            // Resetting to 0 makes the pre-increment below request page 1.
            getLoading().set(true);
            page = 0;
            LogUtilKt.debug("refresh...");
        } else {
            LogUtilKt.debug("load more...");
        }

        // Page is advanced before the request is sent, so the callback logs the page just fetched.
        // 40 is the page size.
        Disposable disposable = this.useCase.getPhotos(new PhotoParam(this.accessKey.getKey(),
                ++this.page, 40, this.query, new String[0]))
                .observeOn(this.threadExecutor.main()).subscribe(new BiConsumer() {
                    @Override
                    public void accept(Object photos, Object error) {
                        accept((List) photos, (Throwable) error);
                    }

                    public final void accept(List<Photo> photos, Throwable error) {
                        LogUtilKt.debug("page " + RecentViewModel.this.page + " size "
                                + (photos != null ? photos.size() : null));
                        RecentViewModel.this.getLoading().set(false);
                        // On load-more, a null or empty result signals failure and leaves items
                        // untouched. On refresh, it publishes an empty list instead.
                        if (!refresh && (photos == null || photos.isEmpty())) {
                            // The page is asked for again by the next load-more.
                            RecentViewModel.this.page--;
                            getLoadMoreFailed().call();
                        } else {
                            RecentViewModel.this.getItems().setValue(photos == null ? CollectionsKt.emptyList() : photos);
                        }

                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase.getPhotos(PhotoP\u2026          }\n            }");
        addDisposable(disposable);
    }

    public RecentViewModel(IThreadExecutor threadExecutor, IGetPhotosUseCase useCase, String query, AccessKey accessKey) {
        super();
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
        this.threadExecutor = threadExecutor;
        this.useCase = useCase;
        this.query = query;
        this.accessKey = accessKey;
        // Loading starts true so progress shows before the first callApi.
        this.getLoading().set(true);
    }
}
