/*
 * Shows a two-column grid of photos from a view model chosen by the "usecase" and "query"
 * arguments, and loads more pages as the user scrolls. onCreateView builds the view model and the
 * binding and wires photoAdapter; onActivityCreated then requests the first page, so it relies on
 * the binding already existing. Load-more calls callApi(), while the first page and a menu refresh
 * call callApi(true). Tapping a photo preloads its large image with Glide and, once it is ready,
 * opens RecentDetailActivity with a shared-element transition, the tapped position and all loaded
 * photos.
 */
package com.galverex.optimus.app.feature.home.recent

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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galverex.optimus.app.R
import com.galverex.optimus.app.databinding.GetPhotosFragmentBinding
import com.galverex.optimus.app.feature.detail.RecentDetailActivity
import com.galverex.optimus.app.feature.home.BasePhotoViewModel
import com.galverex.optimus.app.utils.debug
import com.galverex.optimus.app.utils.view.MyLoadMoreView
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class RecentFragment : Fragment() {
    protected open fun createViewModel(): BasePhotoViewModel {
        // A missing usecase becomes an empty string; query falls back to "wallpaper" only when the
        // key is absent.
        val useCase = arguments?.getString("usecase")?:""
        val query = arguments?.getString("query", "wallpaper")
        // Koin resolves RecentViewModel lazily, on first read at the return, and passes useCase
        // and query as factory parameters in that order.
        val recentViewModel: BasePhotoViewModel by viewModel<RecentViewModel> {
            parametersOf(useCase, query)
        }
        return recentViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // The first page is requested on a fresh start, or when a restored process brings a new
        // view model; not after a configuration change, which keeps the view model.
        if (savedInstanceState == null || viewDataBinding.viewModel?.firstPageRequested == false){
            viewDataBinding.viewModel?.firstPageRequested = true
            viewDataBinding.viewModel?.callApi(true)
        }
        // A failed page load ends load-more on the adapter, which stops further page requests; the
        // true argument hides the footer.
        viewDataBinding.viewModel?.loadMoreFailed?.observe(this, Observer {
            photoAdapter.loadMoreEnd(true)
        })
    }

    /**
     * Both are assigned in onCreateView, which runs before onActivityCreated reads the binding.
     */
    lateinit var recentViewModel: BasePhotoViewModel
    private lateinit var viewDataBinding: GetPhotosFragmentBinding

    /**
     * The adapter is built with the fragment, not with its view, so the same adapter and its data
     * are reattached when the view is recreated.
     */
    val photoAdapter: PhotoListAdapter = PhotoListAdapter()

    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            debug(photoAdapter.getItem(position))
            // The progress bar stays visible while Glide fetches the large image, and each of the
            // two listener callbacks below hides it.
            val progressBar = requireView().findViewById<ContentLoadingProgressBar>(R.id.getPhotoProgressBar)
            progressBar.show()

            Glide.with(this@RecentFragment)
                .load(photoAdapter.getItem(position)?.large)
                .apply {
                    // Inside this scope the inner apply is RequestBuilder.apply, which merges an
                    // 800 pixel override, a center crop and a placeholder into the request.
                    apply(
                        RequestOptions
                            .overrideOf(800)
                            .centerCrop()
                            .placeholder(R.drawable.ic_image_blue_grey_500_48dp)
                    )
                }
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val progressB =
                            requireView().findViewById<ContentLoadingProgressBar>(R.id.getPhotoProgressBar)
                        progressB.hide()
                        // Returning false keeps Glide's default failure handling, and no
                        // navigation happens on failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val progressB =
                            requireView().findViewById<ContentLoadingProgressBar>(R.id.getPhotoProgressBar)
                        progressB.hide()
                        // The tapped cell is the shared element, paired with the detail screen
                        // under the transition_name string.
                        val activityOptionCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity!!,
                            view,
                            getString(R.string.transition_name)
                        )
                        // These are forwarded as stored, without the defaults that createViewModel
                        // applies, so either may be null.
                        val useCase = arguments?.getString("usecase")
                        val query = arguments?.getString("query")
                        startActivity(
                            Intent(
                                this@RecentFragment.context,
                                RecentDetailActivity::class.java
                            ).apply {
                                putExtra("position", position)
                                putExtra("usecase", useCase)
                                putExtra("query", query)
                                // ArrayList copies every loaded photo into the list type this
                                // extra requires, so the detail screen receives the whole loaded
                                // set along with the tapped position.
                                putParcelableArrayListExtra(
                                    "photos_loaded",
                                    ArrayList(photoAdapter.data)
                                )
                            },
                            activityOptionCompat.toBundle()
                        )
                        return false
                    }

                })
                .preload(800, 800)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val useCase = arguments?.getString("usecase")?:""
        recentViewModel = createViewModel()

        viewDataBinding = GetPhotosFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = recentViewModel
        }
        viewDataBinding.recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = GridLayoutManager(context, 2)
            photoAdapter.apply {
                openLoadAnimation(BaseQuickAdapter.SCALEIN)
                isFirstOnly(false)
                // Load-more is triggered while seven items are still left to scroll, before the
                // list's end is reached.
                setPreLoadNumber(7)
                // callApi() without true requests the next page, unlike the first-page and refresh
                // calls, which pass true.
                setOnLoadMoreListener({
                    recentViewModel.callApi()
                }, viewDataBinding.recyclerView)
                setLoadMoreView(MyLoadMoreView())
                setOnItemClickListener(itemClickListener)
            }
            adapter = photoAdapter
        }
        viewDataBinding.loadingUrl.movementMethod = LinkMovementMethod.getInstance()
        // Only the recent-photos use case keeps the loading container's layout padding; every
        // other use case clears it.
        if (useCase != RecentPhotosUseCase::class.java.name) {
            viewDataBinding.loadingContainer.setPadding(0, 0, 0, 0)
        }
        // This is needed so that LiveData used in binding expressions updates the views.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                // A blank View replaces the empty layout during the reload, and emptying the data
                // makes PhotoListBindings call setNewData for the incoming page instead of
                // appending to the old photos.
                photoAdapter.setEmptyView(View(context))
                photoAdapter.setNewData(emptyList())
                viewDataBinding.viewModel?.callApi(true)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
