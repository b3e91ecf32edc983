/*
 * Collects a course appraisal in a CourseAppraiseBean keyed by course id and sends the whole bean,
 * serialized by i.a, as one appraiseVo parameter.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;
import com.fast.library.utils.i;

import java.util.ArrayList;

public class AppraiseRequest extends BaseRequest {
    public CourseAppraiseBean bean = new CourseAppraiseBean();
    private CourseAppraiseBean.ExpertAppraiseVos expertAppraiseVos= new CourseAppraiseBean.ExpertAppraiseVos();

    public AppraiseRequest(String url, int courseId) {
        super(url);
        bean.courseId = courseId;
    }

    /**
     * size is only the initial capacity: the list starts empty, and a negative size throws
     * IllegalArgumentException.
     */
    public void initExpert(int size){
        bean.expertAppraiseVos = new ArrayList<>(size);
    }

    @Override
    public void add(m params) {
        params.a("appraiseVo", i.a(bean));
    }

}
