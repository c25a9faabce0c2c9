/*
 * Mirrors one bargain product reply as nested holders. cut holds the activity and cut_goods the
 * product; pictures, cut_rank and user_cut_log are lists, and now_buy and chk_cut_limit are flags.
 * No class here has setters, so a value can only be read after the reply fills it, and an object
 * key absent from the reply leaves its holder null.
 */
package com.lorvolia.jihao.modules.bargain.bean;

import java.util.List;

/**
 * 砍价商品详情.
 */
public class BargainGoodsBean {
    private CutBean cut;
    /**
     * A primitive, so an absent key reads as false, with no separate missing state.
     */
    private boolean now_buy;
    private ChkJoinBean chk_join;
    private CutGoodsBean cut_goods;
    private String share_url;
    /**
     * Each of these lists can be null when its key is absent, and a caller must treat null apart
     * from an empty list.
     */
    private List<PicturesBean> pictures;
    private List<CutRankBean> cut_rank;
    private List<UserCutLogBean> user_cut_log;
    private boolean chk_cut_limit;

    public CutBean getCut() {
        return cut;
    }

    public boolean isNow_buy() {
        return now_buy;
    }

    public ChkJoinBean getChk_join() {
        return chk_join;
    }

    public CutGoodsBean getCut_goods() {
        return cut_goods;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<CutRankBean> getCut_rank() {
        return cut_rank;
    }

    public List<UserCutLogBean> getUser_cut_log() {
        return user_cut_log;
    }

    public boolean isChk_cut_limit() {
        return chk_cut_limit;
    }

    public static class CutBean {
        private String status_no;
        private String act_id;
        private String goods_name;
        /**
         * These are ints, unlike the string fields beside them, so both read as 0 when the reply
         * leaves them out, and comparing them needs no parsing.
         */
        private int start_time;
        private int end_time;

        public String getStatus_no() {
            return status_no;
        }

        public String getAct_id() {
            return act_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }
    }

    /**
     * Holds only new_price, so a null chk_join must be checked before reading it.
     */
    public static class ChkJoinBean {
        private String new_price;

        public String getNew_price() {
            return new_price;
        }
    }

    public static class CutGoodsBean {
        private String goods_id;
        private String goods_thumb;
        /**
         * Already formatted for display; this holder does not keep the raw price.
         */
        private String shop_price_formated;
        private String goods_desc;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public String getGoods_desc() {
            return goods_desc;
        }
    }

    public static class PicturesBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * rownum is a string, so sorting by it compares text and puts "10" before "2".
     */
    public static class CutRankBean {
        private String rownum;
        private String user_nickname;
        private String new_price;

        public String getRownum() {
            return rownum;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getNew_price() {
            return new_price;
        }
    }

    public static class UserCutLogBean {
        private String bid_user_nickname;
        private String formated_after_bid_price;
        private String formated_bid_price;

        public String getBid_user_nickname() {
            return bid_user_nickname;
        }

        public String getFormated_after_bid_price() {
            return formated_after_bid_price;
        }

        public String getFormated_bid_price() {
            return formated_bid_price;
        }
    }
}
