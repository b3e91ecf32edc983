/*
 * Collects a star rating and text for a course and for each of its experts, then submits them as
 * one appraisal. getBundleData reads the course id and creates the request. onFirstUserVisible
 * fetches the expert list and builds items, with the course row first and then one row per expert.
 * Each row's rating bar and text box write straight into its AppraiseData, and edits to the course
 * row call checkEnable to set the submit button. Submit copies items into the request bean and
 * sends it; on success the shared course record is marked reviewed and the screen closes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AppraiseRequest;
import com.caltabex.norletor.common.request.CourseIdRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

@c(a = R.layout.fragment_to_course_appraise)
public class FragmentToCourseAppraise extends FragmentBind {

  @BindView(R.id.rb_submit)
  RoundButton rbSubmit;

  @BindView(R.id.iv_check)
  ImageView ivCheck;

  @BindView(R.id.rv_items)
  RecyclerView rvItems;

  /**
   * Built once and reused on every submit; its bean also carries the anonymity flag that ll_niming
   * toggles.
   */
  private AppraiseRequest mRequest;

  /**
   * Null until the expert list arrives; index 0 is the course row.
   */
  private ArrayList<AppraiseData> items;
  public int courseId;

  @Override
  protected void getBundleData(Bundle bundle) {
    super.getBundleData(bundle);

    // Bundle.getInt returns 0 when "Item" is absent.
    courseId = bundle.getInt("Item");

    mRequest = new AppraiseRequest(getHttpTaskKey(), courseId);
  }

  @Override
  protected void onFirstUserVisible() {
    super.onFirstUserVisible();

    Api.get().courseProfess(new CourseIdRequest(getHttpTaskKey(), CourseDataHelper.getCourse().id), new f<ArrayList<ProfessionalBean>>() {

      @Override
      public void onSuccess(ArrayList<ProfessionalBean> data) {
        mRequest.initExpert(data.size());

        // One extra slot for the course row that goes ahead of the experts.
        items = new ArrayList<>(data.size() + 1);

        items.add(AppraiseData.course());

        for (ProfessionalBean item : data) {
          items.add(new AppraiseData(item));
        }
        initAdapter();
      }
    });
  }

  private void initAdapter() {
    g adapter = new g(items);
    adapter.register(AppraiseData.class, new AppraiseProvider());
    rvItems.setLayoutManager(new LinearLayoutManager(activity()));
    rvItems.setAdapter(adapter);
  }

  @Override

  @OnClick({R.id.ll_niming, R.id.rb_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_niming:
        mRequest.bean.isAnonymity = !mRequest.bean.isAnonymity;
        ivCheck.setSelected(mRequest.bean.isAnonymity);
        break;

      case R.id.rb_submit:
        // The bean is rebuilt from items on every submit. The course row comes first, so clearing
        // expertAppraiseVos there drops any entries from an earlier attempt before the experts are
        // added again; a second submit does not duplicate them.
        for (int i = 0; i < items.size(); i++) {
          // A new vos on each pass; it is simply discarded on the course row.
          CourseAppraiseBean.ExpertAppraiseVos vos = new CourseAppraiseBean.ExpertAppraiseVos();

          AppraiseData data = items.get(i);
          if (data.isCourse()) {
            mRequest.bean.expertAppraiseVos.clear();

            mRequest.bean.courseId = courseId;
            mRequest.bean.content = data.content;
            mRequest.bean.starLevel = data.rating;
          } else {
            vos.expertId = data.id;
            vos.content = data.content;
            vos.starLevel = data.rating;
            mRequest.bean.expertAppraiseVos.add(vos);
          }
        }
        Api.get().toAppraise(mRequest, new f<String>() {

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
            com.fast.frame.a.b.a("COURSE_TO_APPRAISE_SUCCESS");
            shortToast(data);

            // Set on the shared course object, so other code reading CourseDataHelper sees the
            // review without reloading.
            CourseDataHelper.getCourse().hasReview = true;
            finish();
          }
        });
        break;
    }
  }

  @Override
  public String bindTitleBarText() {
    return "我要评价";
  }

  @Override
  public boolean isShowTitleBar() {
    return true;
  }

  @Override
  public boolean isShowTitleBarBack() {
    return true;
  }

  /**
   * Row model; id -1 marks the course row, and any other value is the expert's id.
   */
  private static class AppraiseData implements com.fast.library.Adapter.multi.b {

    public String name;

    public String hint;

    public int id = -1;

    public int rating;

    public String content;

    /**
     * The course row starts unrated with no content, so submit stays governed by checkEnable until
     * both are filled in.
     */
    public static AppraiseData course() {
      AppraiseData data = new AppraiseData();
      data.rating = 0;
      data.id = -1;
      data.name = "课程评星";

      data.hint = "说说你对课程的评价吧";
      return data;
    }

    public boolean isCourse() {
      return id == -1;
    }

    public AppraiseData() {
    }

    /**
     * The expert's name goes into the hint, so each text box shows who it is for.
     */
    public AppraiseData(ProfessionalBean item) {
      this.name = item.name;
      this.id = item.id;
      this.rating = 0;
      this.hint = "说说你对" + name + "的评价吧";
    }
  }

  private class AppraiseProvider extends com.fast.library.Adapter.multi.c<AppraiseData> {

    @Override
    protected int getItemLayoutId() {
      return R.layout.item_to_course_appraise;
    }

    @Override
    protected void convert(e helper, AppraiseData item, int position) {
      EditText et = (EditText) helper.a(R.id.et_content);
      et.setHint(item.hint);

      if (item.isCourse()) {
        helper.a(R.id.view_dot, true);
        helper.a(R.id.view_line, true);
        d.b(et);
      } else {
        helper.a(R.id.view_dot, false);
        helper.a(R.id.view_line, false);
        d.a(et);
      }

      helper.a(R.id.tv_title, item.name);

      RatingBar bar = (RatingBar) helper.a(R.id.ratingBar);
      // The old listener is removed before setRating, so restoring this row's value on a recycled
      // view does not fire the previous row's listener and overwrite that row's rating.
      bar.setOnRatingBarChangeListener(null);
      bar.setRating(item.rating);
      bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
          // The float rating is truncated, so 3.5 stars is stored as 3.
          item.rating = (int) rating;
          // Only the course row drives the submit state; an expert row calls d.a on its text box
          // when its rating is back to 0 and d.b otherwise.
          if (item.isCourse()) {
            checkEnable();
          } else {
            if (item.rating == 0) {
              d.a(et);
            } else {
              d.b(et);
            }
          }
        }
      });

      // The previous watcher is kept as the view's tag so it can be removed before setText.
      // Otherwise setText would write this row's text into another row's item, and watchers would
      // pile up on recycled views.
      Object oldWatcher = et.getTag(R.id.et_content);
      if (oldWatcher instanceof XTextWatcher) {
        et.removeTextChangedListener((XTextWatcher) oldWatcher);
      }
      et.setText(item.content);
      XTextWatcher watcher = new XTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
          item.content = editable.toString();
          if (item.isCourse()) {
            checkEnable();
          }
        }
      };
      et.addTextChangedListener(watcher);
      et.setTag(R.id.et_content, watcher);

    }
  }

  /**
   * Submit is enabled only when the course row has at least one star and q.b accepts its content;
   * before items loads it stays disabled.
   */
  private void checkEnable() {
    boolean enable = false;
    if (items != null && !items.isEmpty()) {
      AppraiseData data = items.get(0);
      if (data.rating > 0 && q.b(data.content)) {
        enable = true;
      }
    }
    d.b(rbSubmit, enable);
  }

}
