/*
 * Uploads one picked image and shows it in the page's single image slot. Tapping ivLicense opens
 * the gallery picker, the chosen path goes to presenter.uploadImage, and showUploadResult loads
 * obs plus path into the slot and shows a toast. The class is open so LegalLicenseActivity can
 * reuse the whole flow under another title.
 */
package com.bellerio.account.activity

import account.presenter.ImageUploadPresenter
import account.presenter.view.ImageContract
import app.module.common.image.picker.ImagePickCallback
import app.module.common.image.picker.core.ImagePicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityBusinessLicenseBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 说明：营业执照（法人身份证页同样只传一张图）
 */
@Route(path = "/account/BusinessLicenseActivity")
open class BusinessLicenseActivity : BaseTitleActivity<ActivityBusinessLicenseBinding>(), ImageContract.View {

    private val presenter by lazy { createPresenter(ImageUploadPresenter::class.java) }

    /**
     * LegalLicenseActivity overrides this, and initView reads it to set the title.
     */
    open val pageTitle = "营业执照"

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle(pageTitle).build()
    }

    override fun initListener() {
        super.initListener()
        binding.ivLicense.setOnClickListener {
            ImagePicker.with(this).setCallback(object : ImagePickCallback {
                override fun onPickResult(result: String?) {
                    // A cancelled or failed pick gives null or empty, so no upload starts.
                    if (result.isNullOrEmpty()) return
                    presenter.uploadImage(result)
                }
            }).start(true, false)
        }
    }

    override fun showUploadResult(data: ImageInfoModel?) {
        // A null result shows no image and no toast. Null obs or path parts are joined as empty
        // strings.
        data ?: return
        ImageLoader.getInstance().load(binding.ivLicense, "${data.obs ?: ""}${data.path ?: ""}")
        showToast("上传成功")
    }
}
