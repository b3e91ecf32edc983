/*
 * Builds the ordered item list for a page of sections, reading each section from data stored by ID
 * and skipping those for which hasData is false. The constructor stores an empty BannerItem under
 * BANNER before any load. getItems assembles fixed header items, then each present section
 * preceded by a divider, in a fixed order. createTags adds one Tag per ID listed there.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.FindSearchItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.find.FindModuleItem;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 列表数据帮助类
 */
public class FindDataHelper extends AbsDataHelper {

    public FindDataHelper(OnLoadSuccessCallBack _callBack){
        super(_callBack);
        setData(ID.BANNER, new BannerItem());
    }

    @Override
    public ArrayList<b> getItems(){
        ArrayList<b> list = new ArrayList<>();
        // Fixed header: a spacer, the search item, the banner and the module item lead the list on
        // every call, in this order.
        list.add(new LineTenItem(R.dimen.dp_35, R.color.white  , R.dimen.dp_0, R.dimen.dp_0));
        list.add(new FindSearchItem());

        // Falls back to a fresh BannerItem so the banner slot is present even when no banner data
        // is held.
        if(hasData(ID.BANNER)) {
            list.add(getData(ID.BANNER));
        } else {
            list.add(new BannerItem());
        }
        list.add(new FindModuleItem());
        // Sections appear in this display order, which is not the ID order; for example KJKCOURSE
        // (10) follows COURSE (2). Each is preceded by the same divider built from dp_0_5, line
        // and two dp_10 resources.
        if(hasData(ID.EVERY_DAY_NEWS)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.EVERY_DAY_NEWS));
        }
        if(hasData(ID.COURSE)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.COURSE));
        }
        if(hasData(ID.KJKCOURSE)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.KJKCOURSE));
        }
        if(hasData(ID.TEARCH)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.TEARCH));
        }
        if(hasData(ID.LISTEN)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.LISTEN));
        }
        if(hasData(ID.EBOOK)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.EBOOK));
        }
        // The AD section also gets a transparent dp_10 item above and below it, so together with
        // its divider it adds four items in all.
        if(hasData(ID.AD)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(new LineTenItem(R.dimen.dp_10, R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
            list.add(getData(ID.AD));
            list.add(new LineTenItem(R.dimen.dp_10, R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
        }
        if(hasData(ID.SHOP)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.SHOP));
        }
        if(hasData(ID.MEETING)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.MEETING));
        }
        if(hasData(ID.UNION)){
            list.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            list.add(getData(ID.UNION));
        }
        return list;
    }

    @Override
    public void createTags(ArrayList<Tag> tags){
        // Adds a tag for nine of the twelve IDs; EVERY_DAY_NEWS, LISTEN and SHOP get none here.
        tags.add(Tag.create(ID.BANNER));
        tags.add(Tag.create(ID.COURSE));
        tags.add(Tag.create(ID.TEARCH));
        tags.add(Tag.create(ID.MEETING));
        tags.add(Tag.create(ID.UNION));
        tags.add(Tag.create(ID.EBOOK));
        tags.add(Tag.create(ID.AD));
        tags.add(Tag.create(ID.KJKCOURSE));
        tags.add(Tag.create(ID.SEARCHKEY));
    }

    /**
     * Keys for stored section data; the values 0 to 11 are distinct and serve as the arguments to
     * hasData, getData, setData and Tag.create.
     */
    public interface ID {
        int BANNER = 0;
        int EVERY_DAY_NEWS = 1;
        int COURSE = 2;
        int TEARCH = 3;
        int LISTEN = 4;
        int SHOP = 5;
        int MEETING = 6;
        int UNION   = 7;
        int EBOOK   = 8;
        int AD      = 9;
        int KJKCOURSE = 10;
        int SEARCHKEY = 11;
    }
}
