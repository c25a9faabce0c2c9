// Shop server stand-in: accounts (SMS, logins, profile, password), addresses, coupons, favourites and
// customer-service messages.
package shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static shop.server.ShopServer.*;

class UserApi {
    static final String[] MSG_TYPES = {"留言", "投诉", "询问", "售后", "求购"};

    static void register(Map<String, Api> m) {
        m.put("user/index", UserApi::index);
        m.put("user/profile", UserApi::profile);
        m.put("user/edit_password", UserApi::password);
        m.put("sms/send", UserApi::sendSms);
        m.put("user/mobile_login", UserApi::mobileLogin);
        m.put("user/act_bind_mobile", UserApi::bindMobile);
        m.put("wechat/subscribe", UserApi::wechat);
        m.put("user/address_list", r -> map(r.s.where("addresses", "user_id", r.uid()), a -> address(r.s, a)));
        m.put("user/edit_address", r -> address(r.s, myAddress(r)));
        m.put("user/is_default", UserApi::setDefault);
        m.put("user/add_address", UserApi::saveAddress);
        m.put("user/del_address_list", UserApi::deleteAddress);
        m.put("user/bonus", UserApi::coupons);
        m.put("user/collection_list", UserApi::collections);
        m.put("user/add_collection", UserApi::toggleCollection);
        m.put("user/delete_collection", UserApi::deleteCollection);
        m.put("user/service", UserApi::newMessage);
        m.put("user/msg_list", r -> page(r, newest(r.s.where("messages", "user_id", r.uid()), "msg_time"), "data", x -> obj(
                "msg_id", str(x, "msg_id"), "msg_title", str(x, "msg_title"),
                "msg_type", MSG_TYPES[num(str(x, "msg_type"), 0)], "msg_time", time(lng(x, "msg_time")))));
        m.put("user/ajax_msg_detail", UserApi::thread);
        m.put("user/ajax_send_message", UserApi::reply);
    }

    static Object index(Req r) {
        JsonObject u = r.user();
        String id = str(u, "user_id");
        JsonObject shop = r.s.find("shops", "user_id", id);
        return obj("is_shop", str(u, "is_shop"), "is_promoter", str(u, "is_promoter"),
                "user_info", obj("name", r.s.nick(u), "avatar", r.s.img(str(u, "avatar")), "username", str(u, "user_name"),
                        "surplus", dec(bd(u, "user_money")), "user_rank", str(u, "rank_name"), "shop_name", str(shop, "shop_name"),
                        "parent_name", r.s.nick(r.s.userById(str(u, "parent_id")))),
                "list", obj("not_pays", count(r, id, "1"), "not_fahuo", count(r, id, "2"), "not_shouhuos", count(r, id, "3"),
                        "not_use", count(r, id, "5"), "pintuan", count(r, id, "7"), "shouhou", count(r, id, "10"),
                        "msg_list", "" + r.s.where("messages", "user_id", id).size(),
                        "goods_nums", "" + r.s.where("collections", "user_id", id).size(),
                        "bonus", "" + filter(r.s.where("coupons", "user_id", id), c -> "1".equals(couponStatus(c))).size(),
                        "user_money", dec(bd(u, "user_money"))));
    }

    static String count(Req r, String uid, String type) { return "" + OrderApi.orders(r.s, uid, type).size(); }

