/*
 * Shows one photo page. It loads the image with Glide, shows a linked photographer credit and a
 * banner ad, and connects the download, share, crop and back buttons to DetailViewModel. The photo
 * comes from the "photo_detail" argument, which is read in onActivityCreated after onCreateView
 * has inflated the data-bound layout, because every view lookup uses view!!. Clicks call view
 * model methods, and the fragment reacts through the cropEvent, shareEvent and downloadEvent
 * observers by opening CropActivity, showing a share chooser or showing a toast. Storage
 * permission is checked before a download, and a successful crop result closes the host activity.
 */
package com.galverex.optimus.app.feature.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galverex.optimus.app.R
import com.galverex.optimus.app.databinding.PhotoDetailFragmentBinding
import com.galverex.optimus.app.feature.crop.CropActivity
import com.galverex.optimus.app.utils.showToast
import com.galverex.optimus.app.utils.showWithAnimation
import com.galverex.optimus.app.utils.view.SquareImageView
import com.galverex.optimus.domain.getPhotos.model.Photo
import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class DetailFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    private lateinit var viewDataBinding: PhotoDetailFragmentBinding

    /**
     * Resolved through Koin by class, with null for the remaining arguments and an empty parameter
     * definition.
     */
    internal val mViewModel: DetailViewModel by viewModelByClass(DetailViewModel::class, null, null, null, emptyParameterDefinition())

    private fun displayLink(photo: Photo) {


        // The photographer name is formatted into a string resource, and the result is wrapped in
        // an anchor that points at photo.url.
        val strPara = getString(R.string.photographer, photo.photographer)
        val url = "<a href=\"${photo.url}\">$strPara</a>"

        val spanned: Spanned
        // API 24 and later use the mode-taking overload with legacy mode; older versions use the
        // single-argument form.
        spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(url)
        }
        view!!.findViewById<TextView>(R.id.urlPhotoDetail).text = spanned
        // Without LinkMovementMethod the anchor would be styled as a link but would not open when
        // tapped.
        view!!.findViewById<TextView>(R.id.urlPhotoDetail).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun displayPhoto(url: String) {

        val requestBuilder: RequestBuilder<Drawable> =
                Glide.with(this).load(url)

        // Asks for an 800 by 800 size, center-crops to fill the view and shows the placeholder
        // drawable while the image loads.
        requestBuilder.apply(
                RequestOptions
                        .overrideOf(800)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_blue_grey_500_48dp)
        )

        requestBuilder.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // The visible page starts the postponed enter transition even without its image.
                if (userVisibleHint) {
                    ActivityCompat.startPostponedEnterTransition(activity!!)
                }
                // Returning false lets Glide carry on with its usual failure handling on the
                // target.
                return false
            }

            override fun onResourceReady(
                    resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                // The crop button appears only once the image has loaded, so it stays hidden when
                // loading fails.
                val fab = view!!.findViewById<FloatingActionButton>(R.id.fab)
                fab.showWithAnimation(300)

                // Only the page visible to the user takes the shared transition name and restarts
                // the host's transition, so instances that are not visible do not claim the same
                // shared element.
                if (userVisibleHint) {
                    view!!.findViewById<SquareImageView>(R.id.ivPhotoDetail).transitionName = getString(R.string.transition_name)
                    ActivityCompat.startPostponedEnterTransition(activity!!)
                }


                // Returning false lets Glide set the drawable on the image view itself.
                return false
            }
        })
        // Starts the load; the listener above decides what happens when it ends.
        requestBuilder.into(view!!.findViewById<SquareImageView>(R.id.ivPhotoDetail))
    }

    private fun loadAdMob() {
        val adRequest = AdRequest.Builder().build()
        // Called from onActivityCreated, so the view already exists when view!! runs.
        view!!.findViewById<AdView>(R.id.adView).loadAd(adRequest)
    }

    /**
     * Downloads the image at the given url, asking for storage permission first if needed.
     */
    internal fun requestPermissionThenDownload(url: String) {
        // With the permission already held, the download starts at once. Otherwise the request
        // uses code 1234, and the answer comes back through onRequestPermissionsResult to
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            mViewModel.download(url)


        } else {
            EasyPermissions.requestPermissions(this@DetailFragment,
                    getString(R.string.msg_request_permission),
                    1234, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun showSharePhotoDialog(uri: Uri) {
        val shareIntent = Intent().apply {

            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
        }
        // The chooser title is a hard-coded literal, not a string resource.
        startActivity(Intent.createChooser(shareIntent, "Gửi đến..."))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the argument or the photo is missing, no image, link, button handlers or crop
        // observer are set up. The share and download observers, the ad and the back button below
        // are still wired.
        arguments?.let { bundle ->
            bundle.getParcelable<Photo>("photo_detail")?.let { photo ->

                displayPhoto(photo.large)

                displayLink(photo)

                view!!.findViewById<ImageButton>(R.id.btDownload).setOnClickListener {

                    requestPermissionThenDownload(photo.original)

                }

                view!!.findViewById<ImageButton>(R.id.btShare).setOnClickListener {
                    mViewModel.share(photo.original)

                }

                view!!.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {

                    mViewModel.crop(photo.original)
                }
                // The crop Uri is sent together with the large URL. The activity is started for a
                // result under COMPLETED_WALLPAPER so that onActivityResult can close the host.
                mViewModel.cropEvent.observe(this, Observer<Uri> {


                    val intent = Intent(activity, CropActivity::class.java)
                    intent.putExtra("URI_KEY", it)
                    intent.putExtra("URL_KEY", photo.large)
                    startActivityForResult(intent, COMPLETED_WALLPAPER)
                })
            }


        }

        mViewModel.shareEvent.observe(this, Observer<Uri> {
            showSharePhotoDialog(it)
        })
        // The emitted value is ignored; each event shows the saved toast.
        mViewModel.downloadEvent.observe(this, Observer<Void> {
            showToast(R.string.saved_at)
        })

        loadAdMob()

        // Mirrors the host activity's back handling, finishing it with the same fade animations.
        view!!.findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled crops leave the host activity open.
        if (requestCode == COMPLETED_WALLPAPER && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching to the container, because the fragment manager
        // adds the returned root itself.
        viewDataBinding = PhotoDetailFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = mViewModel
        }
        // The lifecycle owner lets LiveData bound in the layout update the views while the
        // fragment is active.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The request code is ignored. The photo is read again from the arguments, and its
        // original URL is downloaded, which is the same URL the download button passes.
        arguments?.let { bundle ->
            bundle.getParcelable<Photo>("photo_detail")?.let { photo ->
                mViewModel.download(photo.original)
            }


        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions; without this call neither onPermissionsGranted nor
        // onPermissionsDenied would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        /**
         * Request code for CropActivity, checked in onActivityResult.
         */
        const val COMPLETED_WALLPAPER = 101
    }
}
