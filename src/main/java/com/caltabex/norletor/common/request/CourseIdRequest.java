/*
 * Request that sends one course id, converted to its decimal string, under the courseId key to the
 * given url.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class CourseIdRequest extends BaseRequest {

    private int courseId;

    public CourseIdRequest(String url, int courseId) {
        super(url);
        this.courseId = courseId;
    }

    @Override
    public void add(m params) {
        addParams("courseId", String.valueOf(courseId));
    }
}
