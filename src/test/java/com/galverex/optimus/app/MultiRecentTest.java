/*
 * Checks MultiRecent paging against the test server. One test compares the fragment's first 40
 * rows with the ids that a direct search request returns. The other resolves the view model from
 * Koin and makes eleven load calls, expecting the eleventh to repeat the first page.
 */
package com.galverex.optimus.app;

import android.view.View;

import com.galverex.optimus.app.feature.multirecent.MultiRecentActivity;
import com.galverex.optimus.app.feature.multirecent.MultiRecentFragment;
import com.galverex.optimus.app.feature.multirecent.MultiRecentViewModel;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import org.junit.Test;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MultiRecentTest extends AppTest {
    private static List<Integer> ids(List<Photo> photos) {
        return photos.stream().map(Photo::getId).collect(Collectors.toList());
    }

    @Test
    public void listsThePhotosOfTheQueryWord() throws Exception {
        MultiRecentActivity activity = Robolectric.buildActivity(MultiRecentActivity.class).setup().get();
        MultiRecentFragment fragment = (MultiRecentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.getPhotosContainer);
        waitFor("the first page", () -> !AppTest.<Photo>adapter(fragment.requireView(), R.id.recyclerView).getData().isEmpty());
        // Rebuilds the first-page request by hand: 40 per page, page 1, the fragment's query_word
        // string, and the test key in the Authorization header.
        HttpURLConnection search = (HttpURLConnection) new URL(SERVER.baseUrl() + "search?per_page=40&page=1&query="
                + fragment.getString(R.string.query_word)).openConnection();
        search.setRequestProperty("Authorization", "test-key");
        List<Integer> expected = new ArrayList<>();
        try (InputStream in = search.getInputStream()) {
            // Collects every "id" number in the response body, in order; a full page must give 40
            // of them.
            Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (id.find()) expected.add(Integer.valueOf(id.group(1)));
        }
        assertEquals(40, expected.size());
        // The list may already have asked for the next page.
        assertEquals(expected, ids(AppTest.<Photo>adapter(fragment.requireView(), R.id.recyclerView).getData()).subList(0, 40));
    }

    @Test
    public void loadMoreStartsOverAtPageOneAfterPageTen() {
        // Passes one Koin parameter, the String[] itself. Wrapping it in an Object[] stops Java
        // from taking the String[] as the varargs array, which would pass the single string
        // instead.
        MultiRecentViewModel viewModel = (MultiRecentViewModel) StandAloneContext.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest("", Reflection.getOrCreateKotlinClass(MultiRecentViewModel.class), null,
                        () -> ParameterListKt.parametersOf(new Object[]{new String[]{"wallpaper"}})));
        List<List<Photo>> pages = new ArrayList<>();
        viewModel.getItems().observeForever(pages::add);
        // A failed load also adds an entry, so the size check below counts finished calls whether
        // a page loads or fails.
        viewModel.getLoadMoreFailed().observeForever(nothing -> pages.add(new ArrayList<>()));
        for (int page = 1; page <= 11; page++) {
            viewModel.callApi(page == 1);
            // Copies the loop counter into an effectively final local for the lambda. Entry i then
            // holds the result of call i + 1, so index 10 is the eleventh call.
            int results = page;
            waitFor("page " + page, () -> pages.size() == results);
        }
        // The word has 154 photos, so pages 5 to 10 are empty.
        assertTrue(pages.get(9).isEmpty());
        assertEquals(40, pages.get(10).size());
        assertEquals(ids(pages.get(0)), ids(pages.get(10)));
    }
}
