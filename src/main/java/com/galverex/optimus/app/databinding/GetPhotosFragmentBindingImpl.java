/*
 * Keeps the progress bar and loading text visibility in step with the view model's loading flag,
 * and feeds its item list to the RecyclerView. setViewModel, invalidateAll and the observer
 * callbacks record changes as bits in mDirtyFlags and request a rebind: 0x1 loading changed, 0x2
 * items changed, 0x4 view model replaced, 0x8 full refresh. executeBindings later takes and zeroes
 * those bits under the lock. It re-reads only the affected properties, re-registers observers on
 * them and updates the matching views.
 */
package com.galverex.optimus.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.BasePhotoViewModel;
import com.galverex.optimus.app.feature.home.recent.PhotoListBindings;
import com.galverex.optimus.app.utils.livedata.SingleLiveData;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import java.util.List;

public class GetPhotosFragmentBindingImpl extends GetPhotosFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views with no binding expression into the bindings array; loadingContainer takes slot
     * 4, after the tagged views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.loadingContainer, 4);
    }

    public GetPhotosFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root FrameLayout, 1 recyclerView, 2 progress bar, 3 loadingUrl, 4
        // loadingContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GetPhotosFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the loading ObservableBoolean, slot 1 the items
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ContentLoadingProgressBar) bindings[2]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // The tags only served to find these views during mapBindings, so they are cleared once
        // the references are stored.
        this.getPhotoProgressBar.setTag(null);
        this.loadingUrl.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks 0xd and 0xe, so the next executeBindings
                // recomputes every expression.
                mDirtyFlags = 8L;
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
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged; any other
        // id returns false.
        if (1 == variableId) {
            setViewModel((BasePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BasePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so swapping the view model re-reads loading and items and
            // moves both observers to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((SingleLiveData<List<Photo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the observed value itself, marks loading dirty; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(SingleLiveData<List<Photo>> ViewModelItems, int fieldId) {
        // Same rule for the items LiveData: fieldId 0 sets bit 0x2, anything else is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change that arrives during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        List<Photo> viewModelItemsGet = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        BasePhotoViewModel viewModel = mViewModel;
        ObservableBoolean viewModelLoading = null;
        SingleLiveData<List<Photo>> viewModelItems = null;

        // 0xf spans all four change bits; with none set, no property is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd means loading, view model or full refresh. For example, an items-only change
                // (0x2) skips this block and leaves visibility unchanged.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Registering null drops any observer left on a previous view model's
                        // flag.
                        updateRegistration(0, viewModelLoading);

                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Slot 1 routes the LiveData's change callbacks to onChangeViewModelItems.
                        updateLiveDataRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            viewModelItemsGet = viewModelItems.getValue();
                        }
                }
        }
        // Tests the same mask as the computation above, so the views are written only when the
        // visibility was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.getPhotoProgressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.loadingUrl.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model or its items are absent; PhotoListBindings decides
            // how the RecyclerView handles that.
            PhotoListBindings.setItems(this.recyclerView, viewModelItemsGet);
        }
    }
}
