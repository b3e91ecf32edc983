/*
 * Plays one video from navigation arguments and pauses it at quiz points to ask questions in a
 * dialog. onViewCreated connects the player to this fragment, loads the product's questions, reads
 * the saved position and starts a loop that stores the current position every two seconds. The
 * player calls back into this fragment on start, pause, speed change, mode switch and each
 * progress tick, and these forward recording calls to the course or meet view model as the flags
 * select. When a tick reaches an unanswered question, the player seeks to it, pauses, and a
 * Compose question form opens; answering or choosing to re-watch resumes playback. The fragment
 * and the forms share the result, request, button text, dialog and job fields.
 */
package com.norletor.newstudy.ui.common

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.DialogComposeViewBinding
import com.norletor.newstudy.databinding.FragSimplePlayBinding
import com.norletor.newstudy.ui.MultiCheck
import com.norletor.newstudy.ui.MultiCheckData
import com.norletor.newstudy.ui.SingleRadio
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.ChoiceItem
import com.norletor.newstudy.vo.VideoQuestion
import com.tencent.liteav.demo.superplayer.IPlayerBack
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import com.prirelin.view.FancyDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment that hosts the player and receives its callbacks through IPlayerBack.
 */
class SimplePlayFragment : Fragment(R.layout.frag_simple_play), IPlayerBack {

    internal val bind by viewBinding(FragSimplePlayBinding::bind)

    /**
     * Argument values are read lazily on first use, so they are only touched after the fragment
     * has its arguments; requireArguments throws if there is no bundle. urlMode defaults to true
     * and selects playByUrl over playByFileId.
     */
    private val urlMode by lazy { requireArguments().getBoolean("media_mode", true) }
    private val media by lazy { requireArguments().getString("media", "") }
    private val cover by lazy { requireArguments().getString("media_cover", "") }
    private val lock by lazy { requireArguments().getBoolean("media_lock", false) }
    private val mediaName by lazy { requireArguments().getString("media_name", "") }

    /**
     * getInt gives 0 when the key is absent, and 0 skips loading questions in onViewCreated.
     */
    private val productId by lazy { requireArguments().getInt("product_id") }

    // 如果是通过点击课程跳转过来的，在播放时需要上传播放纪录
    private val playCourse by lazy { requireArguments().getBoolean("play_course", false) }
    /**
     * playCourse and playMeet are read separately, so if both are true, every recording call goes
     * to both view models.
     */
    private val playMeet by lazy { requireArguments().getBoolean("play_meet", false) }

    /**
     * Activity-scoped view models, so their recording state is shared with other fragments of the
     * same activity.
     */
    private val courseVM by activityViewModels<CourseViewModel>()
    private val meetVM by activityViewModels<MeetViewModel>()
    private val orderVM by activityViewModels<OrderViewModel>()

    private val courseId by lazy { requireArguments().getInt("course_id") }

    /**
     * Holds the open question dialog; showQuestion dismisses the previous one before it replaces
     * it.
     */
    internal var dialog: FancyDialog? = null
    /**
     * Countdown coroutine started after a correct answer; closing the dialog by hand cancels it.
     */
    private var job: Job? = null

    /**
     * Latest tick position, written by onPlayerPlaying and saved by the two-second loop; stays 0
     * until the first tick arrives.
     */
    private var playCurrent: Long = 0L
    /**
     * Saved position loaded once in onViewCreated and used for a single seek on the first start.
     */
    private var playRecord: Long = 0L

    private var questionList: List<VideoQuestion>? = null

    /**
     * True in windowed mode; onSwitchMode flips it, and it decides back behaviour, dialog width
     * and the forms' maximum height.
     */
    private var isWindow = true

    /**
     * Limits the restore seek to the first onPlayerStart, so later resumes after a pause do not
     * jump back.
     */
    private var onlyExecuteOnce = true
    /**
     * Starts at -1 so the first tick never matches; repeated ticks with the same value are
     * ignored.
     */
    private var lastSecond: Long = -1L

    /**
     * Compose state so the open form recomposes when a reply arrives; request turns true once the
     * server answered, and result tells whether the answer was correct.
     */
    private var result by mutableStateOf(false)
    private var request by mutableStateOf(false)

