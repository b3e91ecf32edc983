/*
 * Shows the root view of a caller-supplied ViewBinding as a dialog and applies a FancyDialogConfig
 * to it. The companion invoke builds the config from the caller's block and keeps the binding and
 * config in plain fields, not in fragment arguments. The fragment lifecycle then uses them in
 * order: onCreate sets cancelability, onCreateView hands over the root, onViewCreated runs the
 * init callback, and onStart sizes and places the window.
 */
package com.prirelin.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * 通用弹窗：内容为传入的 ViewBinding，配置见 FancyDialogConfig。
 * Built with FancyDialog(binding) { … }; the same instance may be shown again after dismiss.
 */
class FancyDialog : DialogFragment() {
    private var binding: ViewBinding? = null
    private var config: FancyDialogConfig<ViewBinding>? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        operator fun <T : ViewBinding> invoke(binding: T, configure: FancyDialogConfig<T>.() -> Unit): FancyDialog =
            FancyDialog().also {
                it.binding = binding
                // The cast lets one field type hold a config for any binding type. It holds
                // because init is only ever called with the binding stored in the same call, which
                // is a T.
                it.config = FancyDialogConfig<T>().apply(configure) as FancyDialogConfig<ViewBinding>
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored by the system has lost its binding, so it closes.
        if (binding == null) dismissAllowingStateLoss()
        // The style must be set here, before the Dialog is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, 0)
        // A null config keeps the default, so the dialog is cancelable.
        isCancelable = config?.canCancelOutside ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = binding?.root ?: return null
        (root.parent as? ViewGroup)?.removeView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        config?.init?.invoke(binding!!, this)
    }

    override fun onStart() {
        super.onStart()
        val c = config ?: return
        dialog?.window?.apply {
            // The transparent background means only the binding's own drawing shows, not the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (c.bottomMode) {
                setGravity(Gravity.BOTTOM)
                // In bottom mode the configured width is ignored, and only the height comes from
                // the config.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, c.height)
            } else {
                setLayout(c.width, c.height)
            }
        }
    }
}
