/*
 * Shows a course detail screen. It loads the course named by the "course_id" argument, then fills
 * the title, banner, tabbed pager, package list, favourite star and bottom price bar from that
 * detail. It also wires buttons that lead to the order, gift, certificate and package screens.
 * Control passes from the detail callback into initDetails, which calls initPager to build the
 * pages and tabs. currentSelection is written by the page callback and read back by initDetails,
 * so a rebuilt pager can return to the tab the user last chose. The library dialog hosts Compose
 * content, and FileItem draws one file row that either downloads the file through downloadTool or
 * opens a copy already saved.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.compose.AsyncImage
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CoursePackageAdapter
import com.norletor.newstudy.adapter.SimpleBannerAdapter
import com.norletor.newstudy.compose.noRippleClickable
import com.norletor.newstudy.databinding.DialogComposeViewBinding
import com.norletor.newstudy.databinding.FragmentCourseBinding
import com.norletor.newstudy.tools.DownloadTool
import com.norletor.newstudy.tools.fileExists
import com.norletor.newstudy.tools.openFile
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.CourseDetail
import com.norletor.newstudy.vo.CourseLibrary
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import com.prirelin.view.FancyDialog
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * 课程详情页
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CourseFragment : Hilt_CourseFragment(R.layout.fragment_course) {
    /**
     * Hilt injects this field. In this class it is used only by FileItem to start document
     * downloads.
     */
    @Inject
    lateinit var downloadTool: DownloadTool

    /**
     * Mirrors the course's favourite state. initDetails sets it from data.collect, and after that
     * each toggle result flips it locally.
     */
    private var star = false
    /**
     * These bindings refer to the current view, so they are only touched from the view callbacks
     * and from initDetails.
     */
    private val bind by viewBinding(FragmentCourseBinding::bind)
    /**
     * Both view models are scoped to the activity, so their state is shared with the order and
     * other screens that read the same instances.
     */
    private val courseVM: CourseViewModel by activityViewModels()
    private val orderVM: OrderViewModel by activityViewModels()
    /**
     * requireArguments throws if the fragment was created with no arguments. getInt gives 0 when
     * "course_id" is absent.
     */
    internal val courseId by lazy { requireArguments().getInt("course_id") }
    private val packageAdapter = CoursePackageAdapter()

    /**
     * -1 means the user has not chosen a tab yet. Any other value is the last page reported by the
     * pager callback.
     */
    private var currentSelection = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.coursePackageRv.adapter = packageAdapter

        // The callback passes the loaded detail to initDetails, which fills every view. Until the
        // callback fires, the screen shows its layout defaults.
        courseVM.getCourseDetail(courseId) {
            initDetails(it)
        }

        //点击小班课
        packageAdapter.setOnItemClickListener { _, _, position ->
            val item = packageAdapter.getItem(position)!!

            //跳转小班课详情
            findNavController().navigate(R.id.action_global_to_course_package, Bundle().apply {
                // The package screen reads these two keys, so they must match what it expects.
                putInt("course_package_id", item.coursePackageId)
                putString("course_package_name", item.name)
            })
        }

        //购买 立即购买
        bind.tvBuy.setOnClickListener {
            // Clears any receipt left in the shared orderVM, so the order screen does not start
            // with state from an earlier purchase.
            orderVM.resetReceipt()

            findNavController().navigate(R.id.action_to_orderCommit, Bundle().apply {
                putInt("course_id", courseId)
            })
        }

        bind.btnBuyGift.setOnClickListener {
            // Clears the receipt for the same reason before the gift order flow starts.
            orderVM.resetReceipt()

            findNavController().navigate(R.id.action_to_orderGift, Bundle().apply {
                putInt("course_id", courseId)
            })
        }

        //点击收藏
        bind.courseStar.setOnClickListener {
            // Each click starts a new toggle and observes its result on the view lifecycle. Any
            // emission flips star whatever value it carries; for example, collect=1 gives
            // star=true, and one emission turns it false and shows ic_not_star.
            courseVM.toggleCourseStar(courseId).observe(viewLifecycleOwner) {
                star = !star
                bind.courseStar.setImageResource(if (star) R.drawable.ic_have_star else R.drawable.ic_not_star)
            }
        }

        //证书
        bind.btnCertification.setOnClickListener {
            findNavController().navigate(R.id.action_to_certification, Bundle().apply {
                putInt("course_id", courseId)
            })
        }
    }

    private fun initDetails(data: CourseDetail) {
        Timber.d("--->>>是否显示证书=${data.showCertificate}")
        bind.headerTitle.text = data.title
        bind.titleWhite.text = data.title
        // The indicator is set before the adapter so it can track the banner pages.
        bind.courseDetailBanner.indicator = CircleIndicator(context)
        // coverImg holds a comma-separated list, and each piece becomes one banner page:
        // "a.jpg,b.jpg" gives two pages.
        bind.courseDetailBanner.setAdapter(SimpleBannerAdapter(data.coverImg.split(",")))

        //主要数据更新
        initPager(data.summary, data)

        // The button shows only when there are files. Its click listener is attached only in that
        // case too.
        bind.btnViewLibrary.visibility = if (data.courseFileDataList.isNotEmpty()) View.VISIBLE else View.GONE
        if (data.courseFileDataList.isNotEmpty()) {
            bind.btnViewLibrary.setOnClickListener {
                //打开资料库
                showLibDialog(data.courseFileDataList)
            }
        }
        // The button is visible only when showCertificate is exactly 1; any other value hides it.
        bind.btnCertification.visibility = if (data.showCertificate == 1) View.VISIBLE else View.GONE

        // A tab the user already chose wins. Failing that, a bought course opens on index 1, which
        // is the schedule tab whether or not the homework tab exists. The jump is not smooth: the
        // new adapter has no pages laid out yet, and a smooth scroll would stop short of the page.
        currentSelection.also {
            if (it != -1) bind.viewPager.setCurrentItem(it, false)
            else if (data.alreadyBuy == 1) {
                bind.viewPager.setCurrentItem(1, false)
            }
        }

        //小班课列表更新状态 不需要判断是否购买了
        packageAdapter.submitList(data.packageCardList)

        // Resets the local star from the server value, so later toggles flip from the loaded
        // state.
        star = data.collect == 1
        bind.courseStar.setImageResource(if (star) R.drawable.ic_have_star else R.drawable.ic_not_star)

        // Only an unbought course shows the buy button. Its hiding for bought courses happens in
        // the branch below.
        if (data.alreadyBuy != 1) bind.tvBuy.visibility = View.VISIBLE

        Timber.d("--->>>埋点 是否购买=${data.alreadyBuy}")

        //已购买
        if (data.alreadyBuy == 1) {
            bind.tvBuy.visibility = View.GONE
            //这里底部的原价跟现价已经不需要显示
            bind.tvPrice.visibility = View.GONE
            bind.tvPriceNow.visibility = View.GONE
            // With the buy bar and prices hidden, the bottom margin drops to 0, so the coordinator
            // layout no longer leaves room above the bottom edge.
            val lp = bind.coordinatorLayout.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = 0
            bind.coordinatorLayout.layoutParams = lp
        } else {
            val lp = bind.coordinatorLayout.layoutParams as ConstraintLayout.LayoutParams
            Timber.d("--->>>埋点 lp底部=${lp.bottomMargin}")
            // 0 shows a single current price. Otherwise the original price goes through price_del
            // parsed as legacy HTML, so that string's markup is rendered, and discountPrice
            // becomes the current price.
            if (data.hasDiscountPrice == 0) {
                bind.tvPrice.visibility = View.GONE
                bind.tvPriceNow.text = getString(R.string.price, data.price)
            } else {
                bind.tvPrice.visibility = View.VISIBLE
                val price = getString(R.string.price_del, data.price)
                val html = Html.fromHtml(price, Html.FROM_HTML_MODE_LEGACY)
                bind.tvPrice.text = html
                bind.tvPriceNow.text = getString(R.string.price, data.discountPrice)
            }
        }
    }

    private fun initPager(introduce: String, data: CourseDetail) {
        //是否有作业
        val hasWork = data.hasWork == 1
        // With homework there are four titles, otherwise three. Index 1 is the schedule in both
        // lists.
        val titles = if (hasWork) arrayOf("介绍", "课表", "作业", "专家") else arrayOf("介绍", "课表", "专家")

        val pageAdapter = CoursePagerAdapter(
            this,
            titles = titles,
            haveWork = hasWork,
            introduce = introduce,
            data
        )

        (bind.viewPager.getChildAt(0) as? RecyclerView)?.apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        bind.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        bind.viewPager.adapter = pageAdapter
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page the user selects is stored, so the next initDetails call can restore
                // it.
                currentSelection = position
            }
        })

        // Each tab takes its label from titles[pos], so the adapter's page count must not exceed
        // the size of titles.
        TabLayoutMediator(bind.courseTab, bind.viewPager) { tab, pos ->
            tab.text = titles[pos]
        }.attach()
    }

    private fun showLibDialog(list: List<CourseLibrary>) {
        val activity = requireActivity()
        val binding = DialogComposeViewBinding.inflate(activity.layoutInflater)
        FancyDialog(binding) {
            // The dialog is sized at 320 by 400 dip, converted for this activity's density.
            setWidth(dip(activity, 320))
            setHeight(dip(activity, 400))
            // init receives a generic binding, which is cast back to the type that was inflated
            // above.
            init { viewBinding, fancyDialogFragment ->
                val bind = viewBinding as DialogComposeViewBinding
                bind.dialogCompose.setContent {
                    // this@CourseFragment is passed so the content can reach fragment members such
                    // as FileItem.
                    CourseLibraryContent(list, this@CourseFragment)
                }
            }
        }.show(childFragmentManager, "library")
    }

    @Composable
    internal fun FileItem(library: CourseLibrary) {
        val context = LocalContext.current
        val state = remember {
            // Computed once when the row enters composition, and not rechecked later. A file
            // already on disk shows "打开", otherwise "下载".
            mutableStateOf(if (fileExists(context, library.name)) "打开" else "下载")
        }
        Row(
            Modifier
                .noRippleClickable {
                    // Checks the disk again at click time, so a file finished after the row was
                    // drawn opens instead of downloading again.
                    if (!fileExists(context, library.name)) {
                        downloadTool.downloadDoc(library.downLoadUrl, library.name) {
                            // Each progress report rewrites the label with the percent string.
                            // Only a value exactly equal to 1.0f switches it to "打开".
                            val value = String.format(getString(R.string.percent), it)
                            state.value = value
                            if (it == 1.0f) {
                                state.value = "打开"
                            }
                        }
                    } else {
                        //打开文件
                        openFile(context, library.name)
                    }
                }
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 文件类型图标
            AsyncImage(model = getIconRes(library.name), contentDescription = null)

            // 文件名
            Text(
                modifier = Modifier
                    .weight(1f),
                text = library.name,
                maxLines = 1,
            )

            // 操作按钮：下载或打开
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .defaultMinSize(minWidth = 70.dp)
                    .background(colorResource(R.color.tab))
                    .padding(top = 4.dp, bottom = 4.dp),
                text = state.value,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }

    // 根据文件名后缀选择图标
    private fun getIconRes(name: String): Int {
        // Suffix checks are case-sensitive, so "Notes.PDF" gets the unknown icon. ".docx" does not
        // end with ".doc", which is why each longer suffix is checked separately.
        return when {
            name.endsWith(".pdf") -> R.drawable.ic_file_pdf
            name.endsWith(".doc") || name.endsWith(".docx") -> R.drawable.ic_file_doc
            name.endsWith(".ppt") || name.endsWith(".pptx") -> R.drawable.ic_file_ppt
            name.endsWith(".xls") || name.endsWith(".xlsx") -> R.drawable.ic_file_xls
            else -> R.drawable.ic_file_unknown
        }
    }
}
