/*
 * Declares the app's HTTP API as a Retrofit interface: every method is a form-encoded POST that
 * returns an RxJava Observable of the app's ResponseBody wrapper. The wrapper is typed with the
 * bean the caller reads, or left raw where no payload is read. Retrofit turns each @Field
 * parameter into a name-value pair of the request body. Each @POST value selects the target; all
 * but the last are relative paths on index.php that pick a controller with c and an action with a.
 * The calls cover the merchant centre, group buying, bargaining, checkout and WeChat payment,
 * orders and after-sales, addresses, favourites, messages, articles, login and the promotion
 * centre.
 */
package com.lorvolia.jihao.data.api;

import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.modules.bargain.bean.BargainBean;
import com.lorvolia.jihao.modules.bargain.bean.BargainGoodsBean;
import com.lorvolia.jihao.modules.bargain.bean.MyBargainBean;
import com.lorvolia.jihao.modules.business.bean.AccountReplay;
import com.lorvolia.jihao.modules.business.bean.BalanceDetailBean;
import com.lorvolia.jihao.modules.business.bean.BusinessCenterBean;
import com.lorvolia.jihao.modules.business.bean.BusinessGoodsBean;
import com.lorvolia.jihao.modules.business.bean.OrderListBean;
import com.lorvolia.jihao.modules.business.bean.WithdrawalsRecordBean;
import com.lorvolia.jihao.modules.fightgroup.bean.FightGroupBean;
import com.lorvolia.jihao.modules.fightgroup.bean.GoodsDetailBean;
import com.lorvolia.jihao.modules.fightgroup.bean.GroupDetailBean;
import com.lorvolia.jihao.modules.fightgroup.bean.GroupPriceBean;
import com.lorvolia.jihao.modules.fightgroup.bean.MyFightGroupBean;
import com.lorvolia.jihao.modules.goods.bean.ShareBean;
import com.lorvolia.jihao.modules.main.bean.BannerBean;
import com.lorvolia.jihao.modules.main.bean.CollectBean;
import com.lorvolia.jihao.modules.main.bean.HomeMenuBean;
import com.lorvolia.jihao.modules.main.bean.HomeProductBean;
import com.lorvolia.jihao.modules.main.bean.HotSale;
import com.lorvolia.jihao.modules.main.bean.MCategoryBean;
import com.lorvolia.jihao.modules.main.bean.MenuBean;
import com.lorvolia.jihao.modules.main.bean.NewsBean;
import com.lorvolia.jihao.modules.main.bean.NewsDetailBean;
import com.lorvolia.jihao.modules.main.bean.OrderBean;
import com.lorvolia.jihao.modules.main.bean.PersonInfoBean;
import com.lorvolia.jihao.modules.main.bean.WeChatLoginBean;
import com.lorvolia.jihao.modules.msg.bean.MsgBean;
import com.lorvolia.jihao.modules.msg.bean.MsgDetailBean;
import com.lorvolia.jihao.modules.orders.bean.CommitOrderBean;
import com.lorvolia.jihao.modules.orders.bean.ConfirmOrderBean;
import com.lorvolia.jihao.modules.orders.bean.HandlePriceBean;
import com.lorvolia.jihao.modules.orders.bean.OrderDetailBean;
import com.lorvolia.jihao.modules.orders.bean.RefundBean;
import com.lorvolia.jihao.modules.orders.bean.RefundDetailBean;
import com.lorvolia.jihao.modules.orders.bean.RefundOrderBean;
import com.lorvolia.jihao.modules.orders.bean.RefundServiceBean;
import com.lorvolia.jihao.modules.orders.bean.WXPayInfo;
import com.lorvolia.jihao.modules.promotioncenter.bean.AccountBean;
import com.lorvolia.jihao.modules.promotioncenter.bean.LevelBean;
import com.lorvolia.jihao.modules.promotioncenter.bean.MyGroupBean;
import com.lorvolia.jihao.modules.promotioncenter.bean.PromotionCenterBean;
import com.lorvolia.jihao.modules.promotioncenter.bean.RankingBean;
import com.lorvolia.jihao.modules.userinfo.bean.AddressBean;
import com.lorvolia.jihao.modules.userinfo.bean.CouponBean;
import com.lorvolia.jihao.modules.userinfo.bean.SingleAddressBean;
import com.lorvolia.jihao.modules.userinfo.bean.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Service {

    //获取商家中心数据
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=index")
    Observable<ResponseBody<BusinessCenterBean>> getBusinessInfo(@Field("user_id") String userId);

    //商家提现-----获取提现信息
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=account_raply")
    Observable<ResponseBody<AccountReplay>> accountReplay(@Field("user_id") String userId);

    //商家提现-----提交提现申请
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=ajax_account_raply")
    Observable<ResponseBody> accountReplay(@Field("user_id") String userId, @Field("user_note") String user_note);

    //推广中心----------分销 - 申请提现
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=new_account_raply")
    Observable<ResponseBody<AccountReplay>> promotionAccountReplay(@Field("user_id") String userId);

    //推广中心----------分销 - 提交提现申请
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=ajax_account_raply")
    Observable<ResponseBody> promotionAccountReplay(@Field("user_id") String userId, @Field("user_note") String user_note);


    //获取商家商品列表数据
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=goods_list")
    Observable<ResponseBody<BusinessGoodsBean>> getBusinessGoods(@Field("user_id") String userId, @Field("page") String page, @Field("limit") String limit);

    //获取用户在商家处的提现记录
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=account_log")
    Observable<ResponseBody<WithdrawalsRecordBean>> getBusinessWithdrawalsRecord(@Field("user_id") String userId, @Field("page") String page, @Field("limit") String limit);

    //获取用户在推广中心的提现记录
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=account_log")
    Observable<ResponseBody<WithdrawalsRecordBean>> getPromotionWithdrawalsRecord(@Field("user_id") String userId, @Field("page") String page, @Field("limit") String limit);

    //获取商家余额明细
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=account_list")
    Observable<ResponseBody<BalanceDetailBean>> getBusinessBalanceDetail(@Field("user_id") String userId, @Field("page") String page, @Field("limit") String limit);

    //获取商家订单列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=async_orders_list")
    Observable<ResponseBody<OrderListBean>> getBusinessOrder(@Field("user_id") String userId, @Field("page") String page, @Field("limit") String limit, @Field("type") String type);


    //获取拼团商品列表数据
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pin&a=asynclist")
    Observable<ResponseBody<FightGroupBean>> getFightGroupData(@Field("status") String status, @Field("page") String page, @Field("limit") String limit);

    //获取我的拼团列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pin&a=user_asynclist")
    Observable<ResponseBody<MyFightGroupBean>> getMyFightGroupData(@Field("user_id") String userId, @Field("page") String page, @Field("limit") String limit);

    //获取砍价商品列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=cut&a=asynclist")
    Observable<ResponseBody<BargainBean>> getBargainData(@Field("status") String status, @Field("page") String page, @Field("limit") String limit);

    /**
     * Loads the checkout summary for a user, posting type unchanged. It belongs to the flow
     * controller, along with commitOrder (done), commitOrderForTuan (GoBuy) and handlePrice
     * (select_shipping). handlePrice repeats user_id and type and adds bonus_id and shipping,
     * which are the same coupon and shipping fields that commitOrder submits.
     */
    @FormUrlEncoded
    @POST("index.php?m=apis&c=flow&a=checkout")
    Observable<ResponseBody<ConfirmOrderBean>> checkOrder(@Field("user_id") String user_id, @Field("type") String type);

    //提交订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=flow&a=done")
    Observable<ResponseBody<CommitOrderBean>> commitOrder(@Field("user_id") String user_id, @Field("payment") String payment,
                                                          @Field("shipping") String shipping, @Field("postscript") String postscript, @Field("rec_type") String rec_type
            , @Field("consignee") String consignee, @Field("mobile") String mobile, @Field("bonus_id") String bonus_id);

    //核销码查询
    @FormUrlEncoded
    @POST("index.php?m=apis&c=shop&a=check_tuan_code")
    Observable<ResponseBody> checkCode(@Field("user_id") String user_id, @Field("code") String code);

    //拼团
    @FormUrlEncoded
    @POST("index.php?m=apis&c=flow&a=GoBuy")
    Observable<ResponseBody<CommitOrderBean>> commitOrderForTuan(@Field("user_id") String user_id, @Field("payment") String payment,
                                                                 @Field("shipping") String shipping, @Field("postscript") String postscript);

    /**
     * Asks the server to reprice the checkout for a chosen shipping method and coupon and returns
     * the result as HandlePriceBean. This interface keeps no state between calls, so the chosen
     * shipping and bonus_id have to be passed again when the order is submitted with commitOrder.
     */
    @FormUrlEncoded
    @POST("index.php?m=apis&c=flow&a=select_shipping")
    Observable<ResponseBody<HandlePriceBean>> handlePrice(@Field("user_id") String user_id, @Field("type") String type, @Field("bonus_id") String bonus_id, @Field("shipping") String shipping);


    //获取用户地址列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=address_list")
    Observable<ResponseBody<List<AddressBean>>> getAddressList(@Field("user_id") String user_id);

    //获取单条地址信息
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=edit_address")
    Observable<ResponseBody<SingleAddressBean>> getAddress(@Field("user_id") String user_id, @Field("address_id") String address_id);

    //设置默认地址
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=is_default")
    Observable<ResponseBody> setDefaultAddress(@Field("user_id") String user_id, @Field("address_id") String address_id);

    //获取用户首页信息
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=index")
    Observable<ResponseBody<PersonInfoBean>> getUserInfo(@Field("user_id") String user_id);

    //获取优惠券列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=bonus")
    Observable<ResponseBody<List<CouponBean>>> getCouponData(@Field("user_id") String user_id, @Field("status") String status);

    //获取草团列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=promotion&a=asynclist")
    Observable<ResponseBody<HotSale>> getHotSale(@Field("user_id") String user_id, @Field("type") String type, @Field("page") String page, @Field("limit") String limit);


    //微信登录
    @FormUrlEncoded
    @POST("index.php?m=apis&c=wechat&a=subscribe")
    Observable<ResponseBody<WeChatLoginBean>> loginWeChat(@FieldMap Map<String, Object> params);

    //获取轮播图
    @FormUrlEncoded
    @POST("index.php?m=apis&c=index&a=lunbo")
    Observable<ResponseBody<List<BannerBean>>> getBanner(@Field("test") String test);

    //获取商品分类
    @FormUrlEncoded
    @POST("index.php?m=apis&c=category&a=top_all")
    Observable<ResponseBody<MCategoryBean>> getCategory(@Field("test") String test);

    @FormUrlEncoded
    @POST("index.php?m=apis&c=category&a=asynclist")
    Observable<ResponseBody<HomeProductBean>> getHomeProduct(@Field("type") String type, @Field("user_id") String user_id, @Field("cat_id") String cat_id, @Field("keywords") String keywords,
                                                             @Field("page") String page, @Field("limit") String limit, @Field("province_id") String province_id, @Field("city_id") String city_id);

    //获取微信支付信息
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pay&a=get_wx_key")
    Observable<ResponseBody<WXPayInfo>> getWxPayInfo(@Field("user_id") String user_id, @Field("order_id") String order_id);

    // 获取用户收藏商品列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=collection_list")
    Observable<ResponseBody<CollectBean>> getCollectList(@Field("user_id") String user_id, @Field("page") String page, @Field("limit") String limit);

    // 验证码
    @FormUrlEncoded
    @POST("index.php?m=apis&c=sms&a=send")
    Observable<ResponseBody> sendCode(@Field("mobile") String mobile, @Field("sms_code") String sms, @Field("flag") String flag);

    //获取订单列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=get_order_list")
    Observable<ResponseBody<OrderBean>> getOrderList(@Field("type") String type, @Field("user_id") String user_id, @Field("page") String page, @Field("limit") String limit);



    //获取文章首页菜单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=article&a=menu")
    Observable<ResponseBody<List<MenuBean>>> getMenu(@Field("test") String test);

    //获取文章、种草---------头部分类栏目
    @FormUrlEncoded
    @POST("index.php?m=apis&c=article&a=get_category")
    Observable<ResponseBody<List<HomeMenuBean>>> getHomeCategories(@Field("test") String test);

    //取消收藏
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=delete_collection")
    Observable<ResponseBody> deleteCollection(@Field("user_id") String user_id, @Field("rec_id") String rec_id);

    //收藏
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=add_collection")
    Observable<ResponseBody> collect(@Field("user_id") String user_id, @Field("goods_id") String goods_id);

    /* 种草社区——文章列表 */
    @FormUrlEncoded
    @POST("index.php?m=apis&c=article&a=fxlist_page")
    Observable<ResponseBody<NewsBean>> getNews(@Field("page") String page, @Field("limit") String limit);

    /* 种草社区——文章详情 */
    @FormUrlEncoded
    @POST("index.php?m=apis&c=article&a=info")
    Observable<ResponseBody<NewsDetailBean>> getNewsDetail(@Field("aid") String aid);

    //获取商品详情----商品id,用户id
    @FormUrlEncoded
    @POST("index.php?m=apis&c=goods&a=goods_detail")
    Observable<ResponseBody<com.lorvolia.jihao.modules.goods.bean.GoodsDetailBean>> getGoodsDetail(@Field("id") String id, @Field("user_id") String user_id);

    //商品详情——加入购物车
    @FormUrlEncoded
    @POST("index.php?m=apis&c=flow&a=add_to_cart")
    Observable<ResponseBody> addToCart(@Field("user_id") String user_id, @Field("goods_id") String id, @Field("spec") String spec, @Field("number") String number, @Field("quick") String quick, @Field("parent") String parent);

    // 获取商品属性价格
    @FormUrlEncoded
    @POST("index.php?m=apis&c=goods&a=price")
    Observable<ResponseBody<GroupPriceBean>> getGoodsSkuPrice(@Field("number") String number, @Field("goods_id") String goods_id, @Field("attr") String attr);

    //获取商品分享图
    @FormUrlEncoded
    @POST("index.php?m=apis&c=goods&a=make_ewm")
    Observable<ResponseBody<ShareBean>> getSharePhoto(@Field("user_id") String user_id, @Field("goods_id") String goods_id);

    //绑定手机号
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=act_bind_mobile")
    Observable<ResponseBody> bindPhone(@Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("mobile_code") String code, @Field("user_id") String user_id);

    //取消订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=cancel_order")
    Observable<ResponseBody> cancelOrder(@Field("user_id") String user_id, @Field("order_id") String order_id);

    //删除订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=order_delete")
    Observable<ResponseBody> deleteOrder(@Field("order_id") String order_id, @Field("user_id") String user_id);

    //手机号登录
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=mobile_login")
    Observable<ResponseBody<WeChatLoginBean>> phoneCodeLogin(@Field("mobile") String mobile, @Field("mobile_code") String code);

    //等级说明及升级
    @FormUrlEncoded
    @POST("index.php?m=apis&c=promoter&a=create_team")
    Observable<ResponseBody<LevelBean>> createTeam(@Field("from_id") String from_id, @Field("u") String u, @Field("user_id") String user_id);


    //发展下线
    @FormUrlEncoded
    @POST("index.php?m=apis&c=promoter&a=share")
    Observable<ResponseBody<MyGroupBean>> myGroup(@Field("user_id") String user_id);


    //订单详情
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=order_detail")
    Observable<ResponseBody<OrderDetailBean>> getOrderDetail(@Field("user_id") String user_id, @Field("order_id") String order_id);


    //确认收货
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=affirm_received")
    Observable<ResponseBody> confirmOfReceived(@Field("user_id") String user_id, @Field("order_id") String order_id);

    //获取账户明细记录
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=account_list")
    Observable<ResponseBody<AccountBean>> getAccountList(@Field("user_id") String user_id, @Field("page") String page, @Field("limit") String limit);

    //获取订单售后列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=aftermarket")
    Observable<ResponseBody<RefundServiceBean>> getRefundService(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("rec_id") String rec_id);

    //售后申请
    //以下参数必传
    //售后申请:user_id--用户标识 order_id--订单id  rec_id--商品标识 service_id--服务类型(1.换货 2.退货)--代表售后类型
    //售后详情:user_id--用户标识 order_id--订单id  rec_id--商品标识
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=returns_apply")
    Observable<ResponseBody<RefundBean>> getRefund(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("rec_id") String rec_id, @Field("id") String service_id);

    //获取售后订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=aftermarket_done")
    Observable<ResponseBody<RefundOrderBean>> getRefundOrder(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("rec_id") String rec_id);

    //售后提交订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=aftermarket_done")
    Observable<ResponseBody<RefundOrderBean>> commitRefundOrder(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("rec_id") String rec_id, @Field("service_id") String service_id,
                                                                @Field("back_num") String back_num, @Field("reason") String reason,
                                                                @Field("description") String description, @Field("address_id") String address_id, @Field("return_price") String return_price);

    // 发布留言
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=service")
    Observable<ResponseBody> commitCustomService(@Field("user_id") String user_id, @Field("msg_type") String msg_type, @Field("msg_title") String msg_title,
                                                 @Field("msg_content") String msg_content);

    //获取留言
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=msg_list")
    Observable<ResponseBody<MsgBean>> getMsgData(@Field("user_id") String user_id, @Field("page") String page, @Field("limit") String limit);

    //获取拼团商品详情
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pin&a=info")
    Observable<ResponseBody<GoodsDetailBean>> getFightGroupGoodsDetail(@Field("user_id") String user_id, @Field("act_id") String act_id);

    //退货
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=to_return")
    Observable<ResponseBody> backGoods(@Field("user_id") String user_id, @Field("ret_id") String ret_id, @Field("back_invoice_no") String back_invoice_no, @Field("back_other_shipping") String back_other_shipping);

    //提交拼团订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pin&a=buy")
    Observable<ResponseBody> commitGroup(@Field("user_id") String user_id, @Field("act_id") String act_id, @Field("level") String level, @Field("pt_id") String pt_id, @Field("spec") String spec, @Field("number") String number);

    //获取拼团详情
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pin&a=pt_view")
    Observable<ResponseBody<GroupDetailBean>> getGroupDetail(@Field("user_id") String user_id, @Field("pt_id") String pt_id);

    //提交砍价订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=cut&a=buy")
    Observable<ResponseBody> commitBargainOrder(@Field("user_id") String user_id, @Field("id") String id);

    //获取拼团商品价格
    @FormUrlEncoded
    @POST("index.php?m=apis&c=pin&a=price")
    Observable<ResponseBody<GroupPriceBean>> getGroupPrice(@Field("number") String number, @Field("goods_id") String goods_id, @Field("level") String level, @Field("act_id") String act_id, @Field("attr") String attr);

    //获取砍价商品详情
    @FormUrlEncoded
    @POST("index.php?m=apis&c=cut&a=info")
    Observable<ResponseBody<BargainGoodsBean>> getBargainGoodsData(@Field("user_id") String user_id, @Field("id") String id);


    //参与砍价
    @FormUrlEncoded
    @POST("index.php?m=apis&c=cut&a=join")
    Observable<ResponseBody> joinBargain(@Field("user_id") String user_id, @Field("id") String id);

    //帮砍一刀
    @FormUrlEncoded
    @POST("index.php?m=apis&c=cut&a=bid")
    Observable<ResponseBody> bargainMe(@Field("user_id") String user_id, @Field("id") String id, @Field("actuid") String actuid);

    //获取我的砍价列表
    @FormUrlEncoded
    @POST("index.php?m=apis&c=cut&a=user_asynclist")
    Observable<ResponseBody<MyBargainBean>> getMyBargainData(@Field("user_id") String user_id, @Field("page") String page, @Field("limit") String limit);

    //获取售后详情
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=aftermarket_detail")
    Observable<ResponseBody<RefundDetailBean>> getRefundDetail(@Field("user_id") String user_id, @Field("ret_id") String ret_id);

    /* 种草社区——发布留言 */
    @FormUrlEncoded
    @POST("index.php?m=apis&c=article&a=add_comments")
    Observable<ResponseBody> commitNewsComment(@Field("user_id") String user_id, @Field("article_id") String article_id, @Field("content") String email);

    //获取某个留言的回复
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=ajax_msg_detail")
    Observable<ResponseBody<MsgDetailBean>> getMsgDetail(@Field("msg_id") String msg_id, @Field("page") String page, @Field("limit") String limit);

    //发布回复
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=ajax_send_message")
    Observable<ResponseBody> sendMessage(@Field("msg_id") String msg_id, @Field("user_id") String user_id, @Field("mes_content") String mes_content);

    //取消售后订单
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=cancel_service")
    Observable<ResponseBody> cancelRefund(@Field("user_id") String user_id, @Field("ret_id") String ret_id);

    //修改用户信息
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=profile")
    Observable<ResponseBody> changeUserInfo(@Field("user_id") String user_id, @Field("is_update") String is_update, @Field("email") String email, @Field("mobile_phone") String mobile_phone, @Field("real_name") String real_name);

    //获取用户信息
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=profile")
    Observable<ResponseBody<UserInfo>> getUserInfo(@Field("user_id") String user_id, @Field("is_update") String is_update);

    //编辑、添加地址
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=add_address")
    Observable<ResponseBody> editAddress(@Field("user_id") String user_id, @Field("address_id") String address_id, @Field("country") String country,
                                         @Field("province") String province, @Field("city") String city,
                                         @Field("district") String district, @Field("address") String address, @Field("consignee") String consignee,
                                         @Field("mobile") String mobile, @Field("default") String is_default);

    //修改密码
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=edit_password")
    Observable<ResponseBody> changePassword(@Field("user_id") String user_id, @Field("old_password") String old_password, @Field("new_password") String new_password, @Field("comfirm_password") String mobile_phone);

    //删除收货地址
    @FormUrlEncoded
    @POST("index.php?m=apis&c=user&a=del_address_list")
    Observable<ResponseBody> deleteAddressList(@Field("user_id") String user_id, @Field("address_id") String address_id);

    //获取业绩排行榜
    @FormUrlEncoded
    @POST("index.php?m=apis&c=promoter&a=rank_list")
    Observable<ResponseBody<RankingBean>> getPerformanceList(@Field("user_id") String user_id, @Field("type") String type);

    /**
     * Fetches the promotion centre summary for one user from the promoter controller, which
     * createTeam, myGroup and getPerformanceList also use. Withdrawals for this centre go instead
     * through the user controller's new_account_raply and ajax_account_raply, via
     * promotionAccountReplay. This mirrors the shop controller actions that accountReplay uses for
     * merchants.
     */
    @FormUrlEncoded
    @POST("index.php?m=apis&c=promoter&a=index")
    Observable<ResponseBody<PromotionCenterBean>> getPromotionCenterData(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("https://api.example/index.php?m=apis&c=user&a=login")
    Observable<ResponseBody<WeChatLoginBean>> phoneLogin(@Field("username") String username, @Field("password") String password);
}
