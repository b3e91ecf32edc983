/*
 * Shows download tasks in a list and keeps the rows current from download callbacks. The
 * constructor registers an inner listener with the DownloadHelper singleton. Progress copies the
 * sizes into the matching TaskInfo, success drops that task from the list, and an error flags it
 * as no longer downloading. Each of these then calls notifyDataSetChanged so getView rebinds the
 * rows. onDestroy is the matching teardown for the registration made in the constructor.
 */
package com.caltabex.norletor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.download.DownloadHelper;
import com.caltabex.norletor.download.service.DownLoadListener;
import com.caltabex.norletor.download.service.TaskInfo;
import com.caltabex.norletor.download.service.dbcontrol.bean.SQLDownLoadInfo;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.tools.d;
import com.fast.library.utils.r;

import java.util.ArrayList;

public class DownloadAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Starts empty, and the constructor keeps it so when given null or an empty list, so getCount
	 * never sees null. A non-empty list is used by reference, not copied, so removals here also
	 * change the caller's list.
	 */
	private ArrayList<TaskInfo> mListData = new ArrayList<>();
	private DownLoadListener mDownLoadListener = new DownloadManagerListener();

	public DownloadAdapter(Context context, ArrayList<TaskInfo> listData) {
		this.mContext = context;
		if (listData != null && !listData.isEmpty()) {
			this.mListData = listData;
		}
		// Registration happens on construction, so any adapter built must later get onDestroy.
		DownloadHelper.getInstance().registerListener(mDownLoadListener);
	}

	public void onDestroy() {
		DownloadHelper.getInstance().unRegisterListener();
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;//item布局中的对象
		// A Holder caches the view lookups once per inflated row and rides on the row as its tag.
		TaskInfo data = mListData.get(position);//数据源的实体类
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_down_loading, null);//下载item布局
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
			holder.fileProgress = (ProgressBar) convertView.findViewById(R.id.progress_bar);
			holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
			holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Every field is set on each call because a recycled row still shows the previous item's
		// values.
		XUtils.setNormalImg(holder.ivPic, data.getImg());
		holder.tvTitle.setText(data.getFileTitle());//下载页面item显示名称
		holder.fileProgress.setProgress(data.getProgress());
		// The size text is the downloaded size and the total size, each passed through r.a and
		// joined by a slash.
		d.a(holder.tvSize, r.a(mContext, data.getDownFileSize()) + "/" + r.a(mContext, data.getFileSize()));
		return convertView;
	}
	
	/***
	 * 移除指定位置的下载项
	 */
	public void remove(int position) {
		// An out-of-range position is ignored instead of throwing.
		if (position >= 0 && position < mListData.size()){
			mListData.remove(position);
			notifyDataSetChanged();	
		}
	}

	private class DownloadManagerListener implements DownLoadListener {
		@Override
		public void onStart(final SQLDownLoadInfo info) {
		}

		@Override
		public void onProgress(SQLDownLoadInfo info, boolean isDownLoadSuccess) {
			// Linear search by task ID. The break stops at the first match, so only one row per ID
			// is updated.
			for (TaskInfo taskInfo : mListData) {
				if (taskInfo.getTaskID().equals(info.getTaskID())) {
					taskInfo.setDownFileSize(info.getDownloadSize());
					taskInfo.setFileSize(info.getFileSize());
					notifyDataSetChanged();
					break;
				}
			}
		}

		@Override
		public void onStop(SQLDownLoadInfo info, boolean isDeleteTmpFile) {
		}

		@Override
		public void onSuccess(SQLDownLoadInfo info) {
			for (TaskInfo taskInfo : mListData) {
				if (taskInfo.getTaskID().equals(info.getTaskID())) {
					// Removing inside the for-each loop is only tolerated because break follows at
					// once. Continuing the loop after a removal would throw
					// ConcurrentModificationException.
					mListData.remove(taskInfo);
					notifyDataSetChanged();
					break;
				}
			}
		}

		@Override
		public void onError(SQLDownLoadInfo info) {
			for (TaskInfo taskInfo : mListData) {
				if (taskInfo.getTaskID().equals(info.getTaskID())) {
					// A failed task keeps its row and is only flagged as not downloading.
					taskInfo.setOnDownloading(false);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * Holds the four views of one row, so each is found by id only once per inflated view.
	 */
	static class Holder {
		TextView tvTitle = null;
		TextView tvSize = null;
		ProgressBar fileProgress = null;
		ImageView ivPic = null;
	}
}
