package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class UnionCourseItem implements b {


    /**
     * Null until assigned.
     */
    public ArrayList<UnionCourse> beans;

    public static class UnionCourse implements b {

        /**
         * id	Int	否
         * unionSchool	String	否	所属行业学院
         * title	String	否	标题
         * coverImg	String	否	封面
         * author	String	否	作者
         * createTime	String	否	时间
         */

        public int id;
        public String unionSchool;
        public String title;
        public String coverImg;
        public String author;
        public String createTime;

        /**
         * Converts to a CourseBean that carries only id, title and cover image. unionSchool,
         * author and createTime are not copied.
         */
        public CourseBean get() {
            CourseBean bean = new CourseBean();
            bean.id = id;
            bean.title = title;
            bean.coverImg = coverImg;
            return bean;
        }
    }

}
