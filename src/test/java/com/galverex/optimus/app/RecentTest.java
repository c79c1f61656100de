/*
 * Drives the home pager's recent tab through a first page, a scroll that loads a second page, a
 * refresh from the options menu and a tap on the photo at position 3. The adapter holds 39 rows
 * after one page and 78 after two. The checked ids are the first photo of page two and the first
 * photo of the refreshed page one. The detail intent must carry the tapped position, the use case
 * class name and the loaded photos.
 */
package com.galverex.optimus.app;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galverex.optimus.app.feature.detail.RecentDetailActivity;
import com.galverex.optimus.app.feature.home.HomeActivity;
import com.galverex.optimus.app.feature.home.recent.PhotoListAdapter;
import com.galverex.optimus.app.feature.home.recent.RecentFragment;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecentTest extends AppTest {
    @Test
    public void recentPagesRefreshesAndOpensTheTappedPhoto() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        RecentFragment recent = (RecentFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        PhotoListAdapter adapter = recent.getPhotoAdapter();
        RecyclerView list = recent.requireView().findViewById(R.id.recyclerView);
        waitFor("the first page", () -> adapter.getData().size() == 39);

        // Position 38 is the last of the 39 rows; scrolling there lets the list ask for more, and
        // the data then grows to 78.
        list.scrollToPosition(38);
        waitFor("the second page", () -> adapter.getData().size() == 78);
        assertEquals(Integer.valueOf(2772019), adapter.getData().get(39).getId());

        list.scrollToPosition(0);
        recent.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        // After the refresh the data is back to one page of 39 rows, not 78 with a further page
        // appended.
        waitFor("the first page again", () -> adapter.getData().size() == 39);
        assertEquals(Integer.valueOf(2569624), adapter.getData().get(0).getId());

        waitFor("a laid out photo", () -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("the detail screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(RecentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("position", -1));
        assertEquals(RecentPhotosUseCase.class.getName(), detail.getStringExtra("usecase"));
        List<Photo> photos = detail.getParcelableArrayListExtra("photos_loaded");
        // photos_loaded holds the whole loaded list, all 39 photos, not just the tapped one.
        assertEquals(39, photos.size());
        assertEquals(adapter.getData().get(3).getId(), photos.get(3).getId());
    }
}
