/*
 * Detail screen with a RecentViewModel built from the launching intent's extras.
 */
package com.galverex.optimus.app.feature.detail

import com.galverex.optimus.app.feature.home.recent.RecentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecentDetailActivity : BaseDetailActivity<RecentViewModel>() {
    // Same fallbacks as RecentFragment.createViewModel
    override val mViewModel: RecentViewModel by viewModel {
        // An absent use case becomes "", which the factory treats as the recent use case.
        parametersOf(intent.getStringExtra("usecase") ?: "", intent.getStringExtra("query") ?: "wallpaper")
    }
}
