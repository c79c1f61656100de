/*
 * Hosts a uCrop fragment that crops the image named in the launching intent, then applies the
 * cropped JPEG as the home, lock or both wallpapers. onCreate builds the crop request and installs
 * the fragment. The toolbar's done item opens a dialog whose choice is stored in mScreen before
 * cropAndSaveImage runs. The fragment reports back through loadingProgress, which swaps the done
 * and loader menu items, and through onCropFinish, which reads mScreen, writes the wallpaper,
 * opens CompletedActivity and closes. mScreen is lateinit and only set by the dialog, so it must
 * be chosen before a successful crop result arrives.
 */
package com.galverex.optimus.app.feature.crop

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.galverex.optimus.app.R
import com.galverex.optimus.app.feature.completed.CompletedActivity
import com.galverex.optimus.app.utils.replaceFragment
import com.galverex.optimus.app.utils.setupActionBar
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yalantis.ucrop.model.AspectRatio
import java.io.File
import java.io.FileInputStream

class CropActivity : AppCompatActivity(), UCropFragmentCallback {
    companion object {
        const val URI_KEY = "URI_KEY"
        const val URL_KEY = "URL_KEY"
    }

    /**
     * Set by loadingProgress and read by onPrepareOptionsMenu: true shows the spinner item and
     * hides the done item.
     */
    private var mShowLoader: Boolean = false
    /**
     * Stays null when the intent has no URI extra, so the safe calls in the dialog handlers then
     * do nothing.
     */
    private var cropFragment: UCropFragment? = null

    private lateinit var mScreen: Screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        val toolbar = findViewById<Toolbar>(R.id.crop_toolbar)
        toolbar.setNavigationIcon(
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.ic_arrow_back_white_24dp
            )
        )
        setupActionBar(com.galverex.optimus.wallpapers.sun.R.id.crop_toolbar) {
            setDisplayShowTitleEnabled(false)
        }
        // Without a URI_KEY extra no fragment is added and the crop container stays empty.
        intent?.let {
            val uri: Uri? = it.getParcelableExtra(URI_KEY)
            uri?.let { sourceUri ->
                val uCrop = buildCrop(sourceUri)
                // The intent is only a carrier: its extras bundle holds the source, destination
                // and options that configure the fragment.
                val intent = uCrop.getIntent(this@CropActivity)
                cropFragment = uCrop.getFragment(intent.extras)
                replaceFragment(cropFragment!!, R.id.crop_container)
            }
        }
    }

    override fun loadingProgress(showLoader: Boolean) {
        mShowLoader = showLoader
        // Invalidating makes the framework call onPrepareOptionsMenu again, which applies the new
        // mShowLoader value.
        supportInvalidateOptionsMenu()
    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        // A null result or any other code, such as a cancel, skips both branches and only
        // finishes.
        when (result?.mResultCode) {
            Activity.RESULT_OK -> {
                when (mScreen) {
                    Screen.HOME -> {
                        setHomeWallpaper(result)
                        startCompletedActivity()
                    }
                    Screen.LOCK -> {
                        setLockWallpaper(result)
                        startCompletedActivity()
                    }
                    // Both setters read the same output file, each opening its own stream.
                    Screen.HOME_LOCK -> {
                        setHomeWallpaper(result)
                        setLockWallpaper(result)
                        startCompletedActivity()
                    }
                }
            }
            UCrop.RESULT_ERROR -> {
                Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show()
            }
        }
        // Runs for success, error and any other code alike, so each crop attempt closes this
        // screen.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_crop) {
            // Each handler records the target before starting the crop, because onCropFinish uses
            // mScreen to decide where to apply the image.
            val dialog = ChooseWallpaperDialog().apply {
                setOnHomeClick {
                    mScreen = Screen.HOME
                    cropFragment?.cropAndSaveImage()
                }
                setOnLockClick {
                    mScreen = Screen.LOCK
                    cropFragment?.cropAndSaveImage()
                }
                setOnHomeLockClick {
                    mScreen = Screen.HOME_LOCK
                    cropFragment?.cropAndSaveImage()
                }
            }
            dialog.show(supportFragmentManager, null)
        } else if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_crop).isVisible = !mShowLoader
        menu.findItem(R.id.menu_loader).isVisible = mShowLoader
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ucrop_menu_activity, menu)
        val item: MenuItem = menu.findItem(R.id.menu_loader)
        var icon = item.icon
        if (icon != null) {
            try {
                // mutate keeps the white tint from changing other users of the shared drawable; if
                // tinting throws, the icon stays untinted.
                icon.mutate()
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                item.icon = icon
            } catch (ignored: Exception) {
            }
            // The icon is read back and cast to Animatable, so the loader drawable must be
            // animatable or this cast throws.
            icon = item.icon
            (icon as Animatable).start()
        }
        val cropItem = menu.findItem(R.id.menu_crop)
        cropItem.icon = ContextCompat.getDrawable(this, R.drawable.ic_done_white_24dp)
        return true
    }

    private fun buildCrop(uri: Uri): UCrop {
        val options = UCrop.Options().apply {
            setFreeStyleCropEnabled(true)
            // In uCrop the three arguments set the gestures for the scale, rotate and aspect-ratio
            // tabs in that order.
            setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ALL,
                UCropActivity.SCALE
            )
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            // Index 0 preselects the 9:16 fit ratio; a 0:0 ratio tells uCrop to keep the source
            // image's own proportions.
            setAspectRatioOptions(
                0,
                AspectRatio(getString(R.string.fit), 9f, 16f),
                AspectRatio(getString(R.string.original), 0f, 0f)
            )
            setToolbarColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimary
                )
            )
            setStatusBarColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimaryDark
                )
            )
        }

        // Every crop writes to the same file in the app's external Pictures folder, replacing the
        // previous result.
        return UCrop.of(
            uri,
            Uri.fromFile(
                File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_cropped.jpg")
            )
        ).withOptions(options)
    }

    private fun setHomeWallpaper(result: UCropFragment.UCropResult) {
        // The output is a file URI, so its path can be opened directly as a stream.
        val output = UCrop.getOutput(result.mResultData!!)
        output?.let {
            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
            FileInputStream(it.path).use { stream -> wallpaperManager.setStream(stream) }
        }
    }

    private fun setLockWallpaper(result: UCropFragment.UCropResult) {
        val output = UCrop.getOutput(result.mResultData!!)
        output?.let {
            // The lock-screen flag needs API 24; below that a LOCK choice sets nothing but still
            // opens CompletedActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                FileInputStream(it.path).use { stream -> wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_LOCK) }
            }
        }
    }

    private fun startCompletedActivity() {
        val i = Intent(this, CompletedActivity::class.java).apply {
            putExtra(URL_KEY, intent.getStringExtra(URL_KEY))
            // The incoming URL_KEY value is passed through, and FORWARD_RESULT hands this
            // activity's result target to CompletedActivity.
            flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        }
        startActivity(i)
    }
}
