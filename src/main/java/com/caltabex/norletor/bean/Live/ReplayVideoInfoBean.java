/*
 * Plain data holder for one replay entry: id, encrypt flag and password, url, title, description,
 * room id, time, status, a time and number count pair, files and a record task id; no methods.
 */
package com.caltabex.norletor.bean.Live;

import com.fast.library.Adapter.multi.b;

import java.util.List;

public class ReplayVideoInfoBean {

    public String id;
    public boolean encrypt;
    public String password;
    public String url;
    public String title;
    public String descrption;
    public String roomId;
    public String optime;
    public boolean status;
    public CountDTO count;
    public List<FilesDTO> files;
    public String recordTaskId;


    public static class CountDTO {

        public int time;
        public int number;
    }

    /**
     * Rows implement b, so a list of files can be passed wherever b items are expected.
     */
    public static class FilesDTO implements b {

        public String id;
        public int recordType;
        public String recordId;
        public String recordName;
        public String url;
        public String optime;
        public String roomId;
        public String type;
    }
}
