/*
 * Shows a meeting's detail screen, reading meet_id and meet_has_buy from its arguments and filling
 * the header, cover, price, star and buy button from each detail value the activity-scoped
 * MeetViewModel emits. The buy click opens an online or offline order screen depending on
 * meetingType. meet_has_buy chooses between a pager with two IntroduceFragment pages and one that
 * adds purchased sessions and opens on its second tab. The star field is shared by the detail
 * observer and the toggle click.
 */
package com.norletor.newstudy.ui.meet

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragmentMeetBinding
import com.norletor.newstudy.ui.course.IntroduceFragment
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.MeetBuy
import com.prirelin.base.viewBinding

class MeetFragment : Fragment(R.layout.fragment_meet) {
    private val bind by viewBinding(FragmentMeetBinding::bind)
    /**
     * Set from collect on each detail emission and flipped on each toggle emission, so the icon
     * follows this flag.
     */
    private var star = false
    private val meetVM by activityViewModels<MeetViewModel>()
    private val orderVM by activityViewModels<OrderViewModel>()

    /**
     * Lazy, so requireArguments runs only after the fragment is attached; it throws if no
     * arguments were supplied.
     */
    private val meetId: Int by lazy { requireArguments().getInt("meet_id") }
    private val hasBuy: Boolean by lazy { requireArguments().getBoolean("meet_has_buy", false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        meetVM.getMeetDetail(meetId).observe(viewLifecycleOwner) {
            // Runs on every detail emission, before either order screen can be opened from here.
            orderVM.resetReceipt()
            bind.meetInfo.text = getString(R.string.line_2, it.address, it.timeInfo)
            bind.headerTitle.text = it.title
            val cover = bind.meetCover
            Coil.imageLoader(cover.context).enqueue(
                ImageRequest.Builder(cover.context)
                    .data("https://img.meetings.example/${it.coverImg}")
                    .target(cover)
                    .build()
            )
            bind.priceRange.text = "￥${it.priceRange}"
            // Only collect == 1 shows the filled star; 0 or any other value shows the empty one.
            star = it.collect == 1
            bind.meetStar.setImageResource(if (star) R.drawable.ic_have_star else R.drawable.ic_not_star)
            // Only meetingType 3 also passes onlineMeeting as meeting_type; every other type sends
            // just meet_id to the offline order screen.
            if (it.meetingType == 3) {
                bind.tvBuy.setOnClickListener { _ ->
                    findNavController().navigate(R.id.action_to_onlineMeetOrderFragment, Bundle().apply {
                        putInt("meeting_type", it.onlineMeeting)
                        putInt("meet_id", meetId)
                    })
                }
            } else {
                bind.tvBuy.setOnClickListener { _ ->
                    findNavController().navigate(R.id.action_to_offlineMeetOrderFragment, Bundle().apply {
                        putInt("meet_id", meetId)
                    })
                }
            }
            // INVISIBLE keeps the button's space; the bought branch below replaces this with GONE.
            bind.tvBuy.visibility = if (it.canSinUp == 0) View.INVISIBLE else View.VISIBLE
            if (hasBuy) {
                // Already purchased: hide the buy bar and show the purchased sessions tab
                val props: ConstraintLayout.LayoutParams = bind.mainGroup.layoutParams as ConstraintLayout.LayoutParams
                // With the buy bar gone, a zero bottom margin lets mainGroup fill the space it
                // used.
                props.bottomMargin = 0
                bind.mainGroup.layoutParams = props
                bind.btnGift.visibility = View.GONE
                bind.tvBuy.visibility = View.GONE
                bind.priceRange.visibility = View.GONE
                // The !! throws NullPointerException if a bought meeting's purchasedTimesList is
                // null.
                initBuyPager(it.summary, it.purchasedTimesList!!)
            } else {
                initPager(it.summary, it.guide)
            }
        }
        bind.meetStar.setOnClickListener {
            // Each click adds another observer to the returned LiveData; every emission flips
            // star, whatever the response holds.
            meetVM.toggleMeetStar(meetId).observe(viewLifecycleOwner) {
                star = !star
                bind.meetStar.setImageResource(if (star) R.drawable.ic_have_star else R.drawable.ic_not_star)
            }
        }
    }

    private fun initPager(introduce: String, guild: String) {
        val tab = arrayOf("会议简介", "参会指南")
        (bind.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // -1 is ViewPager2's default limit, leaving page retention to its RecyclerView.
        bind.viewPager.offscreenPageLimit = -1
        bind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tab.size
            }

            override fun createFragment(position: Int): Fragment {
                // Both pages use IntroduceFragment under the same course_introduce key and differ
                // only in text.
                if (position == 0) return IntroduceFragment().apply {
                    arguments = Bundle().apply {
                        putString("course_introduce", introduce)
                    }
                }
                else if (position == 1) return IntroduceFragment().apply {
                    arguments = Bundle().apply {
                        putString("course_introduce", guild)
                    }
                }
                // Not reached while getItemCount returns tab.size, which is 2.
                throw IllegalArgumentException("Not supported more than 2 tab")
            }
        }
        // Titles come from the array that sizes the adapter, so tab and page counts match.
        TabLayoutMediator(bind.meetTab, bind.viewPager) { cur: TabLayout.Tab, i: Int ->
            cur.text = tab[i]
        }.attach()
    }

    private fun initBuyPager(introduce: String, list: ArrayList<MeetBuy>) {
        val tab = arrayOf("会议简介", "线上参会")
        (bind.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        bind.viewPager.offscreenPageLimit = -1
        bind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tab.size
            }

            override fun createFragment(position: Int): Fragment {
                if (position == 0) return IntroduceFragment().apply {
                    arguments = Bundle().apply {
                        putString("course_introduce", introduce)
                    }
                }
                else if (position == 1) return MeetOnlineJoinFragment().apply {
                    arguments = Bundle().apply {
                        // Passing the list as a parcelable list requires MeetBuy to be Parcelable.
                        putParcelableArrayList("meet_time_list", list)
                    }
                }
                throw IllegalArgumentException("Not supported more than 2 tab")
            }
        }
        TabLayoutMediator(bind.meetTab, bind.viewPager) { cur: TabLayout.Tab, i: Int ->
            cur.text = tab[i]
        }.attach()
        // Set after attach, so a buyer first sees the purchased-sessions page.
        bind.viewPager.currentItem = 1
    }
}
