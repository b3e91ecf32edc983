/*
 * Holds a banner item and a ListenRemmandItem for a list and signals when both loads have
 * finished. Loaders call setBannerData and setListenData, then bannerFinish and listenFinish.
 * refresh calls loadSuccess once both flags are set, until clean clears them.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.ListenRemmandItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class ListenDataHelper {

    private ListenRemmandItem listenItem            = new ListenRemmandItem();
    private BannerItem        bannerItem            = new BannerItem();
    private OnLoadSuccessCallBack callBack;
    private boolean               bannerLoad  = false;
    private boolean               listenLoad = false;

    public ListenDataHelper(){
        this.bannerItem.images = BannerItem.defaultData();
    }

    public void setOnLoadCallBack(OnLoadSuccessCallBack _callBack){
        callBack = _callBack;
    }

    public ArrayList<b> getItems(){
        ArrayList<b> list = new ArrayList<>();
        list.add(bannerItem);
        // The listen section is shown only once a non-empty book list has been stored; the banner
        // is always first.
        if(null != listenItem.beans && !listenItem.beans.isEmpty()){
            list.add(listenItem);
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

    public void listenFinish(){
        listenLoad = true;
        refresh();
    }

    synchronized public void refresh(){
        // If either finish method is called again before clean, loadSuccess fires again.
        if(bannerLoad && listenLoad && null != callBack){
            callBack.loadSuccess();
        }
    }

    public void setBannerData(ArrayList<BannerBean> _banners){
        if(null != _banners && !_banners.isEmpty()){
            bannerItem.images = _banners;
        }
    }

    public void setListenData(ArrayList<BookBean> _books){
        // Null or empty input leaves the previous beans in place.
        if(null != _books && !_books.isEmpty()){
            listenItem.beans = _books;
        }
    }
}
