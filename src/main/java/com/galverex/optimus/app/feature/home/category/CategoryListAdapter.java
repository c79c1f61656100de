/*
 * Binds every CategoryEnum constant to a grid tile through BaseQuickAdapter. Each tile's image is
 * loaded with Glide at half the screen width, and its label is the constant name with underscores
 * turned into line breaks. Tapping a tile starts CategoryDetailActivity with the name, underscores
 * turned into spaces, in the "query" extra. The data set is fixed in the constructor and never
 * changes afterwards.
 */
package com.galverex.optimus.app.feature.home.category;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.category.detail.CategoryDetailActivity;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryListAdapter extends BaseQuickAdapter<CategoryEnum, BaseViewHolder> {

    /**
     * Tile size in pixels, cached. A value of 0 means it has not been computed yet.
     */
    private int width;

    // Each grid cell gets half of the screen width
    private final void initWidth() {
        // Computed once, on the first bind. For example, a display 1080 px wide gives 540. The
        // value comes from the system display metrics, not from the RecyclerView's own width.
        if (width == 0) {
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
            width = system.getDisplayMetrics().widthPixels / 2;
        }
    }

    protected void convert(@NotNull BaseViewHolder helper, @Nullable CategoryEnum categoryEnum) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        this.initWidth();
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.mContext)
                .load(categoryEnum != null ? categoryEnum.getIcon() : null);
        // overrideOf(int) uses the one value for both width and height, so each image is decoded
        // as a square of that size. centerCrop then fills the square, and the placeholder shows
        // until loading finishes.
        requestBuilder.apply(
                RequestOptions.overrideOf(width)
                        .placeholder(R.drawable.ic_image_blue_grey_500_48dp)
                        .centerCrop()
        );
        requestBuilder.into((ImageView) helper.getView(R.id.categoryPhoto));
        // Splits multi-word names across lines, so NIGHT_SKY is shown as "NIGHT" above "SKY".
        helper.setText(R.id.categoryText,
                categoryEnum != null ? StringsKt.replace(categoryEnum.name(), "_", "\n", false)
                        : null);
    }

    public CategoryListAdapter() {
        super(R.layout.category_item_layout);
        this.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Plays the scale-in animation every time a tile is bound, not only the first time it
        // appears.
        this.isFirstOnly(false);
        this.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Context context = CategoryListAdapter.this.mContext;
                // If the adapter has no context yet, a tap does nothing.
                if (context != null) {
                    Intent intent = new Intent(context, CategoryDetailActivity.class);
                    CategoryEnum item = CategoryListAdapter.this.getItem(position);
                    // NIGHT_SKY becomes "NIGHT SKY". The detail screen uses this as both its title
                    // and its search query.
                    intent.putExtra("query",
                            item != null ? StringsKt.replace(item.name(), "_", " ", false) : null);
                    context.startActivity(intent);
                }
            }
        });
        // Tiles appear in the enum's declaration order.
        this.setNewData(ArraysKt.asList(CategoryEnum.values()));
    }
}
