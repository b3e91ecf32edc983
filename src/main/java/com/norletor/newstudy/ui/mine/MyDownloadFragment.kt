/*
 * Lists the files returned by getLocalFiles, wrapped as MyLocalFile rows, and lets the user toggle
 * a manager mode for select-all and delete. The managerMode flag is the only state the manager
 * button flips; each flip is pushed into the adapter and decides whether the bottom bar and shadow
 * are shown.
 */
package com.norletor.newstudy.ui.mine

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.MyDownloadAdapter
import com.norletor.newstudy.databinding.FragMyDownloadBinding
import com.norletor.newstudy.tools.getLocalFiles
import com.norletor.newstudy.vo.MyLocalFile
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addDivider
import android.os.Bundle

class MyDownloadFragment : Fragment(R.layout.frag_my_download) {

    private val bind by FragmentViewBindingProperty { fragment: Fragment -> FragMyDownloadBinding.bind(fragment.requireView()) }

    /**
     * Starts false, so the screen opens in browsing mode with the bottom bar hidden; as a plain
     * field it is not saved, so recreation resets it.
     */
    private var managerMode = false
    private val adapter = MyDownloadAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        adapter.isEmptyViewEnable = true
        adapter.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        bind.downloadRv.addDivider(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        bind.downloadRv.adapter = adapter

        // The list is read once per view creation; the empty layout set above appears when no
        // local files are found.
        adapter.submitList(getLocalFiles(requireContext()).map { MyLocalFile(it) })

        bind.btnManager.setOnClickListener {
            managerMode = !managerMode
            adapter.setMode(managerMode)
            bind.bottom.visibility = if (managerMode) View.VISIBLE else View.GONE
            bind.shadow.visibility = if (managerMode) View.VISIBLE else View.GONE
        }

        bind.btnChoose.setOnClickListener { adapter.checkAll() }
        bind.btnDel.setOnClickListener { adapter.delFile() }
    }

}