    static Object profile(Req r) {
        JsonObject u = r.user();
        if ("1".equals(r.p("is_update"))) {
            if (r.has("email")) {
                String e = r.p("email");
                if (!e.isEmpty() && !e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
                u.addProperty("email", e);
            }
            if (r.has("real_name")) u.addProperty("real_name", r.need("real_name", "姓名不能为空"));
            r.msg = "修改成功";
            return null;
        }
        return obj("real_name", str(u, "real_name"), "email", str(u, "email"), "mobile_phone", str(u, "mobile_phone"),
                "user_name", str(u, "user_name"), "avatar", r.s.img(str(u, "avatar")));
    }

    static Object password(Req r) {
        JsonObject u = r.user();
        String nw = r.need("new_password", "新密码不能为空");
        if (!r.p("old_password").equals(str(u, "password"))) throw new Fail("原密码错误");
        if (nw.length() < 6) throw new Fail("密码长度不能少于6位");
        if (!nw.equals(r.p("comfirm_password"))) throw new Fail("两次输入的密码不一致");
        u.addProperty("password", nw);
        r.msg = "密码修改成功";
        return null;
    }

    static String mobile(Req r) {
        String m = r.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        return m;
    }

    static Object sendSms(Req r) {
        String m = mobile(r);
        if ("bind_mobile".equals(r.p("flag")) && r.s.find("users", "mobile_phone", m) != null) throw new Fail("该手机号已被绑定");
        r.s.sms.put(m, String.format("%06d", r.s.rnd.nextInt(1000000)));
        r.msg = "验证码已发送";
        return null;
    }

    static void checkCode(Req r, String m) {
        String code = r.need("mobile_code", "请输入验证码"), sent = r.s.sms.get(m);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
        r.s.sms.remove(m);
    }

    static Object mobileLogin(Req r) {
        String m = mobile(r);
        checkCode(r, m);
        JsonObject u = r.s.find("users", "mobile_phone", m);
        if (u == null) u = newUser(r.s, "用户" + m.substring(7), "", m);
        r.msg = "登录成功";
        return obj("user_id", str(u, "user_id"));
    }

    static JsonObject newUser(ShopServer s, String nick, String avatar, String mobile) {
        return s.insert("users", "user_id", obj("user_name", nick, "nick_name", nick, "avatar", avatar, "mobile_phone", mobile,
                "password", "", "is_shop", "0", "is_promoter", "0", "parent_id", "", "user_money", "0.00", "frozen_money", "0.00",
                "rank_name", "注册用户", "reg", now()));
    }

    static Object bindMobile(Req r) {
        JsonObject u = r.user();
        String m = mobile(r);
        JsonObject other = r.s.find("users", "mobile_phone", m);
        if (other != null && other != u) throw new Fail("该手机号已被绑定");
        checkCode(r, m);
        u.addProperty("mobile_phone", m);
        r.msg = "绑定成功";
        return null;
    }

    static Object wechat(Req r) {
        String openid = r.need("openid", "微信授权失败");
        JsonObject u = r.s.find("users", "openid", openid);
        if (u == null) {
            u = newUser(r.s, r.p("nickname").isEmpty() ? "微信用户" : r.p("nickname"), r.p("headimgurl"), "");
            u.addProperty("openid", openid);
        }
        r.msg = "登录成功";
        return obj("user_id", str(u, "user_id"));
    }

    // ---- addresses ----

    static JsonObject address(ShopServer s, JsonObject a) {
        String p = s.regions.getOrDefault(str(a, "province"), ""), c = s.regions.getOrDefault(str(a, "city"), ""),
                d = s.regions.getOrDefault(str(a, "district"), "");
        return obj("address_id", str(a, "address_id"), "consignee", str(a, "consignee"), "mobile", str(a, "mobile"),
                "country", "1", "province", str(a, "province"), "city", str(a, "city"), "district", str(a, "district"),
                "country_name", "中国", "province_name", p, "city_name", c, "district_name", d, "address", str(a, "address"),
                "full_address", p + c + d + str(a, "address"), "is_default", str(a, "is_default"));
    }

    static JsonObject myAddress(Req r) {
        JsonObject a = r.s.need("addresses", "address_id", r.p("address_id"), "地址不存在");
        if (!str(a, "user_id").equals(r.uid())) throw new Fail("地址不存在");
        return a;
    }

    static JsonObject defaultAddress(ShopServer s, String uid) {
        for (JsonObject a : s.where("addresses", "user_id", uid)) if ("1".equals(str(a, "is_default"))) return a;
        return null;
    }

    static void makeDefault(ShopServer s, JsonObject a) {
        for (JsonObject o : s.where("addresses", "user_id", str(a, "user_id"))) o.addProperty("is_default", o == a ? "1" : "0");
    }

    static Object setDefault(Req r) {
        makeDefault(r.s, myAddress(r));
        r.msg = "设置成功";
        return null;
    }

    static Object saveAddress(Req r) {
        String uid = r.uid();
        JsonObject a = r.p("address_id").isEmpty() ? new JsonObject() : myAddress(r);
        String name = r.need("consignee", "收货人不能为空"), mobile = r.need("mobile", "手机号不能为空");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        String prov = r.need("province", "请选择所在地区"), city = r.need("city", "请选择所在地区"), dist = r.p("district");
        for (String id : new String[]{prov, city, dist})
            if (!id.isEmpty() && !r.s.regions.containsKey(id)) throw new Fail("所在地区不存在");
        String street = r.need("address", "详细地址不能为空");
        for (Object[] kv : new Object[][]{{"consignee", name}, {"mobile", mobile}, {"province", prov}, {"city", city},
                {"district", dist}, {"address", street}, {"user_id", uid}})
            a.addProperty((String) kv[0], (String) kv[1]);
        if (!a.has("address_id")) {
            a.addProperty("is_default", "0");
            r.s.insert("addresses", "address_id", a);
        }
        if ("1".equals(r.p("default")) || defaultAddress(r.s, uid) == null) makeDefault(r.s, a);
        r.msg = "保存成功";
        return obj("address_id", str(a, "address_id"));
    }

    static Object deleteAddress(Req r) {
        JsonObject a = myAddress(r);
        r.s.delete("addresses", a);
        List<JsonObject> rest = r.s.where("addresses", "user_id", str(a, "user_id"));
        if ("1".equals(str(a, "is_default")) && !rest.isEmpty()) makeDefault(r.s, rest.get(0));
        r.msg = "删除成功";
        return null;
    }

    // ---- coupons ----

    /** "1" unused, "3" used, "2" expired. */
    static String couponStatus(JsonObject c) {
        return "1".equals(str(c, "used")) ? "3" : lng(c, "use_end") < now() ? "2" : "1";
    }

    static Object coupons(Req r) {
        String st = r.p("status");
        if (!st.matches("[123]")) throw new Fail("优惠券状态不正确");
        return map(filter(r.s.where("coupons", "user_id", r.uid()), c -> st.equals(couponStatus(c))), c -> obj(
                "bonus_id", str(c, "bonus_id"), "type_name", str(c, "type_name"), "type_money", yuan(bd(c, "type_money")),
                "min_goods_amount", str(c, "min_goods_amount"), "use_startdate", day(lng(c, "use_start")),
                "use_enddate", day(lng(c, "use_end"))));
    }

    // ---- favourites ----

    static Object collections(Req r) {
        return page(r, newest(r.s.where("collections", "user_id", r.uid()), "rec_id"), "data", c -> {
            JsonObject g = r.s.find("goods", "goods_id", str(c, "goods_id"));
            return obj("rec_id", str(c, "rec_id"), "goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                    "goods_thumb", r.s.img(str(g, "goods_thumb")), "shop_price", yuan(CatalogApi.unit(g)),
                    "market_price", yuan(bd(g, "market_price")));
        });
    }

    static JsonObject collection(ShopServer s, String uid, String goodsId) {
        for (JsonObject c : s.where("collections", "user_id", uid)) if (str(c, "goods_id").equals(goodsId)) return c;
        return null;
    }

    static Object toggleCollection(Req r) {
        String uid = r.uid();
        JsonObject g = r.s.need("goods", "goods_id", r.p("goods_id"), "商品不存在");
        JsonObject c = collection(r.s, uid, str(g, "goods_id"));
        if (c != null) {
            r.s.delete("collections", c);
            r.msg = "已取消收藏";
            return null;
        }
        r.s.insert("collections", "rec_id", obj("user_id", uid, "goods_id", str(g, "goods_id"), "add_time", now()));
        r.msg = "收藏成功";
        return null;
    }

    static Object deleteCollection(Req r) {
        JsonObject c = r.s.need("collections", "rec_id", r.p("rec_id"), "收藏记录不存在");
        if (!str(c, "user_id").equals(r.uid())) throw new Fail("收藏记录不存在");
        r.s.delete("collections", c);
        r.msg = "删除成功";
        return null;
    }

    // ---- messages ----

    static Object newMessage(Req r) {
        String uid = r.uid(), type = r.p("msg_type");
        if (!type.matches("[0-4]")) throw new Fail("请选择留言类型");
        String title = r.need("msg_title", "请填写留言主题"), content = r.need("msg_content", "请填写留言内容");
        r.s.insert("messages", "msg_id", obj("user_id", uid, "msg_type", type, "msg_title", title, "msg_content", content,
                "msg_time", now(), "replies", new JsonArray()));
        r.msg = "提交成功";
        return null;
    }

    static Object thread(Req r) {
        JsonObject t = r.s.need("messages", "msg_id", r.p("msg_id"), "留言不存在");
        List<JsonObject> rows = map(list(t, "replies"), x -> obj("user_id", str(x, "user_id"), "msg_title", "回复：" + str(t, "msg_title"),
                "msg_content", str(x, "msg_content"), "msg_time", time(lng(x, "msg_time"))));
        rows.add(0, obj("user_id", str(t, "user_id"), "msg_title", str(t, "msg_title"), "msg_content", str(t, "msg_content"),
                "msg_time", time(lng(t, "msg_time"))));
        JsonObject p = page(r, rows, "data", x -> x);
        p.remove("loadst");
        return p;
    }

    static Object reply(Req r) {
        String uid = r.uid();
        JsonObject t = r.s.need("messages", "msg_id", r.p("msg_id"), "留言不存在");
        if (!str(t, "user_id").equals(uid)) throw new Fail("留言不存在");
        arr(t, "replies").add(obj("user_id", uid, "msg_content", r.need("mes_content", "回复内容不能为空"), "msg_time", now()));
        r.msg = "发送成功";
        return null;
    }
}
