// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView, written from this project's callers.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
