/*
 * Builds the home screen's three swipeable pages, in tab order Category, Recent, Random. Each page
 * fragment and its title are stored in two parallel lists, so index i in one list pairs with index
 * i in the other. All three pages are created once, in the constructor. The pager then reads them
 * through getCount, getItem and getPageTitle, which only index into those lists.
 */
package com.galverex.optimus.app.feature.home;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galverex.optimus.app.R;
import com.galverex.optimus.app.feature.home.category.CategoryFragment;
import com.galverex.optimus.app.feature.home.random.RandomFragment;
import com.galverex.optimus.app.feature.home.recent.RecentFragment;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(@NotNull FragmentManager fm, @NotNull Context context) {
        // With this behavior only the page on screen reaches the resumed state, while the
        // off-screen pages stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(context, "context");

        Fragment categoryFragment = new CategoryFragment();
        String category = context.getString(R.string.category);
        Intrinsics.checkExpressionValueIsNotNull(category, "context.getString(R.string.category)");
        addFragment(categoryFragment, category);

        Fragment recentFragment = new RecentFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the use case to load from the "usecase" argument.
        // CategoryDetailActivity reuses the same fragment class with the search use case instead.
        bundle.putString("usecase", RecentPhotosUseCase.class.getName());
        recentFragment.setArguments(bundle);
        String recent = context.getString(R.string.recent);
        Intrinsics.checkExpressionValueIsNotNull(recent, "context.getString(R.string.recent)");
        addFragment(recentFragment, recent);

        Fragment randomFragment = new RandomFragment();
        String random = context.getString(R.string.random);
        Intrinsics.checkExpressionValueIsNotNull(random, "context.getString(R.string.random)");
        addFragment(randomFragment, random);

    }

    /**
     * Field initializers run right after the super(...) call and before the rest of the
     * constructor body. So both lists already exist when the constructor calls addFragment, even
     * though they are declared below it.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mFragmentTitles = new ArrayList<>();

    /**
     * Appends to both lists together, which keeps them the same length and index-aligned. The
     * order of the calls sets the order of the tabs.
     */
    private final void addFragment(@NotNull Fragment fragment, @NotNull String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    public int getCount() {
        return mFragments.size();
    }

    @NotNull
    public Fragment getItem(int position) {
        // A position outside 0..2 throws IndexOutOfBoundsException from the ArrayList.
        Fragment fragment = mFragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "mFragments[position]");
        return fragment;
    }

    @NotNull
    public String getPageTitle(int position) {
        String title = mFragmentTitles.get(position);
        Intrinsics.checkExpressionValueIsNotNull(title, "mFragmentTitles[position]");
        return title;
    }
}
