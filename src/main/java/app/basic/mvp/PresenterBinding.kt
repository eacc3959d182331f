/*
 * Declares which presenters a screen gets, and gives a lazy accessor for the first one.
 */
package app.basic.mvp

import app.basic.fragment.BaseFragment
import app.basic.util.lazyN
import com.lanlatra.basic.mvp.PresenterProviders
import kotlin.reflect.KClass

/** The presenters that [PresenterProviders.of] creates for the annotated screen, in this order. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterBinding(vararg val value: KClass<*>)

/**
 * Index 0 is the annotation's first class, and the cast to P is not checked.
 */
@Suppress("UNCHECKED_CAST")
fun <P> BaseFragment.presenter(): Lazy<P> = lazyN { PresenterProviders.of(this).getPresenter(0) as P }
