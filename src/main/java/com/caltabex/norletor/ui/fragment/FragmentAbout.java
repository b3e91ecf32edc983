/*
 * Builds an "About us" screen with two parts: a list of description entries and a footer of
 * clickable contact text placed under the list. All setup runs once in onFirstUserVisible, after
 * the binding has filled rvItem. The fragment registers itself as the provider's click listener,
 * so each tapped DescItem reaches onItemClick, which picks a destination page from the item's id.
 * The three overrides at the end supply the title text and turn on the title bar and its back
 * button.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.XConstant;
import com.caltabex.norletor.ui.item.DescItem;
import com.caltabex.norletor.ui.provider.DescProvider;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.r;
import com.fast.library.utils.s;

import java.util.ArrayList;

/**
 * The layout given here must contain rv_item, because the generated binding looks it up as a
 * required view and fails when the fragment is bound if it is absent.
 */
@c(a = R.layout.fragment_list)
public class FragmentAbout extends FragmentBind implements com.fast.library.Adapter.multi.c.a_2<b> {

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The cast assumes rvItem sits directly inside a LinearLayout; any other parent type
        // throws ClassCastException here. The list's top margin is set in code, not in the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvItem.getLayoutParams();
        params.setMargins(0, s.a(10.0F), 0, 0);
        rvItem.setLayoutParams(params);

        // Only DescItem is registered with the adapter, so every entry from DescItem.getAbout()
        // must be a DescItem; onItemClick relies on the same rule when it casts.
        g adapter = new g<>(DescItem.getAbout());
        DescProvider provider = new DescProvider();
        provider.setOnItemClickListener(this);
        adapter.register(DescItem.class, provider);
        rvItem.setLayoutManager(new LinearLayoutManager(activity()));
        rvItem.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15,R.dimen.dp_15).c());
        rvItem.setAdapter(adapter);


        // The footer is created against rvItem's parent rather than rvItem. Its layout must
        // contain tv_about_bottom, which is looked up on the returned view next.
        View vBottom = s.a(R.layout.layout_about_bottom, (ViewGroup) rvItem.getParent(), true);

        TextView tv = (TextView) d.a(vBottom, R.id.tv_about_bottom);

        // Entries are rendered into tv in list order: a grey notice, two line breaks, an icon, two
        // phone entries, two line breaks, a second icon, and two messaging entries. Inserting an
        // entry anywhere shifts everything after it.
        ArrayList list = new ArrayList<>();

        list.add(new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.c_959596))).a("如您在使用过程中有任何问题可以联系客服中心"));
        list.add(new com.fast.library.d.c().a("\n"));
        list.add(new com.fast.library.d.c().a("\n"));
        list.add(new com.fast.library.d.c().a(R.drawable.about_list_ic_number));
        // Each phone entry prefixes two spaces to separate the number from the icon before it. The
        // click handler passes the same string resource that is shown to r.a, so the displayed
        // text and the value acted on always match.
        list.add(new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a("  " + s.b(R.string.service_phone1)).a(new com.fast.library.d.b() {
            @Override
            public void onClick(com.fast.library.d.c item, int position) {
                   r.a(activity(), s.b(R.string.service_phone1));
            }
        }));
        list.add(new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a("  " + s.b(R.string.service_phone2)).a(new com.fast.library.d.b() {
            @Override
            public void onClick(com.fast.library.d.c item, int position) {

                   r.a(activity(), s.b(R.string.service_phone2));
            }
        }));
        list.add(new com.fast.library.d.c().a("\n"));
        list.add(new com.fast.library.d.c().a("\n"));
        list.add(new com.fast.library.d.c().a(R.drawable.about_list_ic_wechat));
        // The messaging entries pass their ID to r.b rather than r.a and then show the "复制成功"
        // message, so they behave differently from the two phone entries above.
        list.add(new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a("  " + s.b(R.string.service_wx1)).a(new com.fast.library.d.b() {
            @Override
            public void onClick(com.fast.library.d.c item, int position) {
                r.b(activity(), s.b(R.string.service_wx1));
                e.a().a("复制成功");
            }
        }));
        list.add(new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a("  " + s.b(R.string.service_wx2)).a(new com.fast.library.d.b() {
            @Override
            public void onClick(com.fast.library.d.c item, int position) {
                    r.b(activity(), s.b(R.string.service_wx2));
                    e.a().a("复制成功");
            }
        }));

        // tv shows none of these entries until this call hands it the finished list.
        com.fast.library.d.d.a(tv, list);

    }

    @Override
    public void onItemClick(int position, b item) {
        // The cast holds because DescItem is the only registered type. Ids other than 8, 13, 14,
        // 15 and 43 fall through the switch and do nothing. For example, id 14 calls startAbout
        // with "LINK", and id 8 opens a web page titled "帮助中心".
        int id = ((DescItem) item).id;
        switch (id) {
            case 8:
                RouterHelper.startWeb(activity(),"帮助中心",XConstant.Url.Help);
                break;
            case 13:
                RouterHelper.startAbout(activity(), "COMPANY");
                break;
            case 14:
                RouterHelper.startAbout(activity(), "LINK");
                break;
            case 15:
                RouterHelper.startAbout(activity(), "MORE");
                break;
            case 43:
                RouterHelper.startWeb(activity(),"资质证照公示","http://portal.example/record.html");
                break;
        }
    }

    @Override
    public String bindTitleBarText() {
        return "关于我们";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
