/*
 * Shows a level-up popup built from the Upgrade passed to the constructor. onCreateView inflates
 * the binding, sets the upgrade text, starts loading the image with Coil and makes the close
 * button dismiss. onStart later sets the width to dip(300), wraps the height, dims the background
 * at 0.6 and clears the window background so the layout's own shape shows.
 */
package com.norletor.newstudy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import coil.load
import com.norletor.newstudy.databinding.DialogPointUpGradeBinding
import com.norletor.newstudy.vo.Upgrade
import com.prirelin.common.closeIfRecreated
import com.prirelin.common.dip

class UpGradeDialog(val data: Upgrade = Upgrade(0, "", "")) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.width = dip(300)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount=0.6f
            attributes = params
            setBackgroundDrawable(
                ColorDrawable(
                    Color
                        .TRANSPARENT
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        // Must come before content is attached, because features cannot be requested after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogPointUpGradeBinding.inflate(inflater)
        (binding.root.parent as ViewGroup?)?.removeAllViews()

        binding.upText.text = data.upTechLevelText
        // Coil loads asynchronously, so the view is returned and shown before the image arrives.
        binding.imgShow.load(data.img)

        // Plain dismiss(), so this throws if it is tapped after the host's state has been saved.
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }


}
