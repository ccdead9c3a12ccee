/*
 * Shows the detail screen for one task. initData asks the presenter for the detail using the id
 * from the launching intent, and onScheduleDetail stores the returned model and fills the views,
 * the file list and the collect and receive states. The click handlers all use that stored model:
 * they toggle collection through the presenter, check the end time and auth status before opening
 * the submit page, or reload the detail if none has arrived. onCollectResult and onActivityResult
 * change flags on the model and redraw the matching state, while a scroll listener switches the
 * status bar font and back icon.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.config.ApiConfig
import app.module.common.widget.file.listener.FileClickListener
import com.bellerio.home.R
import home.adapter.FileListAdapter
import app.home.clue.TaskDetailPresenter
import app.home.recording.contract.TaskDetailContract
import app.modules.library.utils.DateUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.databinding.ActivityScheduleDetailBinding
import com.bellerio.home.model.ScheduleDetailModel

@Route(path = "/home/ScheduleDetailActivity")
@SuppressLint("SetTextI18n")
class ScheduleDetailActivity : BaseActivity<ActivityScheduleDetailBinding>(),
    View.OnClickListener,
    TaskDetailContract.TaskDetailView {
    /**
     * Read lazily from the "requestId" extra. It is null if the extra is absent, and it is passed
     * on unchanged to the presenter and the submit page.
     */
    private val taskId by lazy { intent.getStringExtra("requestId") }
    private val presenter: TaskDetailPresenter by lazy { createPresenter(TaskDetailPresenter::class.java) }

    /**
     * Stays null until onScheduleDetail runs, so every handler checks it before use.
     */
    private var model: ScheduleDetailModel? = null

    override fun onCollectResult(type: String) {
        // The presenter's type string is parsed as an Int, so a non-numeric value throws
        // NumberFormatException. For example, "1" sets isTrue to 1 and the label becomes "取消收藏".
        model?.isTrue = type.toInt()
        updateCollectState()
    }

    override fun initView() {
        super.initView()
        statusBarBuilder.setDarkFont(false)

        // Pushes the top bar down by the status bar height. The cast assumes rlTop sits inside a
        // RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val layoutParams = binding.rlTop.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, ApiConfig.statusBarHeight, 0, 0)
            binding.rlTop.layoutParams = layoutParams
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //从提交页提交成功返回后标记为已接受任务
        if (requestCode == 10006 && resultCode == 10006) {
            // This changes only the local model, without reloading, so the button is disabled at
            // once.
            model?.isYes = 1
            updateReceiveState()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_left -> {
                finish()
            }

            R.id.ll_collect -> {
                if (model != null) {
                    // The request sends the opposite of the current state: "2" when isTrue is 1,
                    // otherwise "1". The icon changes only when onCollectResult comes back.
                    presenter.submitTaskType(
                        taskId, if (model!!.isTrue == 1) {
                            "2"
                        } else {
                            "1"
                        }
                    )
                }
            }

            R.id.tv_receive_task -> {
                if (model != null) {
                    // Compares strings, which orders times correctly only because both sides use
                    // the fixed-width "yyyy-MM-dd HH:mm:ss" layout. A null end_time throws here.
                    if (model?.end_time!! < DateUtils.format(
                            "yyyy-MM-dd HH:mm:ss",
                            System.currentTimeMillis()
                        )
                    ) {
                        //已失效
                        showToast("当前悬赏公证任务已结束")
                        return
                    }

                    // Status "2" blocks with a toast. "1" and "4" send the user to a verification
                    // page chosen by account type. Any other status falls through to the submit
                    // page.
                    when (AccountHelper.getAuthStatus()) {
                        "2" -> {
                            showToast("实名认证通过后才能接受任务")
                            return
                        }

                        "1", "4" -> {
                            showToast("请先实名认证")

                            when (AccountHelper.getAccountType()) {
                                "0" -> {
                                    navigate("/account/IdentifyActivity")
                                    return
                                }

                                "1" -> {
                                    //个人
                                    navigate("/account/PersonSubmitActivity")
                                    return
                                }

                                else -> {
                                    //单位
                                    navigate("/account/CompanySubmitActivity")
                                    return
                                }
                            }
                        }
                    }

                    // Passes 10006 as requestCode, the same value that onActivityResult checks for
                    // both request and result code.
                    navigate(
                        "/home/ScheduleSubmitActivity",
                        PageParams().append("requestId", taskId)
                            .append("requestCode", 10006)
                            .append("city", model?.city)
                            .append("province", model?.province)
                    )
                } else {
                    // With no model, the detail has not loaded yet, so a tap retries the load.
                    presenter.loadScheduleDetail(taskId)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        presenter.loadScheduleDetail(taskId)
    }

    override fun onScheduleDetail(data: ScheduleDetailModel?) {
        model = data

        // With no cover, an empty URL is passed rather than obs_url alone, alongside img_banner as
        // the error image.
        val url = if (TextUtils.isEmpty(data?.task_cover)) {
            ""
        } else {
            "${data?.obs_url}${data!!.task_cover}"
        }
        ImageLoader.getInstance().loadWithError(binding.ivBg, url, R.drawable.img_banner)
        binding.tvTitle.text = data?.task_title
        binding.tvContent.text = "${data?.task_no}  |  ${data?.task_subject}"

        binding.tvMoney.text = data?.money
        binding.tvPersonCount.text = "已有 ${data?.clue_num} 人提交线索"
        binding.tvAddress.text = "${data?.province} ${data?.city}"

        // The first ten characters of each time, the "yyyy-MM-dd" part, become "yyyy.MM.dd". The
        // call throws if either time is null or shorter than ten characters. Because of the
        // not-null assertion on start_time, data is used as non-null from here on.
        binding.tvTime.text =
            "${data?.start_time!!.substring(0, 10).replace("-", ".")} - ${
                data.end_time?.substring(
                    0,
                    10
                )!!.replace("-", ".")
            }"

        binding.tvDescribe.text = data.task_desc

        // The attention block is shown only when matter has text.
        if (!TextUtils.isEmpty(data.matter)) {
            binding.llMatter.visibility = View.VISIBLE
            binding.tvAttention.text = data.matter
        } else {
            binding.llMatter.visibility = View.GONE
        }

        binding.rvFile.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A new horizontal adapter is built on every detail load, with obs_url as the base that
        // file paths are joined to.
        val fileAdapter = FileListAdapter(data.task_path).apply {
            setBaseUrl(data.obs_url)
            setOnItemClickListener(object : FileClickListener {
                override fun onFileClick(pos: Int) {
                    val filePath = data.task_path[pos]

                    // Any path that contains "pdf" anywhere opens in PdfActivity with a fixed
                    // title. Every other path is opened as an image, and both get the full
                    // obs_url-prefixed address.
                    if (filePath.contains("pdf")) {
                        navigate(
                            "/home/PdfActivity",
                            PageParams().append("filePath", "${data.obs_url}$filePath")
                                .append("pageTitle", "证书")
                        )
                    } else {
                        navigate(
                            "/home/ImageActivity",
                            PageParams().append("filePath", "${data.obs_url}$filePath")
                        )
                    }
                }
            })
        }
        binding.rvFile.adapter = fileAdapter

        // Both states are redrawn from the newly stored model.
        updateCollectState()
        updateReceiveState()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.ivLeft, binding.llCollect, binding.tvReceiveTask)

        //渐变监听
        binding.nsvContainer.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Past 255 pixels of vertical scroll, the bar switches to a dark font and the
                // other back icon, and it switches back when the user scrolls above that point.
                if (scrollY > 255) {
                    statusBarBuilder.setDarkFont(true)
                    binding.ivLeft.setImageResource(R.drawable.ic_btn_back)
                } else {
                    statusBarBuilder.setDarkFont(false)
                    binding.ivLeft.setImageResource(R.drawable.ic_btn_back2)
                }
            }
        })
    }

    private fun updateCollectState() {
        // Only isTrue equal to 1 counts as collected. A null model or any other value shows the
        // uncollected state.
        if (model?.isTrue == 1) {
            binding.ivCollectState.setImageResource(R.drawable.ic_to_collect)
            binding.tvCollectState.text = "取消收藏"
        } else {
            binding.ivCollectState.setImageResource(R.drawable.ic_to_uncollect)
            binding.tvCollectState.text = "收藏"
        }
    }

    private fun updateReceiveState() {
        // Only isYes equal to 1 changes the button. No branch here enables it again, so a null
        // value or any other value leaves its current state as it is.
        if (model?.isYes != null) {
            if (model?.isYes == 1) {
                binding.tvReceiveTask.text = "已接受任务"
                binding.tvReceiveTask.alpha = 0.5f
                binding.tvReceiveTask.isEnabled = false
            }
        }
    }
}
