package com.galverex.optimus.app.feature.crop

/**
 * Where the cropped photo is set as wallpaper.
 */
enum class Screen {
    HOME, LOCK, HOME_LOCK
}
