/*
 * Renders each HomeMaster row as up to three fixed teacher slots, filled in order from the master
 * list. Slot n shows the n-th entry's avatar, name and summary, and tapping its avatar navigates
 * to the master details destination. Entries after the third are not shown. Because holders are
 * recycled, slots two and three are shown or hidden on every bind, and each shown slot gets a new
 * click listener that captures the current item.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.HomeItemFamousTeacherBinding
import com.norletor.newstudy.vo.HomeMaster

class FamousTeacherAdapter : BaseQuickAdapter<HomeMaster, FamousTeacherAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: HomeItemFamousTeacherBinding = HomeItemFamousTeacherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeMaster?) {
        /**
         * A null item leaves the holder exactly as its previous bind left it.
         */
        item ?: return
        if (item.master.isNotEmpty()) {
            holder.bind.group1.visibility = View.VISIBLE
            // The URL is the template with the entry's headImg inserted. Avatars are
            // circle-cropped and fall back to ic_avatar when the load fails.
            holder.bind.avatar1.load("https://img.cdn.example/%s".format(item.master[0].headImg)) {
                transformations(CircleCropTransformation())
                error(R.drawable.ic_avatar)
            }
            holder.bind.name1.text = item.master[0].name
            holder.bind.info1.text = item.master[0].summary
            // The destination receives the entry's id under master_id and its summary, not its
            // name, under master_title.
            holder.bind.avatar1.setOnClickListener {
                it.findNavController()
                    .navigate(
                        R.id.action_global_to_masterDetails,
                        Bundle().apply {
                            putInt("master_id", item.master[0].id)
                            putString("master_title", item.master[0].summary)
                        }
                    )
            }
        }
        /**
         * Worked case: with two masters, slots one and two are filled and slot three becomes
         * INVISIBLE. With five masters, only the first three appear.
         */
        if (item.master.size >= 2) {
            holder.bind.group2.visibility = View.VISIBLE
            holder.bind.avatar2.load("https://img.cdn.example/%s".format(item.master[1].headImg)) {
                transformations(CircleCropTransformation())
                error(R.drawable.ic_avatar)
            }
            holder.bind.name2.text = item.master[1].name
            holder.bind.info2.text = item.master[1].summary
            holder.bind.avatar2.setOnClickListener {
                it.findNavController()
                    .navigate(
                        R.id.action_global_to_masterDetails,
                        Bundle().apply {
                            putInt("master_id", item.master[1].id)
                            putString("master_title", item.master[1].summary)
                        }
                    )
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout, and it also
            // resets a slot that a longer earlier row had shown.
            holder.bind.group2.visibility = View.INVISIBLE
        }
        /**
         * The third slot repeats the same steps, reading index 2.
         */
        if (item.master.size >= 3) {
            holder.bind.group3.visibility = View.VISIBLE
            holder.bind.avatar3.load("https://img.cdn.example/%s".format(item.master[2].headImg)) {
                transformations(CircleCropTransformation())
                error(R.drawable.ic_avatar)
            }
            holder.bind.name3.text = item.master[2].name
            holder.bind.info3.text = item.master[2].summary
            holder.bind.avatar3.setOnClickListener {
                it.findNavController()
                    .navigate(
                        R.id.action_global_to_masterDetails,
                        Bundle().apply {
                            putInt("master_id", item.master[2].id)
                            putString("master_title", item.master[2].summary)
                        }
                    )
            }
        } else {
            holder.bind.group3.visibility = View.INVISIBLE
        }


    }
}
