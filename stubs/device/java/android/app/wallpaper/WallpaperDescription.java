// Stand-in for Android 16's WallpaperDescription: Robolectric 4.18.1's ShadowWallpaperManager names it, sdk 35 lacks it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
