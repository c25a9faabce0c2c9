// Shop server stand-in: home (banners, menus, tabs), categories, goods lists and details, prices by spec,
// timed sales and the articles ("种草") with their comments.
package shop.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.*;

import static shop.server.ShopServer.*;

class CatalogApi {
    static void register(Map<String, Api> m) {
        m.put("index/lunbo", r -> map(r.s.list("banners"), b -> obj("id", str(b, "id"), "src", r.s.img(str(b, "src")))));
        m.put("article/menu", r -> map(r.s.list("menus"), x -> obj("id", str(x, "id"), "name", str(x, "name"),
                "pic", r.s.img(str(x, "pic")), "url", str(x, "url"))));
        m.put("article/get_category", r -> map(r.s.where("categories", "parent", ""), c -> obj("cat_id", str(c, "id"), "cat_name", str(c, "name"))));
        m.put("category/top_all", r -> obj("data", map(r.s.where("categories", "parent", ""), c -> obj("id", str(c, "id"),
                "name", str(c, "name"), "cat_id", map(r.s.where("categories", "parent", str(c, "id")), x -> obj("id", str(x, "id"),
                        "name", str(x, "name"), "img", r.s.img(str(x, "img"))))))));
        m.put("category/asynclist", CatalogApi::goodsList);
        m.put("promotion/asynclist", CatalogApi::hotSale);
        m.put("article/fxlist_page", r -> page(r, newest(r.s.list("articles"), "add_time"), "data", a -> obj("id", str(a, "id"),
                "short_title", str(a, "short_title"), "add_time", day(lng(a, "add_time")), "file_url", r.s.img(str(a, "file_url")))));
        m.put("article/info", CatalogApi::article);
        m.put("article/add_comments", CatalogApi::comment);
        m.put("goods/goods_detail", CatalogApi::detail);
        m.put("goods/price", r -> {
            JsonObject g = goods(r);
            return obj("price", yuan(unit(g).add(specPrice(specs(g, r.p("attr"), false))).multiply(number(r))));
        });
        m.put("goods/make_ewm", r -> obj("path", r.s.img("images/ewm_" + str(goods(r), "goods_id") + "_" + r.p("user_id") + ".png")));
    }

    static JsonObject goods(Req r) {
        String id = r.p("goods_id").isEmpty() ? r.p("id") : r.p("goods_id");
        return r.s.need("goods", "goods_id", id, "商品不存在");
    }

    static BigDecimal number(Req r) {
        int n = num(r.p("number"), 0);
        if (n < 1) throw new Fail("购买数量不正确");
        return BigDecimal.valueOf(n);
    }

    static boolean promoting(JsonObject g) {
        return !str(g, "promote_price").isEmpty() && lng(g, "promote_start") <= now() && now() < lng(g, "promote_end");
    }

    /** Unit price before specs: the sale price while the sale runs. */
    static BigDecimal unit(JsonObject g) { return bd(g, promoting(g) ? "promote_price" : "shop_price"); }

