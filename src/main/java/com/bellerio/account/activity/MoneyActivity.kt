/*
 * Shows the fee explanation screen: initView puts a sentence into tvCopy with its web address
 * tinted blue, and initListener makes a tap on that text copy the address and confirm with a
 * toast.
 */
package com.bellerio.account.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityMoneyBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.utils.copyText

/**
 * 说明：资费说明
 */
@Route(path = "/account/MoneyActivity")
class MoneyActivity: BaseTitleActivity<ActivityMoneyBinding>(){
    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("资费说明").build()
        val content = "积分充值请前往web端平台https://ips.site.example/进行操作，账号相互通用"
        val spannableString = SpannableString(content)
        val keyword = "https://ips.site.example"
        // The keyword leaves out the trailing slash, so the tint stops before it: here startIndex
        // is 13 and endIndex is 13 + 24 = 37.
        val startIndex = content.indexOf(keyword)
        // If the sentence is edited so the keyword no longer appears, indexOf returns -1 and the
        // text is shown without any tint.
        if (startIndex != -1) {
            val endIndex = startIndex + keyword.length
            spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.blue_1e2b8e)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvCopy.text = spannableString

    }

    override fun initListener() {
        super.initListener()
        // The copied address keeps the trailing slash that the tinted span leaves out.
        binding.tvCopy.setOnClickListener {
            //复制地址
            copyText(this,"data","https://ips.site.example/")
            showToast("复制成功")
        }
    }
}
