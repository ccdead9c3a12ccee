/*
 * Screen capture page that wires the timer presenter into the shared capture session: reports and
 * location requests go out to it, and its state and location callbacks come back.
 */
package com.bellerio.home.activity

import app.home.clue.RecordTimerPresenter
import app.home.clue.contract.RecordTimerContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation

/**
 * 说明：录屏取证
 */
@Route(path = "/home/ScreenActivity")
class ScreenActivity : CaptureActivity(), RecordTimerContract.RecordTimerView {

    private val presenter by lazy { createPresenter(RecordTimerPresenter::class.java) }

    override val pageTitle = "录屏取证"

    override fun report(isFirst: Boolean, timerCount: String) = presenter.startCountdown(isFirst, timerCount)

    override fun locate() = presenter.startLocation()

    override fun finishRecord() {}

    /**
     * Any state the presenter sends stops the session, with the codes onStopped turns into
     * messages.
     */
    override fun setState(state: Int) = onStopped(state)

    override fun showLocation(model: AMapLocation) = showPlace(model)
}
