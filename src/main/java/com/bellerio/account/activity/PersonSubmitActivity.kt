/*
 * Uploads personal ID photos, one per image slot, for three slots. Tapping any slot opens the
 * gallery picker. Once a path comes back, that slot is stored in pendingSlot and the file is
 * uploaded. showUploadResult then loads the stored image into that slot and clears pendingSlot.
 */
package com.bellerio.account.activity

import android.view.View
import android.widget.ImageView
import account.presenter.ImageUploadPresenter
import account.presenter.view.ImageContract
import app.module.common.image.picker.ImagePickCallback
import app.module.common.image.picker.core.ImagePicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityPersonSubmitBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 说明：个人认证（上传身份证照片）
 */
@Route(path = "/account/PersonSubmitActivity")
class PersonSubmitActivity : BaseTitleActivity<ActivityPersonSubmitBinding>(), ImageContract.View,
    View.OnClickListener {

    private val presenter by lazy { createPresenter(ImageUploadPresenter::class.java) }

    /** The slot whose upload is running; its result is shown there. */
    private var pendingSlot: ImageView? = null

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("个人认证").build()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.ivIdCardFront, binding.ivIdCardReverse, binding.ivIdCard)
    }

    override fun onClick(v: View?) {
        // Only ImageViews open the picker, and all three registered views are ImageViews.
        if (v is ImageView) pickImage(v)
    }

    private fun pickImage(slot: ImageView) {
        ImagePicker.with(this).setCallback(object : ImagePickCallback {
            override fun onPickResult(result: String?) {
                if (result.isNullOrEmpty()) return
                // The slot is recorded only after a path arrives, so a cancelled pick changes
                // nothing.
                pendingSlot = slot
                presenter.uploadImage(result)
            }
        }).start(true, false)
    }

    override fun showUploadResult(data: ImageInfoModel?) {
        // A result that arrives with no pending slot is dropped.
        val slot = pendingSlot ?: return
        // The slot is cleared before the null check, so a null result also frees it.
        pendingSlot = null
        data ?: return
        ImageLoader.getInstance().load(slot, "${data.obs ?: ""}${data.path ?: ""}")
        showToast("上传成功")
    }
}
