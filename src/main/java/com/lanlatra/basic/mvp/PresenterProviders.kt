/*
 * Creates presenters by reflection from a host's PresenterBinding and hands them out by index, in
 * annotation order. Every call to of builds a fresh set.
 */
package com.lanlatra.basic.mvp

import app.basic.fragment.BaseFragment
import app.basic.mvp.PresenterBinding

class PresenterProviders private constructor(private val presenters: List<Any>) {

    fun getPresenter(index: Int): Any = presenters[index]

    companion object {
        /**
         * Creates each presenter that the host's [PresenterBinding] names, bound to the host's view:
         * a fragment's helper where it has one, else the host itself.
         */
        @JvmStatic
        fun of(host: Any): PresenterProviders {
            val view = (host as? BaseFragment)?.getHelper() ?: host
            val binding = host.javaClass.getAnnotation(PresenterBinding::class.java)
            // The host's class must carry PresenterBinding, and each named class needs a public
            // one-argument constructor that accepts the view. Otherwise creation throws.
            return PresenterProviders(binding.value.map { type ->
                type.java.constructors.first { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(view) }
                    .newInstance(view)
            })
        }
    }
}
