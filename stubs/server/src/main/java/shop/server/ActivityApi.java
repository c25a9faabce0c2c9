// Shop server stand-in: group-buy (拼团) activities and their groups, bargain (砍价) activities, joins and cuts.
package shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static shop.server.ShopServer.*;

class ActivityApi {
    static final String[] STATUS_STR = {"活动即将开始", "活动进行中", "活动已结束"};

    static void register(Map<String, Api> m) {
        m.put("pin/asynclist", r -> page(r, filter(r.s.list("pintuan"), a -> r.p("status").equals("" + status(a))), "data", a -> {
            JsonObject g = goods(r.s, a);
            List<JsonObject> l = ladder(a);
            return obj("act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "goods_name", str(g, "goods_name"),
                    "goods_thumb", r.s.img(str(g, "goods_thumb")), "min_price", yuan(bd(l.get(l.size() - 1), "price")),
                    "shop_price", yuan(bd(g, "shop_price")));
        }));
        m.put("pin/info", ActivityApi::pinInfo);
        m.put("pin/price", r -> {
            JsonObject a = r.s.need("pintuan", "act_id", r.p("act_id"), "活动不存在"), g = goods(r.s, a);
            BigDecimal p = level(a, r.p("level")).add(CatalogApi.specPrice(CatalogApi.specs(g, r.p("attr"), false))).multiply(CatalogApi.number(r));
            return obj("result", yuan(p), "price", yuan(p));
        });
        m.put("pin/buy", ActivityApi::pinBuy);
        m.put("pin/pt_view", ActivityApi::group);
        m.put("pin/user_asynclist", r -> {
            String uid = r.uid();
            return page(r, newest(filter(r.s.list("groups"), x -> member(x, uid) != null), "create"), "data", x -> {
                JsonObject a = r.s.find("pintuan", "act_id", str(x, "act_id"));
                return obj("pt_id", str(x, "pt_id"), "act_name", str(a, "act_name"), "need_people", str(x, "level"),
                        "status", groupStatus(r.s, x), "goods_thumb", r.s.img(str(goods(r.s, a), "goods_thumb")),
                        "order_id", str(member(x, uid), "order_id"));
            });
        });
        m.put("cut/asynclist", r -> page(r, filter(r.s.list("cut"), a -> r.p("status").equals("" + status(a))), "data", a -> {
            JsonObject g = goods(r.s, a);
            return obj("act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "shop_price", yuan(bd(g, "shop_price")),
                    "goods_thumb", r.s.img(str(g, "goods_thumb")), "status_str", STATUS_STR[status(a)], "start_time", str(a, "start"));
        }));
        m.put("cut/user_asynclist", r -> page(r, newest(r.s.where("cut_joins", "user_id", r.uid()), "time"), "data", j -> {
            JsonObject a = r.s.find("cut", "act_id", str(j, "act_id"));
            return obj("act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "new_price", yuan(bd(j, "new_price")),
                    "goods_thumb", r.s.img(str(goods(r.s, a), "goods_thumb")),
                    "status", !str(j, "order_id").isEmpty() ? "1" : status(a) == 2 ? "2" : "0");
        }));
        m.put("cut/info", ActivityApi::cutInfo);
        m.put("cut/join", r -> {
            JsonObject a = running(r, "cut");
            if (join(r.s, a, r.uid()) != null) throw new Fail("您已参与该活动");
            r.s.insert("cut_joins", "id", obj("act_id", str(a, "act_id"), "user_id", r.uid(), "new_price", dec(bd(goods(r.s, a), "shop_price")),
                    "time", now(), "bids", new JsonArray()));
            r.msg = "参与活动成功";
            return null;
        });
        m.put("cut/bid", ActivityApi::bid);
        m.put("cut/buy", r -> {
            JsonObject a = running(r, "cut"), j = join(r.s, a, r.uid());
            if (j == null) throw new Fail("您还未参与该活动");
            if (!str(j, "order_id").isEmpty()) throw new Fail("您已购买过该商品");
            if (bd(j, "new_price").compareTo(bd(a, "buy_price")) > 0) throw new Fail("还未到购买价格");
            r.f.put("number", "1");
            OrderApi.putCart(r, "cut", goods(r.s, a), "", bd(j, "new_price")).addProperty("join_id", str(j, "id"));
            return null;
        });
    }

