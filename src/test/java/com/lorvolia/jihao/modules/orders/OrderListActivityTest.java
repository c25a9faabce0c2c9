/*
 * Opens the order list screen for one status and checks its title, first row and the detail that
 * row opens.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheOrdersOfOneStatusUnderItsTitleAndOpensOne() {
        server.login("1");
        // Type "3" picks the awaiting-receipt orders, and "t" sets the title.
        OrderListActivity a = open(OrderListActivity.class, new Intent().putExtra("type", "3").putExtra("t", "待收货"));
        assertEquals("待收货", text(a, R.id.toolbar_title));
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals("订单号:20240101000003", text(row(list, 0), R.id.order_sn_tv));
        // Order 3 is the only shipped order at row 0, and it opens with id "3".
        assertEquals("已发货", text(row(list, 0), R.id.order_status_tv));
        click(row(list, 0));
        assertEquals("3", started(a, OrderDetailActivity.class).getStringExtra("id"));
    }
}
