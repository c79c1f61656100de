/*
 * Extension helpers for common Android UI chores: snackbars and toasts from a fragment, starting
 * activities by reified class type, revealing a floating action button after layout, and adding or
 * replacing fragments. Every fragment change goes through the private transact helper, which opens
 * a transaction, runs the caller's block and commits it. Lambda parameters let callers configure
 * the Snackbar, Intent, Bundle or ActionBar in place before it is shown, started or used.
 */
package com.galverex.optimus.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

/**
 * Only works while the fragment has a view; view!! throws otherwise. The block runs on the
 * Snackbar before show, for example to add an action.
 */
fun Fragment.showSnackBar(message: String,
                   length: Int = Snackbar.LENGTH_LONG,
                   f: Snackbar.() -> Unit = { }) {
    val snack = Snackbar.make(view!!, message, length)
    snack.f()
    snack.show()
}

fun Fragment.showSnackBar(@StringRes messageId: Int,
                   length: Int = Snackbar.LENGTH_LONG,
                   f: Snackbar.() -> Unit = { }) {
    val snack = Snackbar.make(view!!, messageId, length)
    snack.f()
    snack.show()
}

fun Snackbar.action(@StringRes actionTextId: Int, @ColorInt color: Int? = null, listener: (View) -> Unit) {
    // The color is set only when one is given, so null keeps the default action text color.
    color?.let { setActionTextColor(color) }
    setAction(actionTextId, listener)
}

fun Fragment.showToast(@StringRes messageId: Int, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(context, messageId, duration)
        .show()
}

/**
 * Returns null and starts nothing when the receiver context is null; the block sets extras or
 * flags on the Intent first.
 */
inline fun <reified T: Activity> Context?.startActivity(noinline method: Intent.() -> Unit = {}): Unit? =
    this?.let { it.startActivity(Intent(it, T::class.java).apply(method)) }

inline fun <reified T: Activity> Fragment?.startActivityForResult(code: Int, noinline method: Intent.() -> Unit = {}): Unit? =
    this?.let { it.startActivityForResult(Intent(it.activity, T::class.java).apply(method), code) }

@SuppressLint("RestrictedApi")
fun FloatingActionButton.showWithAnimation(delay: Int) {
    visibility = View.INVISIBLE
    scaleX = 0f
    scaleY = 0f
    alpha = 0f
    // Waits for the next pre-draw pass and removes itself so it fires only once. It then calls
    // show after delay milliseconds, starting from the hidden, zero-scale state set above.
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            postDelayed({ show() }, delay.toLong())
            return true
        }
    })
}

private inline fun FragmentManager.transact(block: FragmentTransaction.() -> Unit) {
    // commit schedules the transaction rather than running it at once.
    beginTransaction().apply { block() }.commit()
}

fun AppCompatActivity.addFragment(fragment: Fragment, tag: String) = supportFragmentManager.transact {
    add(fragment, tag)
}

inline fun <frag : Fragment> frag.putArguments(argsBuilder: Bundle.() -> Unit): frag = apply {
    // Replaces any earlier arguments with a new Bundle and returns the same fragment for chaining.
    arguments = Bundle().apply(argsBuilder)
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes frameId: Int) = supportFragmentManager.transact {
    replace(frameId, fragment)
}

fun AppCompatActivity.setupActionBar(@IdRes toolbarId: Int, action: ActionBar.() -> Unit) {
    setSupportActionBar(findViewById(toolbarId))
    supportActionBar?.run {
        action()
    }
}

inline fun <reified T: Activity> Fragment.startActivity(noinline method: Intent.() -> Unit = {}, bundle: Bundle? = null) {
    startActivity(Intent(context, T::class.java).apply(method), bundle)
}
