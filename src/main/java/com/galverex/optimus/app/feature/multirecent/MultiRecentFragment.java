package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.BasePhotoViewModel;
import com.galverex.optimus.app.feature.home.recent.RecentFragment;

import d.d.b.k;
import d.d.b.r;
import d.e_2;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

public final class MultiRecentFragment extends RecentFragment {

    @Override
    protected BasePhotoViewModel createViewModel() {
        // The view model gets this single query as a one-element array.
        String[] queries = {getString(R.string.query_word)};
        QueriesParameters parameters = new QueriesParameters(queries);
        // The value is read at once, so the view model exists by the time createViewModel returns.
        e_2 lazyViewModel = g.a.b.a.a.a.c_2.b(this, r.a(MultiRecentViewModel.class), null, null, null, parameters);
        return (BasePhotoViewModel) lazyViewModel.getValue();
    }

    // Hands the search queries to the view model definition as its single parameter
    private static final class QueriesParameters extends k<a_2> implements d.d.a.a_2<a_2> {
        final String[] queries;

        QueriesParameters(String[] queries) {
            super(0);
            this.queries = queries;
        }

        @Override
        public final a_2 invoke() {
            // The array travels as one parameter, and MultiRecentViewModelFactory casts it back to
            // String[].
            return c_2.a(new Object[]{queries});
        }
    }
}
