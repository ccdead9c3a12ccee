/*
 * Runs once at process start: records the instance, initialises ApiConfig and ARouter, then
 * registers three route groups by hand.
 */
package com.bellerio.common

import android.app.Application
import app.common.config.ApiConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$account`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$home`

/**
 * The app: reads its run-time values and hands the three route tables to ARouter.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so that PageHandler.doResponse can toast through getInstance from any later
        // code.
        instance = this
        ApiConfig.init(this)
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$account`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$home`())
    }

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null
            private set
    }
}
