/*
 * Holds a person's profile data as plain values: the outer object carries two string flags, a
 * notice string, a nested UserInfoBean and a nested ListBean of counts and balances. Every value
 * is a String except is_validate, which is an int. No number is parsed or checked here, so callers
 * that need arithmetic or comparisons must convert the strings themselves. Each getter returns the
 * field as stored, so a value never set comes back null, or 0 for is_validate. Both nested classes
 * are static, so they can be created and filled without an outer instance.
 */
package com.lorvolia.jihao.modules.main.bean;

public class PersonInfoBean {

    /**
     * Kept as a string flag that nothing in this class compares or interprets, so what its values
     * mean rests with the code reading it.
     */
    private String is_promoter;
    private String is_shop;
    /**
     * Null until setList is called, so code reading counts through getList() needs a null check
     * first.
     */
    private ListBean list;
    /**
     * Null until setUser_info is called, so getUser_info() can return null for an instance that
     * was never filled.
     */
    private UserInfoBean user_info;
    private String user_notice;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getIs_promoter() {
        return is_promoter;
    }

    public void setIs_promoter(String is_promoter) {
        this.is_promoter = is_promoter;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getUser_notice() {
        return user_notice;
    }

    public void setUser_notice(String user_notice) {
        this.user_notice = user_notice;
    }

    /**
     * Profile details of the user, each stored exactly as given. Amount-like fields such as
     * surplus, bonus and credit_line keep whatever text was set, with no formatting or rounding
     * applied here.
     */
    public static class UserInfoBean {

        private String name;
        private String avatar;
        private String last_time;
        private String surplus;
        private String bonus;
        private String order_count;
        private String user_rank;
        private String rank_points;

        /**
         * A primitive int, so an instance where this was never set reports 0 rather than null. It
         * is the only field in PersonInfoBean or its nested classes that cannot be null.
         */
        private int is_validate;

        private String credit_line;

        /**
         * Kept apart from credit_line: setting one never updates the other, so a caller that shows
         * both must set both.
         */
        private String formated_credit_line;
        private String shop_name;
        private String username;
        private String integral;
        private String parent_name;

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        /**
         * Returns 0 when setIs_validate was never called, because the int field keeps Java's
         * default.
         */
        public int getIs_validate() {
            return is_validate;
        }

        public void setIs_validate(int is_validate) {
            this.is_validate = is_validate;
        }

        public String getCredit_line() {
            return credit_line;
        }

        public void setCredit_line(String credit_line) {
            this.credit_line = credit_line;
        }

        public String getRank_points() {
            return rank_points;
        }

        public void setRank_points(String rank_points) {
            this.rank_points = rank_points;
        }

        public String getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(String user_rank) {
            this.user_rank = user_rank;
        }

        public String getFormated_credit_line() {
            return formated_credit_line;
        }

        public void setFormated_credit_line(String formated_credit_line) {
            this.formated_credit_line = formated_credit_line;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }
    }

    /**
     * Counters and balances grouped together, each held as text. A count such as goods_nums comes
     * back as the exact string set, e.g. "3", and must be parsed before it is added or compared.
     */
    public static class ListBean {

        private String goods_nums;
        private String not_pays;
        private String not_shouhuos;
        private String not_fahuo;
        private String not_comment;
        private String shouhou;
        private String user_money;
        private String user_points;
        private String not_use;
        private String have_use;
        private String pintuan;
        /**
         * Separate from UserInfoBean's bonus field; this code never copies a value between the
         * two.
         */
        private String bonus;

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getShouhou() {
            return shouhou;
        }

        public void setShouhou(String shouhou) {
            this.shouhou = shouhou;
        }

        /**
         * Declared between accessors but an ordinary ListBean field like the rest. It holds a
         * String, not a collection.
         */
        private String msg_list;

        public String getMsg_list() {
            return msg_list;
        }

        public void setMsg_list(String msg_list) {
            this.msg_list = msg_list;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public String getNot_pays() {
            return not_pays;
        }

        public void setNot_pays(String not_pays) {
            this.not_pays = not_pays;
        }

        public String getNot_shouhuos() {
            return not_shouhuos;
        }

        public void setNot_shouhuos(String not_shouhuos) {
            this.not_shouhuos = not_shouhuos;
        }

        public String getNot_fahuo() {
            return not_fahuo;
        }

        public void setNot_fahuo(String not_fahuo) {
            this.not_fahuo = not_fahuo;
        }

        public String getNot_comment() {
            return not_comment;
        }

        public void setNot_comment(String not_comment) {
            this.not_comment = not_comment;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_points() {
            return user_points;
        }

        public void setUser_points(String user_points) {
            this.user_points = user_points;
        }

        public String getNot_use() {
            return not_use;
        }

        public void setNot_use(String not_use) {
            this.not_use = not_use;
        }

        public String getHave_use() {
            return have_use;
        }

        public void setHave_use(String have_use) {
            this.have_use = have_use;
        }

        public String getPintuan() {
            return pintuan;
        }

        public void setPintuan(String pintuan) {
            this.pintuan = pintuan;
        }
    }
}
