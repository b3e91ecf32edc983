/*
 * Shows a points-award popup built from the AnnualPoint passed to the constructor. onCreateView
 * inflates the binding, writes the score as "+N" and the gift type name, and makes the close
 * button dismiss. onStart later sets the width to dip(300), wraps the height, dims the background
 * at 0.6 and clears the window background.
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
import com.norletor.newstudy.databinding.DialogPointHintMsgBinding
import com.norletor.newstudy.vo.AnnualPoint
import com.prirelin.common.closeIfRecreated
import com.prirelin.common.dip

class PointDialog(val data: AnnualPoint = AnnualPoint(0, 0, "")) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }



    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // Fixed width with wrap-content height, so taller content grows the popup downward
            // instead of being clipped sideways.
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
        // A window feature has to be requested before content is set, and onCreateView runs before
        // the dialog's content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogPointHintMsgBinding.inflate(inflater)
        (binding.root.parent as ViewGroup?)?.removeAllViews()
        // %d needs an integer score; for example, giftScore 5 is shown as "+5".
        binding.addPoint.text=String.format("+%d",data.giftScore)
        binding.pointMsg.text=data.giftTypeName
        // Plain dismiss(), so this throws if it is tapped after the fragment's state has been
        // saved.
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }


}
