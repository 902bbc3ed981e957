/*
 * Serves a ViewPager's page count, fragments and tab titles from one list, each position reading
 * the entry at that index.
 */
package com.i56s.ktlib.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager pages from a list of titled fragments; only the page in front is resumed.
 */
class TabPagerAdapter(fm: FragmentManager, private val list: List<Bean>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    class Bean(val title: String, val fragment: Fragment)

    override fun getCount(): Int = list.size

    /**
     * A position outside the list's indices throws.
     */
    override fun getItem(position: Int): Fragment = list[position].fragment

    override fun getPageTitle(position: Int): CharSequence = list[position].title
}
