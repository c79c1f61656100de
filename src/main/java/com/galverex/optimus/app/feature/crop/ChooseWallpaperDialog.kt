/*
 * Shows a titled list of three wallpaper targets and runs the matching callback when one is
 * tapped. The owner sets the callbacks through the three setters before showing the dialog; until
 * then each is a no-op.
 */
package com.galverex.optimus.app.feature.crop

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galverex.optimus.app.R

/**
 * Offers home, lock or both; choosing one runs the function set for it.
 */
class ChooseWallpaperDialog : DialogFragment() {
    private var onHomeClick: () -> Unit = {}
    private var onLockClick: () -> Unit = {}
    private var onHomeLockClick: () -> Unit = {}

    fun setOnHomeClick(f: () -> Unit) {
        onHomeClick = f
    }

    fun setOnLockClick(f: () -> Unit) {
        onLockClick = f
    }

    fun setOnHomeLockClick(f: () -> Unit) {
        onHomeLockClick = f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf<CharSequence>(
            getString(R.string.wallpaper_home),
            getString(R.string.wallpaper_lock),
            getString(R.string.wallpaper_home_lock)
        )
        // The callbacks live only in fields, so a dialog the framework recreates from saved state
        // starts again with the no-op defaults.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_wallpaper)
            .setItems(items) { _, which ->
                when (which) {
                    // Indexes follow the items array: 0 is home, 1 is lock, and anything else
                    // (here 2) is home and lock.
                    0 -> onHomeClick()
                    1 -> onLockClick()
                    else -> onHomeLockClick()
                }
            }
            .create()
    }
}
