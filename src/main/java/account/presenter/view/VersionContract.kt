/*
 * Pairs a presenter that checks the version with a view that receives the resulting VersionModel,
 * which may be null.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.model.VersionModel

interface VersionContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun checkVersion()
    }

    interface View : BaseView {
        fun showVersion(data: VersionModel?)
    }
}
