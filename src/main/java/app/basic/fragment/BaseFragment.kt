/*
 * A fragment base that inflates its layout through the Fragment constructor. It gives subclasses
 * two hooks: initViews after every view creation, and onShow only at the first resume of this
 * instance.
 */
package app.basic.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Inflates [layoutId], calls [initViews] once the view exists and [onShow] the first time the
 * fragment is shown.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * The flag lives as long as the instance, so coming back from the back stack reruns initViews
     * on the new view but does not rerun onShow.
     */
    private var shown = false

    open fun initViews() {
    }

    open fun onShow() {
    }

    open fun attachFragment(fragment: BaseFragment) {
    }

    /** The view that this fragment's presenters report to, when it is not the fragment itself. */
    open fun getHelper(): Any? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onShow()
        }
    }
}
