/*
 * Opens a single image from url in a zoomable full-screen dialog; tapping the image closes it.
 */
package com.norletor.newstudy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import coil.load
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.DialogPhotoViewBinding
import com.prirelin.common.closeIfRecreated

/**
 * Full-screen zoomable view of one image; a tap closes it.
 */
class ImageDialog(val url: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, and onCreate runs before that.
        setStyle(STYLE_NO_TITLE, R.style.ImageDialogTheme)
        closeIfRecreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        val binding = DialogPhotoViewBinding.inflate(inflater, container, false)
        // Coil loads the image in the background and shows it when it is ready.
        binding.photoView.load(url)
        binding.photoView.setOnClickListener { dismiss() }
        return binding.root
    }
}
