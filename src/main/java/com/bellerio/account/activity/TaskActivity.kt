/*
 * Shows the user's tasks as two pages under an IndicatorLayout tab bar; both pages are
 * TaskFragment instances, told apart only by their "requestId" argument. initView sets the tab
 * labels and the pages in matching order. initListener keeps the tab bar and the ViewPager in
 * step: taps move the pager, and pager callbacks are passed back to the tab bar.
 */
package com.bellerio.account.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.adapter.TaskPagerAdapter
import com.bellerio.account.databinding.ActivityTaskBinding
import com.bellerio.account.fragment.TaskFragment
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.widget.indicator.IndicatorLayout

/**
 * 说明：我的任务
 */
@Route(path = "/account/TaskActivity")
class TaskActivity:BaseTitleActivity<ActivityTaskBinding>() {

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("我的任务").build()
        //数据
        binding.ilTitle.setIndicatorData(listOf("待采纳","已采纳"))
        //fragment
        val listFragment = java.util.ArrayList<Fragment>()
        // i = 1 gives the first tab a requestId of "1" and i = 2 gives the second tab "2", so the
        // requestId is the page position plus one; adding a tab needs both a new label and a wider
        // range.
        for (i in 1..2) {
            //参数
            val bundle = Bundle()
            bundle.putString("requestId","$i")
            val taskListFragment = TaskFragment()
            taskListFragment.arguments = bundle
            listFragment.add(taskListFragment)
        }
        binding.vpContent.adapter = TaskPagerAdapter(supportFragmentManager, listFragment)
        // With only two pages, a limit of one keeps both pages in memory.
        binding.vpContent.offscreenPageLimit = 1
    }

    override fun initListener() {
        super.initListener()
        binding.ilTitle.setOnIndicatorListener(object : IndicatorLayout.OnIndicatorListener {
            override fun onIndicatorSelected(position: Int) {
                binding.vpContent.currentItem = position
            }
        })
        // Every pager callback is forwarded so the indicator follows drag offsets, not just the
        // page it settles on.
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
