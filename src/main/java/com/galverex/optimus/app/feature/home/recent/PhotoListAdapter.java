package com.galverex.optimus.app.feature.home.recent;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.a.a.c_2;
import b.a.a.f.g_2;
import b.a.a.l;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galverex.optimus.app.R;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import java.util.ArrayList;

/**
 * Binds each Photo's thumbnail into ivPhoto. The backing list starts empty.
 */
public final class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    public PhotoListAdapter() {
        super(R.layout.photo_item_layout, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        // A null item gives a null thumbnail instead of throwing.
        l<Drawable> request = c_2.b(mContext).a(item != null ? item.getThumbnail() : null);
        request.a(g_2.a(350).b(R.drawable.ic_image_blue_grey_500_48dp).b());
        request.a((ImageView) helper.getView(R.id.ivPhoto));
    }
}
