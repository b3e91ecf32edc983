/*
 * Builds a two-wheel province and city picker from a JSON list of provinces, each carrying its
 * cities. onCreateDialog parses the JSON and fills both NumberPickers through fill. A province
 * change refills the city wheel from that province's list. OK reads both wheel positions at click
 * time and calls onPicked only when they map to real entries. Cancel just closes the dialog.
 */
package com.norletor.newstudy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirelin.common.closeIfRecreated

/**
 * Province and city wheels over json (a list of ProvinceEntity with their cityList), starting at
 * provinceName/cityName when they are found. OK hands the picked pair to onPicked.
 */
class CityPickerDialog(
    val json: String = "[]",
    val provinceName: String = "",
    val cityName: String = "",
    val onPicked: (ProvinceEntity, CityEntity) -> Unit = { _, _ -> }
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Gson maps the JSON array into ProvinceEntity objects. The default "[]" gives an empty
        // list, and malformed JSON throws here.
        val provinces: List<ProvinceEntity> =
            Gson().fromJson(json, object : TypeToken<List<ProvinceEntity>>() {}.type)
        val context = requireContext()
        val provincePicker = NumberPicker(context)
        val cityPicker = NumberPicker(context)
        // getOrNull and orEmpty turn an out-of-range index or a missing cityList into an empty
        // list, so an empty province list still yields a usable wheel.
        fun cities(p: Int): List<CityEntity> = provinces.getOrNull(p)?.cityList.orEmpty()
        provincePicker.fill(provinces.map { it.name.orEmpty() }, provinceName)
        // The city wheel is filled after the province wheel so that provincePicker.value already
        // points at the province found for provinceName, or at index 0.
        cityPicker.fill(cities(provincePicker.value).map { it.name.orEmpty() }, cityName)
        // A new province starts its city wheel at the first city.
        provincePicker.setOnValueChangedListener { _, _, p -> cityPicker.fill(cities(p).map { it.name.orEmpty() }, "") }
        val layout = LinearLayout(context)
        // Width 0 with weight 1 on both pickers splits the row evenly between them.
        layout.addView(provincePicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        layout.addView(cityPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return AlertDialog.Builder(context)
            .setView(layout)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val province = provinces.getOrNull(provincePicker.value)
                // The city list is recomputed from the current province, so cityPicker.value
                // indexes the list on screen. With no provinces, province is null and onPicked is
                // skipped.
                val city = cities(provincePicker.value).getOrNull(cityPicker.value)
                if (province != null && city != null) onPicked(province, city)
            }
            .create()
    }

    // Loads names into the wheel and selects selected, falling back to the first entry. For
    // example, names A, B, C with selected B give range 0..2 and value 1. A name not in the list
    // gives value 0.
    private fun NumberPicker.fill(names: List<String>, selected: String) {
        // displayedValues must be cleared before the range shrinks below its length.
        displayedValues = null
        minValue = 0
        // maxOf keeps the range at 0..0 for an empty list instead of 0..-1.
        maxValue = maxOf(names.size - 1, 0)
        // The single blank entry fills that one slot, since displayedValues needs at least as many
        // entries as the range has values.
        displayedValues = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        wrapSelectorWheel = false
        value = maxOf(names.indexOf(selected), 0)
    }
}
