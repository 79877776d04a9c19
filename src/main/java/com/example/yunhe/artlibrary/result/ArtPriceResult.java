package com.example.yunhe.artlibrary.result;

/***
 *   价格筛选项（本地数据，不来自网络）
 */

public class ArtPriceResult {

    /**
     * code is the price_type sent to get_artwork, name the label shown in the list.
     */
    public static class DataBean {

        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
