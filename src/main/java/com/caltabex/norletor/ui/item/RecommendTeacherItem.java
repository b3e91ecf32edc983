/*
 * Wraps a list of ProfessionalBean records under the b interface; beans stays null until a caller
 * assigns it.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.ProfessionalBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class RecommendTeacherItem implements b {

    /**
     * 老师数据
     */
    public ArrayList<ProfessionalBean> beans;

}
