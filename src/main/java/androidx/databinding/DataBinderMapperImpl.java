/*
 * Turns a layout id and its inflated root view into that layout's binding object. getDataBinder
 * tests the id against the three known layouts in turn. On a match, checkTag first confirms that
 * the view's tag names the same layout, and then the binding is built from the component and the
 * view.
 */
package androidx.databinding;

import android.view.View;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.databinding.GetPhotosFragmentBindingImpl;
import com.galverex.optimus.app.databinding.PhotoDetailFragmentBindingImpl;
import com.galverex.optimus.app.databinding.RandomPhotosFragmentBindingImpl;

/**
 * The app's data binder mapper, as the data binding compiler generates it: the binding class of each
 * data binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.get_photos_fragment) {
            checkTag(tag, "get_photos_fragment");
            return new GetPhotosFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.random_photos_fragment) {
            checkTag(tag, "random_photos_fragment");
            return new RandomPhotosFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.photo_detail_fragment) {
            checkTag(tag, "photo_detail_fragment");
            return new PhotoDetailFragmentBindingImpl(component, view);
        }
        // An unknown layout id gives null, not an exception.
        return null;
    }

    private static void checkTag(Object tag, String layout) {
        // The tag must equal "layout/" + name + "_0", for example
        // "layout/photo_detail_fragment_0"; a null tag or any other string throws.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
