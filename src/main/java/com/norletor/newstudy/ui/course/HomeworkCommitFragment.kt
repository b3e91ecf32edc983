/*
 * Lets the user submit homework as typed text, one picked file, or both, after showing the
 * requirement text passed in the arguments. The picker result arrives in onActivityResult, which
 * stores the file and its display name in currentFile and realFileName. Tapping the file name
 * clears that selection, and the commit button reads it to build a multipart form for
 * HomeworkViewModel.commitHomework. The ViewModel's commit result drives the loading dialog. On
 * success the screen shows a toast, emits the result on FlowBus and pops back.
 */
package com.norletor.newstudy.ui.course

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.databinding.FragHomeworkCommitBinding
import com.norletor.newstudy.databinding.LoadingAlertBinding
import com.norletor.newstudy.R
import com.norletor.newstudy.tools.chooseFile
import com.norletor.newstudy.tools.uriToFileApiQ
import com.norletor.newstudy.viewmodel.HomeworkViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip
import com.prirelin.net.result
import com.norletor.newstudy.vo.AnnualPoint
import com.prirelin.tools.FlowBus
import com.prirelin.view.FancyDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint(Fragment::class)
class HomeworkCommitFragment : Hilt_HomeworkCommitFragment(R.layout.frag_homework_commit), ActivityResultCallback<ActivityResult> {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragHomeworkCommitBinding.bind(fragment.requireView())
    }
    private lateinit var launcherFile: ActivityResultLauncher<Intent>
    private val homeworkVM by viewModels<HomeworkViewModel>()
    /**
     * getInt returns 0 when the key is absent, while requireArguments throws if the fragment has
     * no arguments at all.
     */
    private val homeworkId by lazy { requireArguments().getInt("homework_id") }
    private val demand by lazy { requireArguments().getString("homework_demand") }
    /**
     * Built lazily once, so the same dialog instance is shown on loading and dismissed on success
     * or empty. It is 100dp square and cannot be cancelled by touching outside it.
     */
    private val loadingDialog by lazy {
        FancyDialog(LoadingAlertBinding.inflate(layoutInflater)) {
            setWidth(dip(100))
            setHeight(dip(100))
            setCanCancelOutside(false)
        }
    }
    private var currentFile: File? = null
    private var realFileName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration has to happen before the fragment reaches the started state, or
        // ActivityResult throws IllegalStateException, so it is done at the start of onCreate.
        launcherFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.tvDemands.text = demand
        homeworkVM.commit.result(viewLifecycleOwner) {
            onLoading {
                loadingDialog.show(childFragmentManager, "loading")
            }
            onSuccess {
                loadingDialog.dismiss()
                context?.let { ctx ->
                    Toast.makeText(ctx, "作业已提交", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, ctx.dip(128))
                        show()
                    }
                }
                // The sticky emission lets collectors that subscribe to this key after this point
                // still receive the returned AnnualPoint.
                FlowBus.withSticky<AnnualPoint>("refresh_key").tryEmit(it)
                findNavController().popBackStack()
            }
            // An empty result only hides the dialog and keeps the user on this screen.
            onEmpty { loadingDialog.dismiss() }
        }
        bind.btnChoose.setOnClickListener {
            launcherFile.launch(chooseFile())
        }
        bind.fileName.setOnClickListener {
            // realFileName is left as is, but it is read only when currentFile is non-null.
            currentFile = null
            bind.btnChoose.visibility = View.VISIBLE
            bind.fileName.visibility = View.GONE
        }
        bind.btnCommit.setOnClickListener {
            // Submission needs at least a file or non-blank text, so whitespace-only content with
            // no file is rejected.
            if (currentFile == null && bind.etContent.text.toString().isBlank()) {
                context?.let { ctx ->
                    Toast.makeText(ctx, "请填写内容或选择文件", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, ctx.dip(128))
                        show()
                    }
                }
                return@setOnClickListener
            }
            // The id is sent as text, for example 42 becomes "42". The content part is always
            // added, even when it is empty and a file is present.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("workId", "$homeworkId")
                .addFormDataPart("content", bind.etContent.text.toString()).run {
                    if (currentFile != null)
                        // The upload name is the provider's display name, not the name of the File
                        // returned by uriToFileApiQ.
                        addFormDataPart("files", realFileName, currentFile!!.asRequestBody()).build()
                    else build()
                }
            // Only the part list is passed, so the boundary from this built body is not carried
            // over.
            homeworkVM.commitHomework(body.parts)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled pick has no data Uri, and a null conversion result is ignored, so the
        // current selection and the UI stay unchanged in both cases.
        result?.data?.data?.let { uri ->
            uriToFileApiQ(uri, requireContext())?.let {
                realFileName = DocumentFile.fromSingleUri(requireContext(), uri)?.name ?: ""
                currentFile = it
                bind.fileName.text = realFileName
                bind.btnChoose.visibility = View.GONE
                bind.fileName.visibility = View.VISIBLE
            }
        }
    }
}
