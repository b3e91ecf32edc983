/*
 * Plays a free course video and shows the course's HTML summary and a list of recommended courses.
 * The fragment registers itself as the player's callback. onSwitchMode rebuilds the player's
 * constraints and updates isWindow, which the back handler reads to decide between leaving the
 * screen and leaving full screen. onPlayerStart seeks once to the position loaded in
 * onViewCreated. onPlayerPlaying stores the current position, and a loop saves it through the view
 * model every two seconds.
 */
package com.norletor.newstudy.ui.home

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.databinding.FragmentFreePlayBinding
import com.norletor.newstudy.dialog.ImageDialog
import com.norletor.newstudy.tools.CoilImageGetter
import com.norletor.newstudy.tools.ImgTagHandler
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.FreeCourse
import com.tencent.liteav.demo.superplayer.IPlayerBack
import com.prirelin.base.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class FreePlayFragment : Fragment(R.layout.fragment_free_play), IPlayerBack {

    private val bind by viewBinding<FragmentFreePlayBinding>()
    private val courseVM by activityViewModels<CourseViewModel>()
    private val tabCourse = CourseAdapter()
    /**
     * Starts true and changes only in onSwitchMode, so the back handler can tell whether the
     * player is full screen.
     */
    private var isWindow = true

    /**
     * The !! makes a missing "free_course" argument throw on first access, which happens in
     * onViewCreated.
     */
    private val freeCourse by lazy { requireArguments().getParcelable<FreeCourse>("free_course")!! }
    private var onlyExecuteOnce = true  //唯一执行来判断是否播放后跳转到上次播放
    private var playRecord: Long = 0     //上次播放记录
    private var playCurrent: Long=0     //播放记录

    //onAttach中注册返回按钮
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // While full screen, back exits full screen through the player instead of popping. Passing
        // this fragment as owner ties the callback to the fragment's lifecycle.
        val onBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isWindow) {
                    findNavController().popBackStack()
                } else {
                    bind.fancyPlayer.onSwitchWindowMode()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackCallback)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The player gets lifecycle events from the view, not the fragment.
        viewLifecycleOwner.lifecycle.addObserver(bind.fancyPlayer)


        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.btnAction.setOnClickListener {              //推荐课程
            getRecommend()
        }
        // This is read before playback begins because onPlayerStart depends on playRecord.
        playRecord = courseVM.queryPlayRecord(freeCourse.videoId)
        // The callback is set before playByFileId so that start and progress events reach this
        // fragment.
        bind.fancyPlayer.playerBack = this
        bind.recommendRv.adapter = tabCourse
        bind.fancyPlayer.playByFileId(freeCourse.videoId, "https://img.cdn.example/${freeCourse.coverImg}")
        val simpleCoilImageGetter = CoilImageGetter(bind.tvInfo, 16)   //简介
        val spanned = HtmlCompat.fromHtml(
            freeCourse.summary,
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            simpleCoilImageGetter,
            ImgTagHandler {
                ImageDialog(it).show(childFragmentManager, "viewImage")
            }
        )
        // Without LinkMovementMethod, link spans in the summary would not respond to taps.
        bind.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        bind.tvInfo.text = spanned

        // The !! assumes the clicked position always has an item in the list.
        tabCourse.setOnItemClickListener { _, _, position ->
            val course = tabCourse.getItem(position)!!
            findNavController().navigate(R.id.action_global_to_course,
                Bundle().apply { putInt("course_id", course.id) })
        }
        getRecommend()                         //推荐课程
        //开启监听播放情况
        viewLifecycleOwner.lifecycleScope.launch { ///开启定时任务，保存播放进度
            delay(2000)
            while (true){
                //每两秒记录一次播放时间
                courseVM.savePlayRecord(freeCourse.videoId,playCurrent)
                delay(2000)
            }
        }

    }


    override fun onSwitchMode(isFull: Boolean) {
        isWindow = !isFull
        switchPlayerLayout(isFull)
    }

    override fun onPlayerStart() {
        // Only the first start seeks, so later starts do not jump back to the saved point. For
        // example, a playRecord of 45000 seeks to 45000, while 0 means nothing was saved and no
        // seek happens.
        if (onlyExecuteOnce) {
            //初始化时执行,仅执行一次
            onlyExecuteOnce = false
            if (playRecord != 0L) {
                bind.fancyPlayer.player.seekTo(playRecord.toInt())
            }
        }
    }

    override fun onPlayerPause() {

    }

    override fun onPlayerPlaying(current: Long, duration: Long, playable: Long) {
        Timber.d("--->>>视频播放：当前：$current  duration: $duration  playable: $playable")
        // Only the latest position is kept, and the save loop reads it on each tick.
        playCurrent = current
    }

    override fun onSpeedChange(speedLevel: Float) {

    }

    override fun onToBuy() {

    }


    /**
     * 获取推荐课程：
     */
    private fun getRecommend() {
        val freeRecommend = courseVM.getFreeRecommend(freeCourse.id)
        // The observer is bound to viewLifecycleOwner, so list updates stop when the view is
        // destroyed.
        freeRecommend.observe(viewLifecycleOwner) { tab ->
            tabCourse.submitList(tab)
        }
    }

    /**
     * 切换播放器布局
     */
    private fun switchPlayerLayout(isFull: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloning copies the container's current constraints, so only fancy_player's constraints
        // change after the clear.
        constraintSet.clone(bind.freePlayContainer)
        //清空现在的约束
        constraintSet.clear(R.id.fancy_player)
        // Full screen pins the player to all four parent edges. Windowed mode places it below the
        // back button, spans the parent's width and takes its height from the 16:9 ratio.
        if (isFull) {
            //全屏：将控件全部对齐容器
            constraintSet.connect(R.id.fancy_player, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.fancy_player, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.fancy_player, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.fancy_player, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            //窗口：原始比例16:9，显示在返回按钮下方
            constraintSet.connect(R.id.fancy_player, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.fancy_player, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.fancy_player, ConstraintSet.TOP,
                R.id.back, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.fancy_player, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.setDimensionRatio(R.id.fancy_player, "16:9")

        }
        // The changes take effect on the layout only once applyTo runs.
        constraintSet.applyTo(bind.freePlayContainer)
    }


}
