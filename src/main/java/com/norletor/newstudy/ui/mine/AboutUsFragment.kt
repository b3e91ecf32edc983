/*
 * Shows the about-us screen. It watches contact info from the activity-scoped user view model and
 * turns it into text with the phone and WeChat parts colored. It also wires the buttons that leave
 * the screen: most open one web destination with a "web_url" argument, the agreement button goes
 * to its own destination, and back pops the stack. The colored text is rebuilt on each contact
 * info update while the view lives.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragAboutUsBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty

class AboutUsFragment : Fragment(R.layout.frag_about_us) {
    /**
     * Scoped to the activity, so this fragment reads the same contact info instance that other
     * fragments of that activity use.
     */
    private val userVM: UserViewModel by activityViewModels()
    /**
     * The factory calls requireView(), so the binding is only usable once the view exists, as in
     * onViewCreated and later.
     */
    private val bind: FragAboutUsBinding by FragmentViewBindingProperty {
        FragAboutUsBinding.bind(requireView())
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view subscribes again.
        userVM.contactInfo.observe(viewLifecycleOwner) {
            // Reads two phone numbers and one WeChat id by index; a shorter list, such as one with
            // only one phone, throws and sends control to the fixed text below.
            try {
                initView(
                    "如您在使用过程中有任何问题可以联系客服中心\n" +
                            "电话：${it.telephones[0]} ${it.telephones[1]} \n" +
                            "微信：${it.weChats[0]}"
                )
            } catch (e: Exception) {
                // This fixed text has the phone and WeChat labels, so the first span in initView
                // can find its start.
                initView("如您在使用过程中有任何问题可以联系客服中心\n" +
                        "电话：023-12345678 13800000000\n" +
                        "微信：13800000000")
            }
        }
        bind.back.setOnClickListener { findNavController().popBackStack() }
        // Each web button passes the page address under "web_url" for the web destination to read.
        bind.btnIntroduce.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                Bundle().apply {
                    putString(
                        "web_url",
                        "https://api.study-portal.example/aboutus/agreement.html?type=COMPANY"
                    )
                }
            )
        }
        bind.btnQualification.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                Bundle().apply {
                    putString(
                        "web_url",
                        "http://record-site.example/record.html"
                    )
                }
            )
        }
        bind.btnMore.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                Bundle().apply {
                    putString(
                        "web_url",
                        "https://api.study-portal.example/aboutus/agreement.html?type=MORE"
                    )
                }
            )
        }
        bind.btnHelp.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                Bundle().apply {
                    putString(
                        "web_url",
                        ""
                    )
                }
            )
        }
        bind.btnAgreement.setOnClickListener {
            // Uses its own action with no arguments, unlike the web buttons.
            findNavController().navigate(R.id.action_to_agreement)
        }
        bind.btnThirdParty.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                Bundle().apply {
                    putString(
                        "web_url",
                        "https://api.study-portal.example/aboutus/sdk_list.html"
                    )
                }
            )
        }
    }

    // Colors the phone numbers and the text after the last full-width colon
    private fun initView(str: String) {
        val string = SpannableString(str)
        // Colors from just after "电话：" up to "微信", which is the phone line.
        string.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.tab)),
            str.indexOf("电话：", 0, false) + "电话：".length,
            str.indexOf("微信", 0, false),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Starts at the last full-width colon itself rather than after it, so that colon and all
        // the text after it get the color.
        string.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.tab)),
            str.lastIndexOf("："),
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Replaces the whole text on each call, so a new contact info emission overwrites the
        // earlier spans.
        bind.tvAboutUs.setText(string)
    }
}
