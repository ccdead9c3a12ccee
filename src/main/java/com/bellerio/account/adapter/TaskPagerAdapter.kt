/*
 * Serves a fixed fragment list to a ViewPager by position, so page count and order are those of
 * the list passed in.
 */
package com.bellerio.account.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 说明：ViewPager的Fragment适配器，只有当前显示的页面会走到onResume（懒加载）
 */
class TaskPagerAdapter(fm: FragmentManager, private val list: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
