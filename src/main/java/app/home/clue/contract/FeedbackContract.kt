/*
 * Contract for feedback: the presenter submits a type and content, and the view hears of success.
 */
package app.home.clue.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView

interface FeedbackContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun submitFeedback(type: String, content: String)
    }

    interface View : BaseView {
        fun onFeedbackSuccess()
    }
}
