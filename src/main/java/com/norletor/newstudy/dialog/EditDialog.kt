/*
 * Shows a single-line text editor in a dialog, prefilled with text and hint, with the cursor at
 * the end. OK passes the trimmed input and the dialog itself to onConfirm, so the callback decides
 * whether to dismiss. Cancel dismisses without calling onConfirm. onStart resizes the window each
 * time the dialog starts.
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
import com.norletor.newstudy.databinding.DialogEditorBinding
import com.prirelin.common.closeIfRecreated

/**
 * One-line editor prefilled with text; OK hands the dialog and the input to onConfirm, which
 * decides whether to dismiss.
 */
class EditDialog(
    val text: String = "",
    val hint: String = "",
    val onConfirm: (DialogFragment, String) -> Unit = { _, _ -> }
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // Width is 85% of the screen width. For example, 1080 px gives 918 px, while the
            // height follows the content.
            params.width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            // A transparent window background leaves only the layout's own background visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        // Runs while the dialog's content has not been set yet, which requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogEditorBinding.inflate(inflater, container, false)
        binding.editorText.setText(text)
        binding.editorText.hint = hint
        // Puts the cursor after the last character. For example, "abc" gives position 3.
        binding.editorText.setSelection(text.length)
        binding.btnCancel.setOnClickListener { dismiss() }
        // The input is trimmed before it is passed on, so "  ab " arrives as "ab".
        binding.btnOk.setOnClickListener { onConfirm(this, binding.editorText.text.toString().trim()) }
        return binding.root
    }
}
