/*
 * Shows one post and its reply floors in a paged list, with a bottom bar for replying to the post
 * and starring it. The post comes from the argument bundle, and its id is copied into mRequest,
 * which loadData, onLoadMore and the sort toggle all share for page and sort state. Each
 * successful first-page query stores its FloorBean, whose hasStar drives the star icon and guards
 * the star click. Rows always begin with the post itself, followed by its floors, and each row
 * type has its own provider. Replies and sorting re-query the first page, while a login event only
 * refreshes the star state.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CoursePostBean;
import com.caltabex.norletor.bean.FloorBean;
import com.caltabex.norletor.bean.FloorReturnVosBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.common.request.FloorDetailReqeust;
import com.caltabex.norletor.common.request.ReturnFloorRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.listeners.OnInputTextListener;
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
import com.jaeger.ninegridimageview.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPostDetail extends FragmentBindList {
    /**
     * Title bar image turned into a sort toggle by initTitle.
     */
    private TitleImageHelper mTitleImageHelper;
    /**
     * Star icon and count in the bottom bar; both are null until initBottom runs from
     * onFirstUserVisible.
     */
    ImageView               ivPraise;
    TextView               tvPraise;

    @Override
    public boolean autoLoad() {
        // The first load here comes from onFirstUserVisible, after the title and bottom bar are
        // built.
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return "帖子详情";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    /**
     * Post passed under "Item"; it is always the first list row and the source of the post id and
     * the starting star count.
     */
    private CoursePostBean mPostBean;
    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // The bundle must hold a CoursePostBean under "Item", because the next line dereferences
        // it.
        mPostBean = bundle.getParcelable("Item");
        mRequest.postId = mPostBean.id;
    }

    /**
     * Shared floor query. Its page and sort survive across calls, and postId is filled in by
     * getBundleData before any load.
     */
    private FloorDetailReqeust mRequest = new FloorDetailReqeust("FloorDetailReqeust");

    /**
     * Latest first-page response. It stays null until a query succeeds, which keeps the post star
     * click inert.
     */
    private FloorBean mFllorBean;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 e) {
        // On LOGIN_SUCCESS, a separate request re-reads page one so that mRequest's page and sort
        // stay untouched. Only the stored FloorBean and the star icon are refreshed, not the list.
        if (com.fast.frame.a.b.a("LOGIN_SUCCESS", e)) {
            FloorDetailReqeust reqeust = new FloorDetailReqeust(getHttpTaskKey());
            reqeust.postId = mPostBean.id;
            reqeust.firstPage();
            Api.get().queryFloorDetail(reqeust, new f<FloorBean>() {
                @Override
                public void onSuccess(FloorBean data) {
                    mFllorBean = data;
                    ivPraise.setSelected(mFllorBean.hasStar);
                }
            });
        }
    }

    /**
     * Each tap flips the sort on mRequest and reloads from the first page through loadData(false),
     * so firstLoading and firstLoadError are not used.
     */
    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.icon_sort);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRequest.switchSort();
                loadData(false);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public com.fast.frame.b.b createEmptyHelper() {
        com.fast.frame.b.b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
                d.a(bottomView);
            }

            @Override
            public void showError(String msg, View.OnClickListener listener) {
                super.showError(msg, listener);
                d.a(mRefreshLayout);
                d.a(bottomView);
            }

            @Override
            public void showEmpty(String msg, View.OnClickListener listener) {
                super.showEmpty(msg, listener);
                d.a(mRefreshLayout);
                d.a(bottomView);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
                d.b(bottomView);
            }
        };
        emptyHelper.init(mLlRefreshLoad);
        return emptyHelper;
    }

    @Override
    protected void onFirstUserVisible() {
        // Order matters: initBottom assigns ivPraise, which loadData's success callback uses, so
        // the bar must exist before the first load.
        super.onFirstUserVisible();
        initTitle();
        initBottom();
        loadData(true);
    }

    /**
     * Bottom bar built from layout_post_detail_bottom inside mLlRefreshLoad; null until
     * initBottom.
     */
    View bottomView;

    private void initBottom() {
        mLlRefreshLoad.setBackgroundColor(0xffffffff);
        bottomView = s.a(R.layout.layout_post_detail_bottom, mLlRefreshLoad, true);

        // With height 0 and weight 1 in its LinearLayout parent, the refresh layout takes whatever
        // height the bottom bar leaves over.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        params.height = 0;
        params.weight = 1;
        mRefreshLayout.setLayoutParams(params);

        ivPraise = d.a(bottomView, R.id.iv_praise);
        tvPraise = d.a(bottomView, R.id.tv_praise);
        // The count starts from the post's own starNum, not from the floor response.
        d.a(tvPraise, mPostBean.starNum + "");

        RoundButton rb = d.a(bottomView, R.id.rb_action);
        // The reply button opens an input dialog, and the entered text goes to sendHuitie.
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showInputDialog("请输入...", new OnInputTextListener() {
                    @Override
                    public void onInputText(String text) {
                        sendHuitie(text);
                    }
                }).a(getChildFragmentManager());
            }
        });

        View llPraise = d.a(bottomView, R.id.ll_praise);
        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A star is sent only after a floor response has arrived, the login check passes
                // and the post is not starred yet. Taps after a successful star therefore do
                // nothing.
                if (mFllorBean == null) return;
                if (!UserHelper.checkLogin(activity())) return;
                if (mFllorBean.hasStar) return;

                Api.get().starPost(mPostBean.id, new f<String>() {
                    @Override
                    public void onSuccess(String data) {
                        shortToast(data);
                        // The shown count is mPostBean.starNum + 1, so 12 shows as 13.
                        // FLOOR_STAR_SUCCESS and the post id are then passed to
                        // com.fast.frame.a.b.a.
                        mFllorBean.hasStar = true;
                        ivPraise.setSelected(mFllorBean.hasStar);
                        d.a(tvPraise, (mPostBean.starNum + 1) + "");
                        com.fast.frame.a.b.a("FLOOR_STAR_SUCCESS", Integer.valueOf(mPostBean.id));
                    }
                });
            }
        });
    }

    /**
     * The post always comes first. A null bean yields only the post; otherwise the post is
     * followed by every floor, so 5 floors give 6 rows. bean.list must be non-null whenever bean
     * is.
     */
    private ArrayList<com.fast.library.Adapter.multi.b> wrapData(FloorBean bean) {
        ArrayList<com.fast.library.Adapter.multi.b> cs = null;
        if (bean == null) {
            cs = new ArrayList<>(1);
            cs.add(mPostBean);
        } else {
            cs = new ArrayList<>(1 + bean.list.size());
            cs.add(mPostBean);
            cs.addAll(bean.list);
        }
        return cs;
    }

    private void loadData(final boolean isFirst) {
        // Always restarts from page one. With isFirst true, start and error go to firstLoading and
        // firstLoadError; with false, used after sorting and replies, the current list stays and
        // errors are ignored.
        mRequest.firstPage();

        Api.get().queryFloorDetail(mRequest, new f<FloorBean>() {
            @Override
            public void onStart() {
                if (isFirst)
                    firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                if (isFirst)
                    firstLoadError(msg);
            }

            @Override
            public void onSuccess(FloorBean data) {
                // Stored before the list update, so the star click sees the new hasStar.
                mFllorBean = data;
                ivPraise.setSelected(mFllorBean.hasStar);
                // An empty floor list still shows the post alone. Only a null list leads to the
                // empty_list message.
                if (null != data.list) {
                    if (data.list.isEmpty()) {
                        mAdapter.refresh(wrapData(null));
                    } else {
                        mAdapter.refresh(wrapData(data));
                    }
                    loadSuccess(XUtils.hasMoreData(data.list.size()));
                    mEmptyHelper.showSuccess();
                } else {
                    firstLoadEmpty(s.b(R.string.empty_list));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // Advances mRequest one page. On error, mRequest.roll runs before the list's loadMoreError
        // reports the failure.
        mRequest.nextPage();
        Api.get().queryFloorDetail(mRequest, new f<FloorBean>() {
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
                mRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(FloorBean data) {
                // New floors are appended after the existing rows. A null list leaves both the
                // rows and the load-more state untouched.
                if (null != data.list) {
                    mAdapter.addAll(data.list);
                    loadSuccess(XUtils.hasMoreData(data.list.size()));
                }
            }
        });
    }

    @Override
    public g getAdapter() {
        // Row types match what wrapData and onLoadMore insert: CoursePostBean uses OneProvider and
        // FloorBean.ListBean uses TwoProvider. The divider is added to mRecyclerView each time
        // this runs.
        g adapter = new g<>(new Items());
        adapter.register(CoursePostBean.class, new OneProvider());
        adapter.register(FloorBean.ListBean.class, new TwoProvider());
        mRecyclerView.addItemDecoration(new c.a_2(activity()).b(R.color.line).d(R.dimen.dp_0_1).c());
        return adapter;
    }

    /**
     * Draws the post row with item_first_floor.
     */
    private class OneProvider extends com.fast.library.Adapter.multi.c<CoursePostBean> {
        @Override
        protected void convert(e holder, final CoursePostBean item, int position) {
            XUtils.setHeadImg(holder.c(R.id.civ_header), item.headImg);
            NineGridImageView nineGridImageView = holder.a(R.id.nine_view);
            // The nine-grid view gets an adapter and the images only when the post has at least
            // one image; otherwise d.a is applied to it. Taps on images do nothing.
            if (item.getImgs() != null && !item.getImgs().isEmpty()) {
                nineGridImageView.setAdapter(new com.jaeger.ninegridimageview.d<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String s) {
                        XUtils.setNormalImg(imageView, s);
                    }

                    @Override
                    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {

                    }
                });
                nineGridImageView.setImagesData(item.getImgs());
                d.b(nineGridImageView);
            } else {
                d.a(nineGridImageView);
            }

            holder.a(R.id.tv_time, item.createTime);
            holder.a(R.id.tv_name, item.userName);
            holder.a(R.id.tv_title, item.title);
            holder.a(R.id.tv_content, item.content);
            // This second call on tv_content comes after the first, so the value set last is
            // q.b(item.content).
            holder.a(R.id.tv_content, q.b(item.content));
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_first_floor;
        }
    }

    /**
     * Draws one floor row with item_second_floor: author, floor number, a preview of the first
     * reply, and actions to reply and star.
     */
    private class TwoProvider extends com.fast.library.Adapter.multi.c<FloorBean.ListBean> {
        @Override
        protected void convert(e holder, final FloorBean.ListBean item, final int position) {
            XUtils.setHeadImg(holder.c(R.id.civ_header), item.headImg);
            holder.a(R.id.tv_time, item.createTime);
            holder.a(R.id.tv_name, item.userName);

            // Which branch runs depends on q.a applied to the label from XUtils.getSrcLabel. Only
            // the else branch sets the flag's text.
            if (q.a(XUtils.getSrcLabel(item.srcLabel))) {
                holder.e(R.id.tv_user_flag);
            } else {
                holder.d(R.id.tv_user_flag);
                holder.a(R.id.tv_user_flag, XUtils.getSrcLabel(item.srcLabel));
            }

            // The floor label is the position plus one, so position 2 shows "3F".
            holder.a(R.id.tv_floor, (position + 1) + "F");
            holder.a(R.id.tv_content, item.content);
            holder.a(R.id.tv_praise, item.starNum + "");

            if (item.floorReturnVos == null || item.floorReturnVos.isEmpty()) {
                holder.e(R.id.ll_other_return);
            } else {
                // Only the first reply is previewed, as "fromUser:" in c_28292b followed by its
                // content in c_959596.
                FloorReturnVosBean bean = item.floorReturnVos.get(0);
                holder.d(R.id.ll_other_return);
                com.fast.library.d.d.a(holder.b(R.id.tv_child_name),
                        new com.fast.library.d.c().a(bean.fromUser + ":").a(Integer.valueOf(s.c(R.color.c_28292b))),
                        new com.fast.library.d.c().a(bean.content).a(Integer.valueOf(s.c(R.color.c_959596)))
                );

                // With more than one reply, the divider and tv_all are shown, and tv_all opens the
                // comment detail for this floor and position. A single reply hides both.
                if (item.floorReturnVos.size() > 1) {
                    holder.d(R.id.view_line);
                    holder.d(R.id.tv_all);
                    holder.a(R.id.tv_all, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.startCommentDetail(activity(), item, position);
                        }
                    });
                } else {
                    holder.e(R.id.view_line);
                    holder.e(R.id.tv_all);
                }
            }

            // A floor reply sends the text with this floor's id. On success it reloads page one
            // via loadData(false), which replaces any pages added by onLoadMore.
            holder.a(R.id.ll_return, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.showInputDialog("请输入...", new OnInputTextListener() {
                        @Override
                        public void onInputText(String text) {
                            ReturnFloorRequest request = new ReturnFloorRequest(getHttpTaskKey(), text);
                            request.floorId = item.id;
                            Api.get().returnFloor(request, new f<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    shortToast(data);
                                    loadData(false);
                                }
                            });
                        }
                    }).a(getChildFragmentManager());
                }
            });

            holder.a(R.id.ll_praise, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the row shows item.starNum + 1, so 4 becomes 5.
                    Api.get().starFloor(item.id, new f<String>() {
                        @Override
                        public void onSuccess(String data) {
                            shortToast(data);
                            holder.a(R.id.tv_praise, (item.starNum + 1) + "");
                        }
                    });
                }
            });
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_second_floor;
        }
    }

    private void sendHuitie(final String text) {
        // Sends only when q.b(text) is true; otherwise nothing happens. The request carries postId
        // from mRequest plus the text, and a success reloads page one.
        if (q.b(text)) {
            BaseRequest request = new BaseRequest(getHttpTaskKey()) {
                @Override
                public void add(m request) {
                    addParams("postId", String.valueOf(mRequest.postId));
                    addParams("content", text);
                }
            };
            Api.get().returnPost(request, new f<String>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String data) {
                    shortToast(data);
                    loadData(false);
                }
            });
        }
    }
}
