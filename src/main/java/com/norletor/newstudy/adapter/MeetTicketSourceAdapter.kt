/*
 * Provides a single form row where the user picks a source from a spinner, or types a custom one
 * when the last option is chosen. The chosen text is kept in label, which survives rebinds and is
 * read through sourceLabel. Each bind rebuilds the spinner, reattaches one text watcher and
 * restores the selection from label.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemMeetTicketSourceBinding

class MeetTicketSourceAdapter :
    BaseQuickAdapter<String, MeetTicketSourceAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val bind: ItemMeetTicketSourceBinding = ItemMeetTicketSourceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(bind.root) {
        var watcher: TextWatcher? = null
    }

    init {
        // This string is never displayed; it only gives the list exactly one row.
        submitList(listOf("source_tag"))
    }

    /**
     * Stays empty until a real option is picked or text is typed; the first option never changes
     * it.
     */
    private var label = ""
    val sourceLabel: String
        get() = label

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val item1 = item ?: return
        val sourceTag = listOf(
            "请选择",
            "自媒体平台",
            "红头文件",
            "会员理事",
            "同行推荐",
            "短信",
            "邮箱",
            "其他"
        )
        holder.bind.spSource.adapter =ArrayAdapter(context,R.layout.simple_item_course_type,sourceTag)
        holder.bind.spSource.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
               // Picking the last option takes whatever is already typed and shows the box. Any
               // other real option becomes the label directly and hides the box.
               when (val tag =sourceTag[p2]){
                   "其他" ->{
                       label=holder.bind.editSource.text.toString()
                       holder.bind.editSource.visibility=View.VISIBLE
                   }
                   "请选择" ->{

                   }
                   else ->{
                       label=tag
                       holder.bind.editSource.visibility=View.GONE
                   }
               }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        // A rebound holder would otherwise stack another listener on the same field, so the
        // previous watcher is removed first.
        holder.watcher?.let { holder.bind.editSource.removeTextChangedListener(it) }
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any text change overwrites label, whichever option the spinner shows.
                label = s.toString()
            }

        }
        holder.bind.editSource.addTextChangedListener(watcher)
        holder.watcher = watcher
        // A label equal to an option reselects that option. Any other label is treated as custom
        // text: it selects the last option and refills the box.
        if (label.isNotBlank()){
            val index =sourceTag.indexOf(label)
            if (index!=-1){
                holder.bind.spSource.setSelection(index)
            }else{
                holder.bind.spSource.setSelection(sourceTag.size-1)
                holder.bind.editSource.setText(label)
            }
        }
    }
}
