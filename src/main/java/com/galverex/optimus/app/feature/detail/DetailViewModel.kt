/*
 * Copies the image at a URL into a directory on the io scheduler and reports the saved file on the
 * main scheduler. download writes to public Pictures and fires a valueless event. share and crop
 * write to a photos folder in the cache and publish a content Uri or a plain file Uri.
 */
package com.galverex.optimus.app.feature.detail

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import com.galverex.optimus.app.base.BaseViewModel
import com.galverex.optimus.app.utils.debug
import com.galverex.optimus.app.utils.executor.IThreadExecutor
import com.galverex.optimus.app.utils.livedata.SingleLiveData
import io.reactivex.Single
import java.io.File
import java.net.URL

/**
 * Saves a photo for download, share or crop. An event fires only when its file is written.
 */
class DetailViewModel(private val context: Context, private val threadExecutor: IThreadExecutor) : BaseViewModel() {
    val loading = ObservableBoolean()
    val downloadEvent = SingleLiveData<Void>()
    val shareEvent = SingleLiveData<Uri>()
    val cropEvent = SingleLiveData<Uri>()

    fun download(url: String) =
        fetch(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)) {
            downloadEvent.call()
        }

    fun share(url: String) = fetch(url, File(context.cacheDir, "photos")) {
        shareEvent.value = FileProvider.getUriForFile(context, "com.galverex.optimus.app.fileprovider", it)
    }

    fun crop(url: String) = fetch(url, File(context.cacheDir, "photos")) {
        cropEvent.value = Uri.fromFile(it)
    }

    // Copies the image at url into dir, named after the url's last path segment
    private fun fetch(url: String, dir: File, onSaved: (File) -> Unit) {
        // Set before the work starts and cleared in both outcomes of the subscription.
        loading.set(true)
        addDisposable(Single.fromCallable {
            dir.mkdirs()
            // The name drops any query and keeps what follows the last slash, so "a/b/p.jpg?w=9"
            // gives "p.jpg"; an existing file with that name is overwritten.
            val file = File(dir, url.substringBefore('?').substringAfterLast('/'))
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }
            .subscribeOn(threadExecutor.io())
            .observeOn(threadExecutor.main())
            .subscribe({ file ->
                loading.set(false)
                onSaved(file)
            }, { error ->
                loading.set(false)
                debug(error)
            }))
    }
}
