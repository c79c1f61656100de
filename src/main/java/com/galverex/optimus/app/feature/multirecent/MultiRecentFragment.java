/*
 * Reuses RecentFragment's screen but supplies its own view model. createViewModel reads the query
 * word string, puts it in a one-element array and asks Koin for a MultiRecentViewModel with that
 * array as the definition parameter. The lazy is read at once, so the view model is obtained
 * during this call.
 */
package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.BasePhotoViewModel;
import com.galverex.optimus.app.feature.home.recent.RecentFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;

public final class MultiRecentFragment extends RecentFragment {

    @Override
    protected BasePhotoViewModel createViewModel() {
        String[] queries = {getString(R.string.query_word)};
        QueriesParameters parameters = new QueriesParameters(queries);
        Lazy lazyViewModel = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(MultiRecentViewModel.class), null, null, null, parameters);
        // getValue forces the lazy here, and the cast holds because MultiRecentViewModel extends
        // BasePhotoViewModel.
        return (BasePhotoViewModel) lazyViewModel.getValue();
    }

    // Hands the search queries to the view model definition as its single parameter
    private static final class QueriesParameters extends Lambda<ParameterList> implements Function0<ParameterList> {
        final String[] queries;

        QueriesParameters(String[] queries) {
            super(0);
            this.queries = queries;
        }

        @Override
        public final ParameterList invoke() {
            // The array is wrapped in an Object[] so parametersOf gets it as one element rather
            // than one element per string, and MultiRecentViewModelFactory reads it back with
            // component1.
            return ParameterListKt.parametersOf(new Object[]{queries});
        }
    }
}
