/*
 * Backs io with RxJava's shared I/O scheduler and main with the Android main-thread scheduler.
 */
package com.galverex.optimus.app.utils.executor

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThreadExecutor : IThreadExecutor {
    override fun io(): Scheduler = Schedulers.io()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
