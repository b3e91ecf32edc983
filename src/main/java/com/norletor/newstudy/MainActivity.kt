/*
 * Hosts the navigation host and the bottom navigation bar, sending tab taps to the nav controller
 * and changing the window and the bar as destinations change. initialize sets up the bar and
 * subscribes to a bus event and to the course view model's point data. onStart binds the bar to
 * the controller each time the activity starts. Back presses on the five tab destinations need a
 * second press within two seconds to exit, and exitTime holds the time of the first press between
 * calls.
 */
package com.norletor.newstudy

import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.norletor.newstudy.databinding.ActivityMainBinding
import com.norletor.newstudy.dialog.PointDialog
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.AnnualPoint
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint(com.prirelin.base.BaseBindActivity::class)
class MainActivity:Hilt_MainActivity<ActivityMainBinding>(){
    @Inject
    lateinit var cache:DataStore<Preferences>
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private var exitTime:Long = 0
    private val courseVM:CourseViewModel by viewModels()
    override fun getBinding():ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun statusBarLightMode():Boolean = true

    override fun setView(){
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.setView()
    }

    override fun initialize(){
        bind.bottomNav.itemIconTintList = null  //去除统一化
        clearLongClick()  //清除底部导航栏长按的toast
        FlowBus.on<Boolean>("tab_to_buy").observe(this){
            bind.bottomNav.selectedItemId = R.id.nav_buy  //切换到购买tab
        }
        courseVM.globalPoint.observe(this){
            PointDialog(
                    AnnualPoint(
                            it.gift,
                            it.giftScore,
                            it.giftTypeName
                    )
            ).show(supportFragmentManager,"add_point")
        }
    }

    //初始化导航控制器
    override fun onStart(){
        super.onStart()
        val navController = findNavController(R.id.main_nav)
        bind.bottomNav.setupWithNavController(navController)
        // Replaces the item listener that setupWithNavController installed, so tab taps run this
        // logic instead.
        bind.bottomNav.setOnItemSelectedListener { item ->
            val opBuilder = NavOptions.Builder()         //navOptions
                    .setLaunchSingleTop(true)
                    .setRestoreState(false)        //不允许局部恢复
            // Looks up the tapped item's id in the parent graph of the current destination; if it
            // is missing nothing navigates, yet returning true still marks the item selected.
            val dest = navController.currentDestination?.parent?.findNode(item.itemId)
            // Menu.CATEGORY_SECONDARY is 0x00030000, so an order of 0 gives 0 and counts as a
            // primary item; these pop back to the start destination, keeping it and saving state,
            // so repeated tab taps do not stack.
            if(item.order and Menu.CATEGORY_SECONDARY == 0){  //非次要类别的菜单项
                opBuilder.setPopUpTo(  //弹出到起始页(不含),并保存状态
                        navController.graph.findStartDestination().id,//获取根dest的id
                        false,
                        true)
            }
            val navOption = opBuilder.build()
            if(dest != null){   //搜索到底部action对应的某个dest
                navController.navigate(dest.id,null,navOption)
            }
            return@setOnItemSelectedListener true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if(destination.id == R.id.freePlayFragment || destination.id == R.id.simplePlayFragment){
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)  //防截屏和录像
            }else{
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            // The bar shows only on the five tab destinations and is GONE everywhere else.
            val visibility = when(destination.id){
                R.id.nav_home, R.id.nav_course,
                R.id.nav_meet, R.id.nav_buy,
                R.id.nav_mine -> true
                else -> false
            }
            bind.bottomNav.visibility = if(visibility) View.VISIBLE else View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed(){
        val navController=findNavController(R.id.main_nav)
        // On a tab destination, back goes to the double-press check; elsewhere the default back
        // behaviour pops the stack.
        when(navController.currentDestination?.id){
            R.id.nav_home,R.id.nav_course,
            R.id.nav_meet,R.id.nav_buy,
            R.id.nav_mine -> myBack()
            else -> super.onBackPressed()
        }
    }

    private fun myBack(){
        // Example: first press at 10000 ms, next at 11500 ms gives a 1500 ms gap, which is within
        // 2000, so the app exits; a next press at 12500 ms instead shows the toast again and
        // resets exitTime.
        if(System.currentTimeMillis()-exitTime>2000){
            Toast.makeText(this,"\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528",Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, dip(128))
                show()
            }
            exitTime=System.currentTimeMillis()
        }else{
            finish()
            // Called after finish, this ends the whole process, not just this activity.
            exitProcess(0)
        }
    }

    //使得bnv长按不再出现toast
    private fun clearLongClick(){
        // Child 0 is treated as the menu view holding one view per item id; each listener returns
        // true, which consumes the long click.
        val view = bind.bottomNav.getChildAt(0)   //底部导航的菜单视图
        view.findViewById<View>(R.id.nav_home).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_course).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_meet).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_buy).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_mine).setOnLongClickListener { true }
    }
}
