/*
 * Initializes ARouter at process start and adds one route group by hand. The group maps the book
 * category path, in group bookstore, to BookCategoryActivity as an activity route.
 */
package com.lanlatra.basic.app

import android.app.Application
import app.bookstore.classify.BookCategoryActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter

/** Starts ARouter and registers the bookstore module's route. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must come before getInstance, which ARouter serves only after init.
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup { routes ->
            routes["/bookstore/book_category"] = RouteMeta.build(RouteType.ACTIVITY, BookCategoryActivity::class.java,
                "/bookstore/book_category", "bookstore", -1, Int.MIN_VALUE)
        }
    }
}
