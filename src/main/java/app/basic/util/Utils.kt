/*
 * Small helpers: a lazy value with no synchronization, and a short toast that needs the fragment
 * to be attached, since requireContext throws otherwise.
 */
package app.basic.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A lazy value that is only touched from the main thread. */
fun <T> lazyN(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun Fragment.showToast(text: CharSequence) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
