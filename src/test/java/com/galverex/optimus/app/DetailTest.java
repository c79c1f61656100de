/*
 * Robolectric checks of the photo detail pager: its start position and load-more threshold, the
 * enter transition when an image fails, and downloading and sharing the current photo. Each test
 * builds RecentDetailActivity from an intent carrying a start position, a use case name and photos
 * already loaded. By default those photos are the first curated page, fetched synchronously
 * through the app's own Koin-registered use case. Checks that depend on background work poll with
 * waitFor.
 */
package com.galverex.optimus.app;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galverex.optimus.app.feature.detail.DetailFragment;
import com.galverex.optimus.app.feature.detail.RecentDetailActivity;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;

import org.junit.Test;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {
    /** The first curated page, through the app's own use case. */
    static ArrayList<Photo> curated() {
        // Resolved by RecentPhotosUseCase's class name, the same name openDetail later puts into
        // the intent.
        IGetPhotosUseCase useCase = (IGetPhotosUseCase) StandAloneContext.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest(RecentPhotosUseCase.class.getName(), Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class),
                        null, ParameterListKt.emptyParameterDefinition()));
        // Page 1 with 40 per page and empty search fields; blockingGet runs the request on the
        // test thread, apart from the main looper.
        return new ArrayList<>(useCase.getPhotos(new PhotoParam("test-key", 1, 40, "", new String[0])).blockingGet());
    }

    /** The photo with a large image that the API does not have. */
    static Photo withMissingLarge(Photo photo) {
        // Every field is copied except large, which gets a suffix, so only that one image request
        // changes.
        return new Photo(photo.getId(), photo.getWidth(), photo.getHeight(), photo.getUrl(), photo.getPhotographer(),
                photo.getPhotographerUrl(), photo.getOriginal(), photo.getLarge() + "-missing", photo.getThumbnail());
    }

    static RecentDetailActivity openDetail(int position) {
        return openDetail(position, curated());
    }

    static RecentDetailActivity openDetail(int position, ArrayList<Photo> photos) {
        // Intent extras the detail screen is opened with: the start position, the use case name
        // and the list of photos already loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentDetailActivity.class)
                .putExtra("position", position).putExtra("usecase", RecentPhotosUseCase.class.getName())
                .putParcelableArrayListExtra("photos_loaded", photos);
        return Robolectric.buildActivity(RecentDetailActivity.class, intent).setup().get();
    }

    static DetailFragment currentPage(RecentDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.detail_viewpager);
        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already created for
        // the current position, which gives the test the page the user sees.
        return (DetailFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
    }

    static Intent nextStarted(RecentDetailActivity detail) {
        Intent[] started = new Intent[1];
        // The lambda cannot assign a local, so the intent is kept in a one-slot array;
        // getNextStartedActivity consumes each intent it returns.
        waitFor("an activity to start", () -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void pagerOpensAtThePositionAndLoadsMoreSevenPagesFromTheEnd() {
        ViewPager pager = openDetail(5).findViewById(R.id.detail_viewpager);
        assertEquals(5, pager.getCurrentItem());
        // The count is taken before any paging, as the baseline that more photos must exceed.
        int count = pager.getAdapter().getCount();
        // Jumps without animation to the threshold position: with a count of 40, the jump lands on
        // 33.
        pager.setCurrentItem(count - 7, false);
        waitFor("more photos", () -> pager.getAdapter().getCount() > count);

        // Opened past the threshold, the next page forward loads more too.
        ViewPager late = openDetail(count - 4).findViewById(R.id.detail_viewpager);
        // With a count of 40, the second pager opens at 36, already past the threshold, and moves
        // forward to 37.
        late.setCurrentItem(count - 3, false);
        waitFor("more photos past the threshold", () -> late.getAdapter().getCount() > count);
    }

    @Test
    public void aPhotoThatFailsToLoadStillStartsTheEnterTransition() {
        ArrayList<Photo> photos = curated();
        // Only the first photo gets the unreachable large image, and the pager opens on that
        // photo.
        photos.set(0, withMissingLarge(photos.get(0)));
        // The activity's transition state and its enter-postponed flag are private framework
        // fields, so they are read by reflection.
        Object transition = ReflectionHelpers.getField(openDetail(0, photos), "mActivityTransitionState");
        waitFor("the enter transition", () -> !ReflectionHelpers.<Boolean>getField(transition, "mIsEnterPostponed"));
    }

    @Test
    public void downloadAsksForThePermissionThenSavesThePhoto() {
        RecentDetailActivity detail = openDetail(0);
        View page = currentPage(detail).requireView();
        // The first click comes with no permission granted, so it can only request one; idling the
        // main looper lets that request be recorded.
        page.findViewById(R.id.btDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second click after the grant performs the save itself.
        page.findViewById(R.id.btDownload).performClick();
        // Completion is taken from the toast text, because the save finishes off the main thread.
        waitFor("the saved message", () -> detail.getString(R.string.saved_at).equals(ShadowToast.getTextOfLatestToast()));
        // The file is expected in the public Pictures folder, named after the last path segment of
        // the first photo's original URL; curated() is called again here, so this depends on the
        // server returning the same first photo.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Uri.parse(curated().get(0).getOriginal()).getLastPathSegment());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void shareOffersAReadableUriOfThePhoto() throws Exception {
        RecentDetailActivity detail = openDetail(0);
        // The click is expected to start a chooser wrapping an ACTION_SEND intent.
        currentPage(detail).requireView().findViewById(R.id.btShare).performClick();
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared content URI and the original URL are both opened and compared byte for byte;
        // try-with-resources closes both streams.
        try (InputStream shared = detail.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
             InputStream original = new URL(curated().get(0).getOriginal()).openStream()) {
            assertArrayEquals(original.readAllBytes(), shared.readAllBytes());
        }
    }
}
