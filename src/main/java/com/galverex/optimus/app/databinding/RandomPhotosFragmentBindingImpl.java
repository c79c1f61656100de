/*
 * Binds a RandomViewModel to the random-photos layout: its loading flag sets the visibility of the
 * loading text and progress bar, and its items LiveData feeds the RecyclerView through
 * PhotoListBindings.setItems. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them under the
 * lock and updates only the views whose bits are set. Observer slot 0 (loading) and slot 1 (items)
 * route changes back through onFieldChange to the matching flag.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.BasePhotoViewModel;
import com.galverex.optimus.app.feature.home.random.RandomViewModel;
import com.galverex.optimus.app.feature.home.recent.PhotoListBindings;
import com.galverex.optimus.app.utils.livedata.SingleLiveData;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import java.util.List;

public class RandomPhotosFragmentBindingImpl extends RandomPhotosFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // loadingContainer has an id but no binding expression, so it is found by id and lands in
        // slot 4 of the bindings array.
        sViewsWithIds.put(R.id.loadingContainer, 4);
    }
    private final FrameLayout mboundView0;
    // 0x1: viewModel.loading, 0x2: viewModel.items, 0x4: viewModel, 0x8: rebind everything
    private long mDirtyFlags = -1L;

    public RandomPhotosFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array: 0 is the root FrameLayout, 1 to 3 are the bound views,
        // and 4 is the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RandomPhotosFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.loadingUrl.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Setting 0x8 here makes the first executeBindings run both branches, because 0x8 is
        // inside both the 0xd and 0xe masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 already forces every branch and makes
                // any other pending bit redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A variable that is not a RandomViewModel makes this cast throw instead of returning
            // false.
            setViewModel((RandomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RandomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so replacing the view model re-reads and re-registers both
            // loading and items.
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
                return onChangeViewModelItems((SingleLiveData<java.util.List<com.galverex.optimus.domain.getPhotos.model.Photo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the flag dirty. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(SingleLiveData<java.util.List<com.galverex.optimus.domain.getPhotos.model.Photo>> ViewModelItems, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingGetVIEWGONEViewVISIBLE = 0;
        BasePhotoViewModel viewModel = mViewModel;
        java.util.List<com.galverex.optimus.domain.getPhotos.model.Photo> viewModelItemsGetValue = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        LiveData<java.util.List<com.galverex.optimus.domain.getPhotos.model.Photo>> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, an items-only change (0x2) gives 0x2
            // & 0xd = 0, so the loading views are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.loading
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);
                    // This swaps slot 0 to observe the current ObservableBoolean. With no view
                    // model it gets null, and the code below falls back to false, which hides both
                    // views.
                    updateRegistration(0, viewModelLoading);


                    // read viewModel.loading.get()
                    viewModelLoadingGet = (((viewModelLoading) != null) ? viewModelLoading.get() : false);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (viewModel.loading.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelLoadingGetVIEWGONEViewVISIBLE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x2, 0x4 and 0x8 together: items changed, view model replaced, or full
            // rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.items
                    viewModelItems = ((viewModel != null) ? viewModel.getItems() : null);
                    // LiveData is registered separately from observables so it is observed through
                    // the binding's lifecycle handling.
                    updateLiveDataRegistration(1, viewModelItems);


                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = (java.util.List<com.galverex.optimus.domain.getPhotos.model.Photo>) ((viewModelItems != null) ? viewModelItems.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views share one computed value, so they always appear and disappear together.
            this.loadingUrl.setVisibility(viewModelLoadingGetVIEWGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingGetVIEWGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            PhotoListBindings.setItems(this.recyclerView, viewModelItemsGetValue);
        }
    }
}
