/*
 * Builds and shows the app's dialogs: alert dialogs from a Builder, one shared loading dialog,
 * notice popups, option-list dialogs, a bottom sheet for picking a goods spec and quantity, a
 * share sheet, a text-input dialog, a wheel picker and a medal detail sheet. Most methods
 * configure a NiceDialog with a layout and a ViewConvertListener whose convertView binds data and
 * wires clicks once the dialog's views exist. Some methods return the configured dialog for the
 * caller to show, and others show it themselves through a FragmentManager. Two static fields hold
 * shared state: the reusable loading dialog, cleared on dismissal, and a weak reference to the
 * last medal dialog, used to refuse a second one while the first is still attached.
 */
package com.caltabex.norletor.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cncoderx.wheelview.WheelView;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.GoodsBean;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.bean.NoticeBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.sharesdk.OnShareListener;
import com.caltabex.norletor.sharesdk.ShareHelper;
import com.caltabex.norletor.ui.dialog.DialogSelected;
import com.caltabex.norletor.ui.dialog.UglyLoadingDialog;
import com.caltabex.norletor.ui.listeners.OnInputTextListener;
import com.caltabex.norletor.ui.listeners.OnSelectWvTitle;
import com.caltabex.norletor.ui.listeners.OnSelectedGoodsListener;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.c;
import com.fast.frame.c.f;
import com.fast.frame.dialog.BaseNiceDialog;
import com.fast.frame.dialog.NiceDialog;
import com.fast.frame.dialog.ViewConvertListener;
import com.fast.library.d.d;
import com.fast.library.ui.e;
import com.fast.library.utils.j;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.r;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

/**
 * All members are static, so the loading-dialog and medal-dialog fields are shared by every caller
 * in the process rather than owned by one screen.
 */
public class DialogHelper {


    /**
     * Returns without showing anything when the builder or its context is null. The title is
     * always applied, using the Builder default unless the caller replaced it. The message and
     * both buttons are each added only when q.b passes for their text, so a Builder with no
     * confirmText produces a dialog without a positive button.
     */
    public static void showAlertDialog(Builder builder) {
        if (builder == null || builder.mContext == null)
            return;


        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(builder.mContext);
        alertBuilder.setTitle(builder.title);

        if (q.b(builder.message)) {
            alertBuilder.setMessage(builder.message);
        }
        if (q.b(builder.confirmText)) {
            alertBuilder.setPositiveButton(builder.confirmText, builder.confirmListener);
        }
        if (q.b(builder.cancelText)) {
            alertBuilder.setNegativeButton(builder.cancelText, builder.cancelListener);
        }
        // No reference to the shown dialog is kept or returned, so it can only be closed through
        // its own buttons or by the system.
        alertBuilder.create().show();
    }


    /**
     * Single loading dialog shared by all callers; non-null from its creation in showLoading until
     * a dismissal clears it.
     */
    private static UglyLoadingDialog sLoadingDialog;

    /**
     * Convenience overload that uses the R.string.loading text and lets the user cancel.
     */
    public static c showLoading(ActivityFrame mSimpleActivity) {
        return showLoading(mSimpleActivity, R.string.loading, true);
    }


