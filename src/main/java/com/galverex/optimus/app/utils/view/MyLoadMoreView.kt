/*
 * Points the list adapter's load-more footer at this app's layout and at the three child views it
 * switches between for loading, failure and end.
 */
package com.galverex.optimus.app.utils.view

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.galverex.optimus.app.R

class MyLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.load_more_view

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
