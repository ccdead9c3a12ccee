/*
 * Collects a report form with an address, a description and two horizontal image rows, then passes
 * it to the presenter for submission. Images picked in either row are uploaded through the
 * presenter. onUploadSuccess writes the result back into the matching row by a type tag, "0" for
 * the add row and "1" for the tort row. Province and city start from intent extras. They are
 * replaced when the user picks from a popup, which is built once province data reaches
 * onProvinceData. Submitting sends both rows' URLs and finishes with a result code.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.utils.builder.TitleBuilder
import com.bellerio.home.databinding.ActivityScheduleSubmitBinding
import com.bellerio.home.model.CityModel
import app.module.common.base.watcher.SimpleTextWatcher
import app.module.common.image.picker.ImagePickCallback
import app.module.common.image.picker.core.ImagePicker
import app.module.common.widget.file.listener.FileClickListener
import home.adapter.SelectAdapter
import app.home.city.CityPickerPopup
import app.home.city.callback.OnCitySelectListener
import app.home.clue.ClueSubmitPresenter
import com.bellerio.home.R
import app.home.clue.contract.ClueSubmitContract.ClueSubmitView

@SuppressLint("SetTextI18n")
@Route(path = "/home/ScheduleSubmitActivity")
class ScheduleSubmitActivity :
    BaseTitleActivity<ActivityScheduleSubmitBinding>(), View.OnClickListener,
    ClueSubmitView {
    /**
     * Read lazily from the "requestId" extra and may be null; it is passed as is to submitClue.
     */
    private val taskId by lazy {
        intent.getStringExtra("requestId")
    }
    /**
     * Add row, capped at 3 items in initView; its uploads carry type "0".
     */
    private val addSelectAdapter by lazy { SelectAdapter(mutableListOf()) }
    /**
     * Tort row, capped at 5 items; its uploads carry type "1".
     */
    private val tortSelectAdapter by lazy { SelectAdapter(mutableListOf()) }
    private val presenter by lazy { createPresenter(ClueSubmitPresenter::class.java) }

    private var pageCity: String? = null
    private var pageProvince: String? = null

    override fun initData() {
        super.initData()
        presenter.loadCityData()
    }

    /**
     * The index and type ride along with the upload so onUploadSuccess can put the URL back into
     * the same slot of the same row; a null pick result is ignored.
     */
    private fun pickImage(index: Int, type: String) {
        ImagePicker.with(this).setCallback(object : ImagePickCallback {
            override fun onPickResult(result: String?) { // 回调获取结果
                result?.let {
                    presenter.uploadImage(index, type, it)
                }
            }
        }).start(true, false)
    }


    override fun initListener() {
        super.initListener()
        addSelectAdapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(index: Int) {
                pickImage(index, "0")
            }
        })
        tortSelectAdapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(index: Int) {
                pickImage(index, "1")
            }
        })
        binding.etDescribe.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // The counter measures the trimmed text, so leading or trailing spaces do not
                // count toward the 500.
                val text = binding.etDescribe.text.toString().trim()
                binding.tvFontSize.text = text.length.toString() + " / 500"
                // Cut the description down to the 500-character limit
                if (text.length > 500) binding.etDescribe.setText(text.take(500))
            }
        })
        setClickListeners(this, binding.llSelectAddress, binding.btnSubmit)
    }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("").build()
        // Defaulting to "" keeps the later non-null assertions in onClick from throwing when the
        // extras are absent.
        pageCity = intent.getStringExtra("city") ?: ""
        pageProvince = intent.getStringExtra("province") ?: ""
        binding.tvAddress.text = "$pageProvince $pageCity"
        addSelectAdapter.setMaxLength(3)
        tortSelectAdapter.setMaxLength(5)
        binding.rvAdd.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAdd.adapter = addSelectAdapter
        binding.rvTort.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTort.adapter = tortSelectAdapter
    }

    private var obs: String? = null

    override fun onUploadSuccess(position: Int, type: String, bean: ImageInfoModel?) {
        obs = bean?.obs
        showToast("图片上传成功")
        if ("0" == type) {
            // The stored URL is the bean's obs followed directly by its path, with no separator
            // added.
            addSelectAdapter.setUrlAt(position, bean?.obs + bean?.path)
        } else {
            tortSelectAdapter.setUrlAt(position, bean?.obs + bean?.path)
        }
    }

    override fun onSubmitSuccess() {
        showToast("提交成功")
        // Finishes with the fixed result code 10006 so the caller can tell that a submission
        // succeeded.
        setResult(10006)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_select_address -> {
                // Until onProvinceData has run, cityPopup is null and tapping the address row does
                // nothing.
                cityPopup?.showAtLocation(v, Gravity.BOTTOM, 0, 0)
            }
            R.id.btn_submit -> {
                presenter.submitClue(
                    taskId, pageProvince!!, pageCity!!,
                    binding.etDetailAddress.inputText(), binding.etDescribe.inputText(), addSelectAdapter.getUrls(), tortSelectAdapter.getUrls()
                )
            }
        }
    }

    private var cityPopup: CityPickerPopup? = null
    override fun onProvinceData(provinceData: List<CityModel>?) {
        cityPopup = CityPickerPopup(this, provinceData)
        cityPopup?.setCallback(object : OnCitySelectListener {
            override fun onSelected(province: String?, city: String?, detailAddress: String?) {
                // A selection is applied only when province, city and detail address are all
                // present; otherwise the current address stays as it is.
                if (province == null || city == null || detailAddress == null) return
                pageProvince = province
                pageCity = city
                binding.tvAddress.text = "$pageProvince $pageCity"
                binding.etDetailAddress.setText(detailAddress)
                // Puts the cursor at the end of the filled-in detail address.
                binding.etDetailAddress.setSelection(detailAddress.length)
            }
        })
    }
}
