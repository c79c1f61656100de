/*
 * Shows search results for one category. It reads the "query" extra and shows it as the toolbar
 * title beside a back arrow. It then places a RecentFragment that is set up with the search use
 * case and that same query. Tapping the back arrow finishes the activity.
 */
package com.galverex.optimus.app.feature.home.category.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.recent.RecentFragment;
import com.galverex.optimus.app.utils.AppExtKt;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryDetailActivity extends AppCompatActivity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.get_photos_activity);
        // Function1 handed to setupActionBar. invoke(Object) casts to ActionBar, calls the typed
        // invoke and returns Unit.
        final class ActionBarSetup extends Lambda implements Function1 {
            ActionBarSetup() {
                super(1);
            }

            public Object invoke(Object receiver) {
                this.invoke((ActionBar) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull ActionBar actionBar) {
                Intrinsics.checkParameterIsNotNull(actionBar, "$receiver");
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
                actionBar.setDisplayHomeAsUpEnabled(true);
                Intent intent = CategoryDetailActivity.this.getIntent();
                // If the activity was started without a "query" extra, the title is set to null.
                actionBar.setTitle(intent != null ? intent.getStringExtra("query") : null);
            }
        }
        AppExtKt.setupActionBar(this, R.id.getPhotosToolbar, new ActionBarSetup());
        Fragment recentFragment = new RecentFragment();
        Bundle bundle = new Bundle();
        // Same fragment class as the Recent tab. Here "usecase" selects the search use case, and
        // "query" carries the search terms.
        bundle.putString("usecase", SearchPhotosUseCase.class.getName());
        Intent intent = this.getIntent();
        bundle.putString("query", intent != null ? intent.getStringExtra("query") : null);
        recentFragment.setArguments(bundle);
        AppExtKt.replaceFragment(this, recentFragment, R.id.getPhotosContainer);
    }

    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // android.R.id.home is the id the action bar sends for the up arrow enabled above.
        // Finishing returns to the previous screen, and returning true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
