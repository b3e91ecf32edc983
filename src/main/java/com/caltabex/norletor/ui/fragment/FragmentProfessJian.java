/*
 * Shows an expert's summary as a one-type list. The ProfessionalBean from the bundle under "Item"
 * feeds ComIntroduceProvider.create, and its NormalItem rows are drawn by a ComIntroduceProvider.
 * The list is built on first visibility, and that provider is destroyed along with the fragment.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.provider.ComIntroduceProvider;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_recycler_list)
public class FragmentProfessJian extends FragmentCommon {
    private ProfessionalBean bean;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        bean = bundle.getParcelable("Item");
    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // bean must be non-null here, so a bundle without "Item" fails on bean.summary.
        g adapter = new g<>(ComIntroduceProvider.create(bean.summary));
        comIntroduceProvider = new ComIntroduceProvider();
        adapter.register(NormalItem.class, comIntroduceProvider);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(adapter);
    }

    private ComIntroduceProvider comIntroduceProvider;


    @Override
    public void onDestroy() {
        // The null check covers a fragment that is destroyed before it was ever shown.
        if (comIntroduceProvider != null) comIntroduceProvider.destroy();
        super.onDestroy();
    }
}
