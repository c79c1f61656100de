/*
 * Shows a swipeable pager of photo pages taken from the launching intent, and adds more pages as
 * the view model publishes further photos. onCreate postpones the enter transition, inflates the
 * layout and then calls loadData; nothing in this class starts the transition again. loadData
 * fills the adapter from the "photos_loaded" extra, opens at the "position" extra and asks the
 * view model for more photos as the selection nears the end. Subclasses supply the view model.
 */
package com.galverex.optimus.app.feature.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.galverex.optimus.app.R
import com.galverex.optimus.app.feature.home.BasePhotoViewModel
import com.galverex.optimus.app.utils.debug
import com.galverex.optimus.app.utils.animation.ParallaxPageTransformer
import com.galverex.optimus.domain.getPhotos.model.Photo

abstract class BaseDetailActivity<T : BasePhotoViewModel> : AppCompatActivity() {

    /**
     * Read inside onCreate through loadData, so a subclass must have it usable before onCreate
     * finishes.
     */
    abstract val mViewModel: T

    fun loadData() {
        debug(mViewModel)
        // Falls back to the first page when the extra is absent.
        val position: Int = intent.getIntExtra("position", 0)
        debug("position = $position")

        val adapter = DetailPagerAdapter(this.supportFragmentManager)
        adapter.addData(intent.getParcelableArrayListExtra("photos_loaded"))

        val detailViewPager = findViewById<ViewPager>(R.id.detail_viewpager)
        detailViewPager.adapter = adapter
        // Passing false jumps straight to the page, so the pager does not scroll past the pages in
        // between.
        detailViewPager.setCurrentItem(position, false)
        detailViewPager.setPageTransformer(false, ParallaxPageTransformer(com.galverex.optimus.wallpapers.sun.R.id.ivPhotoDetail))
        detailViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // With 30 loaded pages, selecting index 23 or later calls callApi, so a pager
                // opened past the threshold or holding fewer than seven pages still loads more.
                if (position >= detailViewPager.adapter!!.count - 7) // load more when seven pages remain
                {
                    mViewModel.callApi()
                }
            }
        })

        // Each list the view model publishes goes through the same addData used for the intent's
        // initial list; the observer stops with this activity's lifecycle.
        mViewModel.items.observe(this, Observer<List<Photo>> { photos ->
            adapter.addData(photos)
        })
    }

    /**
     * Calling overridePendingTransition after finish makes the exit use the fade animations rather
     * than the default.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Postponed before the content is set; the screen waits until some code calls
        // startPostponedEnterTransition on this activity.
        ActivityCompat.postponeEnterTransition(this)
        setContentView(R.layout.detail_activity)
        loadData()
    }
}
