/*
 * Lets the user type a card number, looks up the coupon it belongs to with findCoupon, and shows
 * that one coupon as a single-item list. Course coupons and other coupons use different item
 * providers. The request from the last successful lookup is kept in mRequest. An exchange is
 * started from a click on an ordinary coupon item, or from the button on a course item. It asks
 * for confirmation and then resends that request to exchangeCoupon or courseCouponApply. On
 * success the coupon's isUse flag is set and refreshUI redraws the item in its exchanged state, so
 * both exchanges rely on an earlier successful lookup.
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
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

@c(a = R.layout.fragment_add_card_no)
public class FragmentAddCardNo extends FragmentBind
        implements com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b> {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rb_submit)
    RoundButton rbSubmit;

    /**
     * Replaced by a new, empty instance on every successful lookup, and refreshUI then fills it.
     */
    private g mAdapter;
    /**
     * The coupon from the latest successful lookup and the only item refreshUI ever puts in the
     * list; both exchange paths set its isUse flag.
     */
    private CouponBean mCouponBean;
    /**
     * Kept from the latest successful lookup, so an exchange always carries the card number that
     * produced the coupon on screen, not whatever is typed now.
     */
    private CardNoReqeust mRequest;

    /**
     * Request whose only parameter is the card number, under the key "cardNo"; the task key comes
     * from the fragment.
     */
    private class CardNoReqeust extends BaseRequest {
        private String cardNo;

        public CardNoReqeust(String taskKey, String cardNo) {
            super(taskKey);
            this.cardNo = cardNo;
        }

        @Override
        public void add(m params) {
            addParams("cardNo", cardNo);
        }
    }

    @Override
    public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
        // Only CouponBean items react, and only while unused, so an exchanged coupon cannot start
        // a second exchange from the list.
        if (item instanceof CouponBean) {
            // Final so the success callback inside the dialog listener can set its isUse flag.
            final CouponBean couponBean = (CouponBean) item;
            if (!couponBean.isUse) {
                DialogHelper.Builder builder = new DialogHelper.Builder(activity());
                builder.message = "确定兑换该优惠券吗？";
                builder.confirmText = "确定";
                builder.cancelText = "取消";
                builder.cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                builder.confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the call starts, and onStart then shows the
                        // loading indicator in its place.
                        dialog.dismiss();

                        Api.get().exchangeCoupon(mRequest, new f<String>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onFinish() {
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess(String msg) {
                                shortToast(msg);
                                // The flag is set on the clicked bean, and refreshUI rebuilds the
                                // list from mCouponBean so the provider redraws the state label.
                                couponBean.isUse = true;
                                refreshUI();
                            }
                        });
                    }
                };
                DialogHelper.showAlertDialog(builder);
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Runs after every edit, so the submit button is updated from the current text each time
        // it changes.
        etContent.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                d.b(rbSubmit, q.b(editable.toString()));
            }
        });

        // The keyboard opens on first visibility so the card number can be typed at once.
        XUtils.showSoftInput(activity(), etContent);

        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        // The adapter that shows results is created and set later, in onClick, once a lookup
        // succeeds.
        rvItems.setAdapter(mAdapter);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Go, Search, Next and Done all submit just like the button; returning false
                // leaves the action unconsumed, so the editor's default handling still runs.
                switch (i) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        onClick();
                        break;
                }

                return false;
            }
        });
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
    public String bindTitleBarText() {
        return "兑换卡券";
    }

    @OnClick(R.id.rb_submit)
    public void onClick() {
        // The field text is sent exactly as typed. A successful lookup replaces the previous
        // request, and the later exchange calls reuse it.
        final CardNoReqeust request = new CardNoReqeust(getHttpTaskKey(), etContent.getText().toString());

        Api.get().findCoupon(request, new f<CouponBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(CouponBean couponBean) {
                // A null result is ignored, as is any result when r.a(activity()) is false; in
                // both cases the previous coupon, request and adapter stay as they were.
                if (couponBean != null && r.a(activity())) {
                    mCouponBean = couponBean;
                    mRequest = request;

                    // Course coupons get CardCourseProvider, whose button calls submitCourse and
                    // which has no item click listener. Other coupons get AddCouponProvider, with
                    // item clicks routed to onItemClick.
                    if (couponBean.isCourse()) {
                        CardCourseProvider provider = new CardCourseProvider();
                        mAdapter = new g(new Items());
                        mAdapter.register(CouponBean.class, provider);
                    } else {
                        AddCouponProvider provider = new AddCouponProvider();
                        provider.setOnItemClickListener(FragmentAddCardNo.this);
                        mAdapter = new g(new Items());
                        mAdapter.register(CouponBean.class, provider);
                    }
                    // Setting a fresh adapter drops the previous lookup's item before refreshUI
                    // adds the new one.
                    rvItems.setAdapter(mAdapter);

                    refreshUI();
                }
            }
        });
    }

    /**
     * Needs mAdapter and mCouponBean from a successful lookup; the list is rebuilt from scratch
     * with exactly one item.
     */
    public void refreshUI() {
        Items items = new Items();
        items.add(mCouponBean);

        mAdapter.refresh(items);
    }

    /**
     * Draws an ordinary coupon row with one of three price styles: money, discount or count.
     */
    public static class AddCouponProvider extends com.fast.library.Adapter.multi.c<CouponBean> {
        /**
         * Example: a satisfiedMoney of 100 gives "满100元即可使用".
         */
        private String format1 = "满%s元即可使用";
        /**
         * Example: a satisfiedNum of 3 and a couponNum of 1 give "满3减1".
         */
        private String format2 = "满%s减%s";
        private String format3 = "购买%s可用";

        @Override
        protected void convert(e holder, CouponBean bean, int position) {
            holder.e(R.id.iv_icon);

            TextView tvPrice = holder.b(R.id.tv_price);

            // If the bean is none of money, discount or count, tv_price and tv_name are not set
            // here and keep whatever the recycled row last showed.
            if (bean.isMoney()) {
                com.fast.library.d.d.a(tvPrice,
                        new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F),
                        new com.fast.library.d.c().a(String.valueOf(bean.couponMoney)));

                holder.a(R.id.tv_name, String.format(format1, bean.satisfiedMoney));
            } else if (bean.isDiscount()) {
                com.fast.library.d.d.a(tvPrice,
                        new com.fast.library.d.c().a(String.valueOf(bean.discount)),
                        new com.fast.library.d.c().a("折").a(16.0F));

                holder.a(R.id.tv_name, String.format(format1, bean.satisfiedMoney));
            } else if (bean.isCount()) {
                com.fast.library.d.d.a(tvPrice,
                        new com.fast.library.d.c().a(String.format(format2, bean.satisfiedNum, bean.couponNum)));

                holder.a(R.id.tv_name, String.format(format3, bean.satisfiedNum));
            }

            holder.a(R.id.tv_type, bean.getScope());
            // The card number is appended in parentheses: a description "X" and card number 123
            // become "X(123)".
            holder.a(R.id.tv_desc, bean.getCouponTypeDesc() + String.format("(%s)", bean.cardNo));
            holder.a(R.id.tv_time,
                    com.fast.library.utils.e.a(bean.endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 到期");

            TextView tvState = holder.b(R.id.tv_state);
            d.b(tvState);

            // Only the label and colour change here; the tap that exchanges the coupon reaches
            // onItemClick through the provider's item click listener.
            if (bean.isUse) {
                tvState.setTextColor(s.c(R.color.c_959596));
                d.a(tvState, "已兑换");
            } else {
                tvState.setTextColor(s.c(R.color.app));
                d.a(tvState, "兑换");
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_coupon;
        }
    }

    /**
     * Not static, because its button has to call the fragment's submitCourse.
     */
    public class CardCourseProvider extends com.fast.library.Adapter.multi.c<CouponBean> {

        @Override
        protected void convert(e holder, CouponBean bean, int position) {
            holder.a(R.id.tv_title, bean.name);

            XUtils.setNormalImg(holder.c(R.id.iv_img), bean.img);

            // When the coupon is used, the click listener is cleared as well as the label, so a
            // recycled row cannot keep calling submitCourse.
            if (bean.isUse) {
                holder.a(R.id.rb_submit_course, "已兑换");
                holder.a(R.id.rb_submit_course, (View.OnClickListener) null);
            } else {
                holder.a(R.id.rb_submit_course, "兑换");
                holder.a(R.id.rb_submit_course, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitCourse();
                    }
                });
            }

            TextView tvChannel = holder.b(R.id.tvChannel);
            LinearLayout llUrl = (LinearLayout) holder.a(R.id.llUrl);

            // There are three channel cases: all channels, app only with an in-app notice, and
            // otherwise a website notice with a copy button.
            if (bean.isAllChannel()) {
                d.a(tvChannel, llUrl);
            } else if (bean.isAppChannel()) {
                d.b(tvChannel);
                d.a(llUrl);
                d.a(tvChannel, "此课程仅限App内学习");
            } else {
                d.b(tvChannel, llUrl);

                d.a(tvChannel, "此课程仅限蒲大网站内学习，电脑打开以下网址可学习课程");
                holder.a(R.id.rb_copy_url, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the object returned by com.fast.library.a_2.a() and the fixed
                        // course address to r.b, then shows a "复制成功" message.
                        r.b(com.fast.library.a_2.a(), "http://learning.example/");
                        com.fast.library.ui.e.a().a("复制成功");
                    }
                });
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_add_course_coupon;
        }
    }

    /**
     * Unlike onItemClick, this does not check isUse; it is only reached from the button
     * CardCourseProvider wires for unused course coupons. It resends mRequest, so a lookup must
     * have succeeded first.
     */
    public void submitCourse() {
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.message = "确定兑换该课程吗？";
        builder.confirmText = "确定";
        builder.cancelText = "取消";
        builder.cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Api.get().courseCouponApply(mRequest, new f<String>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // The flag is set and the list redrawn before the message appears, so the
                        // button changes to "已兑换" and loses its listener.
                        mCouponBean.isUse = true;
                        refreshUI();
                        shortToast(msg);
                    }
                });
            }
        };
        DialogHelper.showAlertDialog(builder);
    }
}
