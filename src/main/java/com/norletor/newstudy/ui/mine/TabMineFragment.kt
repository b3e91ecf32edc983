/*
 * Renders the user's profile tab: avatar, name, identity titles, masked phone number, points
 * total, a daily sign-in button and a grid of navigation entries. onViewCreated wires the click
 * handlers first, then observes several LiveData sources from the activity-scoped UserViewModel,
 * each tied to viewLifecycleOwner so updates stop when the view is destroyed. Signing in runs tap
 * → userSign result → showSign dialog → button locked → updatePoints, which refreshes the
 * userPoints stream rendered here. showSign builds a FancyDialog whose body is a Compose tree.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import coil.load
import coil.transform.CircleCropTransformation
import com.noober.background.drawable.DrawableCreator
import com.norletor.newstudy.R
import com.norletor.newstudy.compose.noRippleClickable
import com.norletor.newstudy.databinding.DialogComposeViewBinding
import com.norletor.newstudy.databinding.FragmentTabMineBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.SignEveryday
import com.prirelin.base.viewBinding
import com.prirelin.common.FontCache
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import com.prirelin.view.FancyDialog

class TabMineFragment : Fragment(R.layout.fragment_tab_mine) {
    /**
     * Bound lazily through the viewBinding delegate against the layout given to the Fragment
     * constructor.
     */
    private val bind by viewBinding(FragmentTabMineBinding::bind)
    /**
     * Scoped to the activity, so this tab shares one UserViewModel instance with the activity's
     * other fragments.
     */
    private val userVM by activityViewModels<UserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListener()
        userVM.userData.observe(viewLifecycleOwner) { user ->
            val img = user.headImg
            // A null or blank URL shows the local placeholder uncropped, while a remote image is
            // circle-cropped and falls back to the same placeholder on error.
            if (img.isNullOrBlank()) {
                bind.avatar.load(R.drawable.ic_avatar)
            } else {
                bind.avatar.load(user.headImg) {
                    transformations(CircleCropTransformation())
                    error(R.drawable.ic_avatar)
                }
            }
            bind.userName.setText(user.name)
            // When identityNames is null the title views are left untouched. Names are split on
            // the Chinese enumeration comma. For example, "AB、CD" (length 5) fills both title
            // views, while any string of 7 or more characters shows only its first part, even if
            // it has several.
            user.identityNames?.let {
                val keys = it.split("、")
                if (it.length >= 7) { // 名称较长时只显示第一个身份
                    bind.userTitle.isVisible = true
                    bind.userTitle.text = keys.first()
                } else if (keys.size > 1) {
                    bind.userTitle.isVisible = true
                    bind.userTitle2.isVisible = true
                    bind.userTitle.text = keys.first()
                    bind.userTitle2.text = keys[1]
                } else {
                    bind.userTitle.isVisible = true
                    bind.userTitle.text = keys.first()
                }
            }

            // Keeps the first three and the last four of eleven characters, e.g. "13812345678"
            // becomes "138****5678". substring throws if the number is shorter than 11 characters.
            user.telphone?.also {
                bind.userPhone.setText(
                    String.format(
                        "%s****%s",
                        it.substring(0, 3),
                        it.substring(7, 11)
                    )
                )
            }

        }

        // The rounded background (4dp corners, tab color) is rebuilt on every emission. The button
        // stays hidden until the first result arrives.
        userVM.myInfo().observe(viewLifecycleOwner) { user ->
            val bg = DrawableCreator.Builder().setCornersRadius(dip(4).toFloat())
                .setSolidColor(ContextCompat.getColor(requireContext(), R.color.tab))
                .build()
            // Only the value 1 counts as already signed. Any other value re-enables the button.
            if (user.alreadySign == 1) {
                bind.btnSign.setText("已签到")
                bind.btnSign.setEnabled(false)
            } else {
                bind.btnSign.setText("签到")
                bind.btnSign.setEnabled(true)
            }
            bind.btnSign.setBackground(bg)
            bind.btnSign.isVisible = true
        }

        // Each tap subscribes to the LiveData that userSign returns. When a result arrives, it
        // shows the reward dialog, locks the button locally and asks for a points refresh.
        bind.btnSign.setOnClickListener {
            userVM.userSign().observe(viewLifecycleOwner) {
                showSign(it!!)
                bind.btnSign.setText("已签到")
                bind.btnSign.setEnabled(false)
                // The refreshed score reaches the userPoints observer below rather than being read
                // here.
                userVM.updatePoints()
            }
        }

        userVM.userPoints.observe(viewLifecycleOwner) {
            // Appends the points suffix to the score, e.g. 120 becomes "120积分".
            bind.userPoint.setText(String.format("%d积分", it.score))
        }
        // Called after the userPoints observer is registered, so the first fetched value is
        // rendered.
        userVM.updatePoints()
    }

    /**
     * Every entry navigates through a nav-graph action except btnBuy, which posts an event
     * instead.
     */
    private fun bindListener() {
        bind.avatar.setOnClickListener {
            findNavController().navigate(R.id.action_to_myInfo)
        }
        bind.btnOrder.setOnClickListener {
            findNavController().navigate(R.id.action_to_myOrder)
        }

        bind.btnPoint.setOnClickListener {
            findNavController().navigate(R.id.action_to_myPoints)
        }

        bind.btnCard.setOnClickListener {
            findNavController().navigate(R.id.action_to_myOffersAndGift)
        }
        bind.btnFollow.setOnClickListener {
            findNavController().navigate(R.id.action_to_followFragment)
        }
        bind.btnDownload.setOnClickListener {
            findNavController().navigate(R.id.action_to_myDownload)
        }
        bind.btnBuy.setOnClickListener {
            // Emits true under the "tab_to_buy" key rather than navigating.
            FlowBus.with<Boolean>("tab_to_buy").tryEmit(true)
        }

        bind.aboutUs.setOnClickListener {
            findNavController().navigate(R.id.action_to_aboutUs)
        }

        // Opens the shared web destination, passing the page address under the "web_url" argument
        // key.
        bind.contactUs.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                bundleOf("web_url" to "https://interface2.app.example/aboutus/agreement.html?type=LINK")
            )
        }

        bind.settings.setOnClickListener {
            findNavController().navigate(R.id.action_to_settings)
        }
        bind.icNotch.setOnClickListener {
            findNavController().navigate(R.id.action_to_notchFragment)
        }
    }


    private fun showSign(data: SignEveryday) {
        // A zero score gives the plain success text. Otherwise the reward is appended, e.g. score
        // 5 gives "签到成功！+5 积分".
        val signText = if (data.score != 0) {
            "签到成功！+${data.score} 积分"
        } else {
            "签到成功！"
        }
        val activity = requireActivity()
        // The dialog is fixed at 320 by 480, converted from dp to pixels by dip.
        FancyDialog(DialogComposeViewBinding.inflate(activity.layoutInflater)) {
            width = activity.dip(320)
            height = activity.dip(480)

            // init receives the inflated binding and the dialog itself; the Compose content is set
            // on the binding's compose view.
            init { binding, dialog ->
                binding.dialogCompose.setContent {
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White)
                    ) {
                        val fontFamily =
                            FontFamily(FontCache.getTypeface(LocalContext.current, "xqyst.ttf")!!)
                        Text(
                            text = signText,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(16.dp),
                            fontSize = 22.sp,
                            fontFamily = fontFamily
                        )
                        Column(
                            modifier = Modifier
                                .padding(16.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.border),
                                    RoundedCornerShape(8.dp)
                                )
                        ) {
                            // The image is loaded asynchronously from data.img, filling the width
                            // at 200dp high and cropped to fit.
                            AsyncImage(
                                model = data.img, contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(200.dp),
                                contentScale = ContentScale.Crop
                            )
                            Text(
                                text = data.content, modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                            )
                        }

                        // The weighted spacer takes the leftover height of the fixed-size dialog,
                        // pushing the confirm button to the bottom.
                        Spacer(modifier = Modifier.weight(1f))

                        // The modifier order matters: the bottom padding acts as an outer margin,
                        // and the trailing padding sits inside the clip, background and click
                        // area, so the colored, tappable pill includes it.
                        Text(
                            text = "确定", modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = 16.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(id = R.color.tab))
                                .noRippleClickable {
                                    // Closes the dialog that was shown under the "sign" tag in
                                    // childFragmentManager.
                                    dialog.dismiss()
                                }
                                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }.show(childFragmentManager, "sign")
    }
}
