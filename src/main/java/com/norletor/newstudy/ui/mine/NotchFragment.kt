/*
 * Shows the selected level and its neighbours for the user. Each time the user view model's notch
 * data changes, the selected level fills the tips text, the label list and the current level name.
 * A three-slot strip with a progress bar then shows where the selected level sits among its
 * neighbours.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.NotchAdapter
import com.norletor.newstudy.adapter.NotchFooterAdapter
import com.norletor.newstudy.databinding.FragmentNotchBinding
import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addDivider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NotchFragment : Hilt_NotchFragment(R.layout.fragment_notch) {

    @Inject
    lateinit var api: ApiService

    /**
     * The binding is built from requireView(), so it is usable only from onViewCreated onward.
     */
    private val bind: FragmentNotchBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentNotchBinding.bind(fragment.requireView())
    }
    private val adapter = NotchAdapter()
    private val footer = NotchFooterAdapter()
    /**
     * The view model is scoped to this fragment, so its notch data lasts as long as the fragment
     * does.
     */
    private val userVm by viewModels<UserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }

        bind.competenceRv.adapter = adapter
        // The non-null assertion throws if the divider drawable cannot be loaded.
        bind.competenceRv.addDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider
            )!!
        )

        // Observing with the view lifecycle stops updates once the view is destroyed.
        userVm.userNotch.observe(viewLifecycleOwner) {
            // selectIndex must lie inside leveLists, or this lookup throws.
            val leves = it.leveLists[it.selectIndex]
            bind.tips.text = leves.tipText
            adapter.submitList(leves.labelStaticsInfos)
            // The three strip branches below exclude each other. With fewer than three levels none
            // of them runs, so the strip keeps its previous content.
            bind.tvCurrent.text = leves.levelName
            //当前不为最后
            if (it.selectIndex + 2 <= it.leveLists.size - 1) {
                //当前动态 进度条
                bind.progressBar.progress = 0
                // Used when at least two levels follow the selected one. For example, with five
                // levels and selectIndex 1, the slots show levels 1, 2 and 3, with the selected
                // level first.
                bind.notch1.text = leves.levelName
                bind.notch2.text = it.leveLists[it.selectIndex + 1].levelName
                bind.notch3.text = it.leveLists[it.selectIndex + 2].levelName

                // Only here does hasLevel decide whether the first slot is marked as current.
                if (leves.hasLevel != 0) {
                    bind.notchIv1.setImageResource(R.drawable.ic_notch_pos_now)
                } else {
                    bind.notchIv1.setImageResource(R.drawable.ic_notch_pos)
                }
                bind.notchIv2.setImageResource(R.drawable.ic_notch_pos)
                bind.notchIv3.setImageResource(R.drawable.ic_notch_pos)
            }
            //是否是倒数第二个
            if (it.selectIndex >= 1 && it.selectIndex + 1 == it.leveLists.size - 1) {
                //当前动态 进度条
                bind.progressBar.progress = 50
                // Used for the second-to-last level. For example, with five levels and selectIndex
                // 3, the slots show levels 2, 3 and 4, with the selected level in the middle.
                bind.notch1.text = it.leveLists[it.selectIndex - 1].levelName
                bind.notch2.text = leves.levelName
                bind.notch3.text = it.leveLists[it.selectIndex + 1].levelName
                bind.notchIv1.setImageResource(R.drawable.ic_notch_pos)
                bind.notchIv2.setImageResource(R.drawable.ic_notch_pos_now)
                bind.notchIv3.setImageResource(R.drawable.ic_notch_pos)
            }
            //是不是最后一个
            if (it.selectIndex >= 2 && it.selectIndex == it.leveLists.size - 1) {
                //进度条
                bind.progressBar.progress = 100
                // Used for the last level. For example, with five levels and selectIndex 4, the
                // slots show levels 2, 3 and 4, with the selected level last.
                bind.notch1.text = it.leveLists[it.selectIndex - 2].levelName
                bind.notch2.text = it.leveLists[it.selectIndex - 1].levelName
                bind.notch3.text = leves.levelName
                bind.notchIv1.setImageResource(R.drawable.ic_notch_pos)
                bind.notchIv2.setImageResource(R.drawable.ic_notch_pos)
                bind.notchIv3.setImageResource(R.drawable.ic_notch_pos_now)
            }
        }
    }


}
