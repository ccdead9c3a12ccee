/*
 * Hosts two tab fragments in one container and switches between them by hiding and showing them
 * rather than replacing them. initView adds both fragments and shows the first; clicks on the two
 * tab labels call showTab, which also marks the matching label selected. initData asks the
 * presenter for one version check.
 */
package com.bellerio.oes.activity

import account.presenter.CheckVersionPresenter
import account.presenter.view.VersionContract
import android.view.View
import androidx.fragment.app.Fragment
import app.common.update.UpdateDialog
import app.home.ui.HomeFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.model.VersionModel
import com.bellerio.oes.R
import com.bellerio.oes.databinding.ActivityMainBinding

/**
 * The main page: the home and account tabs, and one version check when it opens.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener, VersionContract.View {

    /**
     * List order sets the tab indexes: 0 is home and 1 is account, matching showTab and the two
     * labels.
     */
    private val fragments: List<Fragment> by lazy { listOf(HomeFragment(), AccountFragment()) }
    private val presenter by lazy { createPresenter(CheckVersionPresenter::class.java) }

    override fun initView() {
        super.initView()
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { transaction.add(R.id.fl_content, it) }
        // commitNow adds the fragments at once, so they are in place before showTab hides and
        // shows them.
        transaction.commitNow()
        showTab(0)
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.tvHome, binding.tvAccount)
    }

    override fun initData() {
        super.initData()
        presenter.checkVersion()
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment but the chosen one is hidden, e.g. index 1 shows the account tab and
        // hides home.
        fragments.forEachIndexed { i, fragment -> if (i == index) transaction.show(fragment) else transaction.hide(fragment) }
        transaction.commitNow()
        binding.tvHome.isSelected = index == 0
        binding.tvAccount.isSelected = index == 1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_home -> showTab(0)
            R.id.tv_account -> showTab(1)
        }
    }

    /** Only a newer version comes back; it opens the update dialog. */
    override fun showVersion(data: VersionModel?) {
        // A null result opens nothing.
        if (data != null) UpdateDialog.create(this).bindVersion(this, data).show()
    }
}
