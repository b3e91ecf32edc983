/*
 * Shows local files as rows with a type icon chosen by file extension, the file name and its
 * creation time, and switches between an open mode and a manager mode. In manager mode a tap
 * toggles the item's selected flag, and checkAll and delFile then act on those flags. delFile asks
 * for confirmation, deletes the selected files, reloads the list from getLocalFiles and reports
 * whether any delete failed. setMode changes the mode and rebinds every row, so checkboxes appear
 * or disappear.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemMyDownloadBinding
import com.norletor.newstudy.tools.getFileCreateTime
import com.norletor.newstudy.tools.getLocalFiles
import com.norletor.newstudy.tools.openFile
import com.norletor.newstudy.vo.MyLocalFile
import com.prirelin.common.dip

class MyDownloadAdapter : BaseQuickAdapter<MyLocalFile, MyDownloadAdapter.VH>() {

    /**
     * Each holder owns its binding. The binding is inflated without being attached to the parent,
     * so RecyclerView adds the row itself.
     */
    class VH(
        parent: ViewGroup,
        val bind: ItemMyDownloadBinding = ItemMyDownloadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyLocalFile?) {
        item ?: return
        // The checkbox shows only in manager mode, and it mirrors item.selected on every bind.
        holder.bind.fileCb.visibility = if (managerMode) View.VISIBLE else View.GONE
        holder.bind.fileCb.isChecked = item.selected
        val file = item.file
        holder.bind.workName.text = file.name
        holder.bind.fileTime.text = getFileCreateTime(file)
        // Extensions are matched case-sensitively in this order. For example, "report.PDF" matches
        // no branch and gets the unknown icon.
        when {
            file.name.endsWith(".pdf") -> holder.bind.fileIc.load(R.drawable.ic_file_pdf)
            file.name.endsWith(".doc") || file.name.endsWith(".docx") -> holder.bind.fileIc.load(
                R.drawable.ic_file_doc
            )
            file.name.endsWith(".xls") || file.name.endsWith(".xlsx") -> holder.bind.fileIc.load(
                R.drawable.ic_file_xls
            )
            file.name.endsWith(".ppt") || file.name.endsWith(".pptx") -> holder.bind.fileIc.load(
                R.drawable.ic_file_ppt
            )
            else -> holder.bind.fileIc.load(R.drawable.ic_file_unknown)
        }
        // In manager mode a tap flips the selection and rebinds only this row. Otherwise the file
        // is handed to openFile.
        holder.bind.root.setOnClickListener {
            if (managerMode){
                items[position].selected = !items[position].selected
                notifyItemChanged(position)
            }else{
                openFile(context,item.file)
            }
        }
    }

    /**
     * Starts false, so taps open files until setMode(true) is called.
     */
    private var managerMode = false
    fun setMode(managerMode: Boolean) {
        this.managerMode = managerMode
        notifyDataSetChanged()
    }

    // Selects every item if any is unselected, otherwise clears them all
    fun checkAll() {
        // With three items and two selected, all() is false, so del is true and all three become
        // selected. Once all three are selected, del is false and all three are cleared. On an
        // empty list, all() is true and nothing changes.
        val del = !items.all { it.selected }
        items.forEach {
            it.selected = del
        }
        notifyDataSetChanged()
    }

    fun delFile() {
        // With nothing selected, only a centred toast asking for at least one selection is shown,
        // and no dialog opens.
        if (items.any { it.selected }) {
            AlertDialog.Builder(context).setMessage("确认要删除文件？")
                .setTitle("警告：")
                .setPositiveButton("确认") { di, _ ->
                    var failed = false
                    // Every selected file is attempted even after one fails. failed records
                    // whether any delete returned false.
                    items.forEach {
                        if (it.selected) {
                            if (!it.file.delete()) failed = true
                        }
                    }
                    di.dismiss()
                    // The list is rebuilt from the directory listing instead of removing rows, so
                    // the rows match what is on disk, including files that could not be deleted.
                    submitList(getLocalFiles(context).map {
                        MyLocalFile(it)
                    })
                    notifyDataSetChanged()
                    Toast.makeText(context, if (failed) "部分文件删除失败" else "文件删除成功", Toast.LENGTH_SHORT).apply {
                        // The toast is centred and then shifted 128 dp down from the middle.
                        setGravity(Gravity.CENTER, 0, context.dip(128))
                        show()
                    }
                }
                .setNegativeButton("取消", null)
                .create().show()
        } else {
            Toast.makeText(context, "请至少选中一个项目", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, context.dip(128))
                show()
            }
        }
    }
}
