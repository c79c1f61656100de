/*
 * Detail screen whose RandomViewModel comes lazily from Koin, requested with no parameters.
 */
package com.galverex.optimus.app.feature.detail

import com.galverex.optimus.app.feature.home.random.RandomViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RandomDetailActivity : BaseDetailActivity<RandomViewModel>() {
    override val mViewModel: RandomViewModel by viewModel()
}
