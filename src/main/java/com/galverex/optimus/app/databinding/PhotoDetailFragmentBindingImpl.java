/*
 * Ties the detail screen's spinner and action buttons to the view model's loading flag. While
 * loading, the spinner is shown and the download and share buttons stop accepting clicks.
 * Otherwise the spinner turns INVISIBLE and keeps its layout space, and the buttons become
 * clickable again. Changes set bits in mDirtyFlags (0x1 loading changed, 0x2 view model replaced,
 * 0x4 full refresh) and request a rebind. executeBindings then takes the bits and refreshes the
 * views.
 */
package com.galverex.optimus.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galverex.optimus.app.feature.detail.DetailViewModel;
import com.galverex.optimus.app.utils.view.SquareImageView;
import com.galverex.optimus.wallpapers.sun.R;

public class PhotoDetailFragmentBindingImpl extends PhotoDetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids come from the wallpapers R class, except bottom_app_bar, which comes from the app
     * module's R; all of them map views without expressions to slots 4 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    private final SpinKitView mboundView1;

    static {
        sViewsWithIds.put(R.id.ivPhotoDetail, 4);
        sViewsWithIds.put(R.id.urlPhotoDetail, 5);
        sViewsWithIds.put(R.id.adView, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(com.galverex.optimus.app.R.id.bottom_app_bar, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }

    public PhotoDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 root CoordinatorLayout, 1 spinner, 2 download, 3 share, 4 photo, 5 URL
        // text, 6 ad, 7 back, 8 bottom bar, 9 fab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhotoDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the loading ObservableBoolean handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AdView) bindings[6]
            , (ImageButton) bindings[7]
            , (BottomAppBar) bindings[8]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (FloatingActionButton) bindings[9]
            , (SquareImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.btDownload.setTag(null);
        this.btShare.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SpinKitView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside mask 0x7, so the next executeBindings recomputes
                // everything.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 left before the constructor's invalidateAll,
            // means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, also passed to notifyPropertyChanged; other ids return
        // false.
        if (1 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read loading from the new view model and move the
            // observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the flag's value, marks loading dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewVISIBLEViewINVISIBLE = 0;
        DetailViewModel viewModel = mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnbox = false;
        ObservableBoolean viewModelLoading = null;

        // Every change bit is in 0x7, so any pending change runs the whole computation; with no
        // bits set, nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Registering null detaches the observer left on a previous view model's
                        // flag.
                        updateRegistration(0, viewModelLoading);

                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.loading.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelLoadingViewVISIBLEViewINVISIBLE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                // read !viewModel.loading.get()
                androidDatabindingViewDataBindingSafeUnbox = !viewModelLoadingGet;
        }
        // Writes the views only when the values above were recomputed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btDownload.setClickable(androidDatabindingViewDataBindingSafeUnbox);
            this.btShare.setClickable(androidDatabindingViewDataBindingSafeUnbox);

                this.mboundView1.setVisibility(viewModelLoadingViewVISIBLEViewINVISIBLE);
        }
    }
}
