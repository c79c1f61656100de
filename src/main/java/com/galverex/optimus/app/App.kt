/*
 * Application entry point that starts Koin with the modules from getAllModules when the process is
 * created.
 */
package com.galverex.optimus.app

import android.app.Application
import com.galverex.optimus.app.di.ApplicationModuleKt.getAllModules
import org.koin.android.ext.android.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin(this, getAllModules())
    }
}
