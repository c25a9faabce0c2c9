/*
 * Wraps three kinds of home-screen rows in one type so a single multi-item list can hold them all:
 * a banner row carrying BannerEntity items, a menu row built from a MenuBean, and product rows.
 * getItemType returns the type field, and the multi-item adapter uses it to choose each row's
 * view. That field is TYPE_PRODUCT by default and changes only in the banner and menu constructors
 * or through setType. Product rows come from a HotSale entry, or from a HomeProductBean goods
 * entry through create, which calls the nine-string constructor. Fields that belong to the other
 * row kinds stay null; a menu row, for example, has no goods_id.
 */
package com.lorvolia.jihao.modules.main.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvolia.jihao.modules.main.bean.BannerBean;
import com.lorvolia.jihao.modules.main.bean.HomeProductBean;
import com.lorvolia.jihao.modules.main.bean.HotSale;
import com.lorvolia.jihao.modules.main.bean.MenuBean;

import java.util.List;

public class HomeProductEntity implements MultiItemEntity {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_MENU = 3;
    /**
     * Set only by comparing a promoter flag with "1", so it is false for "0", for null and for any
     * other value.
     */
    private boolean isPro = false;

    /**
     * True by default and assigned only by the HotSale constructor. Rows from create, the menu
     * constructor or the banner constructor keep true.
     */
    private boolean start = true;

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Starts as TYPE_PRODUCT, so any constructor that does not assign it yields a product row.
     */
    private int type = TYPE_PRODUCT;
    private String goods_id;
    private String promote_end_date;
    private String goods_name;
    private String shop_price;
    private String promote_money_formated;
    private String chief_money_formated;
    private String goods_thumb;
    /**
     * url, id, name and pic are filled only by the MenuBean constructor.
     */
    private String url;
    private String id;
    private String name;
    private String pic;
    private String market_price;

    public HomeProductEntity(HotSale.DataBean bean, boolean start){
        goods_id = bean.getGoods_id();
        goods_name = bean.getName();
        // The sale price is the one shown as the price; the regular price is shown struck through.
        shop_price = bean.getPromote_price();
        market_price = bean.getShop_price();
        // Without a promotion rule, both formatted amounts become empty strings rather than null,
        // so they can be shown without a null check.
        if (bean.getPromotion_rule()!=null){
            promote_money_formated = bean.getPromotion_rule().getPromote_money_formated();
            chief_money_formated = bean.getPromotion_rule().getChief_money_formated();
        } else {
            promote_money_formated = "";
            chief_money_formated = "";
        }

        goods_thumb = bean.getGoods_thumb();
        this.start = start;
        // promote_end_date holds the start date when start is true and the end date otherwise.
        // With start=false, for example, getPromote_end_date() returns the bean's end date.
        // Readers must check isStart() to know which date they have.
        if (start){
            promote_end_date = bean.getPromote_start_date();
        } else {
            promote_end_date = bean.getPromote_end_date();
        }
        type = HomeProductEntity.TYPE_PRODUCT;
        // "1".equals is called on the literal, so a null promoter flag gives false instead of
        // throwing.
        isPro = "1".equals(bean.getIs_promoter());
    }

    /**
     * Does not assign type or start, so the row is a product with start left true. No argument is
     * checked, and nulls are stored as given.
     */
    public HomeProductEntity(String goods_id,
                             String goods_name,
                             String shop_price,
                             String promote_money_formated,
                             String chief_money_formated,
                             String goods_thumb,
                             String promote_end_date,
                             String market_price,String is_pro) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.shop_price = shop_price;
        this.promote_money_formated = promote_money_formated;
        this.chief_money_formated = chief_money_formated;
        this.goods_thumb = goods_thumb;
        this.promote_end_date = promote_end_date;
        this.market_price = market_price;
        isPro = "1".equals(is_pro);
    }

    /**
     * Sets only the four menu fields and the type; every goods field stays null.
     */
    public HomeProductEntity(MenuBean menu){
        id = menu.getId();
        name = menu.getName();
        pic = menu.getPic();
        url = menu.getUrl();
        type = TYPE_MENU;
    }

    public void setType(int type) {
        this.type = type;
    }

    private List<BannerEntity> banners;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }


    /**
     * Stores the list reference itself, so later changes made to that same list show up in this
     * row.
     */
    public HomeProductEntity(List<BannerEntity> banners){
        this.banners = banners;
        type = TYPE_BANNER;
    }


    public static HomeProductEntity create(HomeProductBean.GoodslistBean goods) {
        HomeProductBean.GoodslistBean.PromotionRuleBean promotion_rule = goods.getPromotion_rule();
        String shop_price = "";
        // shop_price becomes the promote price when it is non-empty, and the regular shop price
        // otherwise; TextUtils.isEmpty counts both null and "" as empty. For example, a promote
        // price of "" with a shop price of "59.00" gives "59.00", while a promote price of "39.00"
        // gives "39.00". The same rule runs for "tuan" and for every other extension code.
        if ("tuan".equals(goods.getExtension_code())){
            if (!TextUtils.isEmpty(goods.getPromote_price())){
                shop_price = goods.getPromote_price();
            } else {
                shop_price = goods.getShop_price();
            }
        } else {
            if (!TextUtils.isEmpty(goods.getPromote_price())){
                shop_price = goods.getPromote_price();
            } else {
                shop_price = goods.getShop_price();
            }
        }
        // An empty string is passed as the promotion date, so rows built here carry no date. A
        // null promotion rule yields empty formatted amounts, as in the HotSale constructor.
        return new HomeProductEntity(goods.getGoods_id(),
                goods.getGoods_name(),
                shop_price,
                promotion_rule == null ? "" : promotion_rule.getPromote_money_formated(),
                promotion_rule==null?"":promotion_rule.getChief_money_formated(),
                goods.getGoods_thumb(),
                "",
                goods.getMarket_price(),
                goods.getIs_promoter());
    }

    public String getPromote_end_date() {
        return promote_end_date;
    }

    public void setPromote_end_date(String promote_end_date) {
        this.promote_end_date = promote_end_date;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getPromote_money_formated() {
        return promote_money_formated;
    }

    public void setPromote_money_formated(String promote_money_formated) {
        this.promote_money_formated = promote_money_formated;
    }

    public String getChief_money_formated() {
        return chief_money_formated;
    }

    public void setChief_money_formated(String chief_money_formated) {
        this.chief_money_formated = chief_money_formated;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    /**
     * Returns the stored row kind: 1 for banner rows, 3 for menu rows, and 2 for all others unless
     * setType changed it.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Holds one banner's id and image source; create copies both from a BannerBean without
     * checking them.
     */
    public static class BannerEntity {

        public BannerEntity(String id, String src) {
            this.id = id;
            this.src = src;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        private String id;
        private String src;

        public static BannerEntity create(BannerBean banner) {
            return new BannerEntity(banner.getId(),banner.getSrc());
        }
    }
}
