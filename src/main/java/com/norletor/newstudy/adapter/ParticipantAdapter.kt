/*
 * Renders Person rows with the meeting number, the seat or time text, and one combined line. That
 * line holds the name, a masked phone number, the job and an optional location. VH inflates the
 * row binding once per holder.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.LiItemParticipantBinding
import com.norletor.newstudy.vo.Person

class ParticipantAdapter :
    BaseQuickAdapter<Person, ParticipantAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: Person?) {
        item ?: return
        holder.bind.apply {
            numberInfo.text = item.meetingNumberInfo
            seatInfo.text = item.seatOrTimeInfo
            // Example: phone 13812345678, name A and job B give "A，138****5678，B". The phone must
            // have at least 11 characters, or substring throws.
            participantInfo.text = "%s，%s****%s，%s".format(
                item.name,
                item.phone.substring(0, 3),
                item.phone.substring(7, 11),
                item.job
            ).let {
                // A non-blank province is placed on a second line.
                if (item.provinceName.isNotBlank()) {
                    "$it\n${item.provinceName}"
                } else {
                    it
                }
            }.let {
                // A non-blank city is appended after a space. This happens even when the province
                // was blank, so it then follows the job on the first line.
                if (item.cityName.isNotBlank()) {
                    "$it ${item.cityName}"
                } else {
                    it
                }
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val bind: LiItemParticipantBinding = LiItemParticipantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)
}
