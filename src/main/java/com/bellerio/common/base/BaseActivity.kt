/*
 * Implements BaseView for presenters with toasts, one reused ProgressDialog and route navigation.
 * binding is lazy and first read by setContentView in onCreate, so it is ready in every init hook.
 * onDestroy hides the dialog, detaches each presenter and disposes added work before the platform
 * teardown.
 */
package com.bellerio.common.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import app.module.core.util.ToastUtils
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.utils.builder.StatusBarBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of every page: inflates the binding named by VB, then runs initView, initListener and
 * initData in that order. Presenters made by createPresenter and added disposables end with the
 * page.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity(), BaseView {

    /**
     * BindingInflater finds VB on this class's generic superclass. The null parent leaves the root
     * without parent layout params.
     */
    val binding: VB by lazy { BindingInflater.inflate<VB>(this, layoutInflater, null) }

    val statusBarBuilder by lazy { StatusBarBuilder(this) }

    private val presenters = ArrayList<BasePresenter<*>>()
    private val disposables = CompositeDisposable()
    private var loading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    fun <P : BasePresenter<*>> createPresenter(cls: Class<P>): P {
        // The presenter class needs a no-argument constructor; without one, NoSuchMethodException
        // is thrown.
        val presenter = cls.getDeclaredConstructor().newInstance()
        presenter.attachView(this, this)
        presenters.add(presenter)
        return presenter
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    /** The trimmed text of an input. */
    fun EditText.inputText(): String = text.toString().trim()

    override fun showToast(message: String?) {
        ToastUtils.show(message, this)
    }

    @Suppress("DEPRECATION")
    override fun showLoading() {
        if (loading == null) loading = ProgressDialog(this).apply { setMessage("加载中...") }
        // A finishing activity skips the show, since its window may no longer take a dialog.
        if (!isFinishing) loading?.show()
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun navigate(path: String, params: PageParams?): Activity? {
        PageParams.navigate(this, path, params)
        // Returns this activity, not the page that was opened.
        return this
    }

    override fun onDestroy() {
        hideLoading()
        presenters.forEach { it.detachView() }
        // clear disposes every added Disposable and leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }
}
