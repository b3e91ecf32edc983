/*
 * Shows an editable list of one to nine text entries, each a numbered input row with a clear
 * button, and keeps the typed text in the adapter's own item list. The list starts with one blank
 * entry, and add and minus grow or shrink it within those bounds. Each bind attaches a TextWatcher
 * that writes edits back to the row's current position. The watcher is kept in the input's tag so
 * the next bind of a recycled row can detach it before loading new text.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemGiftAddAccountBinding

class AccountAdapter : BaseQuickAdapter<String, AccountAdapter.VH>() {
    init {
        // Start with one blank entry so one input row is always shown; minus never removes this
        // last entry.
        submitList(mutableListOf(""))
    }

    // Mutable view of the items; a read-only list is replaced by a mutable copy
    private val mItems get() = items as? ArrayList ?: items as? MutableList ?: items.toMutableList().also { items = it }

    class VH(parent: ViewGroup, val bind: ItemGiftAddAccountBinding = ItemGiftAddAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: String?
    ) {
        if (item == null) return
        // Rows are numbered from one, so position 0 shows "1." and position 8 shows "9.".
        holder.bind.serialNumber.text = String.format("%d.",position+1)
        (holder.bind.editorPhone.tag as? TextWatcher)?.let { holder.bind.editorPhone.removeTextChangedListener(it) }
        // The old watcher was detached just above, so this setText does not write this item into
        // the slot the recycled view last showed.
        holder.bind.editorPhone.setText(item)
        // setText ran with no watcher attached, so the clear button is set here for this entry.
        holder.bind.btnClear.visibility = if (item.isNotEmpty()) View.VISIBLE else View.GONE
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The position is read when the text changes, not when the row is bound, so the
                // write lands on the row's current slot; NO_POSITION skips the write.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) mItems[pos] = editable.toString()
                holder.bind.btnClear.visibility = if(editable.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

        }
        holder.bind.editorPhone.addTextChangedListener(watcher)
        // Keeping the watcher in the tag lets the next bind of this holder find and remove it.
        holder.bind.editorPhone.tag = watcher
        holder.bind.btnClear.setOnClickListener {
            // Clearing goes through the watcher, which empties the stored item and hides the
            // button.
            holder.bind.editorPhone.setText("")
        }

    }

    fun add() {
        // Caps the list at nine entries; at nine, add does nothing.
        if (items.size < 9) {
            mItems.add("")
        }
    }

    fun minus() {
        // Keeps at least one entry; with one entry, minus does nothing.
        if (items.size > 1) {
            mItems.removeLast()
        }
    }
}
