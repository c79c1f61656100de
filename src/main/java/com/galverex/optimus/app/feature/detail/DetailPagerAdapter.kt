package com.galverex.optimus.app.feature.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galverex.optimus.domain.getPhotos.model.Photo

/**
 * One DetailFragment per photo, in the order the photos were added. Only the current page gets
 * userVisibleHint, which DetailFragment reads for the shared transition.
 */
@Suppress("DEPRECATION")
class DetailPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    private val photos = ArrayList<Photo>()

    // Appends the list after the photos already shown; null adds nothing
    fun addData(list: List<Photo>?) {
        list?.let { photos.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = DetailFragment().apply {
        arguments = Bundle().apply { putParcelable("photo_detail", photos[position]) }
    }

    override fun getCount(): Int = photos.size
}
