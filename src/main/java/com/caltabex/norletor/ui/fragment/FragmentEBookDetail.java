/*
 * Shows one e-book, identified by the int bundle argument Item, and lets the user collect it and
 * buy or read it. On first visibility it sets up the title icon, a DefEmptyHelper subclass over
 * llRoot and a RecyclerView adapter, then calls loadData. A successful fetch stores the EBookBean
 * and fills the cover, title, prices, collect icon, action label and introduction row. The action
 * button opens the reader for a bought book; otherwise it hands the book to CourseDataHelper and
 * opens the confirm page. The PAY_ORDER_SUCCESS event finishes the fragment, and LOGIN_SUCCESS
 * reloads the book.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.provider.ComIntroduceProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_ebook_detail)
public class FragmentEBookDetail extends FragmentBind {

  @BindView(R.id.ll_root) LinearLayout llRoot;
  private TitleImageHelper mTitleHelper;
  @BindView(R.id.iv_goods_pic) ImageView ivGoodsPic;
  @BindView(R.id.tv_goods_name) TextView tvGoodsName;
  @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
  @BindView(R.id.tv_goods_disprice) TextView tvGoodsDisprice;
  @BindView(R.id.rv_items) RecyclerView rvItems;
  @BindView(R.id.ll_top) LinearLayout llTop;
  @BindView(R.id.rb_action) RoundButton rbAction;

  private int ebookId;
  /**
   * Null until the first successful load. It gates collecting and the action button, and it
   * decides whether loadData shows the loading and error states.
   */
  private EBookBean mEBookBean;

  private g mAdapter;

  private ComIntroduceProvider comIntroduceProvider;

  @Override
  protected void getBundleData(Bundle bundle) {
    super.getBundleData(bundle);
    ebookId = bundle.getInt("Item");
  }

  /**
   * Acts only when the user is logged in and a book is loaded. The same call is made to collect
   * and to uncollect, and the local flag and icon are flipped only after it succeeds, so a failed
   * request leaves both unchanged.
   */
  private void changeCollectState() {
    if (UserHelper.isLogin() && mEBookBean != null) {
      Api.get().collectEbook(ebookId, new f<String>() {
        @Override
        public void onSuccess(String data) {
          mEBookBean.collect = !mEBookBean.collect;
          mTitleHelper.getImageView().setSelected(mEBookBean.collect);
        }
      });
    }
  }

  public b mEmptyHelper;

  /**
   * Hosted in llRoot. Each non-success state calls d.a on llTop and rbAction, and success calls
   * d.b on both.
   */
  public b createEmptyHelper() {
    b newHelper = new DefEmptyHelper() {
      @Override
      public void loading() {
        super.loading();

        d.a(llTop);
        d.a(rbAction);
      }

      @Override
      public void showError(String error, View.OnClickListener clickListener) {
        super.showError(error, clickListener);

        d.a(llTop);
        d.a(rbAction);
      }

      @Override
      public void showEmpty(String empty, View.OnClickListener clickListener) {
        super.showEmpty(empty, clickListener);

        d.a(llTop);
        d.a(rbAction);
      }

      @Override
      public void showSuccess() {
        super.showSuccess();

        d.b(llTop);
        d.b(rbAction);
      }
    };
    newHelper.init(llRoot);

    return newHelper;
  }

  @Override
  protected void onFirstUserVisible() {
    super.onFirstUserVisible();

    // Must exist before loadData, because setBookInfo sets the selected state of the title
    // helper's image view.
    mTitleHelper = new TitleImageHelper(activity());
    mEmptyHelper = createEmptyHelper();
    mTitleHelper.getImageView().setImageResource(R.drawable.icon_gary_collect);
    mTitleHelper.setOnclickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeCollectState();
      }
    });
    d.b(rbAction, true);
    mAdapter = new g(new Items());

    // Kept in a field so that onDestroy can call destroy on it.
    comIntroduceProvider = new ComIntroduceProvider();

    mAdapter.register(NormalItem.class, comIntroduceProvider);
    mAdapter.register(LineTenItem.class, new LineTenProvider());

    rvItems.setLayoutManager(new LinearLayoutManager(activity()));
    rvItems.setAdapter(mAdapter);
    loadData();
  }

  private void loadData() {
    Api.get().ebookDetail(ebookId, new f<EBookBean>() {
      @Override
      public void onStart() {
        // On reloads, such as the one after LOGIN_SUCCESS, the current content stays on screen.
        // Loading and error states, with a retry that calls loadData again, appear only while no
        // book has loaded.
        if (mEBookBean == null) {
          mEmptyHelper.loading();
        }
      }

      @Override
      public void onError(int errorCode, String errorInfo) {
        if (mEBookBean == null) {
          mEmptyHelper.showError(errorInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              loadData();
            }
          });
        }
      }

      @Override
      public void onSuccess(EBookBean data) {
        // Stored before setBookInfo, so that later collect and button clicks use the fresh data.
        mEBookBean = data;
        setBookInfo(data);
        mEmptyHelper.showSuccess();
      }
    });
  }

  private void setBookInfo(EBookBean data) {
    if (data != null) {
      XUtils.setNormalImg(ivGoodsPic, data.coverImg);
      d.a(tvGoodsName, data.title);
      // With a discount, tvGoodsPrice shows the money unit at size 14 followed by discountPrice at
      // 18, and tvGoodsDisprice shows price, formatted with money_format, at 16 with a(true). For
      // example, discountPrice 30 and price 50 give 30 after the unit, with the formatted 50 in
      // the second view. With discountPrice 0 or less, price fills tvGoodsPrice and d.a is called
      // on tvGoodsDisprice.
      if (data.discountPrice > 0) {
        com.fast.library.d.c moneyUnit = new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F);
        com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(data.discountPrice)).a(18.0F);
        com.fast.library.d.c disPrice = new com.fast.library.d.c().a(
            XUtils.stringFormat(R.string.money_format, String.valueOf(data.price)))
            .a(16.0F).a(true);
        com.fast.library.d.d.a(tvGoodsPrice, moneyUnit, price);
        com.fast.library.d.d.a(tvGoodsDisprice, disPrice);
        d.b(tvGoodsDisprice);
      } else {
        com.fast.library.d.c moneyUnit = new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F);
        com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(data.price)).a(18.0F);
        com.fast.library.d.d.a(tvGoodsPrice, moneyUnit, price);
        d.a(tvGoodsDisprice);
      }
      mTitleHelper.getImageView().setSelected(data.collect);
      // Bought books get 阅读电子书 and others get 购买电子书; onViewClicked branches on the same buy flag.
      d.a(rbAction, data.buy ? "阅读电子书" : "购买电子书");

      // Rebuilt on each load as a single introduction item from data.content, then passed to
      // refresh.
      ArrayList<NormalItem> list = new ArrayList<>();
      list.add(ComIntroduceProvider.getItem(data.content));

      mAdapter.refresh(list);
    }
  }

  /**
   * Delivered on the main thread. A successful payment closes this page, and a login reloads the
   * book so its buy and collect flags match the user.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(a_2 event) {
    if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
      finish();
    } else if (com.fast.frame.a.b.a("LOGIN_SUCCESS", event)) {
      loadData();
    }
  }

  @Override
  public boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears CourseDataHelper, which onViewClicked fills before opening the confirm page.
    CourseDataHelper.clear();

    if (comIntroduceProvider != null) {
      comIntroduceProvider.destroy();
    }
  }

  @Override
  public String bindTitleBarText() {
    return "电子书";
  }

  @Override
  public boolean isShowTitleBar() {
    return true;
  }

  @Override
  public boolean isShowTitleBarBack() {
    return true;
  }

  @OnClick(R.id.rb_action) public void onViewClicked() {

    // Nothing happens past checkLogin when the user is not logged in, and nothing happens before
    // the book has loaded. A bought book opens the reader with fileUrl passed through
    // XUtils.getFileUrl. Otherwise the bean goes to CourseDataHelper for the confirm page.
    if (UserHelper.checkLogin(activity())) {
      if (mEBookBean != null) {
        if (mEBookBean.buy) {
          RouterHelper.readEBook(activity(), XUtils.getFileUrl(mEBookBean.fileUrl));
        } else {
          CourseDataHelper.setEBook(mEBookBean);
          RouterHelper.startConfirmCourse(activity());
        }
      }
    }
  }
}