    internal var btnText by mutableStateOf("提交")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled callback registered with this fragment as owner, so it is removed with the
        // fragment. It forces portrait, then either leaves the screen or, in full screen, only
        // returns to windowed mode.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if (isWindow) findNavController().popBackStack()
                else bind.fancyPlayer.onSwitchWindowMode()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The player observes the fragment lifecycle, so it follows its start, pause and destroy
        // events.
        lifecycle.addObserver(bind.fancyPlayer)
        bind.fancyPlayer.setPlayerBack(this)
        bind.fancyPlayer.setBackListener { findNavController().popBackStack() }
        // Resets recording before playback starts, so the startRecord in onPlayerStart begins
        // fresh.
        if (playCourse) {
            courseVM.resetRecord() // 如果是点击课程跳转过来的，需要重置课程上传的纪录
        }
        if (playMeet) {
            meetVM.resetRecord()
        }
        if (productId != 0) {
            Timber.d("--->>>课程产品ID = $productId")
            // questionList stays null until this LiveData delivers, so ticks before then trigger
            // no question.
            courseVM.getVideoQuestions(productId).observe(viewLifecycleOwner) { questions ->
                questionList = questions
            }
        }
        // Read before playback starts so onPlayerStart can seek to it.
        playRecord = courseVM.queryPlayRecord(media)
        bind.fancyPlayer.apply {
            setTitle(mediaName)
            if (urlMode) playByUrl(media, cover, lock)
            else playByFileId(media, cover, lock)
        }
        // 延时2秒定时记录播放纪录
        lifecycleScope.launch {
            // Runs as long as lifecycleScope does; with playCurrent at 0 before the first tick, 0
            // is what gets saved.
            while (true) {
                delay(2000L)
                // 循环记录当前播放的时间
                courseVM.savePlayRecord(media, playCurrent)
            }
        }
    }

    /**
     * isFull true makes isWindow false; the back button shows only in full screen.
     */
    override fun onSwitchMode(isFull: Boolean) {
        isWindow = !isFull
        bind.fancyPlayer.showBackButton(isFull)
    }

    override fun onSpeedChange(speedLevel: Float) {
        if (playCourse) courseVM.setSpeed(speedLevel)
        if (playMeet) meetVM.setSpeed(speedLevel)
    }

    /**
     * Locked media never starts or stops recording. With a saved record of 95, the first start
     * seeks to 95, in the same units that ticks report.
     */
    override fun onPlayerStart() {
        if (playCourse && !lock) courseVM.startRecord(productId)
        if (playMeet && !lock) meetVM.startRecord(productId)
        if (onlyExecuteOnce) {
            onlyExecuteOnce = false
            if (playRecord != 0L) {
                bind.fancyPlayer.getPlayer().seekTo(playRecord.toInt())
            }
        }
    }

    /**
     * Pausing stops recording, with the same flag and lock rules as onPlayerStart.
     */
    override fun onPlayerPause() {
        if (playCourse && !lock) courseVM.stopRecord()
        if (playMeet && !lock) meetVM.stopRecord()
    }

    override fun onPlayerPlaying(current: Long, duration: Long, playable: Long) {
        // Tick values repeat, so duplicates are skipped before any state or view model is touched.
        if (lastSecond == current) return

        lastSecond = current
        Timber.d("--->>>当前播放的时间：$lastSecond")

        playCurrent = current

        if (playCourse) courseVM.setDuration(duration)
        if (playMeet) meetVM.setDuration(duration)

        // Takes the first question in list order whose location has been reached and that has not
        // been shown. Marking notFirst keeps it from showing again. With questions at 30 and 60
        // and a tick of 70, the 30 one shows first, and playback is moved back to 30 before it
        // pauses.
        questionList?.firstOrNull { it.locationSeconds <= current && !it.notFirst }?.let { q ->
            if (!q.notFirst) {
                q.notFirst = true
                bind.fancyPlayer.getPlayer().seekTo(q.locationSeconds.toInt())
                bind.fancyPlayer.getPlayer().onPause()
                showQuestion(q)
            }
        }
    }

    /**
     * Leaves full screen first, pops this screen, clears the receipt state, then opens the order
     * screen with course_id.
     */
    override fun onToBuy() {
        if (!isWindow) bind.fancyPlayer.onSwitchWindowMode()
        findNavController().popBackStack()
        orderVM.resetReceipt()
        findNavController().navigate(R.id.action_to_orderCommit, Bundle().apply {
            this.putInt("course_id", courseId)
        })
    }

    /**
     * Resets answer state so the new form opens with no result showing and the default button
     * text.
     */
    private fun showQuestion(data: VideoQuestion) {
        result = false
        request = false
        btnText = "提交"
        dialog?.dismiss()
        dialog = FancyDialog(DialogComposeViewBinding.inflate(requireActivity().layoutInflater)) {
            // The dialog is wider in full screen (460 dip) than in windowed mode (328 dip).
            width = if (isWindow) dip(328) else dip(460)
            canCancelOutside = false
            init { dialogBind, _ ->
                (dialogBind as DialogComposeViewBinding).dialogCompose.setContent {
                    QuestionContent(data)
                }
            }
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog!!.show(childFragmentManager, "Question")
    }

    @Composable
    internal fun SingleChoice(question: VideoQuestion) {
        val items = question.choiceItemList
        val selectItem = remember { mutableStateOf(ChoiceItem("", -1)) }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White)
                .heightIn(min = 0.dp, max = if (isWindow) 500.dp else 320.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            TitleHint()
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = question.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            SingleRadio(items, selectItem.value) {
                selectItem.value = it
            }
            // The 60dp spacer keeps room where the result appears after a reply.
            if (request) AnswerResult()
            else Spacer(modifier = Modifier.size(60.dp))
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Button(
                        onClick = {
                            if (selectItem.value.index == -1) {
                                context?.let { c ->
                                    Toast.makeText(c, "请作答后提交", Toast.LENGTH_SHORT).apply {
                                        this.setGravity(Gravity.CENTER, 0, c.dip(128))
                                        this.show()
                                    }
                                }
                                return@Button
                            }
                            if (result) {
                                job?.cancel()
                                dialog?.dismiss()
                                bind.fancyPlayer.getPlayer().onResume()
                            } else {
                                // Each submit makes a new LiveData and observer tied to the view
                                // lifecycle, and sends the chosen index as a string.
                                val data = courseVM.commitVideoQuestion(question.questionId, selectItem.value.index.toString())
                                data.observe(viewLifecycleOwner) {
                                    result = it
                                    request = true
                                    if (result) {
                                        // 回答正确后自动关闭弹窗并继续播放
                                        job = lifecycleScope.launch { singleChoiceCountdown() }
                                    } else {
                                        btnText = "提交"
                                    }
                                }
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF40879B))
                    ) { Text(btnText) }
                    Spacer(modifier = Modifier.width(30.dp))
                    // Closes without answering and resumes; since notFirst is already set, this
                    // question does not come back.
                    Text("重新看视频", color = Color(0xFFAAAAAA), modifier = Modifier.clickable {
                        job?.cancel()
                        dialog?.dismiss()
                        bind.fancyPlayer.getPlayer().onResume()
                    }.padding(8.dp))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    internal fun MultiChoice(question: VideoQuestion) {
        // Each choice is wrapped with its own checked state, which MultiCheck changes in place;
        // remember keeps the wrapped list across recompositions.
        val checkedItem = remember { mutableStateOf(question.choiceItemList.map { MultiCheckData(it) }) }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White)
                .heightIn(min = 0.dp, max = if (isWindow) 500.dp else 320.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            TitleHint()
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = question.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            MultiCheck(checkedItem.value)
            if (request) AnswerResult()
            else Spacer(modifier = Modifier.size(60.dp))
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Button(
                        onClick = {
                            if (result) {
                                job?.cancel()
                                dialog?.dismiss()
                                bind.fancyPlayer.getPlayer().onResume()
                            } else {
                                val selectedItem = checkedItem.value.filter { it.state.value }
                                // Checked indices are joined with commas, so picking indices 0 and
                                // 2 sends "0,2".
                                val answer = selectedItem.map { it.item.index.toString() }.joinToString(",")
                                val data = courseVM.commitVideoQuestion(question.questionId, answer)
                                data.observe(viewLifecycleOwner) {
                                    request = true
                                    result = it
                                    if (result) {
                                        // 回答正确后自动关闭弹窗并继续播放
                                        job = lifecycleScope.launch { multiChoiceCountdown() }
                                    } else {
                                        btnText = "提交"
                                    }
                                }
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF40879B))
                    ) { Text(btnText) }
                    Spacer(modifier = Modifier.width(30.dp))
                    Text("重新看视频", color = Color(0xFFAAAAAA), modifier = Modifier.clickable {
                        job?.cancel()
                        dialog?.dismiss()
                        bind.fancyPlayer.getPlayer().onResume()
                    }.padding(8.dp))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    private fun AnswerResult() {
        // Shown only after a reply; icon, message and colour all follow result.
        val iconId = if (result) R.drawable.ic_video_question_yes else R.drawable.ic_video_question_no
        val text = if (result) "恭喜！回答正确" else "回答错误，请重新答！"
        val color = if (result) Color(0xFF007308) else Color(0xFFD91E04)
        Image(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = text, modifier = Modifier.height(20.dp), color = color, fontSize = 14.sp
        )
    }

    @Composable
    private fun TitleHint() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(8.dp))
            Text("答题时间", color = Color(0xFF333333), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text("Questions Time", color = Color(0xFF333333), fontSize = 10.sp)
        }
    }
}