    /** The spec values chosen by comma-joined value ids; strict requires one value of every spec. */
    static List<JsonObject> specs(JsonObject g, String attr, boolean strict) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> ids = new HashSet<>(Arrays.asList(attr.split(",")));
        ids.remove("");
        int hit = 0;
        for (JsonObject spec : list(g, "specs")) {
            int n = 0;
            for (JsonObject v : list(spec, "values"))
                if (ids.contains(str(v, "id"))) {
                    out.add(obj("name", str(spec, "name"), "label", str(v, "label"), "price", str(v, "price")));
                    n++;
                    hit++;
                }
            if (n > 1 || strict && n == 0) throw new Fail("请选择商品属性");
        }
        if (hit != ids.size()) throw new Fail("商品属性不存在");
        return out;
    }

    static BigDecimal specPrice(List<JsonObject> chosen) {
        BigDecimal p = BigDecimal.ZERO;
        for (JsonObject v : chosen) p = p.add(bd(v, "price"));
        return p;
    }

    static String specText(List<JsonObject> chosen) {
        StringBuilder b = new StringBuilder();
        for (JsonObject v : chosen) b.append(b.length() > 0 ? " " : "").append(str(v, "name")).append(':').append(str(v, "label"));
        return b.toString();
    }

    static JsonObject properties(JsonObject g) {
        return obj("spe", map(list(g, "specs"), s -> obj("name", str(s, "name"), "attr_id", str(s, "attr_id"),
                "values", map(list(s, "values"), v -> obj("label", str(v, "label"), "price", str(v, "price"), "id", str(v, "id"))))));
    }

    static JsonObject rule(JsonObject g) {
        if (str(g, "promote_money").isEmpty()) return null;
        return obj("promote_money_formated", yuan(bd(g, "promote_money")), "chief_money_formated", yuan(bd(g, "chief_money")));
    }

    static boolean promoter(Req r) {
        JsonObject u = r.p("user_id").isEmpty() ? null : r.s.userById(r.p("user_id"));
        return u != null && "1".equals(str(u, "is_promoter"));
    }

    static String isPro(Req r, JsonObject g) { return promoter(r) && rule(g) != null ? "1" : "0"; }

    static Set<String> catTree(ShopServer s, String id) {
        Set<String> ids = new HashSet<>(Collections.singleton(id));
        for (JsonObject c : s.where("categories", "parent", id)) ids.addAll(catTree(s, str(c, "id")));
        return ids;
    }

    static Object goodsList(Req r) {
        List<JsonObject> l = r.s.list("goods");
        if ("best".equals(r.p("type"))) l = filter(l, g -> "1".equals(str(g, "is_best")));
        if (!r.p("cat_id").isEmpty()) {
            Set<String> cats = catTree(r.s, r.s.need("categories", "id", r.p("cat_id"), "分类不存在").get("id").getAsString());
            l = filter(l, g -> cats.contains(str(g, "cat_id")));
        }
        String kw = r.p("keywords");
        l = filter(l, g -> str(g, "goods_name").contains(kw));
        return page(r, l, "goodslist", g -> obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                "goods_thumb", r.s.img(str(g, "goods_thumb")), "shop_price", yuan(bd(g, "shop_price")),
                "promote_price", promoting(g) ? yuan(bd(g, "promote_price")) : "", "market_price", yuan(bd(g, "market_price")),
                "extension_code", str(g, "extension_code"), "is_promoter", isPro(r, g), "promotion_rule", rule(g)));
    }

    /** Timed sales: type "1" not started yet, "2" running. */
    static Object hotSale(Req r) {
        String t = r.p("type");
        if (!t.matches("[12]")) throw new Fail("类型不正确");
        List<JsonObject> l = filter(r.s.list("goods"), g -> !str(g, "promote_price").isEmpty() && now() < lng(g, "promote_end")
                && ("1".equals(t) ? now() < lng(g, "promote_start") : promoting(g)));
        return page(r, l, "data", g -> obj("goods_id", str(g, "goods_id"), "name", str(g, "goods_name"),
                "shop_price", yuan(bd(g, "shop_price")), "promote_price", yuan(bd(g, "promote_price")),
                "goods_thumb", r.s.img(str(g, "goods_thumb")), "promote_start_date", str(g, "promote_start"),
                "promote_end_date", str(g, "promote_end"), "is_promoter", isPro(r, g), "promotion_rule", rule(g)));
    }

    static Object article(Req r) {
        JsonObject a = r.s.need("articles", "id", r.p("aid"), "文章不存在");
        return obj("article", obj("title", str(a, "title"), "file_url", r.s.img(str(a, "file_url")), "contents", b64(str(a, "contents")),
                        "cat_name", str(a, "cat_name"), "add_time", day(lng(a, "add_time")), "author", str(a, "author")),
                "article_comments", map(newest(list(a, "comments"), "add_time"), c -> {
                    JsonObject u = r.s.userById(str(c, "user_id"));
                    return obj("show_name", r.s.nick(u), "add_time", time(lng(c, "add_time")), "content", str(c, "content"),
                            "headimgurl", r.s.img(str(u, "avatar")));
                }),
                "share_url", r.s.base + "article.php?id=" + str(a, "id"));
    }

    static Object comment(Req r) {
        String uid = r.uid();
        JsonObject a = r.s.need("articles", "id", r.p("article_id"), "文章不存在");
        arr(a, "comments").add(obj("user_id", uid, "content", r.need("content", "评论内容不能为空"), "add_time", now()));
        r.msg = "发表成功";
        return null;
    }

    static Object detail(Req r) {
        JsonObject g = goods(r), shop = r.s.find("shops", "user_id", str(g, "shop_id"));
        String uid = r.p("user_id"), id = str(g, "goods_id");
        List<JsonObject> pics = map(arr(g, "pictures"), p -> obj("img_url", r.s.img(p.getAsString())));
        boolean sale = promoting(g);
        return obj("goods_id", id, "goods_name", str(g, "goods_name"), "goods_img", r.s.img(str(g, "goods_img")),
                "goods_thumb", r.s.img(str(g, "goods_thumb")), "goods_number", str(g, "goods_number"),
                "extension_code", str(g, "extension_code"), "promote_price", sale ? yuan(bd(g, "promote_price")) : "",
                "promote_start_date", sale ? str(g, "promote_start") : "", "promote_end_date", sale ? str(g, "promote_end") : "",
                "shop_price", dec(bd(g, "shop_price")), "market_price", yuan(bd(g, "market_price")), "is_promoter", isPro(r, g),
                "sc", !uid.isEmpty() && UserApi.collection(r.s, uid, id) != null ? "1" : "0",
                "shop", shop == null ? null : obj("user_id", str(shop, "user_id"), "shop_name", str(shop, "shop_name"),
                        "address", str(shop, "address"), "tel", str(shop, "tel")),
                "use_time", str(g, "use_time"), "use_start_date", str(g, "use_start"), "use_end_date", str(g, "use_end"),
                "promotion_rule", rule(g), "pictures", pics, "goods_desc", b64(str(g, "desc")),
                "seller_note", b64(str(g, "seller_note")), "guize", g.get("guize"), "properties", properties(g),
                "share_data", obj("title", str(g, "goods_name"), "desc", str(g, "goods_brief"),
                        "link", r.s.base + "goods.php?id=" + id + "&u=" + uid, "img", r.s.img(str(g, "goods_thumb"))));
    }
}
