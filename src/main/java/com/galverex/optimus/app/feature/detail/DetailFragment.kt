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
import androidx.fragment.app.i
import androidx.lifecycle.s
import b.a.a.f.a.h_2
import b.a.a.f.f_2
import b.a.a.l
import com.bumptech.glide.load.b.z
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galverex.optimus.app.R
import com.galverex.optimus.app.databinding.PhotoDetailFragmentBinding
import com.galverex.optimus.app.feature.crop.CropActivity
import com.galverex.optimus.app.utils.showToast
import com.galverex.optimus.app.utils.showWithAnimation
import com.galverex.optimus.app.utils.view.SquareImageView
import com.galverex.optimus.domain.getPhotos.model.Photo
import pub.devrel.easypermissions.c_2
import pub.devrel.easypermissions.d_2

class DetailFragment : i(), pub.devrel.easypermissions.d_2.a_2 {

    private lateinit var viewDataBinding: PhotoDetailFragmentBinding

    internal val mViewModel: DetailViewModel by g.a.b.a.a.a.c_2.b(this, DetailViewModel::class, null, null, null, g.a.c.c.c_2.a())

    private fun displayLink(photo: Photo) {


        val strPara = getString(R.string.photographer, photo.photographer)
        // The photographer caption becomes the text of a link to photo.url.
        val url = "<a href=\"${photo.url}\">$strPara</a>"

        val spanned: Spanned
        // Html.fromHtml with a mode flag exists only from API 24; older devices use the
        // single-argument form.
        spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(url)
        }
        view!!.findViewById<TextView>(R.id.urlPhotoDetail).text = spanned
        // The link is clickable only with LinkMovementMethod set.
        view!!.findViewById<TextView>(R.id.urlPhotoDetail).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun displayPhoto(url: String) {

        val requestBuilder: l<Drawable> =
                b.a.a.c_2.a(this).a(url)

        requestBuilder.a(
                b.a.a.f.g_2
                        .a(800)
                        .b()
                        .b(R.drawable.ic_image_blue_grey_500_48dp)
        )

        requestBuilder.b(object : f_2<Drawable> {
            override fun onLoadFailed(
                    e: z?, model: Any?, target: h_2<Drawable>?, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(
                    resource: Drawable, model: Any?, target: h_2<Drawable>?, dataSource: com.bumptech.glide.load.a_2?, isFirstResource: Boolean): Boolean {

                val fbAdd = view!!.findViewById<FloatingActionButton>(R.id.fab)
                fbAdd.showWithAnimation(300)

                // Only the fragment whose userVisibleHint is set takes the shared transition name.
                // Neighbouring pages that finish loading do not.
                if (userVisibleHint) {
                    view!!.findViewById<SquareImageView>(R.id.ivPhotoDetail).transitionName = getString(R.string.transition_name)
                    androidx.core.app.b_2.e(activity!!)
                }


                return false
            }
        })
        requestBuilder.a(view!!.findViewById<SquareImageView>(R.id.ivPhotoDetail))
    }

    private fun loadAdMod() {
        val adRequest = com.google.android.gms.ads.d_2.a_2().a()
        view!!.findViewById<AdView>(R.id.adView).a(adRequest)
    }

    /**
     * Downloads the image at the given url, asking for storage permission first if needed.
     */
    internal fun requestPermissionThenDownload(url: String) {
        // If storage permission is already granted, the download starts at once. Otherwise a
        // request with code 1234 is made. A grant reaches onPermissionsGranted, which downloads
        // the argument photo's original rather than this url. The two match for the download
        // button.
        if (d_2.a(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            mViewModel.download(url)


        } else {
            d_2.a(this@DetailFragment,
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
        startActivity(Intent.createChooser(shareIntent, "Gửi đến..."))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a "photo_detail" Photo in the arguments, no image, link, action listeners or
        // crop observer are set up.
        arguments?.let {
            val bundle = it

            bundle.getParcelable<Photo>("photo_detail")?.let { photo ->

                displayPhoto(photo.large)

                displayLink(photo)

                // Download, share and crop use photo.original, while display uses photo.large.
                view!!.findViewById<ImageButton>(R.id.btDownload).setOnClickListener {

                    requestPermissionThenDownload(photo.original)

                }

                view!!.findViewById<ImageButton>(R.id.btShare).setOnClickListener {
                    mViewModel.share(photo.original)

                }

                view!!.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {

                    mViewModel.crop(photo.original)
                }
                // The crop observer sits inside the photo block because the CropActivity intent
                // also carries photo.large.
                mViewModel.cropEvent.observe(this, s<Uri> {


                    val intent = Intent(activity, CropActivity::class.java)
                    intent.putExtra("URI_KEY", it)
                    intent.putExtra("URL_KEY", photo.large)
                    startActivityForResult(intent, COMPLETED_WALLPAPER)
                })
            }


        }

        mViewModel.shareEvent.observe(this, s<Uri> {
            showSharePhotoDialog(it)
        })
        mViewModel.downloadEvent.observe(this, s<Void> {
            showToast(R.string.saved_at)
        })

        loadAdMod()

        // Uses the same fade transition as BaseDetailActivity.onBackPressed.
        view!!.findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful crop closes the host activity as well, returning past the detail screen.
        if (requestCode == COMPLETED_WALLPAPER && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        viewDataBinding = PhotoDetailFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = mViewModel
        }
        // Needed so LiveData bound in the layout updates the views.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (d_2.a(this, perms)) {
            c_2.a_2(this).a().b()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        arguments?.let {
            val bundle = it

            // If the arguments lack a photo, a granted permission starts no download.
            bundle.getParcelable<Photo>("photo_detail")?.let { photo ->
                mViewModel.download(photo.original)
            }


        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        d_2.a(requestCode, permissions, grantResults, this)
    }

    companion object {
        /**
         * Request code for CropActivity. It is distinct from the permission request code 1234.
         */
        const val COMPLETED_WALLPAPER = 101
    }
}
