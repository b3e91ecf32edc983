package com.caltabex.norletor.ui.item;

import com.fast.library.Adapter.multi.b;

/**
 * 平规院版块模块
 */
public class PgyModuleItem implements b {

}
