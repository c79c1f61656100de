package com.galverex.optimus.app.feature.multirecent;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.a_2;
import androidx.appcompat.app.n;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.utils.AppExtKt;

import d.d.a.b_2;
import d.d.b.k;
import d.p;

/**
 * Hosts MultiRecentFragment in the get-photos layout, with the app name as the toolbar title.
 */
public final class MultiRecentActivity extends n {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_photos_activity);
        // Sets the toolbar title once the action bar is ready
        final class TitleSetter extends k implements b_2 {
            TitleSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object actionBar) {
                invoke((a_2) actionBar);
                return p.a;
            }

            public final void invoke(a_2 actionBar) {
                actionBar.a(MultiRecentActivity.this.getString(R.string.app_name));
            }
        }
        // Both ids belong to the layout set above, so these calls must stay after setContentView.
        AppExtKt.setupActionBar(this, R.id.getPhotosToolbar, new TitleSetter());
        AppExtKt.replaceFragment(this, new MultiRecentFragment(), R.id.getPhotosContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu can be null here, so the search item is removed only when there is one.
        if (menu != null) {
            menu.removeItem(R.id.search);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
