/*
 * Holds the home-screen reply that HomeModel.getHome passes to onsucHome when status is "0". It
 * has the error/status envelope and a data object with the unread count, the service phone, the
 * banners and the menu image addresses. Each banner entry carries its own image, target value and
 * jump type, all as strings.
 */
package com.example.yunhe.main.result;

import java.util.List;

/***
 *   首页的model data（轮播图、菜单图、未读消息数、客服电话）
 */

public class HomeResult {

    private String error;
    private String status;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * unread_num is the number of unread notices, 0 without a session.
     */
    public static class DataBean {

        /**
         * A primitive int, so a missing key reads as 0, the same as having no unread notices.
         */
        private int unread_num;
        private String service_tel;
        /**
         * Null, not empty, when the reply omits the banner key.
         */
        private List<BannerBean> banner;
        /**
         * Plain image strings in the order the server sent them.
         */
        private List<String> menu_imgs;

        public int getUnread_num() {
            return unread_num;
        }

        public void setUnread_num(int unread_num) {
            this.unread_num = unread_num;
        }

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<String> getMenu_imgs() {
            return menu_imgs;
        }

        public void setMenu_imgs(List<String> menu_imgs) {
            this.menu_imgs = menu_imgs;
        }

        /**
         * jump_type "0" means the banner opens nothing; otherwise value is the artwork id.
         */
        public static class BannerBean {

            private String img;
            /**
             * A string even when it carries an artwork id; convert it before using it as a number.
             */
            private String value;
            /**
             * Compared as text, so only the exact string "0" counts as opening nothing.
             */
            private String jump_type;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }
        }
    }
}
