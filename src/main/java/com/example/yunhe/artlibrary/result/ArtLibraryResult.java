/*
 * Carries the artwork library page: the status and error strings wrap one DataBean that bundles
 * three lists, the artworks themselves, the dynasties and the second-level categories. Dynasty and
 * category entries are id and name pairs, while each artwork has an id, name, one image URL, image
 * height, credit code, price text and category name. Everything is stored as received; no list is
 * filtered, sorted or merged here.
 */
package com.example.yunhe.artlibrary.result;

import java.util.List;

/***
 *   藏品库列表的model data
 */

public class ArtLibraryResult {

    private String error;
    private String status;
    /**
     * Stays null if no data object is set, in which case none of the three lists can be reached.
     */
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

    public static class DataBean {

        /**
         * Each of these lists is null if never set, independently of the others, so a reply
         * carrying only artwork leaves dynasty and two_catgs null.
         */
        private List<ArtworkBean> artwork;
        private List<DynastyBean> dynasty;
        private List<TwoCatgsBean> two_catgs;

        public List<ArtworkBean> getArtwork() {
            return artwork;
        }

        public void setArtwork(List<ArtworkBean> artwork) {
            this.artwork = artwork;
        }

        public List<DynastyBean> getDynasty() {
            return dynasty;
        }

        public void setDynasty(List<DynastyBean> dynasty) {
            this.dynasty = dynasty;
        }

        public List<TwoCatgsBean> getTwo_catgs() {
            return two_catgs;
        }

        public void setTwo_catgs(List<TwoCatgsBean> two_catgs) {
            this.two_catgs = two_catgs;
        }

        /**
         * imgs is a single image URL in this list (an array only in the artwork detail).
         * price is kept as text and shown as it comes.
         */
        public static class ArtworkBean {

            private String artwork_id;
            private String name;
            private String imgs;
            /**
             * An int, so an unset height reads as 0; anything that sizes an image from it should
             * handle 0 instead of using it as a real height.
             */
            private int img_height;
            private String credit_code;
            /**
             * Stored as text, unlike the double price in ArtDetailResult and ArtInviteResult;
             * parse it before comparing or summing prices.
             */
            private String price;
            private String catg_name;

            public String getArtwork_id() {
                return artwork_id;
            }

            public void setArtwork_id(String artwork_id) {
                this.artwork_id = artwork_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public int getImg_height() {
                return img_height;
            }

            public void setImg_height(int img_height) {
                this.img_height = img_height;
            }

            public String getCredit_code() {
                return credit_code;
            }

            public void setCredit_code(String credit_code) {
                this.credit_code = credit_code;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCatg_name() {
                return catg_name;
            }

            public void setCatg_name(String catg_name) {
                this.catg_name = catg_name;
            }
        }

        public static class DynastyBean {

            /**
             * dynasty_id and catg_id below are Strings, so match selections with equals rather
             * than ==.
             */
            private String dynasty_id;
            private String dynasty_name;

            public String getDynasty_id() {
                return dynasty_id;
            }

            public void setDynasty_id(String dynasty_id) {
                this.dynasty_id = dynasty_id;
            }

            public String getDynasty_name() {
                return dynasty_name;
            }

            public void setDynasty_name(String dynasty_name) {
                this.dynasty_name = dynasty_name;
            }
        }

        /**
         * Same id and name shape as ArtCatgResult.DataBean but without its select flag, so the two
         * aren't interchangeable.
         */
        public static class TwoCatgsBean {

            private String catg_id;
            private String name;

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
        }
    }
}
