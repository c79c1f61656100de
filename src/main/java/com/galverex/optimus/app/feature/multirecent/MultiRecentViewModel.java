/*
 * Loads photo pages for a fixed set of search queries. callApi works out the page number, asks the
 * use case for 40 photos on that page and, on the main thread, either pushes the result into the
 * inherited items or signals a failed load-more. page is the only state carried between calls, and
 * it is advanced before each request, so the first request asks for page 1. loading starts true at
 * construction and is cleared when each response arrives.
 */
package com.galverex.optimus.app.feature.multirecent;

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

import java.util.List;

public final class MultiRecentViewModel extends BasePhotoViewModel {
    /**
     * Last page requested: 0 before the first call, 1 to 10 afterwards.
     */
    private int page;
    private final IThreadExecutor threadExecutor;
    private final IGetPhotosUseCase useCase;
    private final AccessKey accessKey;
    private final String[] queries;

    public MultiRecentViewModel(IThreadExecutor threadExecutor, IGetPhotosUseCase useCase, AccessKey accessKey,
            String[] queries) {
        this.threadExecutor = threadExecutor;
        this.useCase = useCase;
        this.accessKey = accessKey;
        this.queries = queries;
        getLoading().set(true);
    }

    @Override
    public void callApi(final boolean refresh) {
        if (refresh) {
            getLoading().set(true);
            page = 0;
            LogUtilKt.debug("refresh...");
        } else if (page > 9) {
            // Start over from the first page after ten pages
            page = 0;
            LogUtilKt.debug("refresh...");
        } else {
            LogUtilKt.debug("load more...");
        }
        // Example: with page at 9 a load-more asks for page 10, the next load-more resets to 0 and
        // asks for page 1, and a refresh always asks for page 1.
        page++;
        // 40 items per page, searched by the queries alone
        Disposable disposable = useCase.getPhotos(new PhotoParam(accessKey.getKey(), page, 40, "", queries))
                .observeOn(threadExecutor.main())
                .subscribe(new BiConsumer() {
                    @Override
                    public void accept(Object items, Object throwable) {
                        accept((List) items, (Throwable) throwable);
                    }

                    public final void accept(List<Photo> items, Throwable throwable) {
                        LogUtilKt.debug("page " + MultiRecentViewModel.this.page
                                + " size " + (items != null ? items.size() : null));
                        MultiRecentViewModel.this.getLoading().set(false);
                        // An empty refresh still sets an empty list, while an empty load-more
                        // fires loadMoreFailed. An error reaches here with null items and the
                        // throwable is not inspected, so it is handled as an empty result.
                        if (!refresh && (items == null || items.isEmpty())) {
                            MultiRecentViewModel.this.getLoadMoreFailed().call();
                        } else {
                            MultiRecentViewModel.this.getItems().setValue(items == null ? CollectionsKt.emptyList() : items);
                        }
                    }
                });
        // Hands the subscription to the base class's disposable tracking.
        addDisposable(disposable);
    }
}
