package com.bellerio.home.activity

import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityCaptureBinding
import java.util.Locale

/**
 * A capture session metered by the server: start reports "0", the clock then reports the elapsed
 * seconds every 60 s until the user stops or a report is refused. Shows the place too.
 */
abstract class CaptureActivity : BaseTitleActivity<ActivityCaptureBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            seconds++
            binding.tvTime.text = formatTime(seconds)
            if (seconds % 60 == 0) report(false, seconds.toString())
            handler.postDelayed(this, 1000)
        }
    }

    abstract val pageTitle: String

    abstract fun report(isFirst: Boolean, timerCount: String)

    abstract fun locate()

    override fun initView() {
        super.initView()
        titleBuilder.setTitle(pageTitle).build()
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
        locate()
    }

    private fun start() {
        running = true
        seconds = 0
        binding.tvTime.text = formatTime(0)
        binding.tvState.text = "取证中"
        binding.tvStart.setText(R.string.home_capture_stop)
        report(true, "0")
        handler.postDelayed(tick, 1000)
    }

    private fun stop() {
        running = false
        handler.removeCallbacks(tick)
        binding.tvStart.setText(R.string.home_capture_start)
    }

    /** A refused report stops the clock: 1000 points ran out, -1 no response, else another code. */
    fun onStopped(code: Int) {
        // A reply for a session already stopped changes nothing.
        if (!running) return
        stop()
        binding.tvState.text = when (code) {
            1000 -> "账户积分不足，取证已停止"
            -1 -> "网络异常，取证已停止"
            else -> "取证已停止"
        }
    }

    fun showPlace(model: AMapLocation) {
        binding.tvAddress.text = model.address.ifEmpty { "定位失败" }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun formatTime(total: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
}
