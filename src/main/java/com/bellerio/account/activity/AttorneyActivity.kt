/*
 * Lets the user fetch the attorney document and upload a signed photo of it. Tapping download
 * calls presenter.loadAttorney, and the presenter reports the saved path through
 * showDownloadedFile. Tapping the image opens the gallery picker and uploads the chosen file.
 * showUploadResult then loads the stored image back into that same view.
 */
package com.bellerio.account.activity

import android.annotation.SuppressLint
import account.presenter.AttorneyPresenter
import account.presenter.view.AttorneyContract
import app.module.common.image.picker.ImagePickCallback
import app.module.common.image.picker.core.ImagePicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityAttorneyBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 说明：授权委托书
 */
@SuppressLint("SetTextI18n")
@Route(path = "/account/AttorneyActivity")
class AttorneyActivity : BaseTitleActivity<ActivityAttorneyBinding>(), AttorneyContract.AttorneyView {

    private val presenter by lazy { createPresenter(AttorneyPresenter::class.java) }

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("授权委托书").build()
    }

    override fun initListener() {
        super.initListener()
        //下载委托书
        binding.tvDownload.setOnClickListener { presenter.loadAttorney() }
        //上传已签署的委托书
        binding.ivAttorney.setOnClickListener {
            ImagePicker.with(this).setCallback(object : ImagePickCallback {
                override fun onPickResult(result: String?) {
                    // A cancelled or failed pick gives null, so no upload starts.
                    if (result.isNullOrEmpty()) return
                    presenter.uploadImage(result)
                }
            }).start(true, false)
        }
    }

    override fun showDownloadedFile(path: String?) {
        // A null path shows the label with nothing after it.
        binding.tvFile.text = "已下载：${path ?: ""}"
    }

    override fun showUploadResult(data: ImageInfoModel?) {
        // A null result shows no image and no toast.
        data ?: return
        // The address is obs followed by path, each null treated as empty: obs "x/" and path
        // "y.jpg" give "x/y.jpg".
        ImageLoader.getInstance().load(binding.ivAttorney, "${data.obs ?: ""}${data.path ?: ""}")
        showToast("上传成功")
    }
}
