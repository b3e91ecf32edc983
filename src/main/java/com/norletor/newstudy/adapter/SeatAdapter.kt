/*
 * Binds one seat-table row inside an expandable list built on QuickExpandAdapter, showing price,
 * table name, seats left and user count.
 */
package com.norletor.newstudy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemExpandSeatBinding
import com.norletor.newstudy.tools.expand.QuickExpandAdapter
import com.norletor.newstudy.vo.SeatTable

class SeatAdapter : QuickExpandAdapter<SeatTable, ItemExpandSeatBinding>() {

  override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemExpandSeatBinding {
    return ItemExpandSeatBinding.inflate(inflater, parent, false)
  }

  /**
   * A null item leaves the row untouched. The price goes through the R.string.price format
   * resource, so that resource must accept the price as its one argument.
   */
  override fun onItemBind(bind: ItemExpandSeatBinding, position: Int, item: SeatTable?) {
    item ?: return
    bind.tvPrice.text = context.getString(R.string.price, item.price)

    bind.tvSeatPos.text = item.tableName
    bind.tvLeft.text = String.format("剩余数量：%d", item.leftSeatCount)
    bind.tvCount.text = item.userCount.toString()
  }

  override fun headerMargin(): Int {
    return 0
  }

}
