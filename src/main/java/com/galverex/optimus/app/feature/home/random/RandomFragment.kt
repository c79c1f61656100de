/*
 * Shows random photos from RandomViewModel in a two-column grid with endless loading. Scrolling
 * near the end calls callApi() for the next page, and the refresh menu item clears the grid and
 * calls callApi(true). The first page is requested once per view model, and failure signals from
 * loadMoreFailed end the adapter's load-more. Tapping a photo preloads its large image with Glide
 * behind a progress bar. When that load succeeds, it opens RandomDetailActivity with a
 * shared-element transition, passing the tapped position and every loaded photo.
 */
package com.galverex.optimus.app.feature.home.random

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galverex.optimus.app.R
import com.galverex.optimus.app.databinding.RandomPhotosFragmentBinding
import com.galverex.optimus.app.feature.detail.RandomDetailActivity
import com.galverex.optimus.app.feature.home.recent.PhotoListAdapter
import com.galverex.optimus.app.utils.view.MyLoadMoreView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import org.koin.androidx.viewmodel.ext.android.viewModel

class RandomFragment : Fragment() {
    private val mViewModel: RandomViewModel by viewModel()
    val photoAdapter: PhotoListAdapter = PhotoListAdapter()
    private lateinit var viewDataBinding: RandomPhotosFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // On a fresh start, or when a restored process brings a new view model: after a
        // configuration change the view model from viewModel() is kept, so the first page is not
        // requested again.
        if (savedInstanceState == null || !mViewModel.firstPageRequested) {
            mViewModel.firstPageRequested = true
            mViewModel.callApi(true)
        }
        // loadMoreEnd(true) stops the adapter's load-more and hides its footer, so scrolling no
        // longer requests pages after a failure.
        mViewModel.loadMoreFailed.observe(this, object : Observer<Void>{
            override fun onChanged(t: Void?) {
                photoAdapter.loadMoreEnd(true)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = RandomPhotosFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = mViewModel
        binding.recyclerView.let {
            it.setHasFixedSize(false)
            it.layoutManager = GridLayoutManager(it.context, 2)
            photoAdapter.let { adapter ->
                adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                // With false, the scale-in animation replays whenever an item scrolls back into
                // view, not only on its first appearance.
                adapter.isFirstOnly(false)
                // Load-more fires once binding reaches seven positions from the adapter's end, a
                // count that includes the load-more footer.
                adapter.setPreLoadNumber(7)
                adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
                    override fun onLoadMoreRequested() {
                        // The default refresh = false asks for the following page rather than
                        // starting over.
                        mViewModel.callApi()
                    }
                }, binding.recyclerView)
                adapter.setLoadMoreView(MyLoadMoreView())
                adapter.setOnItemClickListener(itemClickListener)
            }
            it.adapter = photoAdapter
        }
        // Makes links in the loading text clickable.
        binding.loadingUrl.movementMethod = LinkMovementMethod.getInstance()
        viewDataBinding = binding
        // The binding needs a lifecycle owner so that LiveData bound in the layout updates the
        // views.
        viewDataBinding.setLifecycleOwner( this)
        return viewDataBinding.root
    }

    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The bar stays visible until one of the two Glide callbacks below hides it.
            this@RandomFragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).show()
            Glide.with(this@RandomFragment)
                .load(photoAdapter.getItem(position)?.large)
                .apply {
                    apply(RequestOptions.overrideOf(800).centerCrop().placeholder(R.drawable.ic_image_blue_grey_500_48dp))
                    addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            this@RandomFragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).hide()
                            // The shared element is the tapped grid cell, the listener's view
                            // parameter, not the fragment's root view.
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, view, getString(R.string.transition_name))
                            startActivity(Intent(context, RandomDetailActivity::class.java).apply {
                                putExtra("position", position)
                                // The whole loaded list is copied so the detail screen can page
                                // through it starting at position.
                                putParcelableArrayListExtra("photos_loaded", ArrayList(photoAdapter.data))
                            }, options.toBundle())
                            // Returning false lets Glide still deliver the resource to its target.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load only hides the bar; no detail screen opens.
                            this@RandomFragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).hide()
                            return false
                        }

                    })
                    // Preloading fills Glide's cache without a view, and the listener above then
                    // reacts to the outcome.
                    preload(800, 800)
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                photoAdapter.run {
                    // A blank empty view and an empty list clear the grid before the first page is
                    // requested again.
                    setEmptyView(View(context))
                    setNewData(emptyList())
                }
                mViewModel.callApi(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
