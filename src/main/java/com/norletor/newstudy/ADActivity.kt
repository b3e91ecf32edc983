/*
 * Runs the launch screen. It shows the first ad image from UserViewModel and then routes to
 * MainActivity or LoginActivity. On first launch, a non-cancellable agreement dialog replaces the
 * countdown. Refusing exits the process, and agreeing records consent and routes on. Otherwise a
 * coroutine counts down from 3 while the skip label shows the number. Tapping the label cancels
 * that job and routes at once. Every route goes through start, which finishes this activity.
 */
package com.norletor.newstudy

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.norletor.newstudy.databinding.LayoutFirstInBinding
import com.norletor.newstudy.ui.common.PrivacyWebActivity
import com.norletor.newstudy.ui.login.LoginActivity
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.view.FancyDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * 根据数据显示一张广告图
 */
@AndroidEntryPoint(com.prirelin.base.BaseActivity::class)
class ADActivity : Hilt_ADActivity()
{
	private val userVM by viewModels<UserViewModel>()

	/**
	 * This color highlights the two link spans in the agreement text.
	 */
	private val TAB : Int by lazy {
		getColor(R.color.tab)
	}

	/**
	 * Only countDown assigns this job. The skip click cancels it, and the skip label is hidden on
	 * the first-launch path, where countDown is not started.
	 */
	private lateinit var job : Job

	private val GRAY : Int by lazy {
		getColor(R.color.tv80)
	}

	private lateinit var ad : ImageView
	private lateinit var tv : TextView

	override fun setView()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			val lp = window.attributes
			// SHORT_EDGES lets the full-screen ad draw into the display cutout area on API 28 and
			// above.
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
			window.attributes = lp
		}
		setContentView(R.layout.activity_adactivity)

		ad = findViewById(R.id.iv_ad)
		tv = findViewById(R.id.tv_jump)

		userVM.ad.observe(this) {
			// An empty ad list leaves the image view unchanged; only the first item's img path is
			// used.
			if (it.isNotEmpty())
			{
				ad.load(String.format("https://img.sample-cdn.example/%s", it.first().img))
				Timber.d("--->>>主页数据 = ${it.first()}")
				Timber.d("主页广告图：" + String.format("https://img.sample-cdn.example/%s", it.first().img))
			}
		}
	}

	override fun initialize()
	{
		if (userVM.firstIn())
		{
			//第一次进来
			tv.visibility = View.GONE
			val bind = LayoutFirstInBinding.inflate(layoutInflater)

			FancyDialog(bind) {
				width = dip(320)
				canCancelOutside = false
				init { dialogBind, _ ->
					val b = dialogBind as LayoutFirstInBinding
					b.tvSpan.movementMethod = LinkMovementMethod.getInstance()
					// A highlight color of 0 is transparent, so tapping a link leaves no colored
					// background.
					b.tvSpan.highlightColor = 0
					b.tvSpan.text = SpannableString("您可通过阅读完整的《新学习用户协议》和《新学习隐私政策》来了解详细信息。").apply {
						// In this string, index 9 is the first 《 and index 17 is its 》, so the
						// exclusive range 9 to 18 colors the whole user agreement title.
						val start = 9
						val end = 18
						setSpan(ForegroundColorSpan(TAB), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						setSpan(object : ClickableSpan()
						{
							override fun onClick(widget : View)
							{
								Internals.internalStartActivity(this@ADActivity, PrivacyWebActivity::class.java,
												arrayOf("title" to "用户协议",
												"url" to "https://api.sample-site.example/aboutus/user_agreement.html"),
								)
							}
						}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

						// The range 19 to 28 covers the second bracketed title, from 《 at 19 to 》
						// at 27, which is skipped past the 和 at 18.
						val start1 = 19
						val end2 = 28
						setSpan(ForegroundColorSpan(TAB), start1, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						setSpan(object : ClickableSpan()
						{
							override fun onClick(widget : View)
							{
								Internals.internalStartActivity(this@ADActivity, PrivacyWebActivity::class.java,
												arrayOf("title" to "隐私政策",
												"url" to "https://api.sample-site.example/aboutus/user_privacy.html"),
								)
							}
						}, start1, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					}
					b.refuse.setOnClickListener {
						// Finishing first and then calling exitProcess(0) ends the whole app when
						// the user refuses.
						finish()
						exitProcess(0)
					}
					b.agree.setOnClickListener {
						//同意了
						userVM.userAgree()
						start()
					}
				}
			}.show(supportFragmentManager, "agreement")
		} else
		{
			countDown()
		}
	}

	/**
	 * 点击跳过广告
	 */
	override fun bindListener()
	{
		tv.setOnClickListener {
			job.cancel()
			start()
		}
	}

	/**
	 * 启动倒计时
	 */
	private fun countDown()
	{
		job = lifecycleScope.launch {
			// The label shows 3, 2, 1 and 0, one second each, so start runs about four seconds
			// later.
			for (i in 3 downTo 0)
			{
				tv.text = String.format("跳过 %d", i)
				delay(1000)
			}
			// The job is launched in lifecycleScope, so it is cancelled if the activity is
			// destroyed before this line.
			start()
		}
	}

	private fun start()
	{
		// Logged-in users go to MainActivity and others go to LoginActivity.
		if (userVM.isLogin())
		{
			Internals.internalStartActivity(this, MainActivity::class.java, arrayOf())
		} else
		{
			Internals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
		}
		// Finishing removes the splash from the back stack, so Back never returns to it.
		finish()
	}

	override fun fullScreenMode() : Boolean
	{
		return true
	}

	override fun statusBarLightMode() : Boolean
	{
		return false
	}
}
