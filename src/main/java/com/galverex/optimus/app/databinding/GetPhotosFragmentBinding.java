/*
 * Declares typed references to the views of the get_photos_fragment layout and the
 * BasePhotoViewModel bound to them. The static inflate and bind helpers pass that layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass implements setViewModel and
 * pushes view model state into these views.
 */
package com.galverex.optimus.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.BasePhotoViewModel;

public abstract class GetPhotosFragmentBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar getPhotoProgressBar;

  public final FrameLayout loadingContainer;

  public final TextView loadingUrl;

  public final RecyclerView recyclerView;

  /**
   * getViewModel returns this field, and only a subclass's setViewModel assigns it, so it stays
   * null until a view model is set.
   */
  protected BasePhotoViewModel mViewModel;

  protected GetPhotosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar getPhotoProgressBar, FrameLayout loadingContainer,
      TextView loadingUrl, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getPhotoProgressBar = getPhotoProgressBar;
    this.loadingContainer = loadingContainer;
    this.loadingUrl = loadingUrl;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(BasePhotoViewModel viewModel);

  public BasePhotoViewModel getViewModel() {
    return mViewModel;
  }

  public static GetPhotosFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetPhotosFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Kept for callers that supply their own binding component; the overload above passes the
    // default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.get_photos_fragment, root, attachToRoot, component);
  }

  public static GetPhotosFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetPhotosFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the returned root view is detached, and no parent layout params
    // are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.get_photos_fragment, null, false, component);
  }

  public static GetPhotosFragmentBinding bind(View view) {
    // Wraps a view already inflated from get_photos_fragment rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetPhotosFragmentBinding bind(View view, Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (GetPhotosFragmentBinding)bind(component, view, R.layout.get_photos_fragment);
  }
}
