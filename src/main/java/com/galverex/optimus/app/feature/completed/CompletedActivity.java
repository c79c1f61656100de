/*
 * Hosts CompletedFragment and copies the URL_KEY extra from the launching intent into the
 * fragment's arguments. Pressing back reports RESULT_OK and finishes, the same result as the
 * fragment's own back button.
 */
package com.galverex.optimus.app.feature.completed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.utils.AppExtKt;

public final class CompletedActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The super implementation is not called, so the result is always RESULT_OK and the
        // activity closes through finish.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed);
        Fragment fragment = new CompletedFragment();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // A missing intent or extra stores null, which the fragment passes on unchanged to the
        // image load.
        bundle.putString("URL_KEY", intent != null ? intent.getStringExtra("URL_KEY") : null);
        fragment.setArguments(bundle);
        AppExtKt.replaceFragment(this, fragment, R.id.completedContainer);
    }

}
