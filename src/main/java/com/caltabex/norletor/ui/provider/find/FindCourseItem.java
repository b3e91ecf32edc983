/*
 * Course box item whose type, set to PT or KJK by the two factory methods, decides its routing and
 * header handling; twoTitle carries a second heading. The constructor is private, so instances
 * come only from ptCourse and kjkCourse.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.CourseBean;

import java.util.ArrayList;

public class FindCourseItem extends BoxItem<CourseBean> {

    public String twoTitle = "";
    public String type = "";

    private FindCourseItem(ArrayList<CourseBean> data) {
        super("", data);
        // An empty string still turns showMore on; the factories then replace the text.
        setMoreText("");
    }

    public boolean isPgy() {
        // Putting the constant first keeps this false instead of throwing if type were null.
        return "PT".equals(type);
    }

    public boolean isKjk() {
        return "KJK".equals(type);
    }

    public static FindCourseItem ptCourse(ArrayList<CourseBean> data) {
        // Copies at most the first six entries: a list of 4 gives 4, a list of 10 gives its first
        // 6; data must not be null since size() is called on it.
        ArrayList<CourseBean> datas = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            if (i < data.size()) {
                datas.add(data.get(i));
            }
        }
        FindCourseItem findCourseItem = new FindCourseItem(datas);
        findCourseItem.title = "蒲公英大学";
        findCourseItem.twoTitle = "优课推荐";
        findCourseItem.setMoreText("查看全部");
        findCourseItem.type = "PT";
        return findCourseItem;
    }

    public static FindCourseItem kjkCourse(ArrayList<CourseBean> data) {
        // Same six-entry cap as ptCourse; only title, twoTitle and type differ.
        ArrayList<CourseBean> datas = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            if (i < data.size()) {
                datas.add(data.get(i));
            }
        }
        FindCourseItem findCourseItem = new FindCourseItem(datas);
        findCourseItem.title = "";
        findCourseItem.twoTitle = "课间课推荐";
        findCourseItem.setMoreText("查看全部");
        findCourseItem.type = "KJK";
        return findCourseItem;
    }
}
