/*
 * Builds a PictureSelectorStyle from three parts. A SelectMainStyle covers the grid, selection
 * badges, preview selection and the complete button. A TitleBarStyle covers the header, and a
 * BottomNavBarStyle covers the bottom preview bar. Colors, strings and dp sizes are resolved
 * through the given Context, so the result depends on its resources and screen density.
 */
package com.norletor.newstudy.tools

import android.annotation.SuppressLint
import android.content.Context
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.norletor.newstudy.R

class PictureTool {
    companion object {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun getPickerWxStyle(context: Context): PictureSelectorStyle? {
            val ss = PictureSelectorStyle()
            val ts = SelectMainStyle()
            ts.isSelectNumberStyle = true
            ts.isPreviewSelectNumberStyle = false
            ts.isPreviewDisplaySelectGallery = true
            ts.selectBackground = R.drawable.ps_default_num_selector
            ts.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            ts.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            ts.selectNormalTextColor = context.getColor(R.color.ps_color_53575e)
            ts.selectNormalText = "完成"
            ts.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            // Converts 52 dp into pixels for the current density, so gallery items keep the same
            // physical size on any screen.
            ts.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
            ts.previewSelectText = "选择"
            ts.previewSelectTextSize = 14
            ts.previewSelectTextColor = context.getColor(R.color.white)
            ts.previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
            ts.selectBackgroundResources = R.drawable.ps_select_complete_bg
            // The selected-state label comes from a string resource, while the unselected label
            // above is a literal.
            ts.selectText = context.getString(R.string.ps_send_num)
            ts.selectTextColor = context.getColor(R.color.white)
            ts.mainListBackgroundColor = context.getColor(R.color.black)
            ts.isCompleteSelectRelativeTop = true
            ts.isPreviewSelectRelativeBottom = true
            ts.isAdapterItemIncludeEdge = false

            // 头部TitleBar 风格
            val tbs = TitleBarStyle()
            // The header has no cancel button, and the album title sits at its left edge.
            tbs.isHideCancelButton = true
            tbs.isAlbumTitleRelativeLeft = true
            tbs.titleAlbumBackgroundResource = R.drawable.ps_album_bg
            tbs.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            tbs.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back


            // 底部NavBar 风格
            val bs = BottomNavBarStyle()
            // The preview bar gets a half-grey background; its normal and selected labels use
            // different colors and text sources.
            bs.bottomPreviewNarBarBackgroundColor = context.getColor(R.color.ps_color_half_grey)
            bs.bottomPreviewNormalText = "预览"
            bs.bottomPreviewNormalTextColor = context.getColor(R.color.ps_color_9b)
            bs.bottomPreviewNormalTextSize = 16
            bs.isCompleteCountTips = false
            bs.bottomPreviewSelectText = context.getString(R.string.ps_preview_num)
            bs.bottomPreviewSelectTextColor = context.getColor(R.color.white)

            // The three sub-styles only take effect once they are attached here; the objects
            // configured above are not used anywhere else.
            ss.titleBarStyle = tbs
            ss.bottomBarStyle = bs
            ss.selectMainStyle = ts
            return ss
        }


    }
}
