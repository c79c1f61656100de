/*
 * Robolectric checks of the home screen against the local photo API server. The first test covers
 * the three tabs, the recent list's first curated page and the search menu item. The second covers
 * how the recent and random lists refresh and stop paging after a configuration change, and load
 * again in a new activity restored from saved state.
 */
package com.galverex.optimus.app;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galverex.optimus.app.feature.home.HomeActivity;
import com.galverex.optimus.app.feature.home.random.RandomFragment;
import com.galverex.optimus.app.feature.home.recent.RecentFragment;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import java.util.stream.Collectors;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HomeTest extends AppTest {
    @Test
    public void homeShowsTheTabsAndTheFirstCuratedPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Tab count, order and titles are all fixed; adding or renaming a tab breaks these checks.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Category", tabs.getTabAt(0).getText());
        assertEquals("Recent", tabs.getTabAt(1).getText());
        assertEquals("Random", tabs.getTabAt(2).getText());

        ViewPager pager = home.findViewById(R.id.viewpager);
        android.view.View recent = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        // The list loads in the background, so the test polls until the first page arrives.
        waitFor("the first curated page", () -> !AppTest.<Photo>adapter(recent, R.id.recyclerView).getData().isEmpty());
        // 40 curated photos, less the banned id among them.
        assertEquals(39, AppTest.<Photo>adapter(recent, R.id.recyclerView).getData().size());
        // The first item's id pins the order in which the page was served.
        assertEquals(Integer.valueOf(2569624), AppTest.<Photo>adapter(recent, R.id.recyclerView).getData().get(0).getId());
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search));
    }

    @Test
    public void aTurnedHomeEndsPagingOnAFailedPageAndARestoredOneLoadsItsLists() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Both lists must have loaded before the state is saved, so the saved bundle reflects
        // loaded tabs.
        for (Fragment tab : lists(controller.get())) waitFor("the first page", () -> !photos(tab).getData().isEmpty());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // A configuration change keeps the view models.
        for (Fragment tab : lists(controller.recreate().get())) {
            // The refresh menu action has to load the first page again on the recreated tab.
            tab.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
            waitFor("the first page again", () -> !photos(tab).getData().isEmpty());
            withoutKey(() -> {
                ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).scrollToPosition(photos(tab).getData().size() - 1);
                // Equal counts mean the adapter shows no load-more row beyond the photos, that is,
                // paging ended after the failed request; the key is restored afterwards even if
                // this wait fails.
                waitFor("the end of paging", () -> photos(tab).getItemCount() == photos(tab).getData().size());
            });
        }
        // A new activity from the saved state, with new view models, as after the process was killed.
        for (Fragment tab : lists(Robolectric.buildActivity(HomeActivity.class).setup(saved).get())) {
            // Both lists in the restored activity must load on their own, with no earlier data to
            // reuse.
            waitFor("the first page", () -> !photos(tab).getData().isEmpty());
        }
    }

    private static List<Fragment> lists(HomeActivity home) {
        List<Fragment> tabs = home.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof RecentFragment || tab instanceof RandomFragment).collect(Collectors.toList());
        // Exactly one recent and one random fragment are expected; any other count fails here
        // before the loops run.
        assertEquals(2, tabs.size());
        return tabs;
    }

    private static BaseQuickAdapter<Photo, ?> photos(Fragment tab) {
        // Assumes each list fragment keeps its photos in a view with the id recyclerView.
        return adapter(tab.requireView(), R.id.recyclerView);
    }
}
