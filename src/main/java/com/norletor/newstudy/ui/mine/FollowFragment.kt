/*
 * Shows a tabbed pager of followed content. Each of the three tabs maps to a FollowContentFragment
 * that receives its tab index as the "follow_type" argument. TabLayoutMediator keeps the tab strip
 * and the pager in step, and the back button pops the navigation stack.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragFollowListBinding
import com.prirelin.base.FragmentViewBindingProperty

class FollowFragment : Fragment(R.layout.frag_follow_list) {

    private val bind: FragFollowListBinding by FragmentViewBindingProperty { FragFollowListBinding.bind(it.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        initPager()
    }

    private fun initPager() {
        val arrTab = arrayOf("课程", "会议", "专家")
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the safe cast skips the
        // overscroll change if that child is anything else.
        val recyclerView = bind.followPager.getChildAt(0) as? RecyclerView
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        // -1 is ViewPager2's default limit, so keeping pages off screen is left to the
        // RecyclerView's own caching.
        bind.followPager.offscreenPageLimit = -1
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return arrTab.size
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = FollowContentFragment()
                fragment.arguments = Bundle().apply {
                    // The tab position doubles as the follow type, so reordering arrTab changes
                    // which type each tab requests.
                    putInt("follow_type", position)
                }
                return fragment
            }
        }
        bind.followPager.adapter = adapter
        // This must run after the adapter is set, because attach reads the pager's adapter to
        // create one tab per page.
        TabLayoutMediator(bind.followTab, bind.followPager) { tab, position ->
            tab.text = arrTab[position]
        }.attach()
    }
}
