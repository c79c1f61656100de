// Stand-in for an Android device: Robolectric starts the app from its manifest, as a launcher would.
package com.galverex.optimus.stubs.device;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galverex.optimus.stubs.photoapi.PhotoApiServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private static final PhotoApiServer SERVER = PhotoApiServer.start(0);

    static {
        System.setProperty("photo.api.url", SERVER.baseUrl());
        System.setProperty("photo.api.key", "device");
    }

    @Test
    public void start() throws Exception {
        String wanted = System.getProperty("device.activity", "HomeActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = null;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.endsWith("." + wanted)) name = info.activityInfo.name;
        }
        if (name == null) throw new IllegalArgumentException("no launcher activity " + wanted);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, launcher.setClassName(launcher.getPackage(), name)).setup().get();
        View window = activity.getWindow().getDecorView();
        for (TabLayout tabs : find(window, TabLayout.class)) { // a user's tap on the tab named by device.tab
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (tabs.getTabAt(i).getText().toString().equalsIgnoreCase(System.getProperty("device.tab"))) tabs.getTabAt(i).select();
            }
        }

        // Under Robolectric, SystemClock reads the simulated clock that idleFor advances, unlike a
        // device's clock. So the 20 s limit is about 200 passes of 100 ms and the 2 s settle about
        // 20, with the real sleeps added on top.
        long end = SystemClock.uptimeMillis() + 20_000;
        long settled = Long.MAX_VALUE;
        while (SystemClock.uptimeMillis() < end && SystemClock.uptimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            if (settled == Long.MAX_VALUE && photos(window) > 0) settled = SystemClock.uptimeMillis() + 2_000;
        }

        System.out.println("Screen: " + name);
        System.out.println("Toolbar title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        for (TabLayout tabs : find(window, TabLayout.class)) {
            for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        for (RecyclerView list : find(window, RecyclerView.class)) {
            if (list.isShown() && list.getAdapter() instanceof BaseQuickAdapter) {
                System.out.println("List " + activity.getResources().getResourceEntryName(list.getId()) + ": "
                        + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() + " items");
            }
        }
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/device.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
        SERVER.stop();
    }

    private static int photos(View window) {
        int count = 0;
        for (RecyclerView list : find(window, RecyclerView.class)) {
            if (list.isShown() && list.getAdapter() instanceof BaseQuickAdapter && list.getChildCount() > 0
                    && list.getId() != View.NO_ID && !"categoryList".equals(list.getResources().getResourceEntryName(list.getId()))) {
                count += ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            }
        }
        return count;
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
