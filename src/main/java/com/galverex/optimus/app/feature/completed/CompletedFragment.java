/*
 * Shows the finished photo from the URL_KEY argument as a square image, loads a banner ad, and
 * wires a back button that ends the host with RESULT_OK. All setup runs in onActivityCreated
 * because it reads views through getView(), which returns the layout inflated in onCreateView.
 */
package com.galverex.optimus.app.feature.completed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.galverex.optimus.app.R;
import com.galverex.optimus.app.utils.view.SquareImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.completed_fragment, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = getArguments();
        // Missing arguments yield a null URL, which goes straight to displayPhoto.
        displayPhoto(arguments != null ? arguments.getString("URL_KEY") : null);

        loadAdMob();

        ImageButton imageButton = getView().findViewById(R.id.backButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // getActivity() is re-read and null-checked before each call, since the fragment
                // may already be detached when the click arrives.
                Activity activity = CompletedFragment.this.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }

                activity = CompletedFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
    }

    private final void displayPhoto(String url) {
        // The system resources report the full display width. For example, on a 1080-pixel-wide
        // screen, overrideOf(1080) asks for a 1080 by 1080 image.
        Resources sys = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(sys, "Resources.getSystem()");
        DisplayMetrics metrics = sys.getDisplayMetrics();
        int imageSize = metrics.widthPixels;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(url);
        requestBuilder.apply(RequestOptions.overrideOf(imageSize).placeholder(R.drawable.ic_image_blue_grey_500_48dp));
        // The load starts when the target is set, and the placeholder shows until then.
        requestBuilder.into((SquareImageView) getView().findViewById(R.id.ivCompleted));
    }

    private final void loadAdMob() {
        // This builds a default request with no extra targeting.
        AdRequest adRequest = (new AdRequest.Builder()).build();
        ((AdView) getView().findViewById(R.id.adView)).loadAd(adRequest);
    }
}
