/*
 * Reward task page with two tabs over a pager, each tab a RewardListFragment given its task type
 * as requestId. A tab tap moves the pager, and a pager change moves the tab highlight, which keeps
 * the two in step both ways. The back arrow closes the page and the search bar opens the search
 * page.
 */
package com.bellerio.home.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.adapter.TaskPagerAdapter
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.widget.indicator.IndicatorLayout
import com.bellerio.home.databinding.ActivityRewardBinding
import com.bellerio.home.fragment.RewardListFragment

/**
 * 说明：悬赏任务
 */
@Route(path = "/home/RewardActivity")
class RewardActivity : BaseActivity<ActivityRewardBinding>() {

    override fun initView() {
        super.initView()
        statusBarBuilder.setDarkFont(true)
        // The order of the titles must match the order of the fragments built below.
        binding.ilTitle.setIndicatorData(listOf("悬赏任务", "全部任务"))
        // requestId is the task type: "1" for 悬赏任务 (page 0), "2" for 全部任务 (page 1).
        val listFragment = ArrayList<Fragment>()
        for (i in 1..2) {
            val bundle = Bundle()
            bundle.putString("requestId", "$i")
            val fragment = RewardListFragment()
            fragment.arguments = bundle
            listFragment.add(fragment)
        }
        binding.vpContent.adapter = TaskPagerAdapter(supportFragmentManager, listFragment)
        // Keeps one page alive on each side, so with two pages both fragments stay loaded.
        binding.vpContent.offscreenPageLimit = 1
    }

    override fun initListener() {
        super.initListener()
        binding.ivLeft.setOnClickListener { finish() }
        binding.llSearch.setOnClickListener { navigate("/home/RewardSearchActivity") }
        binding.ilTitle.setOnIndicatorListener(object : IndicatorLayout.OnIndicatorListener {
            override fun onIndicatorSelected(position: Int) {
                // Changing currentItem fires onPageSelected below, which highlights the same tab
                // again.
                binding.vpContent.currentItem = position
            }
        })
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.ilTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.ilTitle.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.ilTitle.onPageScrollStateChanged(state)
            }
        })
    }
}
