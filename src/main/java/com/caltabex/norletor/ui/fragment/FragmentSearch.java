/*
 * Search screen with two states: a pre-search panel of saved history tags and hot tags, and a
 * result list. A keyboard action or a tap on a tag runs search, which records the term in
 * historyMap, saves the map through SpHelper and requests results. Non-empty results are flattened
 * into searchResult and shown in slices of 30, and onLoadMore adds the next slice from that local
 * list without a new request. Tapping a row opens a course or meeting screen, or fetches a daily
 * item and plays it in a FragmentPlayHelper panel, which then receives key presses. isShowHistory
 * records which state is visible.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.internal.BaselineLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.bean.SearchResultV2Bean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.SearchRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.FragmentPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.SearchTitleItem;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.SearchResultProvider;
import com.caltabex.norletor.ui.provider.SearchTitleProvider;
import com.caltabex.norletor.utils.XUtils;
import com.caltabex.norletor.view.DefineLoadView;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.j;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.a_2;
import com.google.android.flexbox.FlexboxLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

@c(a = R.layout.fragment_search)
public class FragmentSearch extends FragmentBind
        implements SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.llHistorySearch)
    LinearLayout llHistorySearch;
    @BindView(R.id.searchHistoryTag)
    FlexboxLayout searchHistoryTag;
    @BindView(R.id.searchHotTag)
    FlexboxLayout searchHotTag;
    @BindView(R.id.searchLine)
    BaselineLayout searchLine;
    @BindView(R.id.llSearchBefore)
    LinearLayout llSearchBefore;
    @BindView(R.id.rv_items)
    SwipeMenuRecyclerView rvItems;
    /**
     * Holds only the rows shown so far; these are always a prefix of searchResult in the same
     * order, so a row's position also indexes searchResult.
     */
    private g mAdapter;
    private FragmentPlayHelper mFragmentPlayHelper;
    /**
     * Comes from the "Source" bundle argument; history and hot terms are loaded only when isFind()
     * returns true for it.
     */
    private String source;
    /**
     * Comes from the optional "Key" argument; it is shown as the hint and can replace the typed
     * text when a keyboard action fires.
     */
    private String defSearchValue;
    /**
     * A single request object reused for every search, in which only title changes; it is built
     * with getHttpTaskKey() when the field is initialized.
     */
    private SearchRequest mSearchRequest = new SearchRequest(getHttpTaskKey());
    /**
     * True while the pre-search panel is showing; the cancel button uses it to choose between
     * going back to history and finish().
     */
    private boolean isShowHistory = true;
    /**
     * Starts false, so at most four history tags plus an expand icon are built; only the icon's
     * click sets it to true.
     */
    private boolean showAllHistory = false;
    /**
     * Keys are the search terms and each value equals its key, so searching the same term again
     * adds no second tag; tag order follows HashMap iteration order, not search order.
     */
    private HashMap<String, String> historyMap;
    /**
     * Hot terms from SpHelper, loaded only when isFind() is true; tags are added in list order.
     */
    private ArrayList<String> historyHotMap;
    private a_2.b tvSelector = a_2.a().c(s.a(3f))
            .a(s.c(R.color.c_f7f7f7)).b(s.c(R.color.pressed_color));
    /**
     * 1-based page of the local result slices; showSearchReult resets it and onLoadMore increments
     * it.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * The whole flattened result of the last non-empty search, which paging slices without any
     * further request.
     */
    private Items searchResult = new Items();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once a daily item has created the play helper, every key event goes to it and its result
        // is returned; before that, the default handling applies.
        if (mFragmentPlayHelper != null) {
            return mFragmentPlayHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void getBundleData(Bundle data) {
        super.getBundleData(data);
        // data must be non-null; "Source" decides whether history and hot terms are read from
        // SpHelper.
        source = data.getString("Source");
        if (isFind()) {
            historyMap = SpHelper.getSearchHistory("SearchHistory");
            historyHotMap = SpHelper.getSearchHot();
        }
        if (data.containsKey("Key")) {
            defSearchValue = data.getString("Key");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        XUtils.showSoftInput(activity(), etSearch);
        if (!TextUtils.isEmpty(defSearchValue)) {
            etSearch.setHint(defSearchValue);
        }
        //只显示搜索历史
        etSearch.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (q.a(s.toString())) {
                    d.a(new View[]{rvItems});
                    d.b(new View[]{llSearchBefore});
                    refreshHistoryTag();
                    isShowHistory = true;
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO, SEARCH, NEXT and DONE all start a search; returning false leaves the
                // keyboard's own handling of the action in place.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        String searchValue = etSearch.getText().toString();
                        // When the conditions on the typed text and defSearchValue hold,
                        // defSearchValue is written into the field, so the field shows the term
                        // that is searched.
                        if (q.a(searchValue) && q.b(defSearchValue)) {
                            searchValue = defSearchValue;
                            etSearch.setText(searchValue);
                        }
                        if (q.b(searchValue)) {
                            search(searchValue);
                        }
                        break;
                }
                return false;
            }
        });

        mAdapter = new g(new Items());
        SearchResultProvider.Course courseSection = new SearchResultProvider.Course();
        rvItems.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Works because the adapter rows are a prefix of searchResult, as noted on
                // mAdapter.
                b searchResultItem = (b) searchResult.get(position);
                if (searchResultItem instanceof SearchResultV2Bean.CourseResultItem) {
                    SearchResultV2Bean.CourseResultItem courseResultItem =
                            (SearchResultV2Bean.CourseResultItem) searchResultItem;
                    // Course and course-content results take the same path: fetch courseDetail for
                    // the item's id, then open the online meeting screen when isMeeting is 1 and
                    // the course detail screen otherwise.
                    if (courseResultItem.isCourse()) {
                        Api.get().courseDetail(m.a(courseResultItem.getItem().getId()),
                                new f<CourseBean>() {
                                    @Override
                                    public void onSuccess(CourseBean courseBean) {
                                        if (courseBean.isMeeting == 1) {
                                            RouterHelper.startOnlineMeeting(activity(), courseBean.id);
                                        } else {
                                            RouterHelper.startCourseDetail(activity(), courseBean.id);
                                        }
                                    }
                                });
                    } else if (courseResultItem.isCourseContent()) {
                        Api.get().courseDetail(m.a(courseResultItem.getItem().getId()),
                                new f<CourseBean>() {
                                    @Override
                                    public void onSuccess(CourseBean courseBean) {
                                        if (courseBean.isMeeting == 1) {
                                            RouterHelper.startOnlineMeeting(activity(), courseBean.id);
                                        } else {
                                            RouterHelper.startCourseDetail(activity(), courseBean.id);
                                        }
                                    }
                                });
                    } else if (courseResultItem.isDaily()) {
                        // A daily result is fetched between showLoading and dismissLoading and
                        // then played through MusicManager; the play helper is created on first
                        // use and reused after that, which is also when onKeyDown starts passing
                        // keys to it.
                        Api.get().dailyNewsDetail(m.a(courseResultItem.getItem().getId()), new f<DailyBean>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onFinish() {
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess(DailyBean dailyBean) {
                                MusicManager.getInstance().play(dailyBean);
                                if (null == mFragmentPlayHelper) {
                                    mFragmentPlayHelper = new FragmentPlayHelper(activity());
                                }
                                mFragmentPlayHelper.show();
                            }
                        });
                    }

                } else if (searchResultItem instanceof SearchResultV2Bean.MeetResultItem) {
                    // Meeting results open their detail screen directly, with no request.
                    SearchResultV2Bean.MeetResultItem meetResultItem =
                            (SearchResultV2Bean.MeetResultItem) searchResultItem;
                    RouterHelper.startMeetingDetail(activity(),
                            m.a(meetResultItem.getItem().getId()));
                }
            }
        });
        // Maps row classes to providers; the click handler above acts only on CourseResultItem and
        // MeetResultItem rows, so taps on LineTenItem or SearchTitleItem rows do nothing.
        mAdapter.register(SearchResultV2Bean.CourseResultItem.class, courseSection);
        SearchResultProvider.Meetting meetting = new SearchResultProvider.Meetting();
        mAdapter.register(SearchResultV2Bean.MeetResultItem.class, meetting);
        LineTenProvider lineTenProvider = new LineTenProvider();
        mAdapter.register(LineTenItem.class, lineTenProvider);
        SearchTitleProvider searchTitleProvider = new SearchTitleProvider();
        mAdapter.register(SearchTitleItem.class, searchTitleProvider);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        // One DefineLoadView serves as both footer and load-more view, and this fragment is the
        // load-more listener, so the list's load-more trigger calls onLoadMore below.
        DefineLoadView footerView = new DefineLoadView(activity());
        rvItems.addFooterView(footerView);
        rvItems.setLoadMoreView(footerView);
        rvItems.setLoadMoreListener(this);
        rvItems.setAdapter(mAdapter);
        refreshHistoryHotTag();

        refreshHistoryHotTag();
        // Starts in the history state with an empty field.
        showHistoryView();
    }

    private void search(String searchValue) {
        mSearchRequest.title = searchValue;
        // Without historyMap, meaning isFind() was false when the bundle was read, the method ends
        // here, with no history entry and no request.
        if (historyMap == null) return;
        final String key = searchValue;
        // Keyed by the term itself, so repeating a search keeps a single entry.
        historyMap.put(key, key);
        refreshHistoryTag();
        // The whole map is saved on every search, before the request result is known.
        SpHelper.saveSearchHistory("SearchHistory", historyMap);
        Api.get().search(mSearchRequest, new f<ArrayList<SearchResultV2Bean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(ArrayList<SearchResultV2Bean> searchResultBeans) {
                // Passes the term captured when the search started, not the current field text, to
                // build the result rows.
                showSearchReult(key, searchResultBeans);
            }
        });
    }

    private void showSearchReult(String key, ArrayList<SearchResultV2Bean> searchResultBeans) {
        // An empty result goes back to the history panel through showHistoryView, which also
        // clears the field.
        if (searchResultBeans.isEmpty()) {
            shortToast(R.string.empty_list);
            showHistoryView();
            isShowHistory = true;
            j.b(etSearch);
        } else {
            isShowHistory = false;
            d.b(new View[]{rvItems});
            d.a(new View[]{llSearchBefore});
            // The previous result is replaced rather than appended to, and paging starts again at
            // page 1.
            searchResult.clear();
            searchResult.addAll(SearchResultV2Bean.convertResult(key, searchResultBeans));
            int start;
            int end;
            page = 1;
            start = (page - 1) * pageSize;
            end = page * pageSize;
            // With 25 items, end is 30, so all 25 rows show and hasMore is false; with 70 items,
            // rows 0 to 29 show and hasMore is true.
            if (searchResult.size() <= end) {
                mAdapter.refresh(searchResult);
                rvItems.loadMoreFinish(false, false);
            } else {
                mAdapter.refresh(searchResult.subList(start, end));
                rvItems.loadMoreFinish(false, true);
            }
        }
    }


    @Override
    @OnClick({R.id.rb_cancel, R.id.ivSearchDel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_cancel:
                // While results are showing, cancel returns to history and clears the field; from
                // history it closes the screen.
                if (!isShowHistory) {
                    showHistoryView();
                    etSearch.setText("");
                    j.b(etSearch);
                } else {
                    finish();
                }
                break;
            case R.id.ivSearchDel:
                DialogHelper.Builder builder = new DialogHelper.Builder(activity());
                builder.message = "确定清空搜索历史记录？";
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
                        // Empties the in-memory map, stores null under the same "SearchHistory"
                        // key, and redraws through the empty branch of refreshHistoryTag.
                        historyMap.clear();
                        SpHelper.saveSearchHistory("SearchHistory", null);
                        refreshHistoryTag();
                    }
                };
                DialogHelper.showAlertDialog(builder);
                break;
        }
    }

    /**
     * Builds one tag view; a tap fills the field, puts the cursor at the end and searches that
     * term, so history tags and hot tags behave the same way.
     */
    private TextView creatTextView(final String key) {
        TextView textView = new TextView(activity());
        textView.setBackground(tvSelector.a());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(s.c(R.color.c_838383));
        textView.setText(key);
        textView.setTextSize(14);
        textView.setPadding(s.a(10f), s.a(9f), s.a(10f), s.a(9f));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                search(key);
            }
        });
        return textView;
    }

    private void refreshHistoryTag() {
        // With a null or empty map, the separator, header and tag container are passed to d.a and
        // no tags are built.
        if (historyMap == null || historyMap.isEmpty()) {
            d.a(new View[]{searchLine, llHistorySearch, searchHistoryTag});
            return;
        }
        d.b(searchLine, llHistorySearch, searchHistoryTag);
        // Tags are rebuilt from scratch on each call, so repeated calls do not stack views.
        searchHistoryTag.removeAllViews();
        int index = 0;
        for (String key : historyMap.keySet()) {
            // Indexes 0 to 3 give four tags, and index 4 becomes the expand icon instead of a
            // fifth tag, with later keys skipped; with 7 terms this shows 4 tags plus the icon,
            // and after a tap all 7 tags show with no icon.
            if (index <= 3 || showAllHistory) {
                TextView textView = creatTextView(key);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(s.a(15f), s.a(15f), 0, 0);
                searchHistoryTag.addView(textView, params);
            } else if (index == 4) {
                ImageView imageView = new ImageView(activity());
                // The icon is a fixed square, s.a(32f) on each side, with the same margins as the
                // tags.
                final float size = s.a(32f);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams((int) size, (int) size);
                params.setMargins(s.a(15f), s.a(15f), 0, 0);
                imageView.setBackground(tvSelector.a());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.search_list_ic_unfold_normal);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAllHistory = true;
                        refreshHistoryTag();
                    }
                });
                searchHistoryTag.addView(imageView, params);
            }
            index++;
        }

    }

    private void refreshHistoryHotTag() {
        // Clears first, so a repeated call does not duplicate hot tags; with no list, the
        // container stays empty.
        searchHotTag.removeAllViews();
        if (historyHotMap == null) return;
        for (String hotKey : historyHotMap) {
            TextView textView = creatTextView(hotKey);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(s.a(10f), s.a(10f), 0, 0);
            searchHotTag.addView(textView, params);
        }

    }

    private void showHistoryView() {
        isShowHistory = true;
        d.b(new View[]{llSearchBefore});
        d.a(new View[]{rvItems});
        // setText("") also fires the text watcher registered in onFirstUserVisible.
        etSearch.setText("");
        refreshHistoryTag();
    }

    public boolean isFind() {
        return q.a(source, "SearchTypeFind");
    }

    @Override
    public boolean fixStatusBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the play helper only if a daily item created it.
        if (mFragmentPlayHelper != null) {
            mFragmentPlayHelper.onDestroy();
        }
    }

    @Override
    public void onLoadMore() {
        int start;
        int end;
        // Takes the next slice of searchResult: page 2 covers 30 to 60, and end is clamped to
        // size, so with 45 items it adds rows 30 to 44 and reports no more.
        page++;
        start = (page - 1) * pageSize;
        end = page * pageSize;
        int size = searchResult.size();
        if (end > size) {
            end = size;
        }
        // Skips an empty slice; for example, with 60 items page 3 gives start 60 and end clamped
        // to 60, so nothing is added.
        if (start != end) {
            mAdapter.addAll(searchResult.subList(start, end));
        }
        // hasMore stays true until the slices reach the end of searchResult.
        rvItems.loadMoreFinish(false, end != size);
    }


}
