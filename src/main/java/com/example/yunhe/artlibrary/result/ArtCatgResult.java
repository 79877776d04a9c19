/*
 * Carries the list of top-level artwork categories, each with an id and a name, plus a select flag
 * that the client flips to mark the highlighted one. The list is held as given, so its order is
 * the order in which it was filled.
 */
package com.example.yunhe.artlibrary.result;

import java.util.List;

/***
 *   藏品一级分类的model data
 */

public class ArtCatgResult {

    private String error;
    private String status;
    /**
     * Null, not empty, if no data array is set, so check it before iterating.
     */
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * select is set on the client only (the highlighted category); it is not in the JSON and starts false.
     */
    public static class DataBean {

        /**
         * catg_id is text, so compare ids with equals, not ==.
         */
        private String catg_id;
        private String name;
        private boolean select;

        public String getCatg_id() {
            return catg_id;
        }

        public void setCatg_id(String catg_id) {
            this.catg_id = catg_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
