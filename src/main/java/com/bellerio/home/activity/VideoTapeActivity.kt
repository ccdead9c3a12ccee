package com.bellerio.home.activity

import android.os.Handler
import android.os.Looper
import app.home.recording.RecordTimerPresenter
import app.home.recording.contract.RecordTimerContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityCaptureBinding
import java.util.Locale

/**
 * 说明：录像取证（计时、每60秒上报时长、显示位置）
 */
@Route(path = "/home/VideoTapeActivity")
class VideoTapeActivity : BaseTitleActivity<ActivityCaptureBinding>(),
    RecordTimerContract.RecordTimerView {

    private val presenter by lazy { createPresenter(RecordTimerPresenter::class.java) }
    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            seconds++
            binding.tvTime.text = formatTime(seconds)
            if (seconds % 60 == 0) {
                presenter.requestRecordTime(false, seconds.toString())
            }
            handler.postDelayed(this, 1000)
        }
    }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("录像取证").build()
    }

    override fun initListener() {
        super.initListener()
        binding.tvStart.setOnClickListener {
            if (running) {
                stop()
                binding.tvState.text = "取证已结束"
            } else {
                start()
            }
        }
    }

    override fun initData() {
        super.initData()
        presenter.startLocating()
    }

    private fun start() {
        running = true
        seconds = 0
        binding.tvTime.text = formatTime(0)
        binding.tvState.text = "取证中"
        binding.tvStart.setText(R.string.home_capture_stop)
        presenter.requestRecordTime(true, "0")
        handler.postDelayed(tick, 1000)
    }

    private fun stop() {
        running = false
        handler.removeCallbacks(tick)
        binding.tvStart.setText(R.string.home_capture_start)
    }

    override fun showTimeoutWarning() {
        // 上报已受理，继续计时
    }

    override fun onRecordStop(code: Int) {
        // A reply for a session already stopped changes nothing.
        if (!running) return
        stop()
        binding.tvState.text = when (code) {
            1000 -> "账户积分不足，取证已停止"
            -1 -> "网络异常，取证已停止"
            else -> "取证已停止"
        }
    }

    override fun showLocation(model: AMapLocation) {
        binding.tvAddress.text = model.address.ifEmpty { "定位失败" }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun formatTime(total: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
}
