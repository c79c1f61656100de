package com.galverex.optimus.app.feature.home

import androidx.databinding.ObservableBoolean

import com.galverex.optimus.app.base.BaseViewModel
import com.galverex.optimus.app.utils.livedata.SingleLiveData
import com.galverex.optimus.domain.getPhotos.model.Photo

/**
 * The refresh flag is true for the first load and for a manual refresh; load-more calls leave it
 * at the default false.
 */
abstract class BasePhotoViewModel : BaseViewModel() {
    val items = SingleLiveData<List<Photo>>()
    val loading = ObservableBoolean()
    val loadMoreFailed = SingleLiveData<Void>()
    // Set by the screen that asks for the first page; a view model made anew after the process
    // was restored starts without it.
    var firstPageRequested = false
    abstract fun callApi(refresh:Boolean = false)
}
