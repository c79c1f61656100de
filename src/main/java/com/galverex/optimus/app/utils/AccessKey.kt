package com.galverex.optimus.app.utils

/**
 * The photo API key, read from the "photo.api.key" setting; "" sends no key.
 */
class AccessKey {
    val key: String
        get() = System.getProperty("photo.api.key", "")
}
