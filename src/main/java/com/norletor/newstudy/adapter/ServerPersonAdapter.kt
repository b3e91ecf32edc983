/*
 * Binds one person to a row as a comma-joined summary line, an email line, and a province-city
 * line, masking any identity card number.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemServerPersonBinding
import com.norletor.newstudy.vo.ServerPerson

class ServerPersonAdapter : BaseQuickAdapter<ServerPerson, ServerPersonAdapter.VH>() {

  class VH(
    parent: ViewGroup,
    val bind: ItemServerPersonBinding = ItemServerPersonBinding
      .inflate(LayoutInflater.from(parent.context), parent, false)
  ) : RecyclerView.ViewHolder(bind.root)

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
    return VH(parent)
  }

  override fun onBindViewHolder(holder: VH, position: Int, item: ServerPerson?) {
    item ?: return

    // A null or blank card number uses the four-field form without it. Otherwise the isNullOrBlank
    // contract lets the card number be used as non-null below.
    if (item.identityCardNumber.isNullOrBlank()) {
      holder.bind.tvPerson.text = String.format(
        "%s,%s,%s,%s",
        item.name, item.phone,
        item.companyName,
        item.job
      )
    } else {
      // Keeps only the first 3 and last 4 characters, so an 18-character number becomes 3
      // characters, then ****, then 4. Numbers shorter than 4 characters make substring throw.
      holder.bind.tvPerson.text = String.format(
        "%s,%s,%s,%s,%s",
        item.name, item.phone,
        String.format(
          "%s****%s",
          item.identityCardNumber.substring(0, 3),
          item.identityCardNumber.substring(
            item.identityCardNumber.length - 4, item.identityCardNumber.length
          )
        ),
        item.companyName,
        item.job
      )
    }

    holder.bind.tvEmail.text = item.email

    holder.bind.tvLocation.text = String.format("%s %s", item.provinceName, item.cityName)
  }

}
