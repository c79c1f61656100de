/*
 * Shows the category tab as a two-column grid filled by CategoryListAdapter. It also removes the
 * refresh item from the options menu while this fragment takes part in building that menu.
 */
package com.galverex.optimus.app.feature.home.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galverex.optimus.app.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryFragment extends Fragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this opt-in, onPrepareOptionsMenu below is not called for this fragment, and the
        // refresh item would stay visible on this tab.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.category_fragment, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Removes a refresh item that is added to the menu elsewhere. If no item has that id,
        // removeItem does nothing.
        menu.removeItem(R.id.refresh);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the same view that onCreateView inflated, which is the view parameter
        // here.
        RecyclerView categoryList = getView().findViewById(R.id.categoryList);
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full relayout on item updates.
        categoryList.setHasFixedSize(true);
        // Two columns, which matches the half-screen width the adapter requests for each image.
        categoryList.setLayoutManager(new GridLayoutManager(categoryList.getContext(), 2));
        categoryList.setAdapter(new CategoryListAdapter());
    }
}
