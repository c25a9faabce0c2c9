/*
 * Tests of the message centre for user 1: a thread row opens its detail, messages sit on the left
 * or right by the row's view type, blank input is refused and sent text is trimmed. A second test
 * fails a second-page load by stopping the server, restarts it and retries from the error page.
 */
package com.lorvolia.jihao.modules.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.msg.entity.InquiryEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each row is checked for its view type, the side it is drawn on, and for its text.
     */
    private static void assertRow(View w, int position, int side, String content) {
        RecyclerView list = w.findViewById(R.id.recycler);
        View row = row(list, position);
        assertEquals(side, list.getChildViewHolder(row).getItemViewType());
        assertEquals(content, text(row, R.id.content_tv));
    }

    @Test
    public void messageCentreOpensAThreadAndRepliesInIt() {
        server.login("1");
        MessageActivity list = open(MessageActivity.class, null);
        View row = row(list.findViewById(R.id.recycler), 0);
        assertEquals("什么时候发货 [询问]", text(row, R.id.title_tv));
        // performClick() runs the row's click listener directly.
        row.performClick();
        Intent thread = started(list, MsgDetailActivity.class);

        // The thread is opened with the exact intent the list started, so it carries the list's
        // extras.
        View w = open(MsgDetailActivity.class, thread).getWindow().getDecorView();
        assertEquals("消息详情", text(w, R.id.toolbar_title));
        assertRow(w, 0, InquiryEntity.TYPE_RIGHT, "连衣裙下单了，什么时候能发货？");
        assertRow(w, 1, InquiryEntity.TYPE_LEFT, "您好，48小时内发货，请耐心等待。");

        EditText input = w.findViewById(R.id.msg_et);
        // Two spaces count as empty: a toast, and the count stays at the two loaded messages.
        input.setText("  ");
        click(w, R.id.send_tv);
        assertEquals("请输入您要发送的内容!", toast());
        assertEquals(2, ((RecyclerView) w.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Surrounding spaces are trimmed before sending, and the field is cleared once the message
        // is added as row 2 on the right.
        input.setText(" 好的，谢谢 ");
        click(w, R.id.send_tv);
        assertEquals("", input.getText().toString());
        assertRow(w, 2, InquiryEntity.TYPE_RIGHT, "好的，谢谢");
    }

    @Test
    public void retryAfterAFailedSecondPageLoadsTheFirstPageAgain() {
        server.login("1");
        // Nine more threads give enough for a full first page of ten.
        for (int i = 0; i < 9; i++) Api.service().commitCustomService("1", "0", "问题" + i, "内容").blockingFirst();
        MessageActivity list = open(MessageActivity.class, null);
        assertEquals(10, list.datas.size());
        // The server stops before the footer asks for page two, so that request fails.
        server.server().stop();
        footer(list.recycler);
        ServerRule.idle();
        server.restart();
        // statePage() gives the view shown in the failed state; clicking it retries.
        click(statePage(list.refresh));
        // Two entries are what a first page alone holds after the restart, not page one plus page
        // two.
        assertEquals(2, list.datas.size());
    }
}
