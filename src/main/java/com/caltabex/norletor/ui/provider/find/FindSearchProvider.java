/*
 * Binds the search bar row and keeps the state needed to refresh its unread-message tip later.
 * convert reads the views from the holder and attaches two click handlers that route through the
 * held activity. It also stores the rbMessageTip view so that showMessageTip can update it
 * afterwards. showMessageTip therefore needs convert to have run first; until then it works on a
 * null rbMessageTip. The unread count comes back through an asynchronous callback, which saves a
 * has-message flag and then sends a badge update.
 */
package com.caltabex.norletor.ui.provider.find;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.BadgeHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.FindSearchItem;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.m;
import com.fast.library.view.RoundButton;

import java.lang.ref.WeakReference;

/**
 * Describe : 搜索栏
 */
public class FindSearchProvider extends c<FindSearchItem> {
    /**
     * The activity is held only weakly, so this provider does not keep it reachable, and each use
     * checks both the reference and get() for null.
     */
    private WeakReference<ActivityFrame> mContext;
    /**
     * Overwritten on each convert call, so showMessageTip acts on the view from the most recent
     * binding.
     */
    private RoundButton rbMessageTip;

    public FindSearchProvider(ActivityFrame context) {
        mContext = new WeakReference<ActivityFrame>(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_find_search_top;
    }

    @Override
    protected void convert(e holder, final FindSearchItem item, int position) {
        TextView tvName = holder.b(R.id.tv_search_text);
        rbMessageTip = (RoundButton) holder.a(R.id.rbMessageTip);

        holder.a(R.id.rl_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext != null && mContext.get() != null) {
                    // The route is given the fixed "SearchTypeFind" type and the same searchKey
                    // that is shown in tvName.
                    RouterHelper.startSearch(mContext.get(), "SearchTypeFind", item.searchKey);
                }
            }
        });
        holder.a(R.id.ivMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext != null && mContext.get() != null) {
                    // The message screen opens only when UserHelper.checkLogin returns true for
                    // the held activity.
                    if (UserHelper.checkLogin(mContext.get())) {
                        RouterHelper.startMessage(mContext.get());
                    }
                }
            }
        });
        d.a(tvName, item.searchKey);

    }

    public void showMessageTip() {
        if (UserHelper.isLogin()) {
            // The tip is passed to d.a before the request starts, the same call the logged-out and
            // zero-count branches make.
            d.a(new View[]{rbMessageTip});
            Api.get().unReadMsgCount("", new f<String>() {
                @Override
                public boolean showToastError() {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    // The two branches pair up: a positive m.a(result, 0) saves true and calls
                    // d.b, and anything else, including 0, saves false and calls d.a.
                    if (m.a(result, 0) > 0) {
                        SpHelper.saveHasMessage(true);
                        d.b(new View[]{rbMessageTip});
                    } else {
                        SpHelper.saveHasMessage(false);
                        d.a(new View[]{rbMessageTip});
                    }
                    // The badge update is sent after either branch has saved the flag.
                    BadgeHelper.getInstance().send(com.fast.library.a_2.a());
                }
            });
        } else {
            d.a(new View[]{rbMessageTip});
        }

    }
}
