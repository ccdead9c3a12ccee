package app.common.base.mvp

import android.app.Activity
import com.bellerio.common.base.page.PageParams

/**
 * What every presenter may ask of its page.
 */
interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun showToast(message: String?)

    /**
     * Opens the route at path through ARouter and returns the page's own activity, so a caller
     * can finish it.
     */
    fun navigate(path: String, params: PageParams? = null): Activity?
}
