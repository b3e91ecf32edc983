/*
 * Lists homework attachments with a button labelled by whether the file is already present. The
 * check runs on every bind, so after the list is re-bound a row shows "打开" (open) once fileExists
 * reports the file under the item's name, and "下载" (download) otherwise.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemHomeworkDownBinding
import com.norletor.newstudy.tools.fileExists
import com.norletor.newstudy.vo.HomeworkAttachments

class HomeworkDownAdapter: BaseQuickAdapter<HomeworkAttachments, HomeworkDownAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeworkAttachments?) {
        item?.apply {
            holder.bind.workName.setText(item.name)
            // The attachment's name is the only key passed to fileExists, so two attachments with
            // the same name get the same label.
            holder.bind.btnAction.setText(if(fileExists(context,item.name)) "打开" else "下载")
        }
    }

    class VH(parent: ViewGroup,
             val bind:ItemHomeworkDownBinding= ItemHomeworkDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root)

}
