/*
 * A form for adding or editing a shipping address. When started with an AddressEntity under the
 * extra "e", it enters edit mode, fetches the server copy and fills the form. Province, city and
 * district are picked in that order from dialogs built on the CityModel region tree, and each pick
 * resets the levels below it. The chosen region ids are kept in province, city and dist. commit
 * validates them together with the typed fields, sends them, posts an AddressChangeMessage and
 * closes the screen.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.model.CityModel;
import com.lorvolia.jihao.modules.userinfo.adapter.CityAdapter;
import com.lorvolia.jihao.modules.userinfo.adapter.DistAdapter;
import com.lorvolia.jihao.modules.userinfo.adapter.ProvinceAdapter;
import com.lorvolia.jihao.modules.userinfo.bean.SingleAddressBean;
import com.lorvolia.jihao.modules.userinfo.entity.AddressEntity;
import com.lorvolia.jihao.modules.userinfo.messge.AddressChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {


    @BindView(R.id.province_tv)
    TextView provinceTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.dist_tv)
    TextView distTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.create_add_tv)
    TextView createAddTv;
    /**
     * The region tree from CityModel. It stays null when that data is unavailable, which disables
     * the province dialog.
     */
    City addressData = null;
    @BindView(R.id.default_iv)
    ImageView defIv;
    /**
     * province, city and dist hold region ids, not display names. The names go only to the
     * TextViews.
     */
    String name, phone, address, city, dist, province;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    DistAdapter distAdapter;
    AddressEntity entity;
    /**
     * Set only when the "e" extra is present. It decides the title, the button text, whether
     * loadAddress runs, and whether commit sends the existing address id.
     */
    boolean edit = false;
    /**
     * Toggled by the default row and sent to the server as "1" or "0".
     */
    boolean def = false;
    /**
     * These lists back the three dialogs. They are cleared and refilled, never replaced, so the
     * list objects stay the same across picks.
     */
    List<City.ShengBean> provinceBean = new ArrayList<>();
    List<City.ShengBean.ShiBean> cityBean = new ArrayList<>();
    List<City.ShengBean.ShiBean.XianBean> distBean = new ArrayList<>();
    /**
     * Set when the chosen city has no districts. It lets commit accept an empty dist and changes
     * the message that selectDist shows.
     */
    boolean noDisc = false;

    /**
     * The entity travels as a Serializable extra under key "e", which init checks to enter edit
     * mode.
     */
    public static void start(Context context, AddressEntity entity) {
        context.startActivity(new Intent(context, EditAddressActivity.class).putExtra("e", entity));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditAddressActivity.class));
    }

    @Override
    protected void init() {
        // The region data is loaded only when CityModel reports that it is not loaded yet.
        if (!CityModel.inited)
            CityModel.init(this);

        if (getIntent().hasExtra("e")) {
            edit = true;
            entity = (AddressEntity) getIntent().getSerializableExtra("e");
            createAddTv.setText("确认修改");
            deleteTv.setVisibility(View.VISIBLE);
        }
        // The title is set after edit, so it reflects the mode just chosen.
        initToolbar(toolbar, edit ? "修改收货地址" : "新增收货地址", true);

        // May be null. selectProvince checks for that before opening its dialog, refreshData
        // before reading it.
        addressData = CityModel.getCity();
        // loadAddress returns at once unless edit is true, so a new address starts with an empty
        // form.
        loadAddress();

    }


    private void loadAddress() {
        if (!edit)
            return;
        // Requests the stored address by user id and address id. On success, onData passes the
        // payload to refreshData.
        Api.beforeSub(Api.service().getAddress(SPUtil.getUserId(), entity.getAddress_id()))
                .subscribe(new MObserverResponse<ResponseBody<SingleAddressBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<SingleAddressBean> body) {
                        refreshData(body.getData());
                    }
                });

    }

    /**
     * Fills the form from the server copy and rebuilds the city and district lists for the stored
     * province and city ids. This lets the city and district dialogs open without a province being
     * picked first. If no id matches, that list is left unchanged; without city data both are.
     */
    private void refreshData(SingleAddressBean bean) {
        nameEt.setText(bean.getConsignee());

        province = bean.getProvince();
        city = bean.getCity();
        dist = bean.getDistrict();

        phoneEt.setText(bean.getMobile());
        addressEt.setText(bean.getAddress());
        cityTv.setText(bean.getCity_name());
        provinceTv.setText(bean.getProvince_name());
        distTv.setText(bean.getDistrict_name());

        if (addressData == null)
            return;
        // A null province id matches nothing, because equals(null) is false, and cityBean then
        // keeps its earlier contents.
        for (City.ShengBean sheng : addressData.getSheng()) {
            if (sheng.getRegion_id().equals(province)) {
                cityBean.clear();
                cityBean.addAll(sheng.getShi());
            }
        }
        // This scans cityBean as it was just rebuilt. If the province matched nothing, the scan
        // runs over the earlier contents, which are empty on first load.
        for (City.ShengBean.ShiBean shi : cityBean) {
            if (shi.getRegion_id().equals(city)) {
                distBean.clear();
                distBean.addAll(shi.getXian());
            }
        }
    }

    private void commit() {
        // province, city and dist are not read from views here. They come from the dialog picks or
        // from refreshData.
        name = getStringTrim(nameEt);
        phone = getStringTrim(phoneEt);
        address = getStringTrim(addressEt);


        // Every field is required except dist, which may be empty only when noDisc is set. For
        // example, picking a city with no districts sets noDisc to true and dist to "", and the
        // check then passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address) || TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || (TextUtils.isEmpty(dist) && !noDisc)) {
            showMessage("请检查您的输入");
            return;
        }

        // A new address sends "" as the address id, an edited one sends its existing id, and def
        // becomes "1" or "0".
        Api.beforeSub(Api.service().editAddress(SPUtil.getUserId(), edit ? entity.getAddress_id() : "", "1", province, city, dist, address, name, phone, def ? "1" : "0"))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody body) {
                        showMessage(edit ? "修改成功" : "添加成功");
                        // Posted on the default EventBus before finish, for any subscriber to
                        // AddressChangeMessage.
                        EventBus.getDefault().post(new AddressChangeMessage());
                        finish();
                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_address;
    }


    @OnClick({R.id.province_tv, R.id.city_tv, R.id.dist_tv, R.id.default_rl, R.id.delete_tv, R.id.create_add_tv})
    public void onViewClicked(View view) {
        // Each dialog and the commit run from here, switched on the id of the clicked view.
        switch (view.getId()) {
            case R.id.province_tv:
                selectProvince();
                break;
            case R.id.city_tv:
                selectCity();
                break;
            case R.id.dist_tv:
                selectDist();
                break;
            case R.id.default_rl:
                // Only the local flag and its icon change here. The server learns of it only when
                // commit sends def.
                def = !def;
                defIv.setImageResource(def ? R.mipmap.ic_selected : R.mipmap.ic_select_default);
                break;
            case R.id.delete_tv:
                break;
            case R.id.create_add_tv:
                commit();
                break;
        }
    }

    private void selectDist() {

        // An empty list means either that no city is chosen yet or that the chosen city has no
        // districts. noDisc tells the two apart for the message.
        if (distBean == null || distBean.isEmpty()) {
            if (!noDisc) {
                showMessage("获取县列表失败！请先选择市");
            } else {
                showMessage("该市无需选择县区");
            }
            return;
        }

        distAdapter = new DistAdapter(R.layout.item_single_tv, distBean);
        // A one-element array lets the click lambda reach a dialog that is created after the
        // listener is set. dialog[0] is assigned before show, so it is filled by the time an item
        // can be tapped.
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_single_recycler, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(distAdapter);
        distAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (dialog[0] != null)
                dialog[0].dismiss();
            // The region id is stored for commit, and the name is shown to the user.
            dist = distBean.get(position).getRegion_id();
            distTv.setText(distBean.get(position).getRegion_name());

        });

        dialog[0] = builder.setView(view).setCancelable(true).create();
        dialog[0].show();

    }

    private void selectCity() {

        // cityBean is filled only by a province pick or by refreshData, so this dialog needs one
        // of them to have run first.
        if (cityBean == null || cityBean.isEmpty()) {
            showMessage("获取市列表失败！请先选择省份");
            return;
        }
        cityAdapter = new CityAdapter(R.layout.item_single_tv, cityBean);
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_single_recycler, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (dialog[0] != null)
                dialog[0].dismiss();
            city = cityBean.get(position).getRegion_id();
            cityTv.setText(cityBean.get(position).getRegion_name());
            // A new city replaces the district list and clears dist, so a district from the
            // previous city cannot be submitted.
            distBean.clear();
            distBean.addAll(cityBean.get(position).getXian());
            dist = "";
            distTv.setText("请选择区县");
            noDisc = false;
            // A city with no districts sets noDisc and blanks the label, which lets commit pass
            // with an empty dist.
            if (distBean.isEmpty()) {
                noDisc = true;
                distTv.setText("");
            }
        });

        dialog[0] = builder.setView(view).setCancelable(true).create();
        dialog[0].show();
    }

    private void selectProvince() {

        // Without region data there is nothing to list, so the dialog is not opened.
        if (addressData == null) {
            showMessage("获取省份列表失败！");
            return;
        }
        // provinceBean is rebuilt from addressData each time the dialog opens.
        provinceBean.clear();
        provinceBean.addAll(addressData.getSheng());
        provinceAdapter = new ProvinceAdapter(R.layout.item_single_tv, provinceBean);
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_single_recycler, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (dialog[0] != null)
                dialog[0].dismiss();
            province = provinceBean.get(position).getRegion_id();
            provinceTv.setText(provinceBean.get(position).getRegion_name());
            // Picking a province resets both the ids and the labels for city and district. It also
            // empties distBean, so selectDist refuses to open until a city is picked.
            cityBean.clear();
            cityBean.addAll(provinceBean.get(position).getShi());
            city = "";
            cityTv.setText("请选择城市");
            dist = "";
            distTv.setText("请选择区县");
            distBean.clear();
        });

        dialog[0] = builder.setView(view).setCancelable(true).create();
        dialog[0].show();
    }
}
