package com.galverex.optimus.app;

import com.galverex.optimus.app.feature.home.HomeActivity;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.viewpager.widget.ViewPager;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTest {
    @Test
    public void homeShowsTheTabsAndTheFirstCuratedPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Category", tabs.getTabAt(0).getText());
        assertEquals("Recent", tabs.getTabAt(1).getText());
        assertEquals("Random", tabs.getTabAt(2).getText());

        ViewPager pager = home.findViewById(R.id.viewpager);
        android.view.View recent = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        waitFor("the first curated page", () -> !AppTest.<Photo>adapter(recent, R.id.recyclerView).getData().isEmpty());
        // 40 curated photos, less the banned id among them.
        assertEquals(39, AppTest.<Photo>adapter(recent, R.id.recyclerView).getData().size());
        assertEquals(Integer.valueOf(2569624), AppTest.<Photo>adapter(recent, R.id.recyclerView).getData().get(0).getId());
    }
}
