/*
 * Robolectric tests for the address list and the add/edit form, run as user 1, who starts with two
 * addresses. The list opens in manage or choose mode through the boolean "type" extra. In choose
 * mode the tapped address is handed back as an EventBus SelectAddressMessage, which this class
 * receives in onSelect once it is registered. Region fields are filled by clicking a field and
 * picking a row in the latest alert dialog, in the order province, city, district. Results are
 * checked on screen and also by reading the stored address back through Api.service().
 */
package com.lorvolia.jihao.modules.userinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.model.CityModel;
import com.lorvolia.jihao.modules.userinfo.bean.SingleAddressBean;
import com.lorvolia.jihao.modules.userinfo.messge.SelectAddressMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Written only by onSelect, so it stays null unless this instance is registered and a
     * choose-mode tap posts a message.
     */
    String selected;

    @Before
    public void login() {
        server.login("1");
    }

    @Subscribe
    public void onSelect(SelectAddressMessage m) {
        selected = m.getAddressId();
    }

    /**
     * With true, tapping a row's default control returns that address instead of making it the
     * default.
     */
    static AddressActivity list(boolean choose) {
        return open(AddressActivity.class, new Intent().putExtra("type", choose));
    }

    static void tap(RecyclerView rv, int pos, int child) {
        click(row(rv, pos).findViewById(child));
    }

    /**
     * Blocking read straight from the server for user 1, so saved values are checked without going
     * through the screens.
     */
    static SingleAddressBean stored(String id) {
        return Api.service().getAddress("1", id).blockingFirst().getData();
    }

    /** Picks a row in the region dialog opened last. */
    static void pick(int pos) {
        // Reads whichever dialog was opened last, so it must be called right after clicking a
        // region field.
        RecyclerView rv = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler);
        click(row(rv, pos));
    }

    @Test
    public void listSetsTheDefaultAndDeletesAfterAsking() {
        AddressActivity a = list(false);
        assertEquals(2, a.datas.size());
        // The name and phone are joined by two spaces, and the address parts are joined with no
        // separator.
        assertEquals("张小明  13800000001", text(row(a.recycler, 0), R.id.name_phone_tv));
        assertEquals("广东广州天河体育西路100号", text(row(a.recycler, 0), R.id.address_tv));
        assertTrue(a.datas.get(0).isDefault());

        // Making row 1 the default clears the flag on row 0. In manage mode the list stays open.
        tap(a.recycler, 1, R.id.default_ll);
        assertEquals("设置默认地址成功", toast());
        assertTrue(a.datas.get(1).isDefault());
        assertFalse(a.datas.get(0).isDefault());
        assertFalse(a.isFinishing());

        tap(a.recycler, 0, R.id.delete_ll);
        // Delete asks before acting, and confirm() accepts that dialog. Afterwards only address
        // "2" remains.
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(1, a.datas.size());
        assertEquals("2", a.datas.get(0).getAddress_id());

        tap(a.recycler, 0, R.id.edit_ll);
        // The edit control passes extra "e" and the toolbar add button does not. That difference
        // is what makes the form edit or add.
        assertTrue(started(a, EditAddressActivity.class).hasExtra("e"));
        click(a.toolbar.findViewById(R.id.right_iv));
        assertFalse(started(a, EditAddressActivity.class).hasExtra("e"));
    }

    @Test
    public void chooseModeHandsTheAddressBackAndCloses() {
        EventBus.getDefault().register(this);
        AddressActivity a = list(true);
        tap(a.recycler, 1, R.id.default_ll);
        assertEquals("2", selected);
        assertTrue(a.isFinishing());
    }

    @Test
    public void newAddressIsPickedFromTheRegionListsAndAppearsInTheList() {
        AddressActivity a = list(false);
        click(a.toolbar.findViewById(R.id.right_iv));
        EditAddressActivity e = follow(a, EditAddressActivity.class);
        assertEquals("新增收货地址", text(e, R.id.toolbar_title));
        assertFalse(shown(e, R.id.delete_tv));
        click(e, R.id.city_tv);
        // Cities are only offered after a province is chosen, so clicking the city field first
        // gives an error toast.
        assertEquals("获取市列表失败！请先选择省份", toast());

        type(e, R.id.name_et, "李雷");
        type(e, R.id.phone_et, "13911112222");
        type(e, R.id.address_et, "中山路1号");
        click(e, R.id.province_tv);
        pick(1);
        click(e, R.id.city_tv);
        pick(1);
        click(e, R.id.create_add_tv);
        // Province and city alone are not enough, and the submit is rejected until a district is
        // picked.
        assertEquals("请检查您的输入", toast());
        click(e, R.id.dist_tv);
        pick(0);
        // pick(1) for province and city, then pick(0) for district, gives 浙江, 宁波 and 海曙.
        assertEquals("浙江", text(e, R.id.province_tv));
        assertEquals("宁波", text(e, R.id.city_tv));
        assertEquals("海曙", text(e, R.id.dist_tv));
        click(e, R.id.default_rl);
        click(e, R.id.create_add_tv);
        assertEquals("添加成功", toast());
        assertTrue(e.isFinishing());

        // The new address is appended as the third row and is the default because default_rl was
        // clicked. The server stores the city as a code, 3302, not as the name shown.
        assertEquals(3, a.datas.size());
        String id = a.datas.get(2).getAddress_id();
        assertTrue(a.datas.get(2).isDefault());
        assertEquals("浙江宁波海曙中山路1号", a.datas.get(2).getAddress());
        assertEquals("3302", stored(id).getCity());
    }

    @Test
    public void editingPrefillsTheFormAndSavesTheChange() {
        AddressActivity a = list(false);
        tap(a.recycler, 1, R.id.edit_ll);
        EditAddressActivity e = follow(a, EditAddressActivity.class);
        assertEquals("修改收货地址", text(e, R.id.toolbar_title));
        assertEquals("确认修改", text(e, R.id.create_add_tv));
        assertTrue(shown(e, R.id.delete_tv));
        assertEquals("张小明(公司)", text(e, R.id.name_et));
        // The stored province and city are filled in on opening.
        assertEquals("杭州", text(e, R.id.city_tv));
        // The stored province's cities are offered without picking the province again.
        click(e, R.id.dist_tv);
        // Row 1 of the districts for 杭州 is 上城, which is saved as district_name.
        pick(1);
        type(e, R.id.address_et, "文三路300号");
        click(e, R.id.create_add_tv);
        assertEquals("修改成功", toast());
        assertEquals("文三路300号", stored("2").getAddress());
        assertEquals("上城", stored("2").getDistrict_name());
        // The list row shows the change without the list being reopened.
        assertEquals("浙江杭州上城文三路300号", text(row(a.recycler, 1), R.id.address_tv));
    }

    @Test
    public void editingWithoutTheCityDataStillSavesTheAddress() throws ReflectiveOperationException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected rather than thrown, so the test
        // can assert that none occurred while the form opened.
        RxJavaPlugins.setErrorHandler(crashes::add);
        AddressActivity a = list(false);
        tap(a.recycler, 1, R.id.edit_ll);
        // City data that failed to load: getCity() gives null.
        Field city = CityModel.class.getDeclaredField("city");
        city.setAccessible(true);
        city.set(null, null);
        // Both the static field and the flag are changed before the form opens. The flag is reset
        // in finally so that other tests start with it cleared.
        CityModel.inited = true;
        try {
            EditAddressActivity e = follow(a, EditAddressActivity.class);
            assertEquals(Collections.emptyList(), crashes);
            // Even with no city data, the form shows the stored city name and the edit still
            // saves.
            assertEquals("杭州", text(e, R.id.city_tv));
            type(e, R.id.address_et, "文三路300号");
            click(e, R.id.create_add_tv);
            assertEquals("修改成功", toast());
        } finally {
            CityModel.inited = false;
        }
    }
}
