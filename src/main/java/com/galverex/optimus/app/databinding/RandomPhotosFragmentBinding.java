/*
 * Declares typed references to the random_photos_fragment layout's views and the RandomViewModel
 * bound to them. The static inflate and bind helpers pass that layout id to ViewDataBinding, which
 * returns the concrete subclass. That subclass implements setViewModel and updates these views
 * from view model state.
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
import com.galverex.optimus.app.feature.home.random.RandomViewModel;

public abstract class RandomPhotosFragmentBinding extends ViewDataBinding {
  public final FrameLayout loadingContainer;

  public final TextView loadingUrl;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * getViewModel returns this field, and only a subclass's setViewModel assigns it, so it stays
   * null until a view model is set.
   */
  protected RandomViewModel mViewModel;

  protected RandomPhotosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingContainer, TextView loadingUrl, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.loadingUrl = loadingUrl;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(RandomViewModel viewModel);

  public RandomViewModel getViewModel() {
    return mViewModel;
  }

  public static RandomPhotosFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RandomPhotosFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Kept for callers that supply their own binding component; the overload above passes the
    // default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.random_photos_fragment, root, attachToRoot, component);
  }

  public static RandomPhotosFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RandomPhotosFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is used, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.random_photos_fragment, null, false, component);
  }

  public static RandomPhotosFragmentBinding bind(View view) {
    // Wraps a view already inflated from random_photos_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RandomPhotosFragmentBinding bind(View view, Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (RandomPhotosFragmentBinding)bind(component, view, R.layout.random_photos_fragment);
  }
}
