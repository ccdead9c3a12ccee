/*
 * Video evidence page built on CaptureActivity: it supplies the page title, sends the base class's
 * report and locate hooks to a RecordTimerPresenter, and passes the presenter's stop and location
 * callbacks back to the base class's onStopped and showPlace.
 */
package com.bellerio.home.activity

import app.home.recording.RecordTimerPresenter
import app.home.recording.contract.RecordTimerContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation

/**
 * 说明：录像取证
 */
@Route(path = "/home/VideoTapeActivity")
class VideoTapeActivity : CaptureActivity(), RecordTimerContract.RecordTimerView {

    private val presenter by lazy { createPresenter(RecordTimerPresenter::class.java) }

    override val pageTitle = "录像取证"

    override fun report(isFirst: Boolean, timerCount: String) = presenter.requestRecordTime(isFirst, timerCount)

    override fun locate() = presenter.startLocating()

    /**
     * A successful report needs no action here.
     */
    override fun onReportSuccess() {}

    override fun onRecordStop(code: Int) = onStopped(code)

    override fun showLocation(model: AMapLocation) = showPlace(model)
}
