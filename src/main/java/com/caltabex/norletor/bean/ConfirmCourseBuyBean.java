/*
 * Wraps the cart courses chosen for checkout so the whole selection can be passed as one
 * Parcelable, and sums them into a price string.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.utils.m;

import java.util.ArrayList;

public class ConfirmCourseBuyBean implements Parcelable {

    private ArrayList<CarCourseBean> list;

    public ConfirmCourseBuyBean() {
    }

    protected ConfirmCourseBuyBean(Parcel in) {
        this.list = in.createTypedArrayList(CarCourseBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CarCourseBean> getList() {
        return list;
    }

    public void setList(ArrayList<CarCourseBean> list) {
        this.list = list;
    }

    /**
     * Folds the list: each step hands the running total and one course's getPrice to m.a and keeps
     * the result, and then the other m.a overload turns the total into the returned string. The
     * list must be set first, because a null list throws NullPointerException. An empty list
     * passes 0 straight to the final m.a.
     */
    public String getPrice() {
        double price = 0;
        for (CarCourseBean bean : list) {
            price = m.a(new double[]{price, bean.getPrice()});
        }
        return m.a(price);
    }

    public static final Parcelable.Creator<ConfirmCourseBuyBean> CREATOR = new Parcelable.Creator<ConfirmCourseBuyBean>() {
        @Override
        public ConfirmCourseBuyBean createFromParcel(Parcel source) {
            return new ConfirmCourseBuyBean(source);
        }

        @Override
        public ConfirmCourseBuyBean[] newArray(int size) {
            return new ConfirmCourseBuyBean[size];
        }
    };
}
