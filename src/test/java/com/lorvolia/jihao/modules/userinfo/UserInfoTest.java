/*
 * Every test runs as user 1. Each checks the screen and also, through profile(), what the server
 * saved. Sub-screens are either followed from the profile screen or reopened with the Intent it
 * started. The phone-binding test swaps RxJava schedulers so that the resend countdown moves only
 * when the test advances the clock.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.content.Intent;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.userinfo.bean.UserInfo;
import com.lorvolia.jihao.modules.userinfo.dto.UserInfoDto;
import com.lorvolia.jihao.utlis.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile screen and what it leads to: name/e-mail edits, the phone binding, the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("1");
    }

    static UserInfo profile() {
        // Blocking read of user 1's profile from the server, bypassing the screens.
        return Api.service().getUserInfo("1", "0").blockingFirst().getData();
    }

    @Test
    public void profileShowsTheUserAndANameEditReloadsIt() {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        assertEquals("张小明", text(a, R.id.name_tv));
        assertEquals("张小明", text(a, R.id.name_tv_3));
        assertEquals("13800000001", text(a, R.id.phone_tv));
        assertEquals("xiaoming@example.com", text(a, R.id.email_tv));
        assertEquals("当前版本 1.0", text(a, R.id.version_tv));

        click(a, R.id.name_rl);
        Intent i = started(a, ChangeUserInfoActivity.class);
        assertEquals(ChangeUserInfoActivity.TYPE_NAME, i.getIntExtra("type", 0));
        // Reopened with the captured Intent so that its "type" extra picks the field being edited.
        ChangeUserInfoActivity c = open(ChangeUserInfoActivity.class, i);
        assertEquals("修改名字", text(c, R.id.toolbar_title));
        assertEquals("张小明", text(c, R.id.et));
        // Input that is only a space counts as empty.
        type(c, R.id.et, " ");
        click(c, R.id.commit_bt);
        assertEquals("输入不能为空，请检查输入", toast());
        type(c, R.id.et, "张大明");
        click(c, R.id.commit_bt);
        assertEquals("修改成功", toast());
        assertTrue(c.isFinishing());
        // Only the name changes and the email is kept. The profile screen that is still open shows
        // the new name.
        assertEquals("张大明", profile().getReal_name());
        assertEquals("xiaoming@example.com", profile().getEmail());
        assertEquals("张大明", text(a, R.id.name_tv_2));
    }

    @Test
    public void boundPhoneIsShownReadOnlyAndLeadsToRebinding() {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        click(a, R.id.phone_rl);
        ChangeUserInfoActivity c = follow(a, ChangeUserInfoActivity.class);
        assertEquals("修改手机", text(c, R.id.toolbar_title));
        assertEquals("13800000001", text(c, R.id.et));
        // The bound phone cannot be edited here. The button leads to the binding screen and closes
        // this one.
        assertFalse(c.findViewById(R.id.et).isEnabled());
        assertEquals("更改绑定", text(c, R.id.commit_bt));
        click(c, R.id.commit_bt);
        started(c, BindPhoneActivity.class);
        assertTrue(c.isFinishing());
    }

    @Test
    public void bindingAPhoneNeedsAValidNumberAndTheTextedCode() {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler work waits for the test to advance the clock. New-thread work runs
        // on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        BindPhoneActivity b = open(BindPhoneActivity.class, null);
        // A five-digit number is rejected before any code is requested.
        type(b, R.id.phone_et, "12345");
        click(b, R.id.code_bt);
        assertEquals("请检查手机号码", toast());
        type(b, R.id.phone_et, "13800000002");
        click(b, R.id.code_bt);
        assertEquals("该手机号已被绑定", toast());
        // A number that is already bound leaves the button enabled. Only a code that was actually
        // sent disables it.
        assertTrue(b.findViewById(R.id.code_bt).isEnabled());

        type(b, R.id.phone_et, "13912345678");
        click(b, R.id.code_bt);
        assertEquals("验证码已发送", toast());
        assertFalse(b.findViewById(R.id.code_bt).isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ServerRule.idle();
        // After one second the label reads 60s.
        assertEquals("60s", text(b, R.id.code_bt));
        click(b, R.id.commit_bt);
        assertEquals("请输入短信验证码", toast());
        String code = server.server().lastSmsCode("13912345678");
        // The wrong code is chosen so that it can never equal the real one: 111111 if the real
        // code is 000000, otherwise 000000.
        type(b, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        click(b, R.id.commit_bt);
        assertEquals("验证码错误", toast());
        // A failed attempt leaves the bound phone as it was.
        assertEquals("13800000001", profile().getMobile_phone());

        type(b, R.id.code_et, code);
        click(b, R.id.commit_bt);
        assertEquals("绑定成功", toast());
        assertTrue(b.isFinishing());
        Intent i = started(b, ChangeUserInfoActivity.class);
        assertEquals(ChangeUserInfoActivity.TYPE_PHONE, i.getIntExtra("type", 0));
        // On success the phone change screen reopens with the new number in its dto.
        assertEquals("13912345678", ((UserInfoDto) i.getSerializableExtra("dto")).getPhone());
        assertEquals("13912345678", profile().getMobile_phone());
    }

    @Test
    public void passwordChangeChecksTheInputAndTheOldPassword() {
        ChangePasswordActivity p = open(ChangePasswordActivity.class, null);
        type(p, R.id.old_pass_et, "123456");
        type(p, R.id.pass_et, "abcdef");
        click(p, R.id.commit);
        // The confirm field is still empty at this point, so the empty-input check fails first.
        // The mismatch check and then the server's old-password check follow.
        assertEquals("输入不能为空，请检查您的输入", toast());
        type(p, R.id.con_pass_et, "abcdeg");
        click(p, R.id.commit);
        assertEquals("两次密码输入不一致，请检查", toast());
        type(p, R.id.old_pass_et, "654321");
        type(p, R.id.con_pass_et, "abcdef");
        click(p, R.id.commit);
        assertEquals("原密码错误", toast());
        // A wrong old password keeps the screen open.
        assertFalse(p.isFinishing());
        type(p, R.id.old_pass_et, "123456");
        click(p, R.id.commit);
        assertEquals("密码修改成功", toast());
        assertTrue(p.isFinishing());
        // The old password no longer works.
        assertEquals("原密码错误", Api.service().changePassword("1", "123456", "x12345", "x12345").blockingFirst().getMessage());
    }

    @Test
    public void logoutReturnsToTheMainScreenLoggedOut() {
        UserInfoActivity a = open(UserInfoActivity.class, null);
        click(a, R.id.logout_bt);
        started(a, MainActivity.class);
        assertTrue(a.isFinishing());
        // Logging out clears the login state and returns to the main screen.
        assertFalse(SPUtil.isLogin());
    }
}
