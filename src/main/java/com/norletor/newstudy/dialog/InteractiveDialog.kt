/*
 * Shows a reply box pinned to the bottom of the screen and passes the typed text to a caller-set
 * listener. onCreateDialog builds the inner MyDialog, whose onCreate inflates the layout, fills
 * the fragment's lateinit editor field and wires the send button. The editor is shared state: the
 * dismiss hook set in onCreateDialog reads its window token to hide the keyboard, so it must not
 * run before MyDialog.onCreate. Sending does not close the dialog. onStart then stretches the
 * window across the bottom of the screen.
 */
package com.norletor.newstudy.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.norletor.newstudy.R
import com.prirelin.common.closeIfRecreated

/**
 * replyName is put in place of %s in the editor's hint.
 */
class InteractiveDialog(val replyName: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }


    /**
     * Lazy, so requireActivity runs only on first use, which is after the fragment is attached.
     */
    private val imm by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private lateinit var editor: BLEditText

    /**
     * Called with the trimmed text on every send tap; the dialog stays open, so it can fire more
     * than once.
     */
    var onSendListener: ((String) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.gravity= Gravity.BOTTOM
            params.width=ViewGroup.LayoutParams.MATCH_PARENT
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount=0.2f
            // Assigning attributes back is what applies the edited gravity, size and dim to the
            // window.
            attributes = params
            // A transparent window background means only the layout's own background is drawn.
            setBackgroundDrawable(
                ColorDrawable(
                    Color
                        .TRANSPARENT
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MyDialog(requireContext())
        dialog.onDismissListener = {
            imm.hideSoftInputFromWindow(editor.windowToken, 0)
        }
        return dialog
    }

    /**
     * Inner, so it can assign the fragment's editor and read replyName, imm and onSendListener.
     */
    inner class MyDialog(context: Context) : Dialog(context) {

        var onDismissListener: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_reply_comment)
            editor = findViewById(R.id.editor)
            val btn: BLTextView = findViewById(R.id.btn_send)
            val text = String.format("回复@%s", replyName)
            editor.hint = text
            editor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input hides the button: "  " trims to "" and gives GONE,
                    // while " a" gives VISIBLE.
                    btn.visibility =
                        if ("${s?.trim()}".isNotEmpty()) View.VISIBLE else View.GONE
                }
            })

            // Focus and the forced keyboard wait 200 ms, posted on the editor's queue, instead of
            // running during onCreate.
            editor.postDelayed({
                editor.requestFocus()
                imm.showSoftInput(editor, InputMethodManager.SHOW_FORCED)
            }, 200)

            btn.setOnClickListener {
                // Trimmed again here, so surrounding spaces are never passed to the listener.
                onSendListener?.invoke("${editor.text}".trim())
            }


        }

        /**
         * The hook runs before super.dismiss(), so the keyboard is hidden while the editor's
         * window token is still attached.
         */
        override fun dismiss() {
            if (onDismissListener != null) {
                onDismissListener!!.invoke()
            }
            super.dismiss()
        }
    }
}
