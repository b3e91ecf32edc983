/*
 * Collects banner and e-book data for a list and reports when both loads have finished. Loaders
 * call setBannerData and setBookData, then bannerFinish and ebookFinish. Once both flags are true,
 * refresh calls the callback's loadSuccess, and clean resets the flags before a reload.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.find.FindEBookItem;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class EBookDataHelper {

    private BannerItem bannerItem             = new BannerItem();
    private FindEBookItem mEBookItem;
    private OnLoadSuccessCallBack callBack;
    private boolean               bannerLoad  = false;
    private boolean               listenLoad = false;

    public EBookDataHelper(){
        this.bannerItem.images = BannerItem.defaultData();
    }

    public void setOnLoadCallBack(OnLoadSuccessCallBack _callBack){
        callBack = _callBack;
    }

    public ArrayList<b> getItems(){
        ArrayList<b> list = new ArrayList<>();
        list.add(bannerItem);
        // Adds the e-book section only when a non-empty book list has been set; the banner is
        // listed every time.
        if(null != mEBookItem && null != mEBookItem.data && !mEBookItem.data.isEmpty()){
            list.add(mEBookItem);
        }
        return list;
    }

    public void clean(){
        bannerLoad = false;
        listenLoad = false;
    }

    public void bannerFinish(){
        bannerLoad = true;
        refresh();
    }

    public void ebookFinish(){
        listenLoad = true;
        refresh();
    }

    synchronized public void refresh(){
        // The flags stay true until clean, so after both loads any further finish call fires
        // loadSuccess again.
        if(bannerLoad && listenLoad && null != callBack){
            callBack.loadSuccess();
        }
    }

    public void setBannerData(ArrayList<BannerBean> _banners){
        // Null or empty input keeps the previous images, which start as BannerItem.defaultData().
        if(null != _banners && !_banners.isEmpty()){
            bannerItem.images = _banners;
        }
    }

    public void setBookData(ArrayList<EBookBean> _books){
        if(null != _books && !_books.isEmpty()){
            mEBookItem = new FindEBookItem(_books);
        }
    }
}