    /**
     * Reuses the existing instance when one is present, so a second call while loading updates the
     * text and cancel flag of the same dialog instead of stacking a new one. The activity is only
     * used to construct the dialog when none exists, but the fragment manager used for showing
     * always comes from the activity passed in this call.
     */
    public static c showLoading(final ActivityFrame activity, int text, boolean cancelAble) {
        if (sLoadingDialog == null) {
            sLoadingDialog = new UglyLoadingDialog(activity);
        }
        // Clearing the field when the dialog reports dismissal, including a user cancel, makes the
        // next showLoading build a fresh dialog instead of reusing one that has already been torn
        // down.
        sLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sLoadingDialog = null;
            }
        });
        sLoadingDialog.setText(s.b(text));
        sLoadingDialog.setCancel(cancelAble);
        sLoadingDialog.showLoadingDialog(activity.getSupportFragmentManager());
        return sLoadingDialog;
    }


    /**
     * Acts only while the dialog is showing; an instance that exists but is not showing stays in
     * the field and is picked up again by the next showLoading.
     */
    public static void dismissLoading() {
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismissLoadingDialog();
            // Nulled here as well as in the dismiss listener, so the field is empty as soon as
            // this method returns.
            sLoadingDialog = null;
        }
    }

    /**
     * 显示系统推送公告
     */
    public static void showNotice(ActivityFrame activityFrame, NoticeBean noticeBean) {
        // The card is given a fixed size: height keeps a 240:215 ratio to width using integer
        // math, e.g. width 1000 gives 240000 / 215 = 1116 after truncation.
        final int width = s.a() - s.a(50.0f);
        final int height = width * 240 / 215;
        NiceDialog niceDialog = null;
        // The checks run in order (commodity, then course, then text), so a notice that passes
        // more than one takes the first branch; if it passes none, niceDialog stays null and
        // nothing is shown.
        if (noticeBean.isCommodity()) {// 产品
            niceDialog = NiceDialog.b()
                    .b(R.layout.dialog_show_notice_img)
                    .a(new ViewConvertListener() {
                        @Override
                        public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                            super.convertView(holder, dialog);
                            ImageView ivImg = (ImageView) holder.a(R.id.iv_img);
                            CardView cardView = (CardView) holder.a(R.id.cardView);
                            // Sizing the card before the image loads keeps the popup at the same
                            // shape whatever the image's own dimensions are.
                            s.a(cardView, width, height);
                            XUtils.setNormalImg(ivImg, noticeBean.content);
                            ivImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then the YouZan page opens on
                                    // the notice's link.
                                    RouterHelper.startYouZan(activityFrame, "商品详情", noticeBean.getLink());
                                }
                            });

                            holder.a(R.id.giv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
        } else if (noticeBean.isCourse()) {//课程相关
            niceDialog = NiceDialog.b()
                    .b(R.layout.dialog_show_notice_img)
                    .a(new ViewConvertListener() {
                        @Override
                        public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                            super.convertView(holder, dialog);
                            ImageView ivImg = (ImageView) holder.a(R.id.iv_img);

                            XUtils.setNormalImg(ivImg, noticeBean.content);
                            CardView cardView = (CardView) holder.a(R.id.cardView);
                            s.a(cardView, width, height);
                            ivImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The link goes through m.a before the course lookup; the
                                    // dialog is already gone by the time the response arrives, and
                                    // only onSuccess is overridden here.
                                    Api.get().courseDetail(m.a(noticeBean.getLink()),
                                            new f<CourseBean>() {
                                                @Override
                                                public void onSuccess(CourseBean data) {
                                                    // isMeeting equal to 1 opens the online meeting
                                                    // screen; any other value opens the regular course
                                                    // detail.
                                                    if (data.isMeeting == 1) {//直播
                                                        RouterHelper.startOnlineMeeting(activityFrame,data.id);
                                                    } else {//点播课程
                                                        RouterHelper.startCourseDetail(activityFrame,data.id);
                                                    }
                                                }
                                            });
                                }
                            });

                            holder.a(R.id.giv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
        } else if (noticeBean.isTxt()){//文本
            niceDialog = NiceDialog.b()
                    .b(R.layout.dialog_show_notice)
                    .a(new ViewConvertListener() {
                        @Override
                        public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                            super.convertView(holder, dialog);
                            TextView tvContent = (TextView) holder.a(R.id.tv_content);
                            CardView cardView = (CardView) holder.a(R.id.cardView);
                            s.a(cardView, width, height);
                            // A scrolling movement method lets long text scroll inside the
                            // fixed-height card instead of being cut off.
                            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // The title is written only when q.b passes for it; otherwise the
                            // title view keeps whatever the layout gives it.
                            if (q.b(noticeBean.title)){
                                holder.a(R.id.tv_title,noticeBean.title);
                            }

                            // Html.fromHtml(...).toString() turns the HTML content into plain
                            // text, so tags are removed and any links or styling are dropped.
                            holder.a(R.id.tv_content, Html
                                    .fromHtml(noticeBean.content).toString());

                            holder.a(R.id.giv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
        }

        if (niceDialog != null) {
            // Only reached with a dialog from one of the three branches, which is then shown
            // through the activity's support fragment manager.
            niceDialog.b(false).a(activityFrame.getSupportFragmentManager());
        }
    }

    /**
     * Mutable holder for showAlertDialog's inputs; nothing is checked until that method reads the
     * fields.
     */
    public static class Builder {

        /**
         * The only required field; a null context makes showAlertDialog return without showing
         * anything.
         */
        public final Context mContext;
        public String title = "提示";
        public String message;
        public String confirmText;
        public DialogInterface.OnClickListener confirmListener;
        public String cancelText;
        public DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            mContext = context;
        }

    }


    /**
     * Builds a two-option picker whose rows are added as take-photo first, then album. For each
     * option the caller's listener runs before the dialog is dismissed, and a null listener just
     * dismisses.
     */
    public static DialogSelected uploadPic(String title, Context context, View.OnClickListener takeListener, View.OnClickListener selectedListener) {
        DialogSelected.SelectBuilder builder = new DialogSelected.SelectBuilder(context);
        DialogSelected.SelectSpan selectAlbumSpan = new DialogSelected.SelectSpan();
        selectAlbumSpan.content = "从相册中选择";
        selectAlbumSpan.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                if (selectedListener != null) {
                    selectedListener.onClick(widget);
                }
                dialog.dismiss();
            }
        };

        DialogSelected.SelectSpan takePhotoSpan = new DialogSelected.SelectSpan();
        takePhotoSpan.content = "拍照";
        takePhotoSpan.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                if (takeListener != null) {
                    takeListener.onClick(widget);
                }
                dialog.dismiss();
            }
        };
        builder.setTitleText(title).addSelectSpan(takePhotoSpan, selectAlbumSpan);
        return builder.build();
    }


    /**
     * Single-option sheet titled 账户信息, labelled with the given title in the c_007aff colour.
     * Unlike uploadPic, the dialog is dismissed before the listener runs.
     */
    public static DialogSelected bindPlatform(Context mContext, String title, final View.OnClickListener listener) {
        DialogSelected.SelectBuilder builder = new DialogSelected.SelectBuilder(mContext);
        DialogSelected.SelectSpan selectAlbumSpan = new DialogSelected.SelectSpan();
        selectAlbumSpan.content = title;
        selectAlbumSpan.textColor = R.color.c_007aff;
        selectAlbumSpan.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        builder.setTitleText("账户信息").addSelectSpan(selectAlbumSpan);
        return builder.build();
    }


    /**
     * Same shape as bindPlatform, but the option uses the cr_color colour.
     */
    public static DialogSelected unBindPlatform(Context mContext, String title, final View.OnClickListener listener) {
        DialogSelected.SelectBuilder builder = new DialogSelected.SelectBuilder(mContext);
        DialogSelected.SelectSpan selectAlbumSpan = new DialogSelected.SelectSpan();
        selectAlbumSpan.content = title;
        selectAlbumSpan.textColor = R.color.cr_color;
        selectAlbumSpan.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        builder.setTitleText("账户信息").addSelectSpan(selectAlbumSpan);
        return builder.build();
    }

    /**
     * Two-option picker with 男 listed before 女; each calls its listener, if set, and then
     * dismisses.
     */
    public static DialogSelected selectedSex(Context mContext, View.OnClickListener manListener, View.OnClickListener womanListener) {
        DialogSelected.SelectBuilder builder = new DialogSelected.SelectBuilder(mContext);
        DialogSelected.SelectSpan selectAlbumSpan = new DialogSelected.SelectSpan();
        selectAlbumSpan.content = "男";
        selectAlbumSpan.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                if (manListener != null) {
                    manListener.onClick(widget);
                }
                dialog.dismiss();
            }
        };

        DialogSelected.SelectSpan takePhotoSpan = new DialogSelected.SelectSpan();
        takePhotoSpan.content = "女";
        takePhotoSpan.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                if (womanListener != null) {
                    womanListener.onClick(widget);
                }
                dialog.dismiss();
            }
        };
        builder.setTitleText("请选择性别").addSelectSpan(selectAlbumSpan, takePhotoSpan);
        return builder.build();
    }

    /**
     * 弹出加入购物车对话框
     */
    public static BaseNiceDialog showAddGoodsDialog(final GoodsBean item, final OnSelectedGoodsListener listener) {
        return NiceDialog.b()
                .b(R.layout.dialog_buy_goods)
                .a(new ViewConvertListener() {

                    // Starts at 1, and the minus button never takes it below 1.
                    private int goodsNumber = 1;
                    // Null until a spec tag is clicked; while it is null, confirm only reports
                    // 请选择规格.
                    private GoodsBean.CommodityModelsBean commodityModelsBean;

                    @Override
                    public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                        final TextView tvGoodsNumber = (TextView) holder.a(R.id.tv_goods_number);
                        final TextView tvPrice = (TextView) holder.a(R.id.tv_goods_price);
                        final TextView tvDisPrice = (TextView) holder.a(R.id.tv_goods_disprice);
                        final ImageView ivAddGoods = (ImageView) holder.a(R.id.iv_add_goods_number);
                        final ImageView ivSubGoods = (ImageView) holder.a(R.id.iv_sub_goods_number);
                        com.fast.library.tools.d.a(holder.a(R.id.iv_add_goods));
                        ImageView ivImg = (ImageView) holder.a(R.id.iv_goods_pic);
                        XUtils.setNormalImg(ivImg, item.coverImg);
                        holder.a(R.id.tv_goods_name, item.name);
                        // Each label is the resource format filled with a single value, sellNum
                        // here and collectionsNum below.
                        holder.a(R.id.tv_xiaoliang,
                                String.format(
                                        s.b(R.string.goods_sales), item.sellNum)
                        );
                        holder.a(R.id.tv_renqi, String.format(
                                s.b(R.string.goods_popularity), item.collectionsNum));
                        View ivRecommend = holder.a(R.id.iv_recommend);
                        if (item.isRecomment) {
                            com.fast.library.tools.d.b(ivRecommend);
                        } else {
                            com.fast.library.tools.d.a(ivRecommend);
                        }
                        holder.a(R.id.iv_add_goods_number, new View.OnClickListener() {//加
                            @Override
                            public void onClick(View v) {
                                // With no spec chosen the count grows with no cap. With a spec it
                                // stops at store: for store 3 and a count of 2, a press makes 3,
                                // which equals store, so the add button gets false; another press
                                // leaves 3. If store is 0 the count stays at 1 and both buttons
                                // get true.
                                if (commodityModelsBean == null) {
                                    goodsNumber++;
                                    com.fast.library.tools.d.a(tvGoodsNumber, String.valueOf(goodsNumber));
                                } else {
                                    if (goodsNumber < commodityModelsBean.store) {
                                        goodsNumber++;
                                        com.fast.library.tools.d.a(tvGoodsNumber, String.valueOf(goodsNumber));
                                    }
                                    if (goodsNumber == commodityModelsBean.store) {
                                        com.fast.library.tools.d.b(ivAddGoods, false);
                                        com.fast.library.tools.d.b(ivSubGoods, true);
                                    } else {
                                        com.fast.library.tools.d.b(ivSubGoods, true);
                                        com.fast.library.tools.d.b(ivAddGoods, true);
                                    }
                                }
                            }
                        });
                        holder.a(R.id.iv_sub_goods_number, new View.OnClickListener() {//减
                            @Override
                            public void onClick(View v) {
                                // Floors at 1: from 2 a press gives 1, then the add button gets
                                // true and the minus button false.
                                if (goodsNumber > 1) {
                                    goodsNumber--;
                                    com.fast.library.tools.d.a(tvGoodsNumber, String.valueOf(goodsNumber));
                                }
                                if (goodsNumber == 1) {
                                    com.fast.library.tools.d.b(ivAddGoods, true);
                                    com.fast.library.tools.d.b(ivSubGoods, false);
                                } else {
                                    com.fast.library.tools.d.b(ivAddGoods, true);
                                    com.fast.library.tools.d.b(ivSubGoods, true);
                                }
                            }
                        });
                        holder.a(R.id.rb_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.a(R.id.rb_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses and then writes the chosen count and model id into the
                                // caller's item, but only when a listener exists; with no listener
                                // the item is left unchanged.
                                if (commodityModelsBean == null) {
                                    e.a().a("请选择规格");
                                } else {
                                    dialog.dismiss();
                                    if (listener != null) {
                                        item.selectedBuyNumber = goodsNumber;
                                        item.selectedModelId = commodityModelsBean.id;
                                        listener.selectedGoods(item);
                                    }
                                }
                            }
                        });
                        // Tag names are added in the same order as commodityModels, so a tag's
                        // position is also its index in that list, which onTagClick relies on.
                        final TagGroup group = (TagGroup) holder.a(R.id.tag_spec);
                        ArrayList<String> strings = new ArrayList<>();
                        if (item.commodityModels != null && !item.commodityModels.isEmpty()) {
                            for (GoodsBean.CommodityModelsBean bean : item.commodityModels) {
                                strings.add(bean.name);
                                group.setTags(strings);
                            }

                            group.setOnTagClickListener(new TagGroup.b() {
                                @Override
                                public void onTagClick(int position) {
                                    // The bounds check guards the list lookup. Picking a spec
                                    // resets the count to 1, enables the add button only when 1 is
                                    // below store, passes false for the minus button and redraws
                                    // the prices.
                                    if (position >= 0 && position < item.commodityModels.size()) {
                                        GoodsBean.CommodityModelsBean model = item.commodityModels.get(position);
                                        commodityModelsBean = model;
                                        goodsNumber = 1;
                                        com.fast.library.tools.d.a(tvGoodsNumber, String.valueOf(goodsNumber));
                                        com.fast.library.tools.d.b(ivAddGoods, goodsNumber < commodityModelsBean.store);
                                        com.fast.library.tools.d.b(ivSubGoods, false);
                                        setPrice(tvPrice, tvDisPrice, commodityModelsBean.price, commodityModelsBean.discountPrice);
                                    }
                                }
                            });
                            group.b(0);
                        }
                    }


                    // With a positive discount, tvPrice shows the money symbol and the discount
                    // price, and tvDisPrice shows the original price through money_format. For
                    // example, price 99.0 and disPrice 79.0 show "79.0" as the main price, using
                    // String.valueOf(double). When disPrice is 0 or negative, only the regular
                    // price is written and tvDisPrice goes through the same visibility call used
                    // for a non-recommended item.
                    private void setPrice(TextView tvPrice, TextView tvDisPrice, double price, double disPrice) {
                        if (disPrice > 0) {
                            com.fast.library.d.c moneySpan = new com.fast.library.d.c()
                                    .a(s.b(R.string.money)).a(10f);
                            com.fast.library.d.c priceSpan = new com.fast.library.d.c()
                                    .a(String.valueOf(disPrice)).a(14f);
                            com.fast.library.d.c disSpan = new com.fast.library.d.c()
                                    .a(XUtils.stringFormat(R.string.money_format, String.valueOf(price)))
                                    .a(true);
                            d.a(tvPrice, moneySpan, priceSpan);
                            d.a(tvDisPrice, disSpan);
                            com.fast.library.tools.d.b(tvDisPrice);
                        } else {
                            d.a(tvPrice,
                                    new com.fast.library.d.c()
                                            .a(s.b(R.string.money)).a(10f),
                                    new com.fast.library.d.c()
                                            .a(String.valueOf(price)).a(14f)
                            );
                            com.fast.library.tools.d.a(tvDisPrice);
                        }
                    }
                })
                .a(true)
                .a(R.style.Dialog_Anim_Bottom)
                .a(0.5f)
                .b(true);
    }

    /**
     * 分享
     */
    public static BaseNiceDialog showShare(final ActivityFrame activity, final ShareHelper.ShareInfo info, final OnShareListener listener) {
        // Each of the five targets dismisses the sheet and then calls the matching ShareHelper
        // method with the same info and listener. No FragmentManager is passed here, so showing
        // the returned dialog is up to the caller.
        return NiceDialog.b().b(R.layout.dialog_share)
                .a(new ViewConvertListener() {
                    @Override
                    public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                        holder.a(R.id.ll_qq, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ShareHelper.onShareQQ(activity, info, listener);
                            }
                        });
                        holder.a(R.id.ll_wx, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ShareHelper.onShareWechat(activity, info, listener);
                            }
                        });
                        holder.a(R.id.ll_circle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ShareHelper.onShareWechatMoments(activity, info, listener);
                            }
                        });
                        holder.a(R.id.ll_qq_zone, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ShareHelper.onShareQQZone(activity, info, listener);
                            }
                        });
                        holder.a(R.id.ll_wb, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ShareHelper.onShareSinaWeibo(activity, info, listener);
                            }
                        });
                    }
                }).a(true)
                .b(true)
                .a(R.style.Dialog_Anim_Bottom);
    }

    /**
     * A null hint throws on isEmpty; an empty hint leaves the layout's own hint in place.
     */
    public static BaseNiceDialog showInputDialog(final String hint, final OnInputTextListener listener) {
        return NiceDialog.b()
                .b(R.layout.item_to_profess_pingjia)
                .a(new ViewConvertListener() {
                    @Override
                    public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                        super.convertView(holder, dialog);
                        final EditText etText = (EditText) holder.a(R.id.et_text);

                        if (!hint.isEmpty()) {
                            etText.setHint(hint);
                            // Moves the cursor to the end of any existing text.
                            etText.setSelection(etText.getText().length());
                        }

                        // Posting delays j.a until the queued UI work has run, so it acts on a
                        // view that is already laid out inside the dialog.
                        etText.post(new Runnable() {
                            @Override
                            public void run() {
                                j.a(etText);
                            }
                        });

                        holder.a(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                j.b(etText);
                                dialog.dismiss();
                            }
                        });

                        holder.a(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // j.b is called before dismissing; the text is read afterwards
                                // from the same EditText, and it can be an empty string.
                                j.b(etText);
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.onInputText(etText.getText().toString());
                                }
                            }
                        });
                    }
                })
                .a(true)
                .a(0.3f);
    }

    /**
     * The dialog is shown right away through the given manager. Confirm passes the wheel's current
     * item as a string together with its index; onSelectWvTitle is not null-checked, so it must be
     * supplied.
     */
    public static void showSelectWvTitleDialog(FragmentManager manager, final List<String> data, final OnSelectWvTitle onSelectWvTitle) {
        NiceDialog.b()
                .b(R.layout.dialog_select_wv)
                .a(new ViewConvertListener() {
                    @Override
                    public void convertView(com.fast.frame.dialog.a_2 holder, BaseNiceDialog dialog) {
                        super.convertView(holder, dialog);
                        final WheelView view = (WheelView) holder.a(R.id.wv);
                        view.setEntries(data);

                        holder.a(R.id.cancel, v -> dialog.dismiss());

                        holder.a(R.id.sure, v -> {
                            dialog.dismiss();
                            onSelectWvTitle.selectedTitle(
                                    view.getCurrentItem().toString(),
                                    view.getCurrentIndex()
                            );
                        });

                    }
                })
                .a(true)
                .a(R.style.Dialog_Anim_Bottom)
                .a(manager);
    }

    // Weak, so a dismissed dialog (and the activity its listener holds) is not kept alive.
    private static WeakReference<BaseNiceDialog> sMedalDialog;

    /**
     * Returns without showing when the bean or manager is null, when r.a rejects the activity, or
     * when the previous medal dialog is still added, so repeated calls do not stack medal sheets.
     */
    public static void showMedalDialog(ActivityFrame activityFrame,FragmentManager manager, MedalBean bean) {
        BaseNiceDialog shown = sMedalDialog == null ? null : sMedalDialog.get();
        if (bean == null || !r.a(activityFrame) || manager == null || (shown != null && shown.isAdded())) {
            return;
        }

        BaseNiceDialog medalDialog = NiceDialog.b()
                .b(R.layout.dialog_medal_detail)
                .a(new ViewConvertListener() {
                    @Override
                    public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                        super.convertView(holder, dialog);
                        holder.a(R.id.ivClose, v -> dialog.dismiss());

                        CircleImageView ivImg = (CircleImageView) holder.a(R.id.ivImg);
                        // Owned medals show getImg(); medals not yet earned show getImgDef().
                        if (bean.own) {
                            com.fast.library.b.a_2.a(ivImg, bean.getImg());
                        } else {//未获得
                            com.fast.library.b.a_2.a(ivImg, bean.getImgDef());
                        }


                        TextView tvLv = (TextView) holder.a(R.id.tvLv);
                        holder.a(R.id.tvName, bean.name);

                        final IndicatorSeekBar seekBar = (IndicatorSeekBar) holder.a(R.id.seekBar);
                        TextView tvNextLv = (TextView) holder.a(R.id.tvNext);
                        // For isJiChu medals, the seek bar is set up from the bean's tick texts,
                        // min, max and current level, and the level text views are filled. The
                        // same three views go to d.b here and to d.a in the other branch.
                        if (bean.isJiChu()) {
                            com.fast.library.tools.d.b(seekBar, tvLv, tvNextLv);
                            //设置基础
                            seekBar.a(bean.customTickTexts());
                            seekBar.setTickCount(bean.customTickTexts().length);
                            seekBar.setMax(bean.getMax());
                            seekBar.setMin(bean.getMin());
                            seekBar.setProgress(bean.getCurrentLevel());
                            com.fast.library.tools.d.a(tvLv, bean.getLvStr());
                            // A fixed encouragement line is appended below the next-level tip,
                            // separated by a newline.
                            com.fast.library.tools.d.a(tvNextLv, bean.getNextLevelTip() + "\n加油！成长的路上“新学习”陪你");
                        } else {
                            com.fast.library.tools.d.a(seekBar, tvLv, tvNextLv);
                        }


                        holder.a(R.id.tvInfo, bean.getTiaoJianStr());

                        RoundButton rbShare = (RoundButton) holder.a(R.id.rbShare);
                        // Sharing is offered only for owned medals; the click dismisses the sheet
                        // before routing to shareMedal.
                        if (bean.own) {
                            com.fast.library.tools.d.b(rbShare);
                            rbShare.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    RouterHelper.shareMedal(activityFrame, bean);
                                }
                            });
                        } else {
                            com.fast.library.tools.d.a(rbShare);
                        }
                    }
                })
                .a(R.style.Dialog_Anim_Bottom);
        // Recorded before showing, so the next call can check whether this dialog is still added.
        sMedalDialog = new WeakReference<>(medalDialog);
        medalDialog.a(manager);
    }

}
