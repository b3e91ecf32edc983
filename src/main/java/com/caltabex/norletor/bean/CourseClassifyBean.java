/*
 * Course category that can be passed in a Parcel and shown as an adapter row. all() builds a
 * sentinel entry with id "-999" that stands for every category, and isAll and getName recognise
 * it. Only id, name and img go through the Parcel, so allImg comes back as 0 after a transfer.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.R;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

public class CourseClassifyBean implements Parcelable, b {
    public String id;
    public String name;



    private String img;
    public int allImg;

    /**
     * The sentinel has no img. It uses a local drawable in allImg instead.
     */
    public static CourseClassifyBean all() {
        CourseClassifyBean bean = new CourseClassifyBean();
        bean.id = "-999";
        bean.name = "全部";
        bean.allImg = R.drawable.course_ic_all_normal;
        return bean;
    }

    public boolean isAll() {
        return q.a("-999", id);
    }

    /**
     * The sentinel shows a longer label than its stored name "全部".
     */
    public String getName() {
        if (isAll()) {
            return "全部课程";
        }
        return name;
    }

    public CourseClassifyBean() {

    }


    /**
     * The read order id, name, img must match writeToParcel.
     */
    protected CourseClassifyBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        img = in.readString();
    }

    public static final Creator<CourseClassifyBean> CREATOR = new Creator<CourseClassifyBean>() {
        @Override
        public CourseClassifyBean createFromParcel(Parcel in) {
            return new CourseClassifyBean(in);
        }

        @Override
        public CourseClassifyBean[] newArray(int size) {
            return new CourseClassifyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(img);
    }

    public String getImg() {
        // The raw img value is resolved through XUtils.getImg on each call.
        return XUtils.getImg(img);
    }
}
