/*
 * Audio capture page that plugs the recording presenter into the shared capture session, so timed
 * reports, refused reports and location fixes pass through it.
 */
package com.bellerio.home.activity

import app.home.clue.RecordPresenter
import app.home.clue.contract.RecordContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation

/**
 * 说明：录音取证
 */
@Route(path = "/home/RecordActivity")
class RecordActivity : CaptureActivity(), RecordContract.View {

    private val presenter by lazy { createPresenter(RecordPresenter::class.java) }

    override val pageTitle = "录音取证"

    override fun report(isFirst: Boolean, timerCount: String) = presenter.reportRecordTime(isFirst, timerCount)

    override fun locate() = presenter.requestLocation()

    /**
     * A report that succeeds changes nothing; the clock keeps running.
     */
    override fun onReportSuccess() {}

    override fun onReportFailed(code: Int) = onStopped(code)

    override fun onLocation(model: AMapLocation) = showPlace(model)
}
