/*
 * Robolectric tests for the screens outside the goods and group flows: social and phone login, an
 * article with its comments, search with its history, a category list, the timed-sale pages,
 * favourites, and customer service. Each test opens screens through ServerRule.open and acts
 * through the Ui helpers. It then checks toasts, views and launched Intents and, where a screen
 * writes data, the server's data read back through Api.service(). Tests that depend on time swap
 * RxJava's computation scheduler for a TestScheduler and call ServerRule.idle after advancing it,
 * before reading the views.
 */
package com.lorvolia.jihao.modules.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.main.adapter.HomeProductAdapter;
import com.lorvolia.jihao.modules.main.bean.HotSale;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.utlis.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.wechat.friends.Wechat;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void wechatLoginLogsTheUserInAndRestartsMain_orReportsACancel() {
        // The login stub's result is a static field, so the cancel case sets it and the finally
        // block puts back complete even if an assertion fails, leaving later code on the success
        // path.
        Wechat.stubResult = "cancel";
        try {
            LoginActivity login = open(LoginActivity.class, null);
            click(login, R.id.wechat_login_ll);
            assertEquals("您已取消登入", toast());
            assertFalse(SPUtil.isLogin());
        } finally {
            Wechat.stubResult = "complete";
        }
        // A fresh login screen is opened after the cancel; a successful login stores the session,
        // starts MainActivity and finishes the login screen.
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.wechat_login_ll);
        assertEquals("登入成功", toast());
        assertTrue(SPUtil.isLogin());
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The phone button only opens the phone login screen.
        LoginActivity again = open(LoginActivity.class, null);
        click(again, R.id.phone_login_ll);
        started(again, PhoneLoginActivity.class);
    }

    @Test
    public void phoneLoginChecksTheNumber_countsDownAndLogsInWithTheSmsCode() {
        TestScheduler clock = new TestScheduler();
        // The countdown runs on the computation scheduler, which is now a TestScheduler moved by
        // hand, while new-thread work runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, null);
        Button code = phone.findViewById(R.id.code_bt);
        // Ten digits are refused and the button stays enabled; eleven digits send a code and
        // disable the button.
        type(phone, R.id.phone_et, "1380000000");
        click(code);
        assertEquals("请检查手机号码", toast());
        assertTrue(code.isEnabled());

        type(phone, R.id.phone_et, "13800000001");
        click(code);
        assertEquals("验证码已发送", toast());
        assertFalse(code.isEnabled());
        // One second after sending, the button reads 60s; sixty more seconds end the countdown,
        // which restores the label and enables the button again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ServerRule.idle();
        assertEquals("60s", code.getText().toString());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        ServerRule.idle();
        assertEquals("发送验证码", code.getText().toString());
        assertTrue(code.isEnabled());

        click(phone, R.id.commit_bt);
        assertEquals("请输入短信验证码", toast());
        // The fake server records the last code sent to each number; prefixing x makes a wrong
        // code, which must not log the user in.
        type(phone, R.id.code_et, "x" + server.server().lastSmsCode("13800000001"));
        click(phone, R.id.commit_bt);
        assertEquals("验证码错误", toast());
        assertFalse(SPUtil.isLogin());
        type(phone, R.id.code_et, server.server().lastSmsCode("13800000001"));
        click(phone, R.id.commit_bt);
        // The correct code logs in as user 1 and opens the main screen.
        assertEquals("1", SPUtil.getUserId());
        started(phone, MainActivity.class);
    }

    @Test
    public void articleShowsItsHtmlAndComments_andTakesANewCommentAndAShare() {
        NewsDetailActivity news = open(NewsDetailActivity.class,
                new Intent().putExtra("title", "夏天穿搭指南：一件T恤的五种穿法").putExtra("id", "1"));
        // The toolbar cuts the long title to its first nine characters followed by ..., while the
        // body shows the full title.
        assertEquals("夏天穿搭指南：一件...", text(news.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals("夏天穿搭指南：一件T恤的五种穿法", text(news.findViewById(R.id.toolbar).getRootView(), R.id.title_tv2));
        // The info line joins the category, a middle part that the pattern accepts as any text,
        // and the author, with spaced bars between them.
        assertTrue(text(news, R.id.content_tv).matches("穿搭 \\| .+ \\| 爆料人小集"));
        WebView web = news.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>基础款也能穿出花样</h3>"));
        // These are the first two comment rows, in the order the server returns them.
        assertEquals(Arrays.asList("学到了，明天就试试", "黑色款更显瘦"), texts(news.findViewById(R.id.recycler), 2, R.id.content_tv));
        click(news, R.id.share_tv);
        assertEquals("分享成功：集好", toast());

        // The comment button asks for login first; after login it starts the add-comment screen,
        // which is then opened with that same Intent.
        click(news, R.id.right_iv);
        assertEquals("请您先登入", toast());
        server.login("1");
        click(news, R.id.right_iv);
        Intent add = started(news, AddNewsCommentActivity.class);
        AddNewsCommentActivity comment = open(AddNewsCommentActivity.class, add);
        click(comment, R.id.commit_bt);
        assertEquals("请输入评论内容", toast());
        // The spaces around the text are trimmed before sending, so the new comment comes back
        // first on the article without them.
        type(comment, R.id.content_et, " 很实用 ");
        click(comment, R.id.commit_bt);
        assertEquals("发表成功", toast());
        assertEquals("很实用", Api.service().getNewsDetail("1").blockingFirst().getData().getArticle_comments().get(0).getContent());
    }

    @Test
    public void searchRefusesAnEmptyQuery_keepsAndClearsHistory_andResultsListMatchesOrTheEmptyView() {
        SearchActivity search = open(SearchActivity.class, null);
        click(search, R.id.search_tv);
        assertEquals("搜索内容不能为空", toast());
        type(search, R.id.search_et, "纯棉");
        click(search, R.id.search_tv);
        Intent results = started(search, SearchResultActivity.class);
        RecyclerView history = search.findViewById(R.id.history_recycler);
        // Searching saves the query to the history list, with the newest entry at row 0.
        assertEquals("纯棉", text(row(history, 0), R.id.title_tv));
        // An entry deleted and then left with the system back key stays deleted.
        type(search, R.id.search_et, "毛巾");
        click(search, R.id.search_tv);
        // Row 0 is now 毛巾; after deleting it and pressing back, a newly opened SearchActivity
        // reads the stored history and must show 纯棉 on top.
        click(row(history, 0).findViewById(R.id.delete_iv));
        search.onBackPressed();
        assertEquals("纯棉", text(row(open(SearchActivity.class, null).findViewById(R.id.history_recycler), 0), R.id.title_tv));
        // Clearing empties both this list and the history that a new screen loads.
        click(search, R.id.clear_tv);
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) open(SearchActivity.class, null).findViewById(R.id.history_recycler)).getAdapter().getItemCount());

        // The results screen started by the 纯棉 search lists both goods that contain the word, in
        // the server's order.
        SearchResultActivity found = open(SearchResultActivity.class, results);
        assertEquals(Arrays.asList("纯棉圆领T恤", "纯棉四件套"), texts(found.findViewById(R.id.recycler), 2, R.id.name_tv));
        SearchResultActivity none = open(SearchResultActivity.class, new Intent().putExtra("key", "不存在的商品"));
        // With no match the list holds a single row, the adapter's empty view, whose first child
        // carries the text.
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) row(none.findViewById(R.id.recycler), 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void productListShowsACategorysGoods_andOpensOne() {
        ProductListActivity list = open(ProductListActivity.class, new Intent().putExtra("title", "食品").putExtra("cateId", "12"));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Category 12 has two goods, so the no-more footer follows them, and row 1 opens goods 4
        // under the goodsId extra.
        assertEquals(Arrays.asList("每日坚果礼盒", "有机草莓"), texts(recycler, 2, R.id.name_tv));
        assertEquals("没有更多数据了", footer(recycler));
        click(row(recycler, 1));
        assertEquals("4", started(list, GoodsDetailActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void timedSalesListComingAndRunningSalesAtTheirSalePrice() {
        NowSaleActivity sale = open(NowSaleActivity.class, null);
        ViewPager pager = sale.findViewById(R.id.view_pager);
        // The pager starts on the running-sales page.
        assertEquals("抢购中", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // The server's first running sale, read directly, supplies the prices the row must show:
        // the promote price as the sale price and the shop price as the market price.
        HotSale.DataBean running = Api.service().getHotSale("", "2", "1", "10").blockingFirst().getData().getData().get(0);
        // Fragment 1 holds the running sales, and its adapter is reused below for the countdown
        // check.
        RecyclerView list = sale.fragments.get(1).getView().findViewById(R.id.recycler);
        android.view.View row = row(list, 0);
        assertEquals("碎花连衣裙", text(row, R.id.name_tv));
        assertEquals(running.getPromote_price(), text(row, R.id.price_tv2));
        assertEquals(running.getShop_price(), text(row, R.id.market_price_tv));

        // A row that counted down to a sale within the day stops when it is bound to one with no
        // date (no further page is asked for).
        TestScheduler clock = new TestScheduler();
        // Rows bound after this line take their ticks from the hand-moved clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        HomeProductAdapter adapter = (HomeProductAdapter) list.getAdapter();
        // A start time of the current epoch second plus 3600 is one hour away, so the text counts
        // 0 days to the start.
        adapter.setNewData(Arrays.asList(new HomeProductEntity("2", "碎花连衣裙", "99.00", "", "", "", "" + (System.currentTimeMillis() / 1000 + 3600), "129.00", "0")));
        adapter.loadMoreEnd();
        row = row(list, 0);
        assertTrue(text(row, R.id.promote_end_date).startsWith("距开始 0 天 "));
        adapter.setNewData(Arrays.asList(new HomeProductEntity("2", "碎花连衣裙", "99.00", "", "", "", "", "129.00", "0")));
        adapter.loadMoreEnd();
        row = row(list, 0);
        // The row is rebound to an item with an empty date; one tick must leave the field empty,
        // so the earlier countdown no longer writes into the reused row.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ServerRule.idle();
        assertEquals("", text(row, R.id.promote_end_date));

        // Page 0 lists the sales still to come, and idle lets its load finish before the row is
        // read.
        pager.setCurrentItem(0);
        ServerRule.idle();
        assertEquals("每日坚果礼盒", text(row(sale.fragments.get(0).getView().findViewById(R.id.recycler), 0), R.id.name_tv));
    }

    @Test
    public void favouritesListOpensAndDeletesWithTheDialog() {
        server.login("1");
        CollectActivity collect = open(CollectActivity.class, null);
        RecyclerView recycler = collect.findViewById(R.id.recycler);
        // The adapter's count includes one item that is not a favourite, so subtracting one counts
        // two favourites before the delete and one after.
        assertEquals(2, recycler.getAdapter().getItemCount() - 1);
        String first = text(row(recycler, 0), R.id.goods_name_tv);
        click(row(recycler, 0).findViewById(R.id.delete_ll));
        // Deleting asks for confirmation in a dialog, and the success toast comes only after that
        // confirmation.
        assertEquals("删除收藏", confirm());
        assertEquals("删除成功", toast());
        assertEquals(1, recycler.getAdapter().getItemCount() - 1);
        // The removed row was the first, so the new top row differs, and the server's list shrinks
        // to one entry.
        assertFalse(first.equals(text(row(recycler, 0), R.id.goods_name_tv)));
        assertEquals(1, Api.service().getCollectList("1", "1", "10").blockingFirst().getData().getData().size());
        click(row(recycler, 0));
        started(collect, GoodsDetailActivity.class);
    }

    @Test
    public void customServiceNeedsATitleAndContent_andSendsTheChosenTopic() {
        server.login("1");
        CustomServiceActivity service = open(CustomServiceActivity.class, null);
        // The title is checked before the content; choosing topic 3 gives it the main color and
        // returns topic 0 to gray.
        click(service, R.id.commit_bt);
        assertEquals("请输入主题", toast());
        type(service, R.id.title_et, "发票问题");
        click(service, R.id.commit_bt);
        assertEquals("请输入内容", toast());
        click(service, R.id.session_3_tv);
        assertEquals(service.getResources().getColor(R.color.mainColor), ((TextView) service.findViewById(R.id.session_3_tv)).getCurrentTextColor());
        assertEquals(service.getResources().getColor(R.color.gray_7), ((TextView) service.findViewById(R.id.session_0_tv)).getCurrentTextColor());
        type(service, R.id.content_et, "请开具电子发票");
        // On success the screen finishes, and the message becomes the newest in user 1's message
        // list, stored with the type of the chosen topic.
        click(service, R.id.commit_bt);
        assertEquals("提交成功", toast());
        assertTrue(service.isFinishing());
        com.lorvolia.jihao.modules.msg.bean.MsgBean.DataBean sent =
                Api.service().getMsgData("1", "1", "10").blockingFirst().getData().getData().get(0);
        assertEquals("发票问题", sent.getMsg_title());
        assertEquals("售后", sent.getMsg_type());
    }
}
