/*
 * Shows one homework item: a title bar, the requirement text with downloadable attachments, and a
 * comment thread with replies, likes and "load more replies" rows. The id and name come from the
 * fragment arguments, and onViewCreated asks HomeworkViewModel to load the detail and comments. It
 * also listens for point events that reload comments and show a PointDialog. Compose content is
 * built by passing the fragment to HomeworkDetailContent. The composable members here call back
 * into the fragment for navigation, the reply dialog, file download or open, and view-model
 * actions.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.norletor.newstudy.App
import com.norletor.newstudy.R
import com.norletor.newstudy.compose.noRippleClickable
import com.norletor.newstudy.dialog.InteractiveDialog
import com.norletor.newstudy.dialog.PointDialog
import com.norletor.newstudy.tools.DownloadTool
import com.norletor.newstudy.tools.fileExists
import com.norletor.newstudy.tools.openFile
import com.norletor.newstudy.viewmodel.HomeworkViewModel
import com.norletor.newstudy.vo.AnnualPoint
import com.norletor.newstudy.vo.HomeworkAttachments
import com.norletor.newstudy.vo.HomeworkDetail
import com.norletor.newstudy.vo.ItemComment
import com.prirelin.common.FontCache
import com.prirelin.tools.FlowBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Hilt entry point lets the two lateinit fields below be injected before they are used in
 * onViewCreated or in composition.
 */
@AndroidEntryPoint(Fragment::class)
class HomeworkDetailFragment : Hilt_HomeworkDetailFragment() {

    /**
     * Starts attachment downloads and reports progress through a callback that HomeworkAttachments
     * uses to update its label.
     */
    @Inject
    lateinit var downloadTool: DownloadTool

    @Inject
    lateinit var app: App

    /**
     * Scoped to the fragment, so it outlives a view that is destroyed and rebuilt, for example
     * while on the back stack. Its comment list can therefore already be filled when onViewCreated
     * runs again.
     */
    internal val homeworkVM: HomeworkViewModel by viewModels()

    /**
     * requireArguments throws if the fragment was created without arguments. A missing key yields
     * Bundle's default of 0.
     */
    internal val homeworkId by lazy { requireArguments().getInt("homework_id") }
    /**
     * A missing or null name becomes an empty string, so the heading never receives null.
     */
    internal val homeworkName by lazy { requireArguments().getString("homework_name") ?: "" }

    /**
     * The dialog is created per tap with the name being replied to. The position, id and type are
     * held by the send callback and forwarded unchanged to replayParent together with the typed
     * text.
     */
    private fun showReplyDialog(position: Int, replyName: String, id: Int, type: Int) {
        val dialog = InteractiveDialog(replyName)
        // The dialog closes only after the text has been handed to the view model, so an empty or
        // failed send still dismisses it.
        dialog.onSendListener = { text ->
            homeworkVM.replayParent(position, id, type, text)
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "comment")
    }

