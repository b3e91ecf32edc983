/*
 * Shows a course's homework list taken from the fragment arguments. When the list is empty, it
 * shows a tappable purchase prompt instead, which clears the order receipt and navigates to order
 * commit for this course. Tapping a homework row opens its detail screen, passing the row's id and
 * name.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.HomeworkAdapter
import com.norletor.newstudy.databinding.FragHomeworkBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.WorkModule
import com.prirelin.base.viewBinding
import com.prirelin.common.addDivider

class HomeworkFragment : Fragment(R.layout.frag_homework) {
    private val bind by viewBinding(FragHomeworkBinding::bind)
    private val orderVM: OrderViewModel by activityViewModels()
    /**
     * Read once, on first access; throws if the fragment has no arguments or the "homework" list
     * is missing.
     */
    private val homework: ArrayList<WorkModule>
            by lazy {
                requireArguments().getParcelableArrayList("homework")!!
            }
    /**
     * Gives 0 if "course_id" is absent from the arguments.
     */
    private val courseId by lazy { requireArguments().getInt("course_id") }
    private val homeworkAdapter = HomeworkAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Exactly one of the prompt and the list is visible, and both depend on whether homework
        // is empty.
        bind.notBuy.visibility = if (homework.isEmpty()) View.VISIBLE else View.GONE
        bind.homeworkRv.visibility = if (homework.isEmpty()) View.GONE else View.VISIBLE
        if (homework.isEmpty()) {
            val spanString = SpannableString("点击购买之后可以解锁作业内容")
            // Colors the characters at indices 2 and 3 with the tab color, since the end index 4
            // is exclusive.
            spanString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.tab)),
                2,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bind.notBuy.text = spanString
            bind.notBuy.setOnClickListener {
                // Resets the activity-scoped receipt before the order screen opens.
                orderVM.resetReceipt()
                this@HomeworkFragment.findNavController().navigate(
                    R.id.action_to_orderCommit,
                    Bundle().apply {

                        putInt("course_id", courseId)

                    }
                )
            }
        } else {
            bind.homeworkRv.adapter = homeworkAdapter
            bind.homeworkRv.addDivider(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!.also {
                it.setTint(ContextCompat.getColor(requireContext(), R.color.tab))
            })
            homeworkAdapter.submitList(homework)
            // Gets the clicked item back from the adapter by position and casts it to WorkModule.
            homeworkAdapter.setOnItemClickListener { _, _, position ->
                val homeworkId = (homeworkAdapter.getItem(position) as WorkModule).workId
                val homeworkName = (homeworkAdapter.getItem(position) as WorkModule).workName

                this.findNavController()
                    .navigate(
                        R.id.action_to_homeworkDetail, Bundle().apply {
                            putInt("homework_id", homeworkId)
                            putString("homework_name", homeworkName)
                        }
                    )
            }
        }


    }

}
