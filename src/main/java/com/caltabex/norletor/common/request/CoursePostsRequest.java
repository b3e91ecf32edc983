/*
 * Paged request for a course's posts: add calls PageRequest.add first, then appends the course id
 * under courseId.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;

public class CoursePostsRequest extends PageRequest {

    private int courseId;

    public CoursePostsRequest(String url, int courseId) {
        super(url);
        this.courseId = courseId;
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("courseId", String.valueOf(courseId));
    }
}
