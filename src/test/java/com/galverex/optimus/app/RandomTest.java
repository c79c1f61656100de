/*
 * Opens the home screen on pager page 2, waits for the random fragment's loading view to go, and
 * checks that its list is filled. It then taps the photo at position 1 and checks the detail
 * intent. Last, it swaps the first photo for one built by DetailTest.withMissingLarge and taps it
 * to see the progress bar leave its visible state.
 */
package com.galverex.optimus.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galverex.optimus.app.feature.detail.RandomDetailActivity;
import com.galverex.optimus.app.feature.home.HomeActivity;
import com.galverex.optimus.app.feature.home.random.RandomFragment;
import com.galverex.optimus.app.feature.home.recent.PhotoListAdapter;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RandomTest extends AppTest {
    @Test
    public void randomShowsAPageAndOpensTheTappedPhoto() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        RandomFragment random = (RandomFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        PhotoListAdapter adapter = random.getPhotoAdapter();
        View loading = random.requireView().findViewById(R.id.loadingUrl);
        // The loading view turning GONE marks the end of the first load, after which the adapter
        // must hold data.
        waitFor("a random page", () -> loading.getVisibility() == View.GONE);
        assertFalse(adapter.getData().isEmpty());

        RecyclerView list = random.requireView().findViewById(R.id.recyclerView);
        // A holder is null until its row is laid out, so the click has to wait for it.
        waitFor("a laid out photo", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // peek leaves the intent queued, so the next line can take it with getNextStartedActivity.
        waitFor("the detail screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(RandomDetailActivity.class.getName(), detail.getComponent().getClassName());
        // With -1 as the default, a missing position extra fails this check instead of passing.
        assertEquals(1, detail.getIntExtra("position", -1));
        List<Photo> photos = detail.getParcelableArrayListExtra("photos_loaded");
        assertEquals(adapter.getData().get(1).getId(), photos.get(1).getId());

        // The progress bar shown for a tapped photo goes again when its large image fails to load.
        adapter.getData().set(0, DetailTest.withMissingLarge(adapter.getData().get(0)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Advances the main looper's clock by two seconds and runs the tasks due by then, before
        // the progress bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the failed image", () -> random.requireView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }
}
