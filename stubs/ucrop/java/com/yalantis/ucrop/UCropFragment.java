// Stand-in for uCrop's UCropFragment, written from this project's callers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Imitates uCrop's crop screen without its gesture view. It shows the input image in a plain
 * ImageView. cropAndSaveImage then cuts, on a background thread, the largest centred area of the
 * selected aspect ratio, where uCrop crops the area the user framed. It writes that area to the
 * output URI and posts the result to the callback on the main thread.
 */
public class UCropFragment extends Fragment {
    private UCropFragmentCallback callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callback = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        try {
            imageView.setImageBitmap(decode(requireContext().getContentResolver(),
                    (Uri) requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI)));
        } catch (IOException e) {
            // Left blank; cropAndSaveImage reports the error.
        }
        return imageView;
    }

    public void cropAndSaveImage() {
        final UCropFragmentCallback cb = callback;
        final ContentResolver resolver = requireContext().getContentResolver();
        final Bundle args = requireArguments();
        final Handler main = new Handler(Looper.getMainLooper());
        cb.loadingProgress(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                UCropResult result;
                try {
                    Uri output = crop(resolver, args);
                    // The success Intent here holds only the output URI, whereas uCrop's also
                    // carries the crop's aspect ratio, size and offsets.
                    result = new UCropResult(Activity.RESULT_OK,
                            new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                } catch (Exception e) {
                    result = new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
                }
                final UCropResult finalResult = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.loadingProgress(false);
                        cb.onCropFinish(finalResult);
                    }
                });
            }
        }).start();
    }

    private static Uri crop(ContentResolver resolver, Bundle args) throws IOException {
        Bitmap source = decode(resolver, (Uri) args.getParcelable(UCrop.EXTRA_INPUT_URI));
        int width = source.getWidth();
        int height = source.getHeight();
        ArrayList<AspectRatio> ratios = args.getParcelableArrayList(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if (ratios != null) {
            AspectRatio ratio = ratios.get(args.getInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED));
            if (ratio.getAspectRatioX() > 0 && ratio.getAspectRatioY() > 0) {
                float aspect = ratio.getAspectRatioX() / ratio.getAspectRatioY();
                if (width > height * aspect) {
                    width = Math.round(height * aspect);
                } else {
                    height = Math.round(width / aspect);
                }
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name()));
        Uri destination = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        OutputStream out = ContentResolver.SCHEME_FILE.equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath()) : resolver.openOutputStream(destination);
        try {
            if (!cropped.compress(format, args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out)) {
                throw new IOException("Cannot write " + destination);
            }
        } finally {
            out.close();
        }
        return destination;
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
