/*
 * Supplies the scheduler for background work and the one for UI updates.
 */
package com.galverex.optimus.app.utils.executor

import io.reactivex.Scheduler

interface IThreadExecutor {
    fun io(): Scheduler
    fun main(): Scheduler
}
