// Stand-in for Koin 1.0's Android startKoin extension: written from this project's callers.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.standalone.StandAloneContext

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<(KoinContext) -> ModuleDefinition>) {
    StandAloneContext.startKoin(androidContext, modules)
}
