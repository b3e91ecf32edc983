/*
 * Callback that hands over a province list together with a list of city lists.
 */
package com.caltabex.norletor.ui.listeners;

import com.caltabex.norletor.bean.CityBean;

import java.util.ArrayList;

public interface OnGetCityCallBack {

    void getCitySuccess(ArrayList<CityBean> provinces, ArrayList<ArrayList<CityBean>> citys);

}
