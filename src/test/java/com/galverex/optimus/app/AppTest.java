package com.galverex.optimus.app;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galverex.optimus.stubs.photoapi.PhotoApiServer;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the photo API stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static final PhotoApiServer SERVER = PhotoApiServer.start(0);

    static {
        System.setProperty("photo.api.url", SERVER.baseUrl());
        System.setProperty("photo.api.key", "test-key");
    }

    /** Runs the main looper, with the app's background work going on, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the step with no access key set, so the API refuses the requests it makes. */
    protected static void withoutKey(Runnable step) {
        System.setProperty("photo.api.key", "");
        try {
            step.run();
        } finally {
            System.setProperty("photo.api.key", "test-key");
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> BaseQuickAdapter<T, ?> adapter(View root, int listId) {
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }
}
