/*
 * Checks pipeline rules piece by piece: what PhotoMapper drops, how the load-more footer and the
 * empty view react to empty pages, and which use case RecentViewModel follows for a given
 * class-name parameter. It also covers the path without an access key, the local search
 * repository's error, and a retry after a failed load more. The view-model tests build
 * RecentViewModel through model() and read its first emission through load().
 */
package com.galverex.optimus.app;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galverex.optimus.app.feature.home.category.detail.CategoryDetailActivity;
import com.galverex.optimus.app.feature.home.recent.RecentViewModel;
import com.galverex.optimus.data.search.local.repository.SearchPhotosLocalRepository;
import com.galverex.optimus.data.search.remote.model.PhotoResponse;
import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;
import com.google.gson.Gson;

import org.junit.Test;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {
    @Test
    public void theMapperDropsBannedIdsAndKeepsAPhotoWithoutId() {
        // Eight entries go in: seven with ids and one with only a width. The mapper must keep two,
        // id 5 and then the id-less photo, in input order, so the six other ids are dropped.
        PhotoResponse response = new Gson().fromJson("{\"photos\":[{\"id\":1157936},{\"id\":247292},{\"id\":351127},"
                + "{\"id\":5},{\"id\":257832},{\"id\":371122},{\"id\":879486},{\"width\":3}]}", PhotoResponse.class);
        List<Photo> photos = new PhotoMapper().mapResponse(response);
        assertEquals(2, photos.size());
        assertEquals(Integer.valueOf(5), photos.get(0).getId());
        assertNull(photos.get(1).getId());
    }

    @Test
    public void anEmptyLoadMoreEndsPagingAndAnEmptyRefreshShowsTheEmptyView() {
        RecyclerView list = searchList("night sky");
        BaseQuickAdapter<Photo, ?> adapter = (BaseQuickAdapter<Photo, ?>) list.getAdapter();
        // 38 rows is the whole night sky result; scrolling to the last row asks for a second page,
        // which comes back empty.
        waitFor("the only page", () -> adapter.getData().size() == 38);
        list.scrollToPosition(37);
        // The footer goes once the empty second page ends paging.
        waitFor("the end of paging", () -> adapter.getItemCount() == 38);

        RecyclerView empty = searchList("zebra");
        // The empty view shows as the list's only child: a container whose first child must be the
        // TextView.
        waitFor("the empty view", () -> empty.getChildCount() == 1 && ((ViewGroup) empty.getChildAt(0)).getChildAt(0) instanceof TextView);
        assertEquals("No photos found", ((TextView) ((ViewGroup) empty.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void thePhotosModulePicksSearchOnlyForItsClassName() {
        // Only the full class name of SearchPhotosUseCase gives the 38 night sky results. The
        // recent use case's name and the simple search name both give the curated list, starting
        // with the same id.
        List<Integer> nightSky = ids(load(SearchPhotosUseCase.class.getName(), "night sky"));
        assertEquals(38, nightSky.size());
        List<Integer> curated = ids(load(RecentPhotosUseCase.class.getName(), "night sky"));
        assertEquals(Integer.valueOf(2569624), curated.get(0));
        assertEquals(curated, ids(load(SearchPhotosUseCase.class.getSimpleName(), "night sky")));
    }

    @Test
    public void aRequestWithoutAccessKeyTakesTheErrorPath() {
        // Inside withoutKey, the first load must end with an empty list rather than photos.
        withoutKey(() -> assertTrue(load(SearchPhotosUseCase.class.getName(), "cat").isEmpty()));
    }

    @Test
    public void theLocalSearchRepositoryAlwaysFails() {
        // test() subscribes a TestObserver; the source must emit no value and end in an error of
        // any Throwable type.
        new SearchPhotosLocalRepository().getPhotos(new PhotoParam("test-key", 1, 40, "cat", new String[0])).test().assertNoValues().assertError(Throwable.class);
    }

    private static RecyclerView searchList(String query) {
        // CategoryDetailActivity gets its search word from the query extra; the activity's
        // recyclerView is returned after setup.
        Intent intent = new Intent().putExtra("query", query);
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        RecentViewModel model = model(RecentPhotosUseCase.class.getName(), "");
        List<List<Photo>> pages = new ArrayList<>();
        model.getItems().observeForever(pages::add);
        // A one-element array, because the observer lambda cannot assign to a captured local.
        boolean[] failed = {false};
        model.getLoadMoreFailed().observeForever(nothing -> failed[0] = true);
        model.callApi(true);
        waitFor("the first page", () -> pages.size() == 1);
        // The load more inside withoutKey is expected to fail, raising loadMoreFailed instead of a
        // second items entry.
        withoutKey(() -> {
            model.callApi(false);
            waitFor("the failed page", () -> failed[0]);
        });
        model.callApi(false);
        waitFor("the second page", () -> pages.size() == 2);
        // 2772019 is also the first id of page two in RecentTest, so the retry asks for page two
        // again rather than moving past it.
        assertEquals(Integer.valueOf(2772019), pages.get(1).get(0).getId());
    }

    private static RecentViewModel model(String useCase, String query) {
        // Resolves RecentViewModel from Koin with two parameters: the use case name, then the
        // query.
        return (RecentViewModel) StandAloneContext.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest(
                "", Reflection.getOrCreateKotlinClass(RecentViewModel.class), null, () -> ParameterListKt.parametersOf(useCase, query)));
    }

    /** A first page from the photos module's view model; loading must end. */
    private static List<Photo> load(String useCase, String query) {
        RecentViewModel model = model(useCase, query);
        model.callApi(true);
        // loading turning false marks the end of the first load; the items value at that point is
        // returned.
        waitFor("the first page", () -> !model.getLoading().get());
        assertFalse(model.getLoading().get());
        return model.getItems().getValue();
    }

    private static List<Integer> ids(List<Photo> photos) {
        // Null ids stay in the list, because Collectors.toList accepts nulls.
        return photos.stream().map(Photo::getId).collect(Collectors.toList());
    }
}
