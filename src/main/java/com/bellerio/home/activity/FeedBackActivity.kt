/*
 * Feedback page. Submit checks that the text isn't empty, takes the type from the radio button and
 * hands both to the presenter. Its success callback shows a toast and closes the page.
 */
package com.bellerio.home.activity

import app.home.clue.FeedbackPresenter
import app.home.clue.contract.FeedbackContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.home.databinding.ActivityFeedbackBinding

/**
 * 说明：意见反馈
 */
@Route(path = "/home/FeedBackActivity")
class FeedBackActivity : BaseTitleActivity<ActivityFeedbackBinding>(), FeedbackContract.View {

    private val presenter by lazy { createPresenter(FeedbackPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("意见反馈").build()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSubmit.setOnClickListener {
            val content = binding.etContent.inputText()
            // Empty input stops here with a toast, so the presenter never receives blank content.
            if (content.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            // "1" 功能建议, "2" 问题反馈
            val type = if (binding.rbProblem.isChecked) "2" else "1"
            presenter.submitFeedback(type, content)
        }
    }

    override fun onFeedbackSuccess() {
        showToast("提交成功")
        // Closing on success also keeps the same text from being sent again.
        finish()
    }
}
