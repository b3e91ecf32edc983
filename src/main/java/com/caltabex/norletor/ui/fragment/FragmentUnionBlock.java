/*
 * Detail screen for one union block, read from the fragment arguments under the key Item. On first
 * visibility it sets the title bar to the block's name and loads three images from the block's
 * dynamic, news and example image fields. Tapping an image opens the matching screen for the
 * block's id.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.UnionBlockItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.b.a_2;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_union_block)
public class FragmentUnionBlock extends FragmentBind {

    @BindView(R.id.iv_img_one)
    ImageView ivImgOne;
    @BindView(R.id.iv_img_two)
    ImageView ivImgTwo;
    @BindView(R.id.iv_img_three)
    ImageView ivImgThree;
    private UnionBlockItem.Block mItem;

    @Override
    protected void getBundleData(Bundle data) {
        super.getBundleData(data);
        // Callers must put the block under Item: onFirstUserVisible and onClick read mItem's
        // fields with no null check.
        mItem = data.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        setTitleBarText(mItem.name);
        a_2.a(ivImgOne, XUtils.getImg(mItem.imgDynamic));
        a_2.a(ivImgTwo, XUtils.getImg(mItem.imgNews));
        a_2.a(ivImgThree, XUtils.getImg(mItem.imgExample));
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    /**
     * Returns null because the title comes from the block name, which is set later in
     * onFirstUserVisible.
     */
    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    @OnClick({R.id.iv_img_one, R.id.iv_img_two, R.id.iv_img_three})
    public void onClick(View view) {
        // Each image id maps to one route, and all three are keyed by the block id: the first
        // opens union dynamics, the second dynamic news, the third startAllKeli.
        switch (view.getId()) {
            case R.id.iv_img_one:
                RouterHelper.startUnionDynamic(activity(), mItem.id);
                break;
            case R.id.iv_img_two:
                RouterHelper.startUnionDynamicNews(activity(), mItem.id);
                break;
            case R.id.iv_img_three:
                RouterHelper.startAllKeli(activity(), mItem.id);
                break;
        }
    }
}
