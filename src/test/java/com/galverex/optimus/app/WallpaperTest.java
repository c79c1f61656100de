/*
 * Follows a photo from the detail screen into CropActivity, through each of the three wallpaper
 * choices, and then closes CompletedActivity. Each pass keeps the home and lock bitmaps from
 * Robolectric's wallpaper shadow, crops from the same intent and picks dialog item which. It then
 * compares the bitmaps by identity. The intent from the last pass is the one that starts
 * CompletedActivity at the end.
 */
package com.galverex.optimus.app;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.galverex.optimus.app.feature.completed.CompletedActivity;
import com.galverex.optimus.app.feature.crop.CropActivity;
import com.galverex.optimus.app.feature.detail.RecentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WallpaperTest extends AppTest {
    @Test
    public void cropSetsTheChosenWallpaperAndCompletedReturnsOk() {
        RecentDetailActivity detail = DetailTest.openDetail(0);
        // The fab on the first detail page must start CropActivity with a URI extra and the first
        // curated photo's large URL.
        DetailTest.currentPage(detail).requireView().findViewById(R.id.fab).performClick();
        Intent crop = DetailTest.nextStarted(detail);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertNotNull(crop.getParcelableExtra(CropActivity.URI_KEY));
        String url = DetailTest.curated().get(0).getLarge();
        assertEquals(url, crop.getStringExtra(CropActivity.URL_KEY));

        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(detail));
        Intent completed = null;
        // 0 home, 1 lock, 2 both: the home and lock wallpapers each choice must replace
        boolean[][] replaces = {{true, false}, {false, true}, {true, true}};
        for (int which = 0; which < 3; which++) {
            // Kept before the crop, so that assertSame and assertNotSame can tell whether this
            // choice replaced each bitmap object.
            Bitmap home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK);
            CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_crop));
            // Running the main looper's pending tasks lets the choice dialog appear before it is
            // read as the latest dialog.
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
            waitFor("the crop to finish", activity::isFinishing);

            File cropped = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_cropped.jpg");
            assertTrue(cropped.length() > 0);
            if (replaces[which][0]) assertNotSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
            else assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
            // The lock bitmap is compared only when the choice must replace it.
            if (replaces[which][1]) assertNotSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
            // Each pass must start CompletedActivity with the same photo URL; after the loop,
            // completed holds the intent from choice 2.
            completed = shadowOf(activity).getNextStartedActivity();
            assertEquals(CompletedActivity.class.getName(), completed.getComponent().getClassName());
            assertEquals(url, completed.getStringExtra(CropActivity.URL_KEY));
        }

        CompletedActivity done = Robolectric.buildActivity(CompletedActivity.class, completed).setup().get();
        done.findViewById(R.id.backButton).performClick();
        // The back button must set RESULT_OK and finish the activity.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertTrue(done.isFinishing());
    }
}
