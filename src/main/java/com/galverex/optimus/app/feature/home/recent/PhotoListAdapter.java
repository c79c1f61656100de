/*
 * Shows photos in a list: each row inflated from photo_item_layout gets its Photo's thumbnail
 * loaded by Glide into the ivPhoto ImageView.
 */
package com.galverex.optimus.app.feature.home.recent;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galverex.optimus.app.R;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import java.util.ArrayList;

public final class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    public PhotoListAdapter() {
        // Starts with an empty list, so rows appear only after data is supplied to the adapter.
        super(R.layout.photo_item_layout, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        RequestBuilder<Drawable> request = Glide.with(mContext).load(item != null ? item.getThumbnail() : null);
        // Decodes at a 350-pixel override size and center-crops, showing the placeholder drawable
        // while loading.
        request.apply(RequestOptions.overrideOf(350).placeholder(R.drawable.ic_image_blue_grey_500_48dp).centerCrop());
        request.into((ImageView) helper.getView(R.id.ivPhoto));
    }
}
