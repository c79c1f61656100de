/*
 * Defines the photo categories shown in the category grid, each paired with a drawable resource id
 * for its tile. CategoryListAdapter takes values() in declaration order and turns each constant
 * name into the tile label and the search query.
 */
package com.galverex.optimus.app.feature.home.category;

import com.galverex.optimus.app.R;

public enum CategoryEnum {
    NATURE(R.drawable.category_nature),
    CITY(R.drawable.category_city),
    OCEAN(R.drawable.category_ocean),
    MOUNTAIN(R.drawable.category_mountain),
    FLOWERS(R.drawable.category_flowers),
    ANIMALS(R.drawable.category_animals),
    NIGHT_SKY(R.drawable.category_night_sky),
    ABSTRACT(R.drawable.category_abstract);

    private final int icon;

    public final int getIcon() {
        return this.icon;
    }

    CategoryEnum(int icon) {
        this.icon = icon;
    }
}
