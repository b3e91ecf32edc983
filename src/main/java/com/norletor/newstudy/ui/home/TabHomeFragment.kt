/*
 * Builds the home tab as one scrolling list. A ConcatAdapter joins a header, a banner and pairs of
 * section-title and content adapters, and each pair is filled when the activity-scoped
 * CourseViewModel emits its LiveData. Click handlers turn a tapped item into a navigation call
 * that carries an id or URL in a Bundle, or into a view-model reload whose result comes back
 * through the same observers. UserViewModel observers show point, upgrade and app-update dialogs.
 * All observers use the view lifecycle and are registered before courseVM.homeLatest() starts
 * loading.
 */
package com.norletor.newstudy.ui.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.home.BannerAdapter
import com.norletor.newstudy.adapter.home.FamousTeacherAdapter
import com.norletor.newstudy.adapter.home.FreeAdapter
import com.norletor.newstudy.adapter.home.GuessLikeAdapter
import com.norletor.newstudy.adapter.home.HeaderAdapter
import com.norletor.newstudy.adapter.home.HotCourseAdapter
import com.norletor.newstudy.adapter.home.LatestLearnAdapter
import com.norletor.newstudy.adapter.home.LaunchCourseAdapter
import com.norletor.newstudy.adapter.home.MangerAdapter
import com.norletor.newstudy.adapter.home.TitleAdapter
import com.norletor.newstudy.databinding.FragmentTabHomeBinding
import com.norletor.newstudy.dialog.PointDialog
import com.norletor.newstudy.dialog.UpGradeDialog
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.ActionType
import com.norletor.newstudy.vo.HomeBanner
import com.norletor.newstudy.vo.HomeFree
import com.norletor.newstudy.vo.HomeLatest
import com.norletor.newstudy.vo.HomeMaster
import com.norletor.newstudy.vo.HomeTitle
import com.norletor.newstudy.vo.LatestLearn
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus

