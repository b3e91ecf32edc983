/*
 * Shows a paged list of news rows whose server endpoint depends on the "Source" string read in
 * getBundleData, so that method must run before any request. onRefresh and onLoadMore share
 * mRequest: refresh resets it to the first page, load-more advances it, and a failed load-more
 * calls roll on it. The two listeners feed results into the adapter, where PgyNewsProvider draws
 * each NewsBean row. Tapping a row fetches that entry's detail by id and opens its title and
 * content through CommonRouter.startWeb.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.NewsBean;
import com.caltabex.norletor.common.CommonRouter;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentPgyNews extends FragmentBindList {

	/**
	 * Compared against three literals by isPgyNews, isUnionNews and isUnionHuoDongNews; if it
	 * matches none of them, onRefresh and onLoadMore send no request at all.
	 */
	private String source;
	/**
	 * Stays 0 when the arguments carry no "Item" key; sent as blockId only for the two union
	 * sources.
	 */
	private int id;

	/**
	 * One request object holds the page position for both refresh and load-more, and its add
	 * override appends blockId after the base parameters for the union sources only.
	 */
	private PageRequest mRequest = new PageRequest(getHttpTaskKey()) {
		@Override
		public void add(m params) {
			super.add(params);
			if (isUnionNews()) {
				addParams("blockId", String.valueOf(id));
			} else if (isUnionHuoDongNews()) {
				addParams("blockId", String.valueOf(id));
			}
		}
	};

	@Override
	protected void getBundleData(Bundle bundle) {
		super.getBundleData(bundle);
		source = bundle.getString("Source");
		// Without this guard id keeps its default of 0 rather than reading a missing key.
		if (bundle.containsKey("Item")) {
			id = bundle.getInt("Item");
		}
	}

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();
		mLlRefreshLoad.setBackgroundColor(Color.WHITE);
		mRecyclerView.addItemDecoration(new c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).c());

		// The union source replaces the title that bindTitleBarText supplies with its own text.
		if (isUnionNews()) {
			setTitleBarText("全部动态");
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// Rejects a tap at or past the end of the loaded data, so the cast below only sees rows
		// the adapter actually holds.
		if (mAdapter.getData() == null || position >= mAdapter.getData().size()) {
			return;
		}

		final NewsBean bean = (NewsBean) mAdapter.getData().get(position);
		// Only the union source uses unionDynamicsDetail; every other source, including
		// UnionHuoDongNew, falls through to schoolNewsDetail.
		if (isUnionNews()) {
			Api.get().unionDynamicsDetail(bean.id, new f<NewsBean>() {
				@Override
				public void onStart() {
					showLoading();
				}

				@Override
				public void onFinish() {
					dismissLoading();
				}

				@Override
				public void onSuccess(NewsBean bean) {
					// This bean is the detail response and shadows the tapped row, so the page
					// shows the fetched title and content.
					CommonRouter.startWeb(activity(), bean.title, null, bean.content);
				}
			});
		} else {
			Api.get().schoolNewsDetail(bean.id, new f<NewsBean>() {
				@Override
				public void onStart() {
					showLoading();
				}

				@Override
				public void onFinish() {
					dismissLoading();
				}

				@Override
				public void onSuccess(NewsBean bean) {
					CommonRouter.startWeb(activity(), bean.title, null, bean.content);
				}
			});
		}

	}

	@Override
	public g getAdapter() {
		// One row type only: every NewsBean in the list is drawn by PgyNewsProvider.
		g adapter = new g(new Items());
		adapter.register(NewsBean.class, new PgyNewsProvider());
		return adapter;
	}

	@Override
	public void onRefresh() {
		// Resets paging first, so a pull-to-refresh after three load-mores asks for the first page
		// again instead of the fourth.
		mRequest.firstPage();
		if (isPgyNews()) {
			Api.get().pgyNews(mRequest, refreshListener);
		} else if (isUnionNews()) {
			Api.get().unionDynamics(mRequest, refreshListener);
		} else if (isUnionHuoDongNews()) {
			Api.get().unionNews(mRequest, refreshListener);
		}
	}

	@Override
	public void onLoadMore() {
		// Moves to the next page before sending; the error path in loadMoreListener calls roll on
		// this same request.
		mRequest.nextPage();
		if (isPgyNews()) {
			Api.get().pgyNews(mRequest, loadMoreListener);
		} else if (isUnionNews()) {
			Api.get().unionDynamics(mRequest, loadMoreListener);
		} else if (isUnionHuoDongNews()) {
			Api.get().unionNews(mRequest, loadMoreListener);
		}
	}

	/**
	 * A non-empty first page replaces the adapter data and reports from its size whether more
	 * pages exist; an empty one shows the empty-list text instead.
	 */
	private f<ArrayList<NewsBean>> refreshListener = new f<ArrayList<NewsBean>>() {
		@Override
		public void onStart() {
			firstLoading();
		}

		@Override
		public void onError(int code, String message) {
			firstLoadError(message);
		}

		@Override
		public void onSuccess(ArrayList<NewsBean> list) {

			if (!list.isEmpty()) {
				loadSuccess(XUtils.hasMoreData(list.size()));
				mAdapter.refresh(list);
			} else {
				firstLoadEmpty(s.b(R.string.empty_list));
			}

		}
	};


	/**
	 * Appends only non-empty pages, but calls loadSuccess for every result so an empty page still
	 * reports from its size of 0 whether more exist.
	 */
	private f<ArrayList<NewsBean>> loadMoreListener = new f<ArrayList<NewsBean>>() {

		@Override
		public void onError(int code, String message) {
			// Called before the error is shown, pairing with the nextPage call made in onLoadMore.
			mRequest.roll();
			mRecyclerView.loadMoreError(code, message);
		}

		@Override
		public void onSuccess(ArrayList<NewsBean> list) {
			if (!list.isEmpty()) {
				mAdapter.addAll(list);

			}
			loadSuccess(XUtils.hasMoreData(list.size()));

		}
	};


	/**
	 * Each of these checks passes a fixed literal first and source second; onRefresh, onLoadMore
	 * and the request's add test them in this order.
	 */
	public boolean isPgyNews() {
		return q.a((CharSequence) "PgyNews", (CharSequence) source);
	}

	public boolean isUnionNews() {
		return q.a((CharSequence) "Union", (CharSequence) source);
	}

	public boolean isUnionHuoDongNews() {
		return q.a((CharSequence) "UnionHuoDongNew", (CharSequence) source);
	}

	/**
	 * Binds title and createTime to tv_title and tv_time, and loads coverImg into iv_img through
	 * XUtils.setNormalImg.
	 */
	private class PgyNewsProvider extends com.fast.library.Adapter.multi.c<NewsBean> {

		@Override
		protected int getItemLayoutId() {
			return R.layout.item_pgy_news;
		}

		@Override
		protected void convert(e holder, NewsBean bean, int position) {
			holder.a(R.id.tv_title, (CharSequence) bean.title);
			holder.a(R.id.tv_time, (CharSequence) bean.createTime);
			XUtils.setNormalImg(holder.c(R.id.iv_img), bean.coverImg);
		}
	}

	/**
	 * Default title; onFirstUserVisible replaces it for the union source.
	 */
	@Override
	public String bindTitleBarText() {
		return "全部资讯";
	}

	@Override
	public boolean isShowTitleBar() {
		return true;
	}

	@Override
	public boolean isShowTitleBarBack() {
		return true;
	}
}
