package com.galverex.optimus.app.feature.home.category;

public enum CategoryEnum {
    ;

    /**
     * The resource passed to Glide as this category's tile image.
     */
    private final int icon;

    public final int getIcon() {
        return this.icon;
    }

    CategoryEnum(int icon) {
        this.icon = icon;
    }
}
