/*
 * Shows two order lists, recharge first and consumption second, as pages of a ViewPager under an
 * IndicatorLayout tab bar. initView sets the tab labels and the pages in the same order, so tab
 * position N opens page N. initListener links the two in both directions: a tab tap moves the
 * pager, and every pager movement is passed back so the tab bar follows swipes.
 */
package com.bellerio.account.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.adapter.TaskPagerAdapter
import com.bellerio.account.databinding.ActivityOrderBinding
import com.bellerio.account.fragment.ConsumerOrderFragment
import com.bellerio.account.fragment.RechargeOrderFragment
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.widget.indicator.IndicatorLayout

/**
 * 说明：我的订单
 */
@Route(path = "/account/OrderActivity")
class OrderActivity:BaseTitleActivity<ActivityOrderBinding>(){

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("我的订单").build()
        //数据
        binding.ilTitle.setIndicatorData(listOf("充值订单","消费订单"))
        //fragment
        val listFragment = java.util.ArrayList<Fragment>()
        //充值订单
        val orderFragment = RechargeOrderFragment()
        //消费订单
        val consumerOrderFragment = ConsumerOrderFragment()
        // The order of these adds must match the label order given to setIndicatorData, or a tab
        // would open the other list.
        listFragment.add(orderFragment)
        listFragment.add(consumerOrderFragment)
        binding.vpContent.adapter = TaskPagerAdapter(supportFragmentManager, listFragment)
        // With only two pages, a limit of one keeps the page that is not shown alive while the
        // other is visible.
        binding.vpContent.offscreenPageLimit = 1
    }

    override fun initListener() {
        super.initListener()
        binding.ilTitle.setOnIndicatorListener(object : IndicatorLayout.OnIndicatorListener {
            override fun onIndicatorSelected(position: Int) {
                binding.vpContent.currentItem = position
            }
        })
        // Each pager callback is forwarded unchanged so the indicator can follow the drag offset
        // as well as the page it settles on.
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
