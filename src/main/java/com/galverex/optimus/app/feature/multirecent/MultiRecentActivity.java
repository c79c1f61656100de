/*
 * Hosts the multi-keyword recent photo screen: onCreate inflates the shared get-photos layout,
 * sets the toolbar title through setupActionBar and places a MultiRecentFragment in the container.
 * The options menu is inflated from the common menu resource, then onPrepareOptionsMenu removes
 * the search item, so this screen shows the shared menu without search.
 */
package com.galverex.optimus.app.feature.multirecent;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.utils.AppExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MultiRecentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_photos_activity);
        // Sets the toolbar title once the action bar is ready
        final class TitleSetter extends Lambda implements Function1 {
            TitleSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object actionBar) {
                invoke((ActionBar) actionBar);
                return Unit.INSTANCE;
            }

            public final void invoke(ActionBar actionBar) {
                actionBar.setTitle(MultiRecentActivity.this.getString(R.string.app_name));
            }
        }
        // setupActionBar calls the TitleSetter with the toolbar's ActionBar, and the title is read
        // from the outer activity's resources.
        AppExtKt.setupActionBar(this, R.id.getPhotosToolbar, new TitleSetter());
        AppExtKt.replaceFragment(this, new MultiRecentFragment(), R.id.getPhotosContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The null check keeps removeItem off a missing menu, and the superclass result still
        // decides whether the menu is shown.
        if (menu != null) {
            menu.removeItem(R.id.search);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
