/*
 * Runs a keyword search over rewards through the same HomeSubscribe.rewardList request that the
 * reward list uses, adding the keyword to the parameters. Results go to view.showKeywords and
 * failures to view.showKeywordsError. A null model is passed on unchanged.
 */
package app.home.clue

import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import app.home.recording.contract.KeywordListContract
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import com.bellerio.home.model.RewardListModel
import com.bellerio.home.subscribe.HomeSubscribe

class RewardSearchPresenter : KeywordListContract.KeywordListPresenter() {

    override fun loadPage(pageList: PageList, keyword: String) {
        val params = HttpParams()
            .append("page", pageList.getPage().toString())
            .append("type", "2")
            .append("keyword", keyword)
            .getMap()
        addDisposable(HomeSubscribe.rewardList(params).compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<PageModel<RewardListModel>>() {

                override fun onError(e: Throwable?, msg: String?) {
                    super.onError(e, msg)
                    view?.showKeywordsError(e, msg)
                }

                override fun onSuccess(model: PageModel<RewardListModel>?) {
                    super.onSuccess(model)
                    view?.showKeywords(model)
                }
            }))
    }
}
