/*
 * Box item of ProfessionalBean entries with a fixed title, with showMore cleared to false.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.ProfessionalBean;

import java.util.ArrayList;

public class FindTeacherItem extends BoxItem<ProfessionalBean> {
    public FindTeacherItem(ArrayList<ProfessionalBean> list) {
        super("名师推荐",list);
        showMore=false;
    }
}
