// Shop server stand-in: buy-now cart, checkout, orders and their states, WeChat prepay parameters and
// after-sale applications (refund, return, exchange).
package shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static shop.server.ShopServer.*;

class OrderApi {
    static final String[] SERVICES = {"", "退货退款", "仅退款", "换货"};
    static final String[] SERVICE_DESC = {"", "已收到货，需要退还收到的货物", "未收到货，或与商家协商一致后申请", "已收到货，需要更换收到的货物"};

    static void register(Map<String, Api> m) {
        m.put("flow/add_to_cart", OrderApi::addToCart);
        m.put("flow/checkout", OrderApi::checkout);
        m.put("flow/select_shipping", r -> {
            JsonObject c = cart(r);
            BigDecimal sum = subtotal(c), fee = shipFee(r, r.p("shipping")), off = bd(coupon(r, r.p("bonus_id"), sum), "type_money");
            BigDecimal total = sum.add(fee).subtract(off).max(BigDecimal.ZERO);
            return obj("goods_amount", dec(sum), "shipping_fee", dec(fee), "bonus", dec(off), "amount", dec(total), "amount_formated", yuan(total));
        });
        m.put("flow/done", OrderApi::done);
        m.put("pay/get_wx_key", OrderApi::wxKey);
        m.put("user/get_order_list", r -> {
            if (!r.p("type").matches("[0-7]|10")) throw new Fail("订单类型不正确");
            return page(r, orders(r.s, r.uid(), r.p("type")), "data", o -> obj("order_id", str(o, "order_id"),
                    "order_sn", str(o, "order_sn"), "order_status", str(o, "status"), "order_status_name", statusName(o),
                    "shipping_id", str(o, "shipping_id"), "total_fee", yuan(bd(o, "total")), "goods_count", "" + count(o),
                    "goods_list", map(list(o, "goods"), g -> obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                            "goods_thumb", r.s.img(str(g, "goods_thumb")), "goods_number", str(g, "number"), "goods_price", yuan(bd(g, "price"))))));
        });
        m.put("user/order_detail", OrderApi::detail);
        m.put("user/cancel_order", OrderApi::cancel);
        m.put("user/order_delete", r -> {
            JsonObject o = order(r);
            if (!str(o, "status").matches("[456]")) throw new Fail("该订单不能删除");
            o.addProperty("deleted", "1");
            r.msg = "订单删除成功";
            return null;
        });
        m.put("user/affirm_received", r -> {
            JsonObject o = order(r);
            if (!"3".equals(str(o, "status"))) throw new Fail("该订单不能确认收货");
            o.addProperty("status", "4");
            r.msg = "确认收货成功";
            return null;
        });
        m.put("user/aftermarket", r -> obj("service_type", map(services(r, rec(r, order(r))), i -> obj("service_id", "" + i,
                "service_name", SERVICES[i], "service_desc", SERVICE_DESC[i]))));
        m.put("user/returns_apply", OrderApi::returnsApply);
        m.put("user/aftermarket_done", r -> r.has("service_id") ? applyReturn(r) : returnRecord(r));
        m.put("user/aftermarket_detail", OrderApi::returnDetail);
        m.put("user/to_return", r -> {
            JsonObject t = myReturn(r);
            if (!sendOut(t)) throw new Fail("当前状态不能寄回商品");
            t.addProperty("back_invoice_no", r.need("back_invoice_no", "请填写快递单号"));
            t.addProperty("back_shipping", r.p("back_other_shipping"));
            action(t, "1", "买家已寄回商品，快递单号：" + str(t, "back_invoice_no"));
            r.msg = "提交成功";
            return null;
        });
        m.put("user/cancel_service", r -> {
            JsonObject t = myReturn(r);
            if (!"0".equals(str(t, "status"))) throw new Fail("该申请不能撤销");
            action(t, "3", "买家撤销了申请");
            r.msg = "撤销成功";
            return null;
        });
    }

    // ---- cart and checkout ----

    static JsonObject cart(Req r) {
        JsonObject c = r.s.carts.get(r.uid());
        if (c == null) throw new Fail("购物车中没有商品");
        return c;
    }

    /** Buy now: the cart holds the one item last chosen (goods, group buy or bargain). */
    static JsonObject putCart(Req r, String kind, JsonObject g, String spec, BigDecimal price) {
        int n = number(r, g);
        List<JsonObject> chosen = CatalogApi.specs(g, spec, true);
        JsonObject c = obj("kind", kind, "goods_id", str(g, "goods_id"), "spec", spec, "attr", CatalogApi.specText(chosen),
                "number", n, "price", dec(price.add(CatalogApi.specPrice(chosen))));
        r.s.carts.put(r.uid(), c);
        return c;
    }

    static int number(Req r, JsonObject g) {
        int n = CatalogApi.number(r).intValue();
        if (n > lng(g, "goods_number")) throw new Fail("库存不足");
        return n;
    }

    static Object addToCart(Req r) {
        r.uid();
        JsonObject g = CatalogApi.goods(r);
        putCart(r, "", g, r.p("spec"), CatalogApi.unit(g));
        r.msg = "已加入购物车";
        return null;
    }

    static BigDecimal subtotal(JsonObject c) { return bd(c, "price").multiply(BigDecimal.valueOf(lng(c, "number"))); }

    static BigDecimal shipFee(Req r, String id) {
        if (id.isEmpty() || "-1".equals(id)) return BigDecimal.ZERO;
        for (JsonObject s : list(obj(r.s.db, "settings"), "shippings")) if (str(s, "shipping_id").equals(id)) return bd(s, "shipping_fee");
        throw new Fail("配送方式不存在");
    }

    /** A coupon of the user usable on an amount, or null for "". */
    static JsonObject coupon(Req r, String id, BigDecimal amount) {
        if (id.isEmpty()) return null;
        JsonObject c = r.s.find("coupons", "bonus_id", id);
        if (c == null || !usable(r, c, amount)) throw new Fail("优惠券不可用");
        return c;
    }

    static boolean usable(Req r, JsonObject c, BigDecimal amount) {
        return str(c, "user_id").equals(r.uid()) && "1".equals(UserApi.couponStatus(c)) && lng(c, "use_start") <= now()
                && amount.compareTo(bd(c, "min_goods_amount")) >= 0;
    }

    static Object checkout(Req r) {
        JsonObject c = cart(r), u = r.user(), g = r.s.find("goods", "goods_id", str(c, "goods_id"));
        JsonObject a = UserApi.defaultAddress(r.s, r.uid());
        BigDecimal sum = subtotal(c);
        return obj("consignee", a == null ? null : obj("address_id", str(a, "address_id"), "consignee", str(a, "consignee"),
                        "mobile", str(a, "mobile"), "address", str(UserApi.address(r.s, a), "full_address")),
                "user_info", obj("real_name", str(u, "real_name"), "mobile_phone", str(u, "mobile_phone")),
                "goods_list", java.util.Collections.singletonList(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                        "goods_thumb", r.s.img(str(g, "goods_thumb")), "goods_attr", str(c, "attr"), "goods_number", str(c, "number"),
                        "goods_price", dec(bd(c, "price")), "formated_goods_price", yuan(bd(c, "price")), "formated_subtotal", yuan(sum))),
                "payment_list", map(list(obj(r.s.db, "settings"), "payments"), p -> obj("pay_id", str(p, "pay_id"), "pay_code", str(p, "pay_code"),
                        "pay_name", str(p, "pay_name"), "pay_fee", "0.00", "format_pay_fee", yuan(BigDecimal.ZERO))),
                "shipping_list", map(list(obj(r.s.db, "settings"), "shippings"), s -> obj("shipping_id", str(s, "shipping_id"), "shipping_code", str(s, "shipping_code"),
                        "shipping_name", str(s, "shipping_name"), "shipping_fee", dec(bd(s, "shipping_fee")),
                        "format_shipping_fee", yuan(bd(s, "shipping_fee")))),
                "bonus_list", map(filter(r.s.where("coupons", "user_id", r.uid()), x -> usable(r, x, sum)), x -> obj(
                        "bonus_id", str(x, "bonus_id"), "type_name", str(x, "type_name"), "type_money", dec(bd(x, "type_money")),
                        "man_jian", "满" + str(x, "min_goods_amount") + "减" + str(x, "type_money"))));
    }

    static Object done(Req r) {
        String uid = r.uid();
        JsonObject c = cart(r), g = r.s.find("goods", "goods_id", str(c, "goods_id"));
        JsonObject pay = null;
        for (JsonObject p : list(obj(r.s.db, "settings"), "payments")) if (str(p, "pay_id").equals(r.p("payment"))) pay = p;
        if (pay == null) throw new Fail("请选择支付方式");
        String ship = r.p("shipping"), name, mobile, address = "", shipName = "";
        if ("-1".equals(ship)) {
            name = r.need("consignee", "请填写联系人");
            mobile = r.need("mobile", "请填写联系电话");
        } else {
            if (ship.isEmpty()) throw new Fail("请选择配送方式");
            JsonObject a = UserApi.defaultAddress(r.s, uid);
            if (a == null) throw new Fail("请先添加收货地址");
            name = str(a, "consignee");
            mobile = str(a, "mobile");
            address = str(UserApi.address(r.s, a), "full_address");
            for (JsonObject s : list(obj(r.s.db, "settings"), "shippings")) if (str(s, "shipping_id").equals(ship)) shipName = str(s, "shipping_name");
        }
        BigDecimal sum = subtotal(c), fee = shipFee(r, ship);
        JsonObject bonus = coupon(r, r.p("bonus_id"), sum);
        BigDecimal off = bd(bonus, "type_money"), total = sum.add(fee).subtract(off).max(BigDecimal.ZERO);
        if (lng(c, "number") > lng(g, "goods_number")) throw new Fail("库存不足");
        String kind = str(c, "kind");
        JsonObject grp = "tuan".equals(kind) ? ActivityApi.groupFor(r, c) : null;
        long recMax = 0;
        for (JsonObject o : r.s.list("orders")) for (JsonObject x : list(o, "goods")) recMax = Math.max(recMax, lng(x, "rec_id"));
        JsonObject o = r.s.insert("orders", "order_id", obj("user_id", uid, "status", "1", "kind", kind,
                "virtual", "tuan".equals(str(g, "extension_code")) ? "1" : "0", "consignee", name, "mobile", mobile, "address", address,
                "shipping_id", "-1".equals(ship) ? "" : ship, "shipping_name", shipName, "shipping_fee", dec(fee),
                "pay_id", str(pay, "pay_id"), "pay_name", str(pay, "pay_name"), "bonus_id", str(bonus, "bonus_id"), "bonus", dec(off),
                "goods_amount", dec(sum), "total", dec(total), "postscript", r.p("postscript"), "add_time", now(),
                "goods", java.util.Collections.singletonList(obj("rec_id", "" + (recMax + 1), "goods_id", str(g, "goods_id"),
                        "goods_name", str(g, "goods_name"), "goods_thumb", str(g, "goods_thumb"), "goods_attr", str(c, "attr"),
                        "price", str(c, "price"), "number", str(c, "number"), "shop_id", str(g, "shop_id")))));
        String id = str(o, "order_id");
        o.addProperty("order_sn", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%06d", num(id, 0)));
        g.addProperty("goods_number", "" + (lng(g, "goods_number") - lng(c, "number")));
        if (bonus != null) {
            bonus.addProperty("used", "1");
            bonus.addProperty("order_id", id);
        }
        if ("tuan".equals(kind)) o.addProperty("pt_id", ActivityApi.joinGroup(r, c, grp, id));
        if ("cut".equals(kind)) r.s.need("cut_joins", "id", str(c, "join_id"), "砍价记录不存在").addProperty("order_id", id);
        r.s.carts.remove(uid);
        r.msg = "订单提交成功";
        return obj("order_id", id, "order_sn", str(o, "order_sn"), "order_amount", dec(total));
    }

    static Object wxKey(Req r) {
        JsonObject o = order(r);
        if (!"1".equals(str(o, "status"))) throw new Fail("5".equals(str(o, "status")) ? "订单已取消" : "该订单已支付");
        // This stub makes the prepay id itself, from the current time and a hash of the order
        // number with a random value, and keeps it on the order so later calls reuse it. In WeChat
        // Pay, a prepay id is issued by WeChat's unified-order service, which this stub never
        // calls.
        if (str(o, "prepay_id").isEmpty())
            o.addProperty("prepay_id", "wx" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
                    + md5(str(o, "order_sn") + r.s.rnd.nextLong()).substring(0, 18).toLowerCase());
        String nonce = md5("" + r.s.rnd.nextLong()).toLowerCase(), partner = r.s.setting("wx_partnerid");
        long ts = now();
        String sign = md5("appid=" + r.s.setting("wx_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + str(o, "prepay_id") + "&timestamp=" + ts + "&key=" + r.s.setting("wx_key"));
        return obj("appid", r.s.setting("wx_appid"), "partnerid", partner, "prepayid", str(o, "prepay_id"), "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", sign);
    }

    /** WeChat's paid notice: the order waits to ship (or, for vouchers, to be used) and the shop is credited. */
    static void paid(ShopServer s, JsonObject o) {
        o.addProperty("status", "2");
        o.addProperty("pay_time", now());
        for (JsonObject x : list(o, "goods")) {
            JsonObject g = s.find("goods", "goods_id", str(x, "goods_id")), shop = s.find("shops", "user_id", str(x, "shop_id"));
            if ("1".equals(str(o, "virtual")))
                for (int i = 0; i < lng(x, "number"); i++)
                    arr(o, "quans").add(obj("quan_code", String.format("%010d", Math.abs(s.rnd.nextLong()) % 10000000000L),
                            "use_time", "", "end", lng(g, "use_end") > 0 ? lng(g, "use_end") : now() + 30 * 86400L, "shop_id", str(x, "shop_id")));
            if (shop != null) {
                BigDecimal v = bd(x, "price").multiply(BigDecimal.valueOf(lng(x, "number")));
                shop.addProperty("yue", dec(bd(shop, "yue").add(v)));
                shop.addProperty("shouru", dec(bd(shop, "shouru").add(v)));
                arr(shop, "log").add(obj("time", now(), "desc", "订单收入 " + str(o, "order_sn"), "amount", "+" + dec(v)));
            }
        }
    }

    // ---- orders ----

    static List<JsonObject> orders(ShopServer s, String uid, String type) {
        return newest(filter(s.where("orders", "user_id", uid), o -> !"1".equals(str(o, "deleted")) && match(s, o, type)), "add_time");
    }

    static boolean match(ShopServer s, JsonObject o, String type) {
        String st = str(o, "status");
        boolean v = "1".equals(str(o, "virtual"));
        switch (type) {
            case "0": return true;
            case "2": return st.equals("2") && !v;
            case "5": return st.equals("2") && v;
            case "6": return st.equals("6");
            case "7": return !str(o, "pt_id").isEmpty();
            case "10": return !filter(s.where("returns", "order_id", str(o, "order_id")), t -> !"3".equals(str(t, "status"))).isEmpty();
            default: return st.equals(type);
        }
    }

    static String statusName(JsonObject o) {
        String st = str(o, "status");
        if (st.equals("2")) return "1".equals(str(o, "virtual")) ? "待消费" : "待发货";
        return new String[]{"", "待付款", "", "已发货", "已收货", "已取消", "已消费"}[num(st, 0)];
    }

    static long count(JsonObject o) {
        long n = 0;
        for (JsonObject g : list(o, "goods")) n += lng(g, "number");
        return n;
    }

    static JsonObject order(Req r) {
        JsonObject o = r.s.find("orders", "order_id", r.p("order_id"));
        if (o == null || !str(o, "user_id").equals(r.uid()) || "1".equals(str(o, "deleted"))) throw new Fail("订单不存在");
        return o;
    }

    static JsonObject rec(Req r, JsonObject o) {
        for (JsonObject g : list(o, "goods")) if (str(g, "rec_id").equals(r.p("rec_id"))) return g;
        throw new Fail("订单商品不存在");
    }

    static List<JsonObject> returnsOf(ShopServer s, JsonObject o, JsonObject g) {
        return newest(filter(s.where("returns", "order_id", str(o, "order_id")), t -> str(t, "rec_id").equals(str(g, "rec_id"))), "add_time");
    }

    static Object detail(Req r) {
        JsonObject o = order(r);
        return obj("order", obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order_status_code", str(o, "status"),
                        "order_status_t", statusName(o), "consignee", str(o, "consignee"), "mobile", str(o, "mobile"),
                        "address", str(o, "address"), "shipping_name", str(o, "shipping_name"), "shipping_fee", str(o, "shipping_fee"),
                        "pay_name", str(o, "pay_name"), "how_oos_name", "", "postscript", str(o, "postscript"),
                        "formated_add_time", time(lng(o, "add_time")), "formated_goods_amount", yuan(bd(o, "goods_amount")),
                        "formated_bonus", yuan(bd(o, "bonus")), "formated_total_fee", yuan(bd(o, "total"))),
                "goods_list", map(list(o, "goods"), g -> {
                    List<JsonObject> rets = returnsOf(r.s, o, g);
                    JsonObject shop = r.s.find("shops", "user_id", str(g, "shop_id"));
                    return obj("rec_id", str(g, "rec_id"), "ret_id", rets.isEmpty() ? "" : str(rets.get(0), "ret_id"),
                            "aftermarket", rets.isEmpty() ? "0" : "1", "service_apply", canApply(r.s, o, g) ? "1" : "0",
                            "shop_name", shop == null ? r.s.setting("shop_name") : str(shop, "shop_name"), "goods_id", str(g, "goods_id"),
                            "goods_thumb", r.s.img(str(g, "goods_thumb")), "goods_name", str(g, "goods_name"),
                            "goods_number", str(g, "number"), "goods_attr", str(g, "goods_attr"), "goods_price", yuan(bd(g, "price")));
                }),
                "quans", map(list(o, "quans"), q -> obj("quan_code", str(q, "quan_code"), "use_time", str(q, "use_time"), "end_date", day(lng(q, "end")))));
    }

    static Object cancel(Req r) {
        JsonObject o = order(r);
        if (!"1".equals(str(o, "status"))) throw new Fail("该订单不能取消");
        o.addProperty("status", "5");
        JsonObject c = r.s.find("coupons", "bonus_id", str(o, "bonus_id"));
        if (c != null) c.addProperty("used", "0");
        for (JsonObject x : list(o, "goods")) {
            JsonObject g = r.s.find("goods", "goods_id", str(x, "goods_id"));
            g.addProperty("goods_number", "" + (lng(g, "goods_number") + lng(x, "number")));
        }
        ActivityApi.leave(r.s, o);
        r.msg = "订单取消成功";
        return null;
    }

    // ---- after-sale ----

    static boolean canApply(ShopServer s, JsonObject o, JsonObject g) {
        return str(o, "status").matches("[234]") && returnsOf(s, o, g).isEmpty();
    }

    /** Service ids the goods may take: only a refund before shipping. */
    static List<Integer> services(Req r, JsonObject g) {
        JsonObject o = order(r);
        if (!canApply(r.s, o, g)) throw new Fail("该商品不能申请售后");
        return "2".equals(str(o, "status")) ? java.util.Collections.singletonList(2) : java.util.Arrays.asList(1, 2, 3);
    }

    static int service(Req r, JsonObject g, String key) {
        int id = num(r.p(key), 0);
        if (!services(r, g).contains(id)) throw new Fail("售后类型不正确");
        return id;
    }

    static BigDecimal paidFor(JsonObject g) { return bd(g, "price").multiply(BigDecimal.valueOf(lng(g, "number"))); }

    static String businessAddress(ShopServer s, JsonObject g) {
        JsonObject shop = s.find("shops", "user_id", str(g, "shop_id"));
        return shop == null ? s.setting("return_address") : str(shop, "return_address");
    }

    /** The reasons a service takes: an exchange has its own. */
    static List<JsonObject> causes(Req r, int sid) { return list(obj(r.s.db, "settings"), sid == 3 ? "exchange_causes" : "return_causes"); }

    static Object returnsApply(Req r) {
        JsonObject g = rec(r, order(r));
        int sid = service(r, g, "id");
        return obj("goods_return_price", dec(paidFor(g)), "goods", obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                        "goods_thumb", r.s.img(str(g, "goods_thumb")), "goods_number", str(g, "number"), "goods_price", yuan(bd(g, "price"))),
                "cause_list", causes(r, sid), "business_address", businessAddress(r.s, g));
    }

    static Object applyReturn(Req r) {
        JsonObject o = order(r), g = rec(r, o);
        int sid = service(r, g, "service_id");
        int back = num(r.p("back_num"), 0);
        if (back < 1 || back > lng(g, "number")) throw new Fail("退货数量不正确");
        BigDecimal price = bd(r.p("return_price"));
        if (price.signum() <= 0 || price.compareTo(paidFor(g)) > 0) throw new Fail("退款金额不正确");
        if (sid != 2 && filter(causes(r, sid), c -> str(c, "cause_id").equals(r.p("reason"))).isEmpty()) throw new Fail("请选择退换货原因");
        if (sid == 3) {
            JsonObject a = r.s.need("addresses", "address_id", r.p("address_id"), "请选择收货地址");
            if (!str(a, "user_id").equals(r.uid())) throw new Fail("请选择收货地址");
        }
        JsonObject t = r.s.insert("returns", "ret_id", obj("user_id", r.uid(), "order_id", str(o, "order_id"), "rec_id", str(g, "rec_id"),
                "service_id", "" + sid, "back_num", "" + back, "reason", r.p("reason"), "description", r.p("description"),
                "address_id", r.p("address_id"), "should_return", dec(price), "add_time", now(), "actions", new JsonArray()));
        t.addProperty("service_sn", "S" + str(o, "order_sn") + str(t, "ret_id"));
        action(t, "0", "买家提交了" + SERVICES[sid] + "申请");
        r.msg = "申请提交成功";
        return obj("order_return", ret(t));
    }

    static final String[] RETURN_STATUS = {"待审核", "买家已寄回", "", "已撤销"};

    static void action(JsonObject t, String status, String info) {
        t.addProperty("status", status);
        arr(t, "actions").add(obj("action_info", info, "return_status", RETURN_STATUS[num(status, 0)], "refund_status", "未退款", "action_time", now()));
    }

    static boolean sendOut(JsonObject t) { return "0".equals(str(t, "status")) && !"2".equals(str(t, "service_id")); }

    static JsonObject ret(JsonObject t) {
        return obj("ret_id", str(t, "ret_id"), "order_id", str(t, "order_id"), "rec_id", str(t, "rec_id"), "service_id", str(t, "service_id"),
                "service_sn", str(t, "service_sn"), "add_time", str(t, "add_time"), "return_status", RETURN_STATUS[num(str(t, "status"), 0)],
                "should_return", str(t, "should_return"), "handel", obj("is_cancel", "0".equals(str(t, "status"))));
    }

    static Object returnRecord(Req r) {
        List<JsonObject> l = returnsOf(r.s, order(r), rec(r, order(r)));
        if (l.isEmpty()) throw new Fail("没有售后记录");
        return obj("order_return", ret(l.get(0)), "action_list", map(list(l.get(0), "actions"), a -> obj("action_info", str(a, "action_info"),
                "return_status", str(a, "return_status"), "refund_status", str(a, "refund_status"), "action_time", time(lng(a, "action_time")))));
    }

    static JsonObject myReturn(Req r) {
        JsonObject t = r.s.find("returns", "ret_id", r.p("ret_id"));
        if (t == null || !str(t, "user_id").equals(r.uid())) throw new Fail("售后单不存在");
        return t;
    }

    static Object returnDetail(Req r) {
        JsonObject t = myReturn(r), o = r.s.find("orders", "order_id", str(t, "order_id")), g = null;
        for (JsonObject x : list(o, "goods")) if (str(x, "rec_id").equals(str(t, "rec_id"))) g = x;
        JsonObject order = ret(t);
        order.remove("handel");
        order.add("handler", obj("send_out", sendOut(t)));
        order.addProperty("service_name", SERVICES[num(str(t, "service_id"), 0)]);
        order.addProperty("refund_status", "未退款");
        return obj("order", order, "business_address", businessAddress(r.s, g),
                "goods", obj("goods_thumb", r.s.img(str(g, "goods_thumb")), "goods_name", str(g, "goods_name"), "goods_number", str(g, "number"),
                        "subtotal", yuan(paidFor(g)), "back_num", str(t, "back_num")));
    }
}
