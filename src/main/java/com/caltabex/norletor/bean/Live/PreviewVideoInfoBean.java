/*
 * Plain data holder pairing a status string with rows that each carry an id, play model, path and
 * name.
 */
package com.caltabex.norletor.bean.Live;

import java.util.List;

public class PreviewVideoInfoBean {

    public String status;
    public List<RowsDTO> rows;

    public static class RowsDTO {

        public String id;
        public String playModel;
        public String path;
        public String name;
    }
}
