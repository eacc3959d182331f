/*
 * A FrameLayout that switches between its content children, a spinner and a message text. Callers
 * wrap a view with createDefaultStatusLayout, set the retry listener, and then call the show
 * methods. The spinner and the message are added on the first show, after the content, so they sit
 * above it, and one message text serves both empty and error.
 */
package com.lanlatra.basic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lanlatra.novel.modules_bookstore.R

/** Shows its content, or in its place a loading spinner, an empty notice or an error to tap for a retry. */
class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val loadingView = ProgressBar(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * This is read when showError runs, so it must be set before that error is shown.
     */
    private var retryListener: OnClickListener? = null

    fun setRetryOnClickListener(listener: OnClickListener) {
        retryListener = listener
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(null)

    fun showEmpty() {
        messageView.setText(R.string.status_empty)
        // Clears any retry listener left from an earlier error, so tapping the empty notice does
        // nothing.
        messageView.setOnClickListener(null)
        show(messageView)
    }

    fun showError() {
        messageView.setText(R.string.status_error)
        messageView.setOnClickListener(retryListener)
        show(messageView)
    }

    /** Shows [status] alone, or the content when it is null. */
    private fun show(status: View?) {
        if (loadingView.parent == null) {
            addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStatus = child === loadingView || child === messageView
            // Example: show(null) shows the wrapped content and hides the spinner and the message,
            // while show(loadingView) hides everything but the spinner.
            child.visibility = if (child === status || (status == null && !isStatus)) VISIBLE else GONE
        }
    }

    companion object {
        /** Puts a StatusLayout in the place of [contentView], holding it as its content. */
        @JvmStatic
        fun createDefaultStatusLayout(contentView: View): StatusLayout {
            // The content must already sit in a ViewGroup, and the new layout takes over its slot
            // and its layout params.
            val parent = contentView.parent as ViewGroup
            val index = parent.indexOfChild(contentView)
            val params = contentView.layoutParams
            // The view is removed first, since a view can have only one parent.
            parent.removeViewAt(index)
            val layout = StatusLayout(contentView.context)
            layout.addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            parent.addView(layout, index, params)
            return layout
        }
    }
}
