package app.view.binding.ext

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The view of this id in the fragment's current view. */
fun <V : View> Fragment.bindView(@IdRes id: Int) =
    ReadOnlyProperty<Fragment, V> { fragment, _ -> fragment.requireView().findViewById(id) }
