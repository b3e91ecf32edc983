/*
 * Shows bought meeting sessions in one list: live entries come first, followed by a flattened tree
 * of time groups, chapters and meeting items. onViewCreated combines both adapters into one list
 * and attaches the click listeners, then dealData fills them from the "meet_time_list" argument.
 * Tapping a meeting item opens a player or a web page, depending on which media field is filled.
 * Tapping a live entry records it through the activity-scoped MeetViewModel, then opens its links
 * in a web page.
 */
package com.norletor.newstudy.ui.meet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseMeetLiveAdapter
import com.norletor.newstudy.adapter.MeetJoinAdapter
import com.norletor.newstudy.databinding.FragMeetOnlineJoinBinding
import com.norletor.newstudy.tools.expand.NodeThree
import com.norletor.newstudy.tools.expand.NodeTitle
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.LiveItem
import com.norletor.newstudy.vo.MeetBuy
import com.norletor.newstudy.vo.OnlineMeetingItem
import com.prirelin.base.FragmentViewBindingProperty

class MeetOnlineJoinFragment : Fragment(R.layout.frag_meet_online_join) {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragMeetOnlineJoinBinding.bind(fragment.requireView())
    }
    private val meetVM by activityViewModels<MeetViewModel>()
    /**
     * The argument is required: the "!!" throws on first access, which happens in dealData, if
     * "meet_time_list" is missing.
     */
    private val data by lazy { requireArguments().getParcelableArrayList<MeetBuy>("meet_time_list")!! }
    private val adapter = MeetJoinAdapter()
    private val liveAdapter = CourseMeetLiveAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ConcatAdapter order places all live rows above the tree rows.
        bind.onlineMeetRv.adapter = ConcatAdapter(liveAdapter, adapter)

        adapter.setOnItemClickListener { _, _, position ->
            val convert = adapter.getItem(position)!! as NodeThree
            // Only type 2 rows, the meeting items, respond to clicks; group headers (0) and
            // chapter titles (1) do nothing.
            if (convert.type == 2) {
                if (convert.data != null) {
                    // The checks run in a fixed order, and the first match wins: mediaId plays
                    // with media_mode false, mediaUrl plays with media_mode true, and otherwise
                    // links opens a web page. If none of these is set, the click does nothing.
                    if ((convert.data as OnlineMeetingItem).mediaId.isNotBlank()) {
                        findNavController().navigate(
                            R.id.action_global_to_simple_play, bundleOf(
                                "media" to (convert.data as OnlineMeetingItem).mediaId,
                                "media_mode" to false,
                                "product_id" to (convert.data as OnlineMeetingItem).id,
                                "play_meet" to true,
                                "media_name" to (convert.data as OnlineMeetingItem).title
                            )
                        )
                        return@setOnItemClickListener
                    }
                    if ((convert.data as OnlineMeetingItem).mediaUrl.isNotBlank()) {
                        findNavController().navigate(
                            R.id.action_global_to_simple_play, bundleOf(
                                "media" to (convert.data as OnlineMeetingItem).mediaUrl,
                                "media_mode" to true,
                                "product_id" to (convert.data as OnlineMeetingItem).id,
                                "play_meet" to true,
                                "media_name" to (convert.data as OnlineMeetingItem).title
                            )
                        )
                        return@setOnItemClickListener
                    }
                    if ((convert.data as OnlineMeetingItem).links != null) {
                        // The view is recorded before navigation, matching how live entries are
                        // handled.
                        meetVM.meetLiveRecord((convert.data as OnlineMeetingItem).id)
                        findNavController().navigate(
                            R.id.action_global_to_myWeb,
                            bundleOf("web_url" to (convert.data as OnlineMeetingItem).links)
                        )
                        return@setOnItemClickListener
                    }
                }
            }
        }

        liveAdapter.setOnItemClickListener { _, _, position ->
            val item = liveAdapter.getItem(position)!!
            meetVM.meetLiveRecord(item.id)
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                bundleOf("web_url" to item.links)
            )
        }
        dealData()
    }

    private fun dealData() {
        val temp = mutableListOf<NodeThree<OnlineMeetingItem>>()
        val liveList = mutableListOf<LiveItem>()
        data.forEach { dataItem ->
            if (dataItem.liveItem!=null) liveList.add(dataItem.liveItem!!)
            // count is the number of rows under the group header, with each chapter adding one row
            // for its title plus one per meeting item. For example, chapters with 3 and 1 items
            // give 1+3+1+1 = 6.
            var count: Int = 0
            dataItem.chaptersList.forEach {
                count += 1
                count += it.onlineMeetingItemList.size
            }
            temp.add(NodeThree(0, head = NodeTitle(title = dataItem.timeName, size = count)))
            // Rows are appended depth-first, so each chapter title is followed directly by its
            // meeting items.
            dataItem.chaptersList.forEach { detail ->
                temp.add(NodeThree(1, midTitle = detail.title))
                detail.onlineMeetingItemList.forEach {
                    temp.add(NodeThree(2, data = it))
                }
            }
        }
        liveAdapter.submitList(liveList)
        adapter.submitList(temp)
    }
}