    /** 0 not started, 1 running, 2 ended. */
    static int status(JsonObject a) { return now() < lng(a, "start") ? 0 : now() < lng(a, "end") ? 1 : 2; }

    static JsonObject goods(ShopServer s, JsonObject a) { return s.find("goods", "goods_id", str(a, "goods_id")); }

    static JsonObject running(Req r, String table) {
        JsonObject a = r.s.need(table, "act_id", r.p(table.equals("cut") ? "id" : "act_id"), "活动不存在");
        if (status(a) != 1) throw new Fail("活动未开始或已结束");
        return a;
    }

    // ---- group buy ----

    /** Price steps by group size, smallest group first (so the last is the lowest price). */
    static List<JsonObject> ladder(JsonObject a) {
        List<JsonObject> l = list(a, "ladder");
        l.sort((x, y) -> Long.compare(lng(x, "amount"), lng(y, "amount")));
        return l;
    }

    static BigDecimal level(JsonObject a, String people) {
        for (JsonObject l : ladder(a)) if (str(l, "amount").equals(people)) return bd(l, "price");
        throw new Fail("请选择拼团人数");
    }

    static JsonObject member(JsonObject grp, String uid) {
        for (JsonObject x : list(grp, "members")) if (str(x, "user_id").equals(uid)) return x;
        return null;
    }

    /** "0" open, "1" full (success), "2" ended unfilled. */
    static String groupStatus(ShopServer s, JsonObject grp) {
        if (arr(grp, "members").size() >= lng(grp, "level")) return "1";
        return "1".equals(str(grp, "closed")) || now() >= lng(grp, "end") ? "2" : "0";
    }

    static JsonObject openGroup(Req r, JsonObject a, String ptId) {
        JsonObject grp = r.s.need("groups", "pt_id", ptId, "拼团不存在");
        if (!str(grp, "act_id").equals(str(a, "act_id")) || !"0".equals(groupStatus(r.s, grp))) throw new Fail("该团已结束");
        if (member(grp, r.uid()) != null) throw new Fail("您已在该团中");
        return grp;
    }

