/*
 * Holds one product as a Parcelable so it can pass between Android components, with an optional
 * list of nested model entries that parcel through their own CREATOR. The outer parcel constructor
 * and writeToParcel walk the fields in one fixed order, and both handle the nested list last.
 * getPrice picks the effective price. The two selection fields at the bottom carry client-side
 * choices that stay only in memory.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

import java.util.List;

/**
 * 商品 bean
 */
public class GoodsBean implements Parcelable,b {

    public int id;
    public String name;
    public String coverImg;
    public int collectionsNum;
    public int sellNum;
    public boolean isRecomment;
    public double price;
    public double discountPrice;
    public String priceRange;
    public boolean hasCollect;
    public String summary;
    public String typeName;
    /**
     * 商品型号
     */
    public List<CommodityModelsBean> commodityModels;
    /**
     * 额外模块  用来记录是否选中 记录选中的数量
     */
    public int selectedBuyNumber = 1;
    /**
     * Starts at -1 until a model id is assigned; neither this field nor selectedBuyNumber is
     * written to the parcel, so a restored copy comes back with 1 and -1.
     */
    public int selectedModelId = -1;

    /**
     * Prefers the discount only when it is positive: price 99 with discountPrice 79 gives 79,
     * while a discountPrice of 0 or below falls back to 99.
     */
    public double getPrice() {
        return discountPrice > 0 ? discountPrice : price;
    }

    public static class CommodityModelsBean implements Parcelable {
        public double discountPrice;
        public int id;
        public String name;
        public double price;
        public int store;

        public CommodityModelsBean() {
        }


        /**
         * Reads in exactly the order writeToParcel writes (discountPrice, id, name, price, store);
         * changing one side alone would shift every later value.
         */
        protected CommodityModelsBean(Parcel in) {
            this.discountPrice = in.readDouble();
            this.id = in.readInt();
            this.name = in.readString();
            this.price = in.readDouble();
            this.store = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.discountPrice);
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeDouble(this.price);
            dest.writeInt(this.store);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CommodityModelsBean> CREATOR = new Creator<CommodityModelsBean>() {
            @Override
            public CommodityModelsBean createFromParcel(Parcel source) {
                return new CommodityModelsBean(source);
            }

            @Override
            public CommodityModelsBean[] newArray(int size) {
                return new CommodityModelsBean[size];
            }
        };


    }

    public GoodsBean() {
    }

    protected GoodsBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.coverImg = in.readString();
        this.collectionsNum = in.readInt();
        this.sellNum = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.isRecomment = in.readByte() != 0;
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.priceRange = in.readString();
        this.hasCollect = in.readByte() != 0;
        this.summary = in.readString();
        this.typeName = in.readString();
        // Relies on writeTypedList having written the list last; a null list is written as a
        // marker and comes back as null rather than empty.
        this.commodityModels = in.createTypedArrayList(CommodityModelsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coverImg);
        dest.writeInt(this.collectionsNum);
        dest.writeInt(this.sellNum);
        dest.writeByte(this.isRecomment ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.priceRange);
        dest.writeByte(this.hasCollect ? (byte) 1 : (byte) 0);
        dest.writeString(this.summary);
        dest.writeString(this.typeName);
        dest.writeTypedList(this.commodityModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
