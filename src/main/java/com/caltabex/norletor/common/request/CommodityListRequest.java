/*
 * Builds a paged commodity list query. Chainable setters turn small integer choices into the codes
 * the server expects, and add() writes them out as string parameters.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class CommodityListRequest extends BaseRequest {
    private int commodityTypeId = 1;//1 图书 2 杂志回执 3 U盘 4 笔记本 -1 不限
    private String order = "start"; // sell 月销售数量 start 好评
    private String identity = "XZ"; // XZ 学者 TEA 领导 JZ 教师 -1 不限
    private int pageSize = 10;
    /**
     * Stays at -1 until firstPage() is called. A fresh request therefore sends pageNo=-1, along
     * with commodityTypeId=1, identity=XZ, order=start and pageSize=10.
     */
    private int pageNo = -1;

    public CommodityListRequest(String url) {
        super(url);
    }
    // 0 全部 1 图书 2 杂志 3 U盘 4笔记本
    public CommodityListRequest shopType(int shopType){
        // Choice 0 stores -1, which add() leaves out. Values outside 0–4 leave the current type
        // unchanged.
        switch (shopType){
            case 0 :
                commodityTypeId = -1;
                break;
            case 1 :
                commodityTypeId = 1;
                break;
            case 2 :
                commodityTypeId = 2;
                break;
            case 3 :
                commodityTypeId = 3;
                break;
            case 4 :
                commodityTypeId = 4;
                break;
        }
        return this;
    }

    // -1 全部 0 学者  1 领导  2 教师
    public CommodityListRequest identity(int identityType){
        // -1 clears identity to null. Values other than -1, 0, 1 and 2 keep the current code.
        switch (identityType){
            case -1 :
                identity = null;
                break;
            case 0 :
                identity = "XZ";
                break;
            case 1 :
                identity = "TEA";
                break;
            case 2 :
                identity = "JZ";
                break;
        }
        return this;
    }


    // 0 月销量最高 1 好评最多
    public CommodityListRequest sell(int type){
        // Every value except 1 produces "sell". Neither branch yields the initial "start" value.
        switch (type){
            case 0 :
                order = "sell";
                break;
            case 1 :
                order = "star";
                break;
            default :
                order = "sell";
                break;
        }
        return this;
    }

    public CommodityListRequest firstPage(){
        pageNo = 1;
        return this;
    }

    public CommodityListRequest nextPage(){
        // Called without firstPage(), this moves pageNo from -1 to 0.
        pageNo += 1;
        return this;
    }



    @Override
    public void add(m params) {
        if(commodityTypeId != -1){
            addParams("commodityTypeId", String.valueOf(commodityTypeId));
        }
        addParams("identity",identity);
        addParams("order",order);
        addParams("pageSize", String.valueOf(pageSize));
        addParams("pageNo", String.valueOf(pageNo));
    }

}
