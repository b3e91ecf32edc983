/*
 * Collects the results of several separate loads and pushes them to the UI once every load has
 * reported in; each load is tracked by a Tag with an integer ID. Subclasses declare their tags in
 * createTags and build the shown list in getItems. Callers store each result with setData and then
 * call finish with the same ID. When refresh finds all tags finished, it hands getItems to the
 * bound adapter and then fires loadSuccess.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.find.BoxItem;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 请求多个接口回调到UI层，请继承该类实现功能
 * 继承之前需要了解
 */
public abstract class AbsDataHelper {

    private g mAdapter;
    private ArrayList<Tag> tags = new ArrayList<>();
    private OnLoadSuccessCallBack callBack;

    public AbsDataHelper(OnLoadSuccessCallBack callBack) {
        this.callBack = callBack;
        // createTags runs inside this constructor, before any subclass field initializers, so
        // implementations must not rely on subclass fields.
        createTags(tags);
    }

    public abstract void createTags(ArrayList<Tag> tags);

    public abstract ArrayList<b> getItems();

    public void bindAdapter(g mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Marks every tag with this ID as finished and re-checks them all. With tags 1 and 2,
     * finish(1) shows nothing and finish(2) triggers the adapter refresh and the callback. Call
     * setData first, because getItems may read the data at that moment.
     */
    public void finish(int id) {
        if (tags == null || tags.isEmpty()) return;
        for (Tag tag : tags) {
            if (tag.ID == id) {
                tag.isFinish = true;
                refresh();
            }
        }
    }

    public <T extends b> void setData(int id, T items) {
        if (tags == null || tags.isEmpty()) return;
        for (Tag tag : tags) {
            if (tag.ID == id) {
                tag.item = items;
            }
        }
    }

    public <T extends b> Tag<T> getTag(int id) {
        if (tags == null || tags.isEmpty()) return null;
        for (Object o : tags) {
            Tag<T> tag = (Tag<T>) o;
            if (tag.ID == id) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Null data gives false, a BoxItem counts only if its data list is non-empty, and any other
     * non-null item counts as present.
     */
    public boolean hasData(int id) {
        b items = getData(id);
        if (items != null) {
            if (items instanceof BoxItem) {
                return !((BoxItem) items).data.isEmpty();
            }
        } else {
            return false;
        }
        return true;
    }

    public <T extends b> T getData(int id) {
        Tag<T> tag = getTag(id);
        if (tag != null) {
            return tag.item;
        }
        return null;
    }

    /**
     * With an empty tag list the loop is skipped, so refresh reports success at once. Finishing a
     * tag again after all are done repeats the adapter refresh and the callback.
     */
    public synchronized void refresh() {
        boolean isFinish = true;
        if (tags != null && !tags.isEmpty()) {
            for (Object o : tags) {
                Tag tag = (Tag) o;
                if (!tag.isFinish) {
                    isFinish = false;
                    break;
                }
            }
        }
        if (isFinish) {
            if (mAdapter != null) {
                mAdapter.refresh(getItems());
            }
            if (callBack != null) {
                callBack.loadSuccess();
            }
        }
    }

    public static class Tag<T extends b> {
        public int ID;
        public boolean isFinish = false;
        public T item;

        public static Tag create(int id) {
            Tag tag = new Tag<>();
            tag.ID = id;
            return tag;
        }
    }
}
