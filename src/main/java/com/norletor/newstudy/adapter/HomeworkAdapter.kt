/*
 * Lists homework modules, one row per WorkModule showing its workName; each holder inflates its
 * binding once and binds only that text.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemHomeworkBinding
import com.norletor.newstudy.vo.WorkModule

class HomeworkAdapter: BaseQuickAdapter<WorkModule, HomeworkAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: WorkModule?) {
        item?.apply {
            holder.bind.workName.setText(item.workName)
        }
    }

    /**
     * The binding is inflated against parent without attaching to it, because RecyclerView adds
     * the row view itself.
     */
    class VH(parent: ViewGroup,
             val bind:ItemHomeworkBinding= ItemHomeworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root)

}
