/*
 * Nests each subclass's binding inside a shared base layout with a title container that
 * titleBuilder fills.
 */
package com.bellerio.common.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bellerio.common.databinding.ActivityBaseBinding
import com.bellerio.common.utils.builder.TitleBuilder

/**
 * 带Toolbar的Activity的基类
 */
abstract class BaseTitleActivity<VB : ViewBinding> : BaseActivity<VB>() {

    val baseBinding: ActivityBaseBinding by lazy { ActivityBaseBinding.inflate(layoutInflater) }

    val titleBuilder by lazy { TitleBuilder(this,baseBinding.titleContainer) }

    /**
     * binding.root goes into the frame container, then the base root becomes the whole content
     * view.
     */
    override fun setContentView(view: View?) {
        baseBinding.flBaseContainer.addView(binding.root)
        super.setContentView(baseBinding.root)
    }
}