    /**
     * ExperimentalFoundationApi is needed for LocalOverscrollConfiguration.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Providing null for the overscroll configuration turns off the overscroll effect
                // for every scrollable inside this content.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    HomeworkDetailContent(this@HomeworkDetailFragment)()
                }
            }
        }
    }

    /**
     * The detail is requested on every view creation. Comments are requested only when the view
     * model holds none, so returning to a retained view model keeps the loaded list and any
     * expanded replies.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeworkVM.getHomeworkDetail(homeworkId)
        if (homeworkVM.itemList.isEmpty()) {
            homeworkVM.getHomeworkComment(homeworkId, true)
        }
        // The sticky event is consumed at once so it is not delivered again when the view
        // lifecycle restarts. After consuming it, the comments are reloaded, and a point dialog
        // appears only when the event's gift is 1.
        FlowBus.onSticky<AnnualPoint>("refresh_key").observe(viewLifecycleOwner) {
            FlowBus.consumeSticky("refresh_key")
            homeworkVM.getHomeworkComment(homeworkId, true)
            if (it.gift == 1) {
                PointDialog(it).show(childFragmentManager, "add_point")
            }
        }
        // Each value emitted by workPoint opens a new PointDialog under the same tag.
        homeworkVM.workPoint.observe(viewLifecycleOwner) {
            PointDialog(it).show(childFragmentManager, "add_point")
        }
    }

    /**
     * A 50dp bar with a back arrow at the start and the title centred across the full width,
     * independent of the arrow.
     */
    @Composable
    fun Heading(name: String) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The arrow's click has no indication and pops the navigation back stack, leaving this
            // screen.
            AsyncImage(
                model = R.drawable.ic_back_arrow,
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        findNavController().popBackStack()
                    },
                contentScale = ContentScale.Inside
            )
            // The typeface lookup must return non-null, because the !! makes composition throw
            // otherwise.
            Text(
                text = name,
                modifier = Modifier
                    .align(Alignment.Center),
                color = colorResource(R.color.tv33),
                fontFamily = FontFamily(
                    FontCache.getTypeface(
                        LocalContext.current,
                        "xqyst.ttf"
                    )!!
                ),
                fontSize = 24.sp
            )
        }
    }

    @Composable
    fun HomeworkDemand(detail: HomeworkDetail?) {
        // Padding is applied before clip and background, so the tinted, rounded box sits 16dp
        // inside the screen edges instead of being padded inside.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFD9E8EC)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While the detail is still null, this block renders an empty text and no attachments.
            Text(
                text = detail?.requireDesc ?: "",
                modifier = Modifier.padding(16.dp)
            )
            detail?.workAttachmentsList?.forEach {
                HomeworkAttachments(it)
            }
        }
    }

    /**
     * The action label acts as a small state machine. It starts as the open label when the file
     * already exists locally and as the download label otherwise. During a download it shows
     * formatted progress, and at completion it switches to the open label.
     */
    @Composable
    fun HomeworkAttachments(data: HomeworkAttachments) {
        val context = LocalContext.current
        // Because remember has no key, the file-existence check runs once per position in
        // composition and is not repeated when the data changes.
        val state = remember {
            mutableStateOf(
                if (fileExists(
                        context,
                        data.name
                    )
                ) "打开" else "下载"
            )
        }
        Row(
            Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight lets the name take all space left of the button, and maxLines keeps long
            // names on one line.
            Text(text = data.name, modifier = Modifier.weight(1f), maxLines = 1)
            Text(
                text = state.value,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .defaultMinSize(minWidth = 70.dp)
                    .background(colorResource(R.color.tab))
                    .noRippleClickable {
                        // A tap does something only while the label equals one of the two action
                        // strings. While it shows progress, neither branch matches, so repeated
                        // taps do not start a second download.
                        if (state.value == "下载") {
                            // Each progress callback overwrites the label with the percent string.
                            // For example, a progress of 1f first formats a value and then
                            // replaces it with the open label.
                            downloadTool.downloadDoc(
                                data.downLoadUrl,
                                data.name
                            ) { progress ->
                                state.value = String.format(getString(R.string.percent), progress)
                                if (progress == 1f) state.value =
                                    "打开"
                            }
                        }
                        // This is a separate check, not an else, so it reads whatever value the
                        // download branch left behind.
                        if (state.value == "打开") {
                            openFile(requireActivity(), data.name)
                        }
                    }
                    .padding(top = 4.dp, bottom = 4.dp),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Renders one list entry. An entry can hold a top-level comment, a reply, a "load more"
     * record, or any mix of them. Each part is drawn only when it is non-null, and position is
     * passed through so the view model can update that entry.
     */
    @Composable
    fun ItemComment(position: Int, item: ItemComment) {
        Row(
            Modifier.padding(top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            item.headComment?.let {
                // The like flag and count are seeded once from the server values. Later taps
                // change them locally without waiting for a reload. For example, currentStar 1 and
                // starCount 5 show a filled icon and 5, and one tap shows an outline icon and 4.
                val mLiked = remember { mutableStateOf(it.currentStar == 1) }
                val count = remember { mutableIntStateOf(it.starCount) }
                AsyncImage(
                    model = it.headImg,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(
                    Modifier
                        .weight(1f, true)
                        .padding(start = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = it.commitCustomerName,
                        color = colorResource(R.color.color99),
                        fontSize = 12.sp
                    )
                    Text(
                        text = it.content,
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        fontSize = 14.sp
                    )
                    // Only top-level comments show attachments. Each one reuses
                    // HomeworkAttachments, with its own download or open state.
                    it.attachments.forEach { attachment ->
                        HomeworkAttachments(data = attachment)
                    }
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        Text(
                            text = it.commitTime,
                            color = colorResource(R.color.color99),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "回复",
                            modifier = Modifier
                                .noRippleClickable {
                                    // Replying to a top-level comment sends its own id and
                                    // commentType along with this entry's position.
                                    showReplyDialog(
                                        position,
                                        it.commitCustomerName,
                                        it.id,
                                        it.commentType
                                    )
                                }
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp
                                ),
                            color = colorResource(R.color.tab)
                        )
                    }
                }
                // The like column is capped at 36dp wide so a large count cannot push the text
                // column aside.
                Column(
                    Modifier.align(Alignment.Top)
                        .requiredWidthIn(0.dp, 36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AsyncImage(
                        model = if (mLiked.value) R.drawable.ic_my_like_fill else R.drawable.ic_my_like,
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable {
                                // The local state flips first, then starComment receives the id
                                // and starType. The same call serves both liking and unliking, and
                                // the view model is not told which direction was chosen.
                                mLiked.value = !mLiked.value
                                if (mLiked.value) count.intValue++ else count.intValue--
                                homeworkVM.starComment(it.id, it.starType)
                            }
                            .padding(PaddingValues(start = 2.dp, end = 2.dp)))
                    Text(text = count.intValue.toString(), maxLines = 1)
                }
            }
            // A reply is indented by 48dp, the width of a top-level avatar, and uses a smaller
            // 32dp avatar.
            item.subComment?.let {
                val mLiked = remember { mutableStateOf(it.currentStar == 1) }
                val count = remember { mutableIntStateOf(it.starCount) }
                AsyncImage(
                    model = it.headImg,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 48.dp)
                        .size(32.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(
                    Modifier
                        .weight(1f, true)
                        .padding(start = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When the reply targets someone, both names are joined, for example "A > B".
                    // Otherwise only the replier's name is shown.
                    Text(text = if (it.rCustomerName == null) it.customerName else it.customerName
                        .plus(" > ${it.rCustomerName}"), color = colorResource(R.color.color99), fontSize = 12.sp)
                    Text(
                        text = it.content,
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        fontSize = 14.sp
                    )
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        Text(text = it.time, color = colorResource(R.color.color99), fontSize = 12.sp)
                        Text(
                            text = "回复",
                            modifier = Modifier
                                .noRippleClickable {
                                    // Replying to a reply sends the reply's id and commentType, so
                                    // the new reply is attached under the reply rather than the
                                    // top-level comment.
                                    showReplyDialog(
                                        position,
                                        it.customerName,
                                        it.id,
                                        it.commentType
                                    )
                                }
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp
                                ),
                            color = colorResource(R.color.tab)
                        )
                    }
                }
                Column(
                    Modifier.align(Alignment.Top)
                        .requiredWidthIn(0.dp, 36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AsyncImage(
                        model = if (mLiked.value) R.drawable.ic_my_like_fill else R.drawable.ic_my_like,
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable {
                                // The count changes by exactly one per tap, mirroring the flag. It
                                // can go below the server value if the first tap unlikes.
                                mLiked.value = !mLiked.value
                                if (mLiked.value) count.intValue++ else count.intValue--
                                homeworkVM.starComment(it.id, it.starType)
                            }
                            .padding(PaddingValues(start = 2.dp, end = 2.dp))
                    )
                    Text(text = count.intValue.toString(), maxLines = 1)
                }
            }
            // The "load more" row is indented 54dp, the 48dp avatar plus the 6dp text padding, so
            // it lines up with the comment text.
            item.expandRecord?.let {
                // The row is hidden once all replies are loaded. For example, totalCount 10 and
                // mLoadedCount 3 show the row with 7 remaining, and 10 of 10 hides it.
                if (it.mLoadedCount < it.totalCount) {
                    Row(
                        Modifier
                            .padding(start = 54.dp)
                            .noRippleClickable {
                                // Asks the view model for more replies of record id, to be placed
                                // at this list position.
                                homeworkVM.getSubComment(position, it.id)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Divider(
                            modifier = Modifier
                                .size(32.dp, 1.dp)
                                .background(colorResource(R.color.border))
                        )
                        Text(
                            text = "展开${it.totalCount - it.mLoadedCount}条回复",
                            color = colorResource(R.color.tv80)
                        )
                        AsyncImage(model = R.drawable.ic_my_arrow_down, contentDescription = null)
                    }
                }
            }
        }
    }
}
