/*
 * Holds a history message result as plain public fields: a status string, a total count and a list
 * of rows with id, time, user, content and ip.
 */
package com.caltabex.norletor.bean.Live;

import com.fast.library.Adapter.multi.b;

import java.util.List;

public class HistoryMessageBean {

    public String status;
    public int total;
    public List<RowsDTO> rows;


    public static class RowsDTO implements b {

        public String id;
        public String optime;
        public String status;
        public String userId;
        public String personnelName;
        public String content;
        public String ip;


    }
}
