/*
 * Writes a value's string form, "null" for null, to the debug log.
 */
package com.galverex.optimus.app.utils

import android.util.Log

fun debug(message: Any?) {
    Log.d("Optimus", message.toString())
}