    static Object pinInfo(Req r) {
        JsonObject a = r.s.need("pintuan", "act_id", r.p("act_id"), "活动不存在"), g = goods(r.s, a);
        return obj("goods", obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_thumb", r.s.img(str(g, "goods_thumb")),
                        "goods_number", str(g, "goods_number"), "goods_desc", b64(str(g, "desc")), "shop_price", dec(bd(g, "shop_price")),
                        "extension_code", str(g, "extension_code")),
                "pictures", map(arr(g, "pictures"), p -> obj("img_url", r.s.img(p.getAsString()))),
                "pintuan", obj("act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "act_desc", str(a, "act_desc"),
                        "start_time", lng(a, "start"), "end_time", lng(a, "end"), "price_ladder", map(ladder(a), l -> obj("amount", str(l, "amount"),
                                "price", dec(bd(l, "price")), "formated_price", yuan(bd(l, "price"))))),
                "properties", CatalogApi.properties(g),
                "new_pintuan", map(filter(r.s.where("groups", "act_id", str(a, "act_id")), x -> "0".equals(groupStatus(r.s, x))), x -> {
                    JsonObject u = r.s.userById(str(x, "leader"));
                    return obj("pt_id", str(x, "pt_id"), "user_nickname", r.s.nick(u), "user_head", r.s.img(str(u, "avatar")),
                            "create_time", time(lng(x, "create")), "price", yuan(bd(x, "price")),
                            "available_people", "" + (lng(x, "level") - arr(x, "members").size()));
                }),
                "share_data", obj("img", r.s.img(str(g, "goods_thumb"))));
    }

    static Object pinBuy(Req r) {
        JsonObject a = running(r, "pintuan");
        String pt = r.p("pt_id"), people = pt.isEmpty() ? r.p("level") : str(openGroup(r, a, pt), "level");
        JsonObject c = OrderApi.putCart(r, "tuan", goods(r.s, a), r.p("spec"), level(a, people));
        c.addProperty("act_id", str(a, "act_id"));
        c.addProperty("level", people);
        c.addProperty("level_price", dec(level(a, people)));
        c.addProperty("pt_id", pt);
        return null;
    }

    /** Checked before a group-buy order is placed: the activity runs and the chosen group (if any) is open. */
    static JsonObject groupFor(Req r, JsonObject cart) {
        JsonObject a = running(r.s, str(cart, "act_id"));
        return str(cart, "pt_id").isEmpty() ? null : openGroup(r, a, str(cart, "pt_id"));
    }

    /** The placed order opens a new group or joins the chosen one. */
    static String joinGroup(Req r, JsonObject cart, JsonObject grp, String orderId) {
        if (grp == null) {
            JsonObject a = running(r.s, str(cart, "act_id"));
            grp = r.s.insert("groups", "pt_id", obj("act_id", str(a, "act_id"), "level", str(cart, "level"), "price", str(cart, "level_price"),
                    "leader", r.uid(), "create", now(), "end", Math.min(now() + 86400, lng(a, "end")), "members", new JsonArray()));
        }
        arr(grp, "members").add(obj("user_id", r.uid(), "order_id", orderId, "time", now()));
        return str(grp, "pt_id");
    }

    private static JsonObject running(ShopServer s, String actId) {
        JsonObject a = s.find("pintuan", "act_id", actId);
        if (a == null || status(a) != 1) throw new Fail("活动未开始或已结束");
        return a;
    }

    /** A cancelled order leaves its group (an emptied group closes) or frees its bargain. */
    static void leave(ShopServer s, JsonObject order) {
        String id = str(order, "order_id");
        JsonObject grp = s.find("groups", "pt_id", str(order, "pt_id"));
        if (grp != null) {
            JsonArray ms = arr(grp, "members");
            for (int i = ms.size() - 1; i >= 0; i--) if (str(ms.get(i).getAsJsonObject(), "order_id").equals(id)) ms.remove(i);
            if (ms.size() == 0) grp.addProperty("closed", "1");
        }
        JsonObject j = s.find("cut_joins", "order_id", id);
        if (j != null) j.remove("order_id");
    }

    static Object group(Req r) {
        JsonObject grp = r.s.need("groups", "pt_id", r.p("pt_id"), "拼团不存在"), a = r.s.find("pintuan", "act_id", str(grp, "act_id")), g = goods(r.s, a);
        return obj("goods", obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_number", str(g, "goods_number"),
                        "market_price", yuan(bd(g, "market_price")), "shop_price", dec(bd(g, "shop_price"))),
                "pintuan", obj("pt_id", str(grp, "pt_id"), "act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "price", yuan(bd(grp, "price")),
                        "need_people", str(grp, "level"), "available_people", "" + Math.max(0, lng(grp, "level") - arr(grp, "members").size()),
                        "goods_thumb", r.s.img(str(g, "goods_thumb")), "status", groupStatus(r.s, grp), "end_time", str(grp, "end")),
                "properties", CatalogApi.properties(g),
                "pintuan_orders", map(list(grp, "members"), x -> {
                    JsonObject u = r.s.userById(str(x, "user_id"));
                    return obj("follow_user_head", r.s.img(str(u, "avatar")), "follow_user_nickname", r.s.nick(u));
                }));
    }

    // ---- bargain ----

    static JsonObject join(ShopServer s, JsonObject a, String uid) {
        for (JsonObject j : s.where("cut_joins", "act_id", str(a, "act_id"))) if (str(j, "user_id").equals(uid)) return j;
        return null;
    }

    static int bidsToday(ShopServer s, JsonObject a, String uid) {
        long t = now(), today = t - (t + TimeZone.getDefault().getOffset(t * 1000) / 1000) % 86400;
        int n = 0;
        for (JsonObject j : s.where("cut_joins", "act_id", str(a, "act_id")))
            for (JsonObject b : list(j, "bids")) if (str(b, "user_id").equals(uid) && lng(b, "time") >= today) n++;
        return n;
    }

    static Object cutInfo(Req r) {
        JsonObject a = r.s.need("cut", "act_id", r.p("id"), "活动不存在"), g = goods(r.s, a);
        String uid = r.p("user_id");
        JsonObject mine = join(r.s, a, uid);
        List<JsonObject> rank = r.s.where("cut_joins", "act_id", str(a, "act_id"));
        rank.sort((x, y) -> bd(x, "new_price").compareTo(bd(y, "new_price")));
        int[] n = {0};
        return obj("cut", obj("act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "status_no", status(a) == 1 ? "1" : "0",
                        "goods_name", str(g, "goods_name"), "start_time", lng(a, "start"), "end_time", lng(a, "end")),
                "now_buy", mine != null && status(a) == 1 && str(mine, "order_id").isEmpty() && bd(mine, "new_price").compareTo(bd(a, "buy_price")) <= 0,
                "chk_join", mine == null ? null : obj("new_price", yuan(bd(mine, "new_price"))),
                "chk_cut_limit", !uid.isEmpty() && bidsToday(r.s, a, uid) >= num(r.s.setting("cut_day_limit"), 3),
                "cut_goods", obj("goods_id", str(g, "goods_id"), "goods_thumb", r.s.img(str(g, "goods_thumb")),
                        "shop_price_formated", yuan(bd(g, "shop_price")), "goods_desc", b64(str(g, "desc"))),
                "share_url", r.s.base + "cut.php?id=" + str(a, "act_id") + "&u=" + uid,
                "pictures", map(arr(g, "pictures"), p -> obj("img_url", r.s.img(p.getAsString()))),
                "cut_rank", map(rank, j -> obj("rownum", "" + ++n[0], "user_nickname", r.s.nick(r.s.userById(str(j, "user_id"))),
                        "new_price", yuan(bd(j, "new_price")))),
                "user_cut_log", mine == null ? new JsonArray() : map(newest(list(mine, "bids"), "time"), b -> obj(
                        "bid_user_nickname", r.s.nick(r.s.userById(str(b, "user_id"))),
                        "formated_after_bid_price", yuan(bd(b, "after")), "formated_bid_price", yuan(bd(b, "bid")))));
    }

    /** One cut: a share of what is left above the floor (at least 0.01), never below the floor. */
    static Object bid(Req r) {
        String uid = r.uid();
        JsonObject a = running(r, "cut"), j = join(r.s, a, r.need("actuid", "参数错误"));
        if (j == null) throw new Fail("对方还未参与该活动");
        for (JsonObject b : list(j, "bids")) if (str(b, "user_id").equals(uid)) throw new Fail("您已经砍过一刀了");
        if (bidsToday(r.s, a, uid) >= num(r.s.setting("cut_day_limit"), 3)) throw new Fail("您今天的砍价次数已用完");
        BigDecimal price = bd(j, "new_price"), left = price.subtract(bd(a, "floor"));
        if (left.signum() <= 0) throw new Fail("已经砍到底价了");
        BigDecimal cut = left.multiply(bd(r.s.setting("cut_rate"))).setScale(2, RoundingMode.HALF_UP).max(new BigDecimal("0.01")).min(left);
        j.addProperty("new_price", dec(price.subtract(cut)));
        arr(j, "bids").add(obj("user_id", uid, "bid", dec(cut), "after", str(j, "new_price"), "time", now()));
        r.msg = "砍价成功，砍掉" + yuan(cut);
        return null;
    }
}