class TabHomeFragment : Fragment(R.layout.fragment_tab_home) {
    /**
     * The binding is built from requireView(), so it can only be read once the view exists, from
     * onViewCreated onward.
     */
    private val bind: FragmentTabHomeBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentTabHomeBinding.bind(fragment.requireView())
    }
    /**
     * activityViewModels shares these instances with other fragments of the same activity, so
     * their LiveData and the calls made here are shared state.
     */
    private val courseVM: CourseViewModel by activityViewModels()
    private val meetVM: MeetViewModel by activityViewModels()
    private val userVM: UserViewModel by activityViewModels()

    /**
     * Each title adapter is paired with the content adapter declared just after it, and the
     * ConcatAdapter below keeps the same order.
     */
    private val header = HeaderAdapter()
    private val banner = BannerAdapter()
    private val course = TitleAdapter()
    private val launchCourse = LaunchCourseAdapter()
    private val hot = TitleAdapter()
    private val hotCourse = HotCourseAdapter()
    private val latest = TitleAdapter()
    private val latestLearn = LatestLearnAdapter()
    private val manager = TitleAdapter()
    private val managerLayout = MangerAdapter()
    private val like = TitleAdapter()
    private val likeLayout = GuessLikeAdapter()
    private val free = TitleAdapter()
    private val freeLayout = FreeAdapter()
    private val famous = TitleAdapter()
    private val famousLayout = FamousTeacherAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        courseVM.checkWatchRecord()
        meetVM.checkWatchRecord()
        userVM.annualPoint.observe(viewLifecycleOwner) {
            // The point dialog opens only when gift is exactly 1, and it is attached to
            // childFragmentManager under the tag "point".
            if (it.gift == 1) {
                PointDialog(it).show(childFragmentManager, "point")
            }
        }
        userVM.level.observe(viewLifecycleOwner) {
            // The upgrade dialog opens only when hasUpTechLevel is exactly 1.
            if (it.hasUpTechLevel == 1) UpGradeDialog(it).show(childFragmentManager, "upgrade")
        }
        bindListener()

        // Sections render in list order, and an adapter with no items takes no rows, so a section
        // stays hidden until its observer submits data.
        bind.homeRecycler.adapter = ConcatAdapter(
            listOf(
                header, banner,
                course, launchCourse,
                hot, hotCourse,
                latest, latestLearn,
                manager, managerLayout,
                like, likeLayout,
                free, freeLayout,
                famous, famousLayout
            )
        )
        // A single placeholder item makes the header render one row; without it the search,
        // message and buy buttons would not appear.
        header.submitList(listOf(0))
        banner.setBannerItemClick {
            // For "COURSE" and "MEETING", jumpId is sent as course_id or meet_id. For "URL", link
            // opens in the web screen. Any other jumpWay value does nothing.
            when (it.jumpWay) {
                "COURSE" -> {
                    val bundle = bundleOf("course_id" to it.jumpId)
                    findNavController().navigate(R.id.action_global_to_course, bundle)
                }
                "MEETING" -> {
                    val bundle = bundleOf("meet_id" to it.jumpId)
                    findNavController().navigate(R.id.action_global_to_meet, bundle)
                }
                "URL" -> {
                    val bundle = bundleOf("web_url" to it.link)
                    findNavController().navigate(R.id.action_global_to_myWeb, bundle)
                }
            }
        }
        launchCourse.setMyChildItemClick {
            // A non-blank links value always wins and opens the web screen; otherwise the item
            // goes to the player.
            if (it.links.isNotBlank()) {
                val bundle = bundleOf("web_url" to it.links)
                findNavController().navigate(R.id.action_global_to_myWeb, bundle)
            } else {
                val bundle = Bundle()
                // mediaId is preferred over mediaUrl, and media_mode is false for an id and true
                // for a URL. If both are blank, the player is still opened with an empty bundle.
                if (it.mediaId.isNotBlank()) {
                    bundle.putString("media", it.mediaId)
                    bundle.putBoolean("media_mode", false)
                    // The media is locked when alreadyBuy is 0, that is, when the course has not
                    // been bought.
                    bundle.putBoolean("media_lock", it.alreadyBuy == 0)
                    bundle.putString("media_cover", "https://img.course.example/" + it.coverImg)
                    bundle.putString("media_name", it.title)
                    bundle.putInt("product_id", it.id)
                } else if (it.mediaUrl.isNotBlank()) {
                    bundle.putString("media", it.mediaUrl)
                    bundle.putBoolean("media_mode", true)
                    bundle.putBoolean("media_lock", it.alreadyBuy == 0)
                    bundle.putString("media_cover", "https://img.course.example/" + it.coverImg)
                    bundle.putString("media_name", it.title)
                    bundle.putInt("product_id", it.id)
                }
                findNavController().navigate(R.id.action_global_to_simple_play, bundle)
            }
        }
        // The cast assumes every item in this adapter is a TabCourse, and its id is sent as
        // course_id.
        hotCourse.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.getItem(position) as TabCourse).id
            val bundle = bundleOf("course_id" to id)
            findNavController().navigate(R.id.action_global_to_course, bundle)
        }
        likeLayout.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.getItem(position) as TabCourse).id
            val bundle = bundleOf("course_id" to id)
            findNavController().navigate(R.id.action_global_to_course, bundle)
        }
        latestLearn.setOnItemClickListener { adapter, view, position ->
            val learn = adapter.getItem(position) as LatestLearn
            val bundle = bundleOf("course_id" to learn.learnId)
            findNavController().navigate(R.id.action_global_to_course, bundle)
        }
        courseVM.homeAD.observe(viewLifecycleOwner) {
            // Each emission replaces the banner with a single HomeBanner row that wraps the whole
            // ad value.
            banner.submitList(listOf(HomeBanner(ad = it)))
        }
        courseVM.homeLatestCourse.observe(viewLifecycleOwner) {
            // Title and content are submitted only for non-empty data. An empty emission leaves
            // any previously shown section in place rather than clearing it.
            if (it.isNotEmpty()) {
                course.submitList(listOf(HomeTitle("新上好课", "换一换", ActionType.REFRESH)))
                // All new courses go into one HomeLatest row rather than one row per course.
                launchCourse.submitList(listOf(HomeLatest(it)))
            }
        }
        courseVM.homeHotCourse.observe(viewLifecycleOwner) {
            if (it.data.isNotEmpty()) {
                hot.submitList(listOf(HomeTitle("热门精选", "更多", ActionType.MORE)))
                // Hot courses are submitted item by item, so each course is its own row.
                hotCourse.submitList(it.data)
            }
        }
        courseVM.homeGuessLike.observe(viewLifecycleOwner) {
            if (it.data.isNotEmpty()) {
                like.submitList(listOf(HomeTitle("猜你喜欢", "换一换", ActionType.REFRESH)))
                likeLayout.submitList(it.data)
            }
        }
        courseVM.homeFree.observe(viewLifecycleOwner) {
            if (it.data.isNotEmpty()) {
                free.submitList(listOf(HomeTitle("免费专区", "更多", ActionType.MORE)))
                // The free list is wrapped into a single HomeFree row.
                freeLayout.submitList(listOf(HomeFree(it.data)))
            }
        }
        courseVM.homeMaster.observe(viewLifecycleOwner) {
            if (it.data.isNotEmpty()) {
                // The teachers row is built from subList(0, minOf(3, size)). For 5 teachers this
                // takes indices 0 to 2; for 2 teachers it takes both.
                famous.submitList(listOf(HomeTitle("名师介绍", "更多", ActionType.MORE)))
                // show at most the first three teachers
                famousLayout.submitList(listOf(HomeMaster(it.data.subList(0, minOf(3, it.data.size)))))
            }
        }
        courseVM.homeManagerList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                manager.submitList(listOf(HomeTitle("培训管理", "更多", ActionType.MORE)))
                // The whole manager list becomes one row.
                managerLayout.submitList(listOf(it))
            }
        }
        courseVM.homeLatestList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                latest.submitList(listOf(HomeTitle("最近学习", "全部", ActionType.MORE)))
                // Each recent item is its own row. The title's action emits the same "tab_to_buy"
                // event as the header buy button.
                latestLearn.submitList(it)
            }
        }
        // Loading starts only after every observer is attached. LiveData would still deliver a
        // value that was set earlier.
        courseVM.homeLatest()
        userVM.version.observe(viewLifecycleOwner) {
            // offer the update only when the server version is newer than this build
            if (2107271756 < it.versionCode) {
                // When forceUpdate is true, setCancelable(false) stops the back key and outside
                // touches from closing the dialog.
                val isForce = it.forceUpdate
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("发现更新：")
                builder.setMessage(it.updateDescription)
                builder.setCancelable(!isForce)
                builder.setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setPositiveButton("更新") { dialog, _ ->
                    dialog.dismiss()
                    // The toast is skipped if the fragment has no context, but requireActivity()
                    // below still expects it to be attached.
                    context?.let { ctx ->
                        Toast.makeText(ctx, "正在下载中，请稍后", Toast.LENGTH_SHORT).apply {
                            // The toast is centred and then shifted by 128 dp converted to pixels.
                            setGravity(Gravity.CENTER, 0, ctx.dip(128))
                            show()
                        }
                    }
                    // The download is started with the current activity and the apkUrl from the
                    // version data.
                    userVM.download(requireActivity(), it.apkUrl)
                }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    private fun bindListener() {
        // The header has three buttons: search and messages navigate, while buy publishes an event
        // for another screen to handle.
        header.addOnItemChildClickListener(R.id.btn_search) { _, _, _ ->
            findNavController().navigate(R.id.action_to_search_before)
        }
        header.addOnItemChildClickListener(R.id.btn_msg) { _, _, _ ->
            findNavController().navigate(R.id.action_to_notification)
        }
        header.addOnItemChildClickListener(R.id.btn_buy) { _, _, _ ->
            FlowBus.with<Boolean>("tab_to_buy").tryEmit(true)
        }
        hot.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            findNavController().navigate(R.id.action_to_hotMore)
        }
        latest.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            FlowBus.with<Boolean>("tab_to_buy").tryEmit(true)
        }
        manager.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            findNavController().navigate(R.id.action_to_manager)
        }
        free.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            findNavController().navigate(R.id.action_to_free)
        }
        famous.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            findNavController().navigate(R.id.action_to_master)
        }
        like.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            courseVM.homeGuessLike()
        }
        course.addOnItemChildClickListener(R.id.tv_action) { _, _, _ ->
            courseVM.refreshHomeLatestCourse()
        }
    }
}
