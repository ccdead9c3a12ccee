/*
 * Shows the signed-in user's stored profile: the text fields and up to three ID photos all come
 * from the single model returned by AccountHelper.getUserInfo().
 */
package com.bellerio.account.activity

import app.common.config.ApiConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityPersonBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.utils.helper.AccountHelper

/**
 * 说明：我的信息
 */
@Route(path = "/account/PersonActivity")
class PersonActivity :BaseTitleActivity<ActivityPersonBinding>(){

    /**
     * Each photo URL is the base URL with "app/v3/" removed plus the stored path, so base
     * "h/app/v3/" and path "a.jpg" give "h/a.jpg"; a photo whose path is null is not loaded.
     */
    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("我的信息").build()
        //获取模型
        val model = AccountHelper.getUserInfo()
        // When no user info is stored, model is null and every field is given null text, which
        // leaves the views empty.
        binding.tvName.text = model?.userName
        binding.tvSex.text = model?.authorSex
        binding.tvIdCard.text = model?.contactIdcard
        binding.tvAddress.text = model?.address

        //加载身份照正面
        model?.authorFront?.let { ImageLoader.getInstance().load(binding.ivIdCardFront,"${ApiConfig.baseUrl().replace("app/v3/", "")}$it") }
        //加载身份照反面
        model?.authorBack?.let { ImageLoader.getInstance().load(binding.ivIdCardReverse,"${ApiConfig.baseUrl().replace("app/v3/", "")}$it") }
        //加载手持身份照
        model?.authorHand?.let { ImageLoader.getInstance().load(binding.ivIdCard,"${ApiConfig.baseUrl().replace("app/v3/", "")}$it") }
    }


}
