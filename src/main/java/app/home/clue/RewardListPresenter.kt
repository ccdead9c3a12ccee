/*
 * Loads one page of the reward list for a given type and hands the result or the error to the
 * view. The page number is read from pageList when the call is made, so which page is fetched
 * depends on that object's state at that moment. The subscription runs on the schedulers from
 * SchedulerProvider and is tracked through addDisposable like the other presenters here.
 */
package app.home.clue

import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import app.home.recording.contract.RewardListContract
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import com.bellerio.home.model.RewardListModel
import com.bellerio.home.subscribe.HomeSubscribe

class RewardListPresenter : RewardListContract.RewardListPresenter() {

    override fun loadPage(pageList: PageList, type: String) {
        // The page number is sent as a string along with the caller-supplied type.
        val params = HttpParams()
            .append("page", pageList.getPage().toString())
            .append("type", type)
            .getMap()
        addDisposable(HomeSubscribe.rewardList(params).compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<PageModel<RewardListModel>>() {

                override fun onError(e: Throwable?, msg: String?) {
                    super.onError(e, msg)
                    view?.showRewardsError(e, msg)
                }

                // A null model is passed to showRewards as is. Failures go to showRewardsError with both
                // the throwable and the message.
                override fun onSuccess(model: PageModel<RewardListModel>?) {
                    super.onSuccess(model)
                    view?.showRewards(model)
                }
            }))
    }
}
