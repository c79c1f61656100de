/*
 * Robolectric checks that a category tile and a search both start CategoryDetailActivity, and that
 * the photos that activity then loads carry every expected word. The word data comes from
 * photos.tsv, the same resource the test server serves from.
 */
package com.galverex.optimus.app;

import android.app.SearchManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galverex.optimus.app.feature.home.HomeActivity;
import com.galverex.optimus.app.feature.home.category.CategoryEnum;
import com.galverex.optimus.app.feature.home.category.detail.CategoryDetailActivity;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends AppTest {
    @Test
    public void aCategoryOpensItsSearchResults() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.categoryList);
        // The grid must list every CategoryEnum value in declaration order, which lets each
        // value's ordinal serve as its adapter position below.
        assertEquals(Arrays.asList(CategoryEnum.values()), AppTest.<CategoryEnum>adapter(home.findViewById(android.R.id.content), R.id.categoryList).getData());
        // RecyclerView only binds holders near the visible range, so
        // findViewHolderForAdapterPosition stays null until the scroll has been laid out.
        grid.scrollToPosition(CategoryEnum.NIGHT_SKY.ordinal());
        waitFor("the tile", () -> grid.findViewHolderForAdapterPosition(CategoryEnum.NIGHT_SKY.ordinal()) != null);
        grid.findViewHolderForAdapterPosition(CategoryEnum.NIGHT_SKY.ordinal()).itemView.performClick();
        // 39 photos have both words; one of them is banned.
        assertResults(shadowOf(home).getNextStartedActivity(), 38, "night", "sky");
    }

    @Test
    public void aSearchOpensItsResults() {
        // A search intent given at launch makes HomeActivity start the results screen by itself,
        // without any clicks.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "cat wallpaper");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, search).setup().get();
        // 21 photos have both words; two of them are banned.
        assertResults(shadowOf(home).getNextStartedActivity(), 19, "cat", "wallpaper");
    }

    /**
     * Runs the started intent in a real CategoryDetailActivity and checks the first delivered list
     * against the expected count and words.
     */
    private static void assertResults(Intent intent, int count, String... words) {
        assertEquals(CategoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        // Waits only until the list is non-empty, so the count check sees the first result set
        // that arrived.
        waitFor("the results", () -> !AppTest.<Photo>adapter(detail.findViewById(android.R.id.content), R.id.recyclerView).getData().isEmpty());
        List<Photo> photos = AppTest.<Photo>adapter(detail.findViewById(android.R.id.content), R.id.recyclerView).getData();
        assertEquals(count, photos.size());
        // Builds a map from id to words out of the TSV, with column 0 as the id and column 5 as
        // the space-separated words; toMap throws if an id repeats.
        Map<Integer, List<String>> data = new BufferedReader(new InputStreamReader(
                AppTest.class.getResourceAsStream("/com/galverex/optimus/stubs/photoapi/photos.tsv"))).lines()
                .map(l -> l.split("\t")).collect(Collectors.toMap(f -> Integer.valueOf(f[0]), f -> Arrays.asList(f[5].split(" "))));
        // A photo id missing from the TSV makes get return null and fails the test with an
        // exception rather than an assertion.
        for (Photo photo : photos) assertTrue(data.get(photo.getId()).containsAll(Arrays.asList(words)));
    }
}
