/*
 * Shows one comment floor and its replies, with a reply bar under the list. The floor comes from
 * the "Item" argument and its index from "Source". A CommenRequest built from the floor id pages
 * through Api.queryFloorReturn: onRefresh starts from the first page and replaces the rows, and
 * onLoadMore moves on a page and appends. CommentProvider draws each reply, and it styles the
 * first row as the floor's header. initBottom runs on first visibility, adds the reply bar and
 * sends its text with Api.returnFloor.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.FloorBean;
import com.caltabex.norletor.bean.FloorReturnVosBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.common.request.ReturnFloorRequest;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

public class FragmentCommentDetail extends FragmentBindList {

    /**
     * Paging state shared by onRefresh and onLoadMore; it is created in getBundleData, so both
     * depend on the arguments having been read first.
     */
    private CommenRequest mRequest;
    private FloorBean.ListBean mItem;
    /**
     * The floor index from the "Source" argument; CommentProvider shows it plus one as the floor
     * label, so index 0 shows "1F".
     */
    private int position;

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        mItem = arguments.getParcelable("Item");
        // mItem must not be null here, because the request is built from mItem.id.
        mRequest = new CommenRequest(getHttpTaskKey(), mItem.id);
        position = arguments.getInt("Source");
    }

    @Override
    public g getAdapter() {
        g delegateAdapter = new g(new Items());
        delegateAdapter.register(FloorReturnVosBean.class, new CommentProvider());
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .d(R.dimen.dp_0_1).b(R.color.line).c());
        return delegateAdapter;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initBottom();
    }

    @Override
    public void onRefresh() {
        // Starts paging again from the first page, so a refresh after several load-mores does not
        // continue from the last page.
        mRequest.firstPage();
        Api.get().queryFloorReturn(mRequest, new f<ArrayList<FloorReturnVosBean>>() {

            @Override
            public void onError(int code, String msg) {
                //拦截异常
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<FloorReturnVosBean> floorReturnVosBeans) {
                mAdapter.refresh(floorReturnVosBeans);
                // The more-data flag comes from XUtils.hasMoreData given the number of rows
                // returned.
                loadSuccess(XUtils.hasMoreData(floorReturnVosBeans.size()));
            }
        });

    }

    private void initBottom() {
        View bottom = s.a(R.layout.layout_post_detail_bottom, mLlRefreshLoad, true);
        // The cast requires the refresh layout to sit in a LinearLayout; zero height with weight 1
        // lets it take the space left above the reply bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.weight = 1;
        mRefreshLayout.setLayoutParams(layoutParams);

        final EditText etInput = (EditText) d.a(bottom, R.id.et_input);
        RoundButton btnAction = (RoundButton) d.a(bottom, R.id.rb_action);

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is sent only when the input passes the q.b check; otherwise the tap does
                // nothing.
                if (q.b(etInput.getText().toString())) {

                    ReturnFloorRequest returnFloorRequest = new ReturnFloorRequest(getHttpTaskKey(), etInput.getText().toString());
                    // The reply is aimed at the floor shown at the top; floorId is set after
                    // construction because the constructor takes only the key and the text.
                    returnFloorRequest.floorId = mItem.id;
                    Api.get().returnFloor(returnFloorRequest, new f<String>() {
                        @Override
                        public void onSuccess(String s) {
                            shortToast(s);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; on failure mRequest.roll is called
        // before loadMoreError reports the failure to the list.
        mRequest.nextPage();
        Api.get().queryFloorReturn(mRequest, new f<ArrayList<FloorReturnVosBean>>() {

            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                //拦截异常
                mRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<FloorReturnVosBean> floorReturnVosBeans) {
                mAdapter.addAll(floorReturnVosBeans);
                loadSuccess(XUtils.hasMoreData(floorReturnVosBeans.size()));
            }
        });
    }

    @Override
    public String bindTitleBarText() {
        return "评论详情";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private class CommentProvider extends com.fast.library.Adapter.multi.c<FloorReturnVosBean> {

        @Override
        protected void convert(e holder, FloorReturnVosBean item, int position) {
            holder.e(R.id.ll_other_return);
            holder.e(R.id.ll_praise);
            holder.e(R.id.ll_return);
            XUtils.setHeadImg(holder.c(R.id.civ_header), item.fromUsereHeadImg);

            holder.a(R.id.tv_time, (CharSequence) item.createTime);
            holder.a(R.id.tv_name, (CharSequence) item.fromUser);
            holder.a(R.id.tv_content, (CharSequence) item.content);

            // Row 0 is styled as the floor's header: white background, the floor label and the
            // source flag. The flag text is set only when q.a of the XUtils.getSrcLabel result is
            // false. All other rows get the bg color and no label text.
            if (position == 0) {
                holder.itemView.setBackgroundColor(Color.WHITE);
                // FragmentCommentDetail.this is needed because the method's position parameter
                // hides the field; for example, a field value of 2 gives "3F".
                holder.a(R.id.tv_floor, (CharSequence) ((FragmentCommentDetail.this.position + 1) + "F"));

                if (q.a((CharSequence) XUtils.getSrcLabel(mItem.srcLabel))) {
                    holder.e(R.id.tv_user_flag);
                } else {
                    holder.d(R.id.tv_user_flag);
                    holder.a(R.id.tv_user_flag, (CharSequence) XUtils.getSrcLabel(mItem.srcLabel));
                }
                holder.d(R.id.tv_floor);
            } else {
                holder.itemView.setBackgroundColor(s.c(R.color.bg));
                holder.e(R.id.tv_floor);
                holder.e(R.id.tv_user_flag);
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_second_floor;
        }
    }

    private class CommenRequest extends PageRequest {

        public int floorId;

        public CommenRequest(String httpTaskKey, int floorId) {
            super(httpTaskKey);
            this.floorId = floorId;
        }

        @Override
        public void add(m params) {
            super.add(params);
            // Adds the floor id to whatever the PageRequest base adds, so every page query is for
            // this floor.
            addParams("floorId", String.valueOf(floorId));
        }
    }
}
