/*
 * Application class. On creation it stores itself for static access, installs ClassicsHeader as
 * the default SmartRefreshLayout header and initializes the FancyPlayer video player.
 */
package com.norletor.newstudy

import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.prirelin.view.FancyPlayer
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(android.app.Application::class)
class App : Hilt_App()
{
	companion object
	{
		private lateinit var instance : App
		// This throws if it is called before onCreate has assigned the instance.
		fun getInstance() : App
		{
			return instance
		}
	}
	
	override fun onCreate()
	{
		super.onCreate()
		instance = this
		//全局设置 SmartRefreshLayout 默认使用 ClassicsHeader
		SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
			ClassicsHeader(context)
		}
		
		// The player is initialized once here with the application context.
		FancyPlayer.initTXPlayer(this)
	}
}
