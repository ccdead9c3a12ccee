/*
 * Shows the photo evidence page and fills its address line from one location request: initData
 * asks the presenter for a position, and showLocation, the view callback, writes the result into
 * tvAddress.
 */
package com.bellerio.home.activity

import app.home.clue.LocationPresenter
import app.home.recording.contract.LocationContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.home.databinding.ActivityShotBinding

/**
 * 说明：拍照取证（显示位置）
 */
@Route(path = "/home/ShotActivity")
class ShotActivity : BaseTitleActivity<ActivityShotBinding>(), LocationContract.LocationView {

    /**
     * Created on first use, which in this class is the requestLocation call in initData.
     */
    private val presenter by lazy { createPresenter(LocationPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("拍照取证").build()
    }

    override fun initData() {
        super.initData()
        presenter.requestLocation()
    }

    override fun showLocation(model: AMapLocation) {
        // An empty address string is replaced by the failure text "定位失败".
        binding.tvAddress.text = model.address.ifEmpty { "定位失败" }
    }
}
