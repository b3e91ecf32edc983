/*
 * Shows a course's certificate image and lets the user save it to the photo album. onViewCreated
 * observes certificationPic on the activity-scoped CourseViewModel, then requests the certificate
 * for the course id taken from the arguments. Status updates toggle the progress hint or show an
 * error toast, and on success the URL goes to loadPic. loadPic fetches the image with Coil into a
 * custom target, which reveals the image and adds a long-press that opens the save dialog through
 * saveToLocal.
 */
package com.norletor.newstudy.ui.course

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.DialogComposeViewBinding
import com.norletor.newstudy.databinding.FragCertificationBinding
import com.norletor.newstudy.tools.saveToAlbum
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip
import com.prirelin.net.Status
import com.prirelin.view.FancyDialog

class CertificationFragment : Fragment(R.layout.frag_certification) {
    /**
     * Bound from requireView(), so it must only be read while the fragment has a view.
     */
    private val bind: FragCertificationBinding by FragmentViewBindingProperty {
        FragCertificationBinding.bind(it.requireView())
    }
    /**
     * Read once and cached; getInt yields 0 when "course_id" is absent, and requireArguments
     * throws if the fragment has no arguments.
     */
    private val courseId by lazy {
        requireArguments().getInt("course_id")
    }
    /**
     * Scoped to the activity, so this instance and its certificationPic state are shared with
     * other fragments of that activity.
     */
    private val courseVM: CourseViewModel by activityViewModels()

    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.back.setOnClickListener { findNavController().popBackStack() }

        // Tied to viewLifecycleOwner, so callbacks only arrive while the view exists and bind is
        // usable.
        courseVM.certificationPic.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    bind.progressHint.visibility = View.VISIBLE
                }

                Status.EMPTY -> {
                    bind.progressHint.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // The progress hint stays visible here and is hidden only when the Coil target
                    // succeeds; null data leaves the screen unchanged.
                    it.data?.let { info ->
                        loadPic(info.certUrl)
                    }
                }

                Status.ERROR -> {
                    bind.progressHint.visibility = View.GONE
                    val msg = it.throwable!!.message!!
                    // context is null once the fragment is detached, and then the toast is
                    // skipped.
                    context?.let { ctx ->
                        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).apply {
                            // With CENTER gravity, the y offset of 128 dp (converted to pixels by
                            // dip) moves the toast below the middle of the screen.
                            setGravity(Gravity.CENTER, 0, dip(ctx, 128))
                            show()
                        }
                    }
                }
            }
        }
        // Runs on every view creation, including a return from the back stack, so the certificate
        // is fetched again each time.
        courseVM.getCertification(courseId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels an unfinished Coil request so its target does not touch bind after the view is
        // gone.
        disposable?.dispose()
    }

    /**
     * Opens a bottom-mode FancyDialog whose Compose content is a single white, tappable row that
     * writes the bitmap to the album.
     */
    fun saveToLocal(drawable: BitmapDrawable) {
        val bindDialog = FancyDialog(DialogComposeViewBinding.inflate(requireActivity().layoutInflater)) {
            bottomMode = true
            init { dialogBind, dialog ->
                (dialogBind as DialogComposeViewBinding).dialogCompose.setContent {
                    Box(
                        Modifier
                            .background(color = Color.White)
                            .clickable {
                                val bitmap = drawable.bitmap
                                // The file name is learn plus the current time in milliseconds, so
                                // repeated saves get distinct names.
                                bitmap.saveToAlbum(
                                    requireContext(),
                                    "learn${System.currentTimeMillis()}.jpg"
                                )?.let {
                                    // The toast and the dismiss run only when saveToAlbum returns
                                    // non-null; on null the dialog stays open with no message.
                                    context?.let { ctx ->
                                        Toast
                                            .makeText(ctx, "图片保存成功", Toast.LENGTH_SHORT)
                                            .apply {
                                                setGravity(
                                                    Gravity.CENTER,
                                                    0,
                                                    dip(ctx, 128)
                                                )
                                                show()
                                            }
                                    }
                                    dialog.dismiss()
                                }
                            }
                    ) {
                        Text(
                            "保存到相册",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(16.dp),
                            fontSize = 18.sp,
                        )
                    }
                }
            }
        }
        // Shown through childFragmentManager under the tag "save_pic", so the dialog belongs to
        // this fragment.
        bindDialog.show(childFragmentManager, "save_pic")
    }


    private fun loadPic(path: String) {
        val request =
            ImageRequest.Builder(requireContext())
                .data(path)
                .target(object : Target {
                    // The placeholder is ignored because the progress hint already signals
                    // loading.
                    override fun onStart(placeholder: Drawable?) {}

                    // The long-press is set only here, so saving is offered only after an image
                    // has loaded; a later success replaces the listener with one for the new
                    // drawable.
                    override fun onSuccess(result: Drawable) {
                        bind.progressHint.visibility = View.GONE
                        bind.certificationImg.setImageDrawable(result)
                        bind.certificationImg.visibility = View.VISIBLE
                        bind.certificationImg.setOnLongClickListener {
                            saveToLocal(result as BitmapDrawable)
                            true
                        }
                    }

                    override fun onError(error: Drawable?) {}

                })
                .build()

        // The handle is kept so a later load or onDestroyView can cancel this load.
        disposable?.dispose()
        // enqueue returns at once, and the target callbacks run later on the main thread.
        disposable = Coil.imageLoader(requireContext()).enqueue(request)
    }
}
