/*
 * Runs a two-step redemption of a card number for a course or meeting. As the user types, the
 * submit button is updated from the text. Tapping the button, or pressing next, done, go or search
 * on the keyboard, calls onClick, which looks up the coupon and shows a non-null result as the
 * only list row. That row's button calls submitCourse, which asks for confirmation and then sends
 * the saved mRequest. On success the screen shows a message and closes. mRequest is the state that
 * links the search step to the redeem step.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.r;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

@c(a = R.layout.fragment_add_card_no)
public class FragmentAddCardCourse extends FragmentBind {

    @BindView(R.id.et_content)
    EditText     etContent;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.rb_submit)
    RoundButton  rbSubmit;

    /**
     * Created in onFirstUserVisible. After a successful search it holds exactly one CouponBean,
     * because each refresh replaces the contents with a one-element list.
     */
    private g mAdapter;
    /**
     * Stays null until a search returns a non-null coupon.
     */
    private CardCourseReqeust   mRequest;

    @Override
    public String bindTitleBarText() {
        return "兑换课程/会议";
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
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        etContent.addTextChangedListener(new XTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions, so the button state always follows
                // the current text.
                d.b(rbSubmit,q.b(s.toString()));
            }
        });

        XUtils.showSoftInput(activity(), etContent);


        mAdapter = new g<>(new Items());
        mAdapter.register(CouponBean.class, new CardCourseProvider());
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(mAdapter);

        // The editor action listener is separate from the text watcher, so the keyboard can start
        // a search even though the button state is driven only by the watcher.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT:    //下一步
                    case EditorInfo.IME_ACTION_DONE:    //完成
                    case EditorInfo.IME_ACTION_GO:    //去
                    case EditorInfo.IME_ACTION_SEARCH:    //搜索
                        // All four listed actions fall through to the same search. Any other
                        // action id does nothing.
                        onClick();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs after the search starts.
                return false;
            }
        });
    }

    @OnClick(R.id.rb_submit)
    public void onClick() {
        // mRequest is kept for submitCourse once a coupon is found. Confirming redeems the card number
        // behind the shown coupon, even if the text has changed since.
        final CardCourseReqeust request = new CardCourseReqeust(getHttpTaskKey(), etContent.getText().toString());
        // The card number is sent exactly as typed, with no trimming. A null result leaves the
        // shown row and mRequest unchanged. For example, if a search for A finds a coupon and a
        // later search for B returns null, the list still shows A and confirming redeems A.
        Api.get().findCoupon(request, new f<CouponBean>() {

            @Override public void onStart() {
                showLoading();
            }

            @Override public void onFinish() {
                dismissLoading();
            }

            @Override public void onSuccess(CouponBean bean) {
                if (bean != null) {
                    // Assigned only in the non-null branch, which is what keeps mRequest tied to
                    // the coupon on screen.
                    mRequest = request;
                    ArrayList<CouponBean> list = new ArrayList<>();
                    list.add(bean);
                    mAdapter.refresh(list);
                    d.b(rvItems);
                }
            }
        });
    }

    /**
     * The cancel button only dismisses the dialog. The redeem request is sent only from the
     * confirm button.
     */
    public void submitCourse() {
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.message = "确定兑换该课程吗？";
        builder.confirmText = "确定";
        builder.cancelText = "取消";
        builder.cancelListener = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the request starts, and the request's own onStart then
                // shows the loading indicator.
                dialog.dismiss();
                // This reuses the request from the last search that found a coupon. The redeem button only appears
                // after a search result, so mRequest is already set.
                Api.get().courseCouponApply(mRequest, new f<String>() {

                    @Override public void onStart() {
                        showLoading();
                    }

                    @Override public void onFinish() {
                        dismissLoading();
                    }

                    @Override public void onSuccess(String s) {
                        shortToast("兑换成功");
                        // finish is called only from onSuccess, so if the redeem call does not
                        // succeed the screen stays open with its last result.
                        finish();
                    }

                });

            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    /**
     * Carries the HTTP task key from getHttpTaskKey together with the card number. add writes that
     * number under the "cardNo" key through addParams.
     */
    private class CardCourseReqeust extends BaseRequest {

        private String cardNo;

        public CardCourseReqeust(String key, String cardNo) {
            super(key);
            this.cardNo = cardNo;
        }

        @Override
        public void add(m params) {
            addParams("cardNo", cardNo);
        }
    }

    /**
     * Declared as a non-static inner class so that its click handlers can call the enclosing
     * fragment's submitCourse and getActivity.
     */
    public class CardCourseProvider  extends com.fast.library.Adapter.multi.c<CouponBean> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_add_course_coupon;
        }

        @Override
        protected void convert(e holder, CouponBean item, int position) {

            holder.a(R.id.tv_title, (CharSequence) item.name);
            XUtils.setNormalImg(holder.c(R.id.iv_img), item.img);
            holder.a(R.id.rb_submit_course, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    submitCourse();
                }
            });

            TextView tvChannel = holder.b(R.id.tvChannel);
            LinearLayout llUrl = (LinearLayout) holder.a(R.id.llUrl);
            // isAllChannel is checked first and isAppChannel second, so a coupon for which neither
            // is true always takes the website-only branch.
            if (item.isAllChannel()) {
                // 二者都有
                d.a(tvChannel, llUrl);
            } else if (item.isAppChannel()) {
                // 只有APP内观看
                d.b(tvChannel);
                d.a(llUrl);

                // Each branch sets its own tvChannel text, except the all-channels branch, which
                // sets none.
                d.a(tvChannel, "此课程仅限App内学习");
            } else {
                // 只有网站内观看的
                d.b(tvChannel, llUrl);

                d.a(tvChannel, "此课程仅限示例网站内学习，电脑打开以下网址可学习课程");
                // rb_copy_url gets a listener only in the website-only branch. In the other two
                // branches the view is left without one.
                holder.a(R.id.rb_copy_url, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        r.b(getActivity(), "http://portal.example/");
                        com.fast.library.ui.e.a().a("复制成功");
                    }
                });
            }
        }

    }
}
