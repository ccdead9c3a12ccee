/*
 * Fragment counterpart of BaseActivity, whose binding exists only between onCreateView and
 * onDestroyView. Loading calls are forwarded to the host when it is a BaseView, and navigation and
 * presenters use the host activity. onDestroyView detaches presenters, disposes added work and
 * drops the binding.
 */
package com.bellerio.common.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import app.module.core.util.ToastUtils
import com.bellerio.common.base.page.PageParams
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Base of every tab and list page: inflates the binding named by VB, runs initView,
 * initListener and initData once its view exists, and onLazyLoad each time it is shown.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseView {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    val contextRef: WeakReference<Context> by lazy { WeakReference(requireContext()) }

    private val presenters = ArrayList<BasePresenter<*>>()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing the container gives the root its layout params. BindingInflater never attaches
        // the view, because the fragment framework does that itself.
        _binding = BindingInflater.inflate(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so ConsumerOrderFragment reloads page 1 each
        // time it comes back to the screen.
        onLazyLoad()
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    open fun onLazyLoad() {}

    fun <P : BasePresenter<*>> createPresenter(cls: Class<P>): P {
        val presenter = cls.getDeclaredConstructor().newInstance()
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // presenters can only be made while it is attached.
        presenter.attachView(this, requireActivity())
        presenters.add(presenter)
        return presenter
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    override fun showToast(message: String?) {
        ToastUtils.show(message, context)
    }

    override fun showLoading() {
        (activity as? BaseView)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? BaseView)?.hideLoading()
    }

    override fun navigate(path: String, params: PageParams?): Activity? {
        PageParams.navigate(requireActivity(), path, params)
        return activity
    }

    override fun onDestroyView() {
        presenters.forEach { it.detachView() }
        presenters.clear()
        disposables.clear()
        // Dropped so that the fragment, for example on the back stack, does not keep the destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }
}
