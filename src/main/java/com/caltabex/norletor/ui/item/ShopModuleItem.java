package com.caltabex.norletor.ui.item;

import com.fast.library.Adapter.multi.b;

/**
 * 商城首页模块
 */
public class ShopModuleItem implements b {

}
