/*
 * Data-binding adapter that feeds a bound photo list into the RecyclerView's PhotoListAdapter,
 * showing the empty view, replacing the data or appending a page depending on what the adapter
 * already holds; a null list changes nothing.
 */
package com.galverex.optimus.app.feature.home.recent

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galverex.optimus.app.R
import com.galverex.optimus.app.utils.debug
import com.galverex.optimus.domain.getPhotos.model.Photo

object PhotoListBindings {
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(recyclerView: RecyclerView, list: List<Photo>?) {
        val adapter = recyclerView.adapter as PhotoListAdapter
        debug("size ${list?.size}")
        if (list != null) {
            if (list.isEmpty()) {
                adapter.setEmptyView(R.layout.empty_view, recyclerView)
            } else {
                val data = adapter.data
                // When the adapter already shows photos, the list counts as the next page: it is
                // appended and the load-more footer is closed.
                if (data.isNullOrEmpty()) {
                    adapter.setNewData(list)
                } else {
                    adapter.addData(list)
                    adapter.loadMoreComplete()
                }
            }
        }
    }
}
