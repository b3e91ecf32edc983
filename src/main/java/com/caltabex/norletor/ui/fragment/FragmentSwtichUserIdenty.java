/*
 * Shows a fixed list of four identity choices and saves the chosen set to the server.
 * getBundleData builds the rows and seeds the selection from the stored identity, a
 * comma-separated code string. Row taps go through selected, which updates the shared map, and the
 * row provider draws every row from that map. The save action in the title bar turns the map back
 * into codes, sends them, and on success stores the same string and closes the screen. That action
 * only exists once onFirstUserVisible has run.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentityRequest;
import com.caltabex.norletor.helper.TitleTextHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.DescItem;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.GeneralImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FragmentSwtichUserIdenty extends FragmentBindList {

  /**
   * Selected positions as keys, each with itself as its value; the set is either {3} alone or any
   * mix of 0, 1 and 2, and may be empty.
   */
  private Map<Integer, Integer> map = new HashMap<>();

  private TitleTextHelper mTitleHelper;

  /**
   * Row order is fixed, so a row's adapter position equals its DescItem index and its key in map.
   */
  private ArrayList<DescItem> items = new ArrayList<>();

  @Override
  protected void getBundleData(Bundle bundle) {
    super.getBundleData(bundle);

    items.add(new DescItem(0, "校长", null, false));

    items.add(new DescItem(1, "教师", null, false));

    items.add(new DescItem(2, "家长", null, false));

    items.add(new DescItem(3, "以上都不是", null, false));

    String identity = UserHelper.getUserIdentity();
    // Codes are applied one by one through selected, so order matters: "XZ,ABC,TEA" gives {0},
    // then {3} for the unknown code, then {1}, since a role clears 3. A repeated code toggles back
    // off, so "XZ,XZ" leaves nothing selected.
    if (q.a(identity) || q.a(identity, "OTHER")) {
      selected(3);
    } else {
      String[] split = identity.split(",");
      for (String text : split) {
        switch (text) {
          case "XZ":
            selected(0);
            break;
          case "TEA":
            selected(1);
            break;
          case "JZ":
            selected(2);
            break;
          default:
            selected(3);
            break;
        }
      }
    }
  }

  // Position 3 ("none of the above") excludes all other choices; the others toggle
  private void selected(int position) {
    if (position == 3) {
      map.clear();
      map.put(position, position);
    } else {
      // Picking a role drops the exclusive choice first, so 3 and a role are never selected
      // together.
      if (map.containsKey(3)) {
        map.clear();
      }

      // A second tap on a role deselects it; tapping 3 again keeps it selected, because that
      // branch always puts it back.
      if (map.containsKey(position)) {
        map.remove(position);
      } else {
        map.put(position, position);
      }
    }
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onRefresh() {
    // There is nothing to reload, so refresh just stops the spinner at once.
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  protected void onFirstUserVisible() {
    super.onFirstUserVisible();

    mRecyclerView.addItemDecoration(new c.a_2(activity())
            .d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_15).c());

    mTitleHelper = new TitleTextHelper(activity());
    mTitleHelper.getTitleView().setTextColor(s.c(R.color.app));
    mTitleHelper.getTitleView().setText("保存");
    // The title text serves as the save button.
    mTitleHelper.setOnclickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final StringBuilder sb = new StringBuilder();

        // OTHER when position 3 is chosen; otherwise each selected role adds its code and a comma,
        // so {0, 2} sends "XZ,JZ,". An empty selection sends an empty string. Split drops the
        // trailing empty part when the string is read back.
        if (map.containsKey(3)) {
          sb.append("OTHER");
        } else {
          Set<Map.Entry<Integer, Integer>> entries = map.entrySet();
          for (Map.Entry<Integer, Integer> entry : entries) {
            Integer key = entry.getKey();
            switch (key) {
              case 0:
                sb.append("XZ");
                sb.append(",");
                break;
              case 1:
                sb.append("TEA");
                sb.append(",");
                break;
              case 2:
                sb.append("JZ");
                sb.append(",");
                break;
            }
          }
        }

        // The value is stored locally only after the server accepts it.

        com.caltabex.norletor.common.http.Api.get()
                .saveUserIdentity(new IdentityRequest(getHttpTaskKey(), sb.toString()), new f<String>() {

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
                    // Stores exactly the string that was sent; sb is final so this callback can
                    // reach it.
                    UserHelper.saveUserIdentity(sb.toString());
                    shortToast(data);
                    finish();
                  }
                });
      }
    });

  }

  @Override
  public void onItemClick(View view, int position) {
    this.selected(position);
    // Every row is redrawn because choosing 3 or a role can change other rows' selection as well.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public g getAdapter() {
    g adapter = new g(items);
    adapter.register(DescItem.class, new IdentyProvider());
    return adapter;
  }

  @Override
  public String bindTitleBarText() {
    return "身份";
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
   * Draws one row; position indexes map directly because the list never changes after
   * getBundleData.
   */
  private class IdentyProvider extends com.fast.library.Adapter.multi.c<DescItem> {

    @Override
    protected int getItemLayoutId() {
      return R.layout.item_switch_user_identity;
    }

    @Override
    protected void convert(e holder, DescItem item, int position) {
      TextView tv_name = holder.b(R.id.tv_name);
      GeneralImageView gener_selected = (GeneralImageView) holder.a(R.id.gener_selected);

      d.a(tv_name, item.title);

      // Both the selector image and the text colour follow the same map lookup, so they always
      // agree.
      gener_selected.setSelected(map.containsKey(position));

      if (map.containsKey(position)) {
        tv_name.setTextColor(s.c(R.color.app));
      } else {
        tv_name.setTextColor(s.c(R.color.c_333333));
      }

    }
  }

}
