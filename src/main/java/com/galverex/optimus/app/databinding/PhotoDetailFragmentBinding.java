/*
 * Declares typed references to the photo detail screen's views and the DetailViewModel bound to
 * them. Those views are the ad banner, the back, download and share buttons, the bottom app bar,
 * the floating action button, the square photo view and the URL text. The static inflate and bind
 * helpers locate the photo_detail_fragment layout and hand it to ViewDataBinding, which returns
 * the concrete subclass. That subclass implements setViewModel and keeps the view state in step
 * with the view model.
 */
package com.galverex.optimus.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.detail.DetailViewModel;
import com.galverex.optimus.app.utils.view.SquareImageView;

public abstract class PhotoDetailFragmentBinding extends ViewDataBinding {
  public final AdView adView;

  public final ImageButton backButton;

  public final BottomAppBar bottomAppBar;

  public final ImageButton btDownload;

  public final ImageButton btShare;

  public final FloatingActionButton fab;

  public final SquareImageView ivPhotoDetail;

  public final TextView urlPhotoDetail;

  /**
   * Assigned only by a subclass's setViewModel and returned by getViewModel; null until a view
   * model is set.
   */
  protected DetailViewModel mViewModel;

  protected PhotoDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageButton backButton, BottomAppBar bottomAppBar, ImageButton btDownload,
      ImageButton btShare, FloatingActionButton fab, SquareImageView ivPhotoDetail,
      TextView urlPhotoDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.btDownload = btDownload;
    this.btShare = btShare;
    this.fab = fab;
    this.ivPhotoDetail = ivPhotoDetail;
    this.urlPhotoDetail = urlPhotoDetail;
  }

  public abstract void setViewModel(DetailViewModel viewModel);

  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public static PhotoDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root; otherwise root only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Kept for callers that supply their own binding component; the overload above passes the
    // default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.photo_detail_fragment, root, attachToRoot, component);
  }

  public static PhotoDetailFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.photo_detail_fragment, null, false, component);
  }

  public static PhotoDetailFragmentBinding bind(View view) {
    // Wraps a view already inflated from photo_detail_fragment instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailFragmentBinding bind(View view, Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (PhotoDetailFragmentBinding)bind(component, view, R.layout.photo_detail_fragment);
  }
}
