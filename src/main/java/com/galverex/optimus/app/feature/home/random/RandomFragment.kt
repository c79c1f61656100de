package com.galverex.optimus.app.feature.home.random

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.d_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.i
import androidx.lifecycle.s
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.a_2
import com.bumptech.glide.load.b.z
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galverex.optimus.app.R
import com.galverex.optimus.app.databinding.RandomPhotosFragmentBinding
import com.galverex.optimus.app.feature.detail.RandomDetailActivity
import com.galverex.optimus.app.feature.home.recent.PhotoListAdapter
import com.galverex.optimus.app.utils.view.MyLoadMoreView
import b.a.a.c_2
import b.a.a.f.f_2
import b.a.a.f.g_2
import b.a.a.f.a.h_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class RandomFragment : i() {
    private val mViewModel: RandomViewModel by viewModel()
    val photoAdapter: PhotoListAdapter = PhotoListAdapter()
    private lateinit var viewDataBinding: RandomPhotosFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // Only on a fresh start: after a configuration change the view model from viewModel()
        // keeps its items, so the first page is not requested again.
        if (savedInstanceState == null) {
            mViewModel.callApi(true)
            mViewModel.loadMoreFailed.observe(this, object : s<Void>{
                override fun onChanged(t: Void?) {
                    // A failed page ends paging with the footer hidden, so no more load-more
                    // requests follow.
                    photoAdapter.loadMoreEnd(true)
                }
            })
        }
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
            photoAdapter.let { it1 ->
                it1.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                it1.isFirstOnly(false)
                // Load-more fires once the list is within 7 items of its end, about three and a
                // half rows in the two-column grid.
                it1.setPreLoadNumber(7)
                it1.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
                    override fun onLoadMoreRequested() {
                        // Uses the default refresh of false, so the next page is added after the
                        // loaded items.
                        mViewModel.callApi()
                    }
                }, binding.recyclerView)
                it1.setLoadMoreView(MyLoadMoreView())
                it1.setOnItemClickListener(itemClickListener)
            }
            it.adapter = photoAdapter
        }
        // Links in this text only respond to taps with this movement method set.
        binding.loadingUrl.movementMethod = LinkMovementMethod.getInstance()
        viewDataBinding = binding
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        viewDataBinding.setLifecycleOwner( this)
        return viewDataBinding.root
    }

    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            this@RandomFragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).b()
            c_2.a(this@RandomFragment)
                .a(photoAdapter.getItem(position)?.large)
                .apply {
                    a(g_2.a(800).b().b(R.drawable.ic_image_blue_grey_500_48dp))
                    b(object : f_2<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: h_2<Drawable>?,
                            dataSource: a_2?,
                            isFirstResource: Boolean
                        ): Boolean {
                            this@RandomFragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).a()
                            val options = d_2.a(activity!!, view, getString(R.string.transition_name))
                            // The detail screen opens only after the large image is ready.
                            // onLoadFailed opens nothing.
                            startActivity(Intent(context, RandomDetailActivity::class.java).apply {
                                putExtra("position", position)
                                // The whole loaded list goes with the position, so the detail
                                // screen gets every photo loaded so far, not only the tapped one.
                                putParcelableArrayListExtra("photos_loaded", ArrayList(photoAdapter.data))
                            }, options.a())
                            return false
                        }

                        override fun onLoadFailed(
                            e: z?,
                            model: Any?,
                            target: h_2<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    })
                    a(800, 800)
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                photoAdapter.run {
                    // A blank empty view and cleared data leave an empty list while callApi(true)
                    // loads the first page again.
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
