/*
 * Binds one row per meeting ticket and numbers attendees by list position. It shows either an
 * empty-attendee group or a filled-in summary, depending on whether the ticket has a person.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemMeetTicketBinding
import com.norletor.newstudy.vo.MeetTicket

class MeetTicketAdapter :
    BaseQuickAdapter<MeetTicket, MeetTicketAdapter.VH>() {
    /**
     * When no binding is passed, the holder inflates its own from the parent's context.
     */
    class VH(parent: ViewGroup,
             val bind: ItemMeetTicketBinding =ItemMeetTicketBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) :RecyclerView.ViewHolder(bind.root){

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MeetTicket?) {
        val item1 = item ?: return
        holder.bind.tvSeat.text=item.ticketName
        // The number is the position plus one, so the first row reads 1.
        holder.bind.tvPos.text=String.format("%d号参会人员",position+1)
        holder.bind.groupNoInfo.visibility=if (item.person==null){
            View.VISIBLE
        }else{
            View.GONE
        }
        holder.bind.groupHaveInfo.visibility=if (item.person==null){
            View.GONE
        }else{
            View.VISIBLE
        }
        val person = item.person
        if (person!=null){
            // A non-blank ID number is masked to its first three and last four characters around
            // four asterisks. For example, an 18-character number shows 3 characters, then ****,
            // then 4 characters.
            if (person.identityCardNumber.isNotBlank()){
                val id =person.identityCardNumber
                holder.bind.tvPerson.text=String.format("%s,%s,%s,%s,%s",person.name,person.phone,String.format(
                    "%s****%s",id.substring(0,3),id.substring(id.length-4,id.length)),person.companyName,person.job)
            }else{
                holder.bind.tvPerson.text=String.format("%s,%s,%s,%s",person.name,person.phone,person.companyName,person.job)
            }

            holder.bind.tvEmail.text=person.email
            holder.bind.tvLocation.text=String.format("%s %s",person.provinceName,person.cityName)
        }
    }
}
