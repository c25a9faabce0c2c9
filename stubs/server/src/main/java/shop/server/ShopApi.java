// Shop server stand-in: the merchant centre (goods, orders, balance, withdrawals, voucher check) and the
// promoter centre (team, income, rankings, withdrawals).
package shop.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.*;

import static shop.server.ShopServer.*;

class ShopApi {
    static void register(Map<String, Api> m) {
        m.put("shop/index", r -> {
            JsonObject shop = shop(r);
            return obj("goods_sum", "" + r.s.where("goods", "shop_id", str(shop, "user_id")).size(),
                    "order_num", filter(shopOrders(r.s, shop, "0"), o -> !str(o, "status").matches("[15]")).size(),
                    "yue", dec(bd(shop, "yue")), "shouru", dec(bd(shop, "shouru")));
        });
        m.put("shop/account_raply", r -> replay(shop(r)));
        m.put("shop/ajax_account_raply", r -> withdraw(r, shop(r), "yue", "frozen"));
        m.put("user/new_account_raply", r -> replay(promoter(r)));
        m.put("user/ajax_account_raply", r -> withdraw(r, promoter(r), "user_money", "frozen_money"));
        m.put("shop/account_log", r -> withdrawals(r, shop(r)));
        m.put("user/account_log", r -> withdrawals(r, promoter(r)));
        m.put("shop/goods_list", r -> {
            JsonObject shop = r.s.need("shops", "user_id", r.p("user_id"), "店铺不存在");
            return page(r, r.s.where("goods", "shop_id", str(shop, "user_id")), "data", g -> obj("goods_id", str(g, "goods_id"),
                    "goods_name", str(g, "goods_name"), "sales_count", "" + sales(r.s, g), "goods_price", yuan(CatalogApi.unit(g)),
                    "goods_thumb", r.s.img(str(g, "goods_thumb"))));
        });
        m.put("shop/account_list", r -> page(r, newest(list(shop(r), "log"), "time"), "account_list", x -> obj(
                "change_time", time(lng(x, "time")), "change_desc", str(x, "desc"), "amount", str(x, "amount"))));
        m.put("shop/async_orders_list", r -> {
            if (!r.p("type").matches("[0-7]|10")) throw new Fail("订单类型不正确");
            return page(r, shopOrders(r.s, shop(r), r.p("type")), "data", o -> {
                JsonObject g = list(o, "goods").get(0);
                return obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order_status", OrderApi.statusName(o),
                        "goods_name", str(g, "goods_name"), "goods_amount", yuan(bd(o, "goods_amount")),
                        "add_time", time(lng(o, "add_time")), "goods_thumb", r.s.img(str(g, "goods_thumb")));
            });
        });
        m.put("shop/check_tuan_code", ShopApi::checkCode);
        m.put("promoter/index", r -> {
            JsonObject u = promoter(r);
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject x : r.s.where("income", "user_id", str(u, "user_id"))) sum = sum.add(bd(x, "money"));
            return obj("user_money", dec(bd(u, "user_money")), "frozen_money", dec(bd(u, "frozen_money")),
                    "promoter_num", "" + r.s.where("users", "parent_id", str(u, "user_id")).size(), "total_shouru", dec(sum));
        });
        m.put("user/account_list", r -> page(r, newest(r.s.where("income", "user_id", str(promoter(r), "user_id")), "time"), "data", x -> obj(
                "time", time(lng(x, "time")), "money", "+" + dec(bd(x, "money")),
                "from_user", obj("user_name", r.s.nick(r.s.userById(str(x, "from_user_id")))))));
        m.put("promoter/share", ShopApi::team);
        m.put("promoter/create_team", ShopApi::recruit);
        m.put("promoter/rank_list", ShopApi::ranking);
    }

    static JsonObject shop(Req r) {
        JsonObject u = r.user(), shop = r.s.find("shops", "user_id", str(u, "user_id"));
        if (!"1".equals(str(u, "is_shop")) || shop == null) throw new Fail("您还不是商家");
        return shop;
    }

    static JsonObject promoter(Req r) {
        JsonObject u = r.user();
        if (!"1".equals(str(u, "is_promoter"))) throw new Fail("您还不是推广员");
        return u;
    }

    static List<JsonObject> shopOrders(ShopServer s, JsonObject shop, String type) {
        return newest(filter(s.list("orders"), o -> str(list(o, "goods").get(0), "shop_id").equals(str(shop, "user_id"))
                && OrderApi.match(s, o, type)), "add_time");
    }

    static long sales(ShopServer s, JsonObject g) {
        long n = lng(g, "sales");
        for (JsonObject o : s.list("orders"))
            if (!str(o, "status").matches("[15]")) for (JsonObject x : list(o, "goods")) if (str(x, "goods_id").equals(str(g, "goods_id"))) n += lng(x, "number");
        return n;
    }

    // ---- withdrawals (shop balance "yue" or promoter "user_money") ----

    static JsonObject replay(JsonObject who) {
        return obj("surplus_amount", dec(bd(who, who.has("yue") ? "yue" : "user_money")), "shop_info", obj("bank", str(who, "bank"),
                "branch_bank", str(who, "branch_bank"), "bank_user", str(who, "bank_user"), "bank_number", str(who, "bank_number")));
    }

    /** Asks to withdraw the whole balance: it moves to frozen until paid out, and is recorded. */
    static Object withdraw(Req r, JsonObject who, String balance, String frozen) {
        BigDecimal v = bd(who, balance);
        if (v.signum() <= 0) throw new Fail("可提现余额不足");
        if (str(who, "bank_number").isEmpty()) throw new Fail("请先完善银行卡信息");
        who.addProperty(balance, "0.00");
        who.addProperty(frozen, dec(bd(who, frozen).add(v)));
        String owner = who.has("yue") ? "shop" : "user";
        r.s.insert("withdrawals", "id", obj("owner", owner, "user_id", str(who, "user_id"), "amount", dec(v), "user_note", r.p("user_note"),
                "admin_note", "", "paid", "0", "time", now()));
        if (owner.equals("shop")) arr(who, "log").add(obj("time", now(), "desc", "提现申请", "amount", "-" + dec(v)));
        r.msg = "提现申请已提交，请等待审核";
        return null;
    }

    static Object withdrawals(Req r, JsonObject who) {
        String owner = who.has("yue") ? "shop" : "user";
        return page(r, newest(filter(r.s.where("withdrawals", "user_id", str(who, "user_id")), w -> owner.equals(str(w, "owner"))), "time"),
                "account_log", w -> obj("add_time", time(lng(w, "time")), "type", "提现", "short_admin_note", str(w, "admin_note"),
                        "short_user_note", str(w, "user_note"), "pay_status", "1".equals(str(w, "paid")) ? "已完成" : "未确认",
                        "amount", yuan(bd(w, "amount"))));
    }

    static Object checkCode(Req r) {
        JsonObject shop = shop(r);
        String code = r.need("code", "请输入核销码");
        for (JsonObject o : r.s.list("orders"))
            for (JsonObject q : list(o, "quans")) {
                if (!str(q, "quan_code").equals(code) || !str(q, "shop_id").equals(str(shop, "user_id"))) continue;
                if (!str(q, "use_time").isEmpty()) throw new Fail("该核销码已使用");
                if (lng(q, "end") + 86400 <= now()) throw new Fail("该核销码已过期");
                q.addProperty("use_time", time(now()));
                boolean all = true;
                for (JsonObject x : list(o, "quans")) all &= !str(x, "use_time").isEmpty();
                if (all) o.addProperty("status", "6");
                r.msg = "核销成功";
                return null;
            }
        throw new Fail("核销码不存在");
    }

    // ---- promoter ----

    static BigDecimal spent(ShopServer s, String uid) {
        BigDecimal v = BigDecimal.ZERO;
        for (JsonObject o : s.where("orders", "user_id", uid)) if (!str(o, "status").matches("[15]")) v = v.add(bd(o, "total"));
        return v;
    }

    static Object team(Req r) {
        JsonObject u = r.user();
        String uid = str(u, "user_id");
        BigDecimal spent = spent(r.s, uid), min = bd(r.s.setting("team_min_money"));
        return obj("team", map(r.s.where("users", "parent_id", uid), x -> obj("name", r.s.nick(x), "local", str(x, "local"),
                        "sex", str(x, "sex"), "avatar", r.s.img(str(x, "avatar")))),
                "can_team", "1".equals(str(u, "is_promoter")) || spent.compareTo(min) >= 0 ? "1" : "0",
                "team_min_money", dec(min), "order_amount", dec(spent),
                "share_img", r.s.base + "index.php?m=apis&c=promoter&a=create_team&u=" + uid);
    }

    /** The recruiting page; opened through someone else's link (u), it joins the user to that promoter's team. */
    static Object recruit(Req r) {
        JsonObject u = r.user();
        String uid = str(u, "user_id"), from = r.p("u");
        JsonObject inviter = from.isEmpty() ? null : r.s.userById(from);
        if (inviter != null && !from.equals(uid) && str(u, "parent_id").isEmpty() && "1".equals(str(inviter, "is_promoter")))
            u.addProperty("parent_id", from);
        return obj("share_img", r.s.img("images/poster_" + uid + ".png"),
                "share_url", r.s.base + "index.php?m=apis&c=promoter&a=create_team&u=" + uid,
                "goods_list", map(r.s.where("goods", "is_level", "1"), g -> obj("goods_id", str(g, "goods_id"),
                        "goods_name", str(g, "goods_name"), "goods_thumb", r.s.img(str(g, "goods_thumb")),
                        "shop_price", yuan(CatalogApi.unit(g)), "market_price", yuan(bd(g, "market_price")))));
    }

    static Object ranking(Req r) {
        String uid = r.uid();
        int days = Arrays.asList("day", "week", "month").indexOf(r.p("type"));
        if (days < 0) throw new Fail("排行类型不正确");
        long since = now() - new long[]{1, 7, 30}[days] * 86400;
        List<JsonObject> pros = r.s.where("users", "is_promoter", "1");
        Map<String, BigDecimal> money = new HashMap<>();
        Map<String, Integer> people = new HashMap<>();
        for (JsonObject p : pros) {
            BigDecimal v = BigDecimal.ZERO;
            for (JsonObject x : r.s.where("income", "user_id", str(p, "user_id"))) if (lng(x, "time") >= since) v = v.add(bd(x, "money"));
            money.put(str(p, "user_id"), v);
            people.put(str(p, "user_id"), filter(r.s.where("users", "parent_id", str(p, "user_id")), x -> lng(x, "reg") >= since).size());
        }
        List<JsonObject> byMoney = new ArrayList<>(pros), byPeople = new ArrayList<>(pros);
        byMoney.sort((a, b) -> money.get(str(b, "user_id")).compareTo(money.get(str(a, "user_id"))));
        byPeople.sort((a, b) -> people.get(str(b, "user_id")) - people.get(str(a, "user_id")));
        int[] i = {0}, j = {0};
        int myMoney = 0, myPeople = 0;
        for (int k = 0; k < pros.size(); k++) {
            if (str(byMoney.get(k), "user_id").equals(uid)) myMoney = k + 1;
            if (str(byPeople.get(k), "user_id").equals(uid)) myPeople = k + 1;
        }
        return obj("shouru", obj("user_info", obj("rank", myMoney, "amount", dec(money.getOrDefault(uid, BigDecimal.ZERO))),
                        "list", map(byMoney, p -> obj("rank", ++i[0], "name", r.s.nick(p), "avatar", r.s.img(str(p, "avatar")),
                                "amount", dec(money.get(str(p, "user_id")))))),
                "renqi", obj("user_info", obj("rank", myPeople, "num", "" + people.getOrDefault(uid, 0)),
                        "list", map(byPeople, p -> obj("rank", ++j[0], "name", r.s.nick(p), "avatar", r.s.img(str(p, "avatar")),
                                "num", "" + people.get(str(p, "user_id"))))));
    }
}
