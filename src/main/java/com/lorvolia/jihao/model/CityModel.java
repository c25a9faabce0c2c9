/*
 * Looks up region ids in the bundled city.json asset, which is parsed into one static City tree
 * and then reused. init loads it eagerly. getCityIds loads it on demand if it is still missing,
 * then walks the province, city and district names of a location fix down that tree. It returns
 * the matching city and district ids.
 */
package com.lorvolia.jihao.model;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.lorvolia.jihao.modules.userinfo.City;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class CityModel {
    private static City city=null;
    /**
     * Set only after city.json parsed without an IOException; getCity returns null until then.
     */
    public static boolean inited=false;
    public static City getCity() {
        return inited?city:null;
    }

    public static void init(Context context){
        try (InputStream inputStream=context.getAssets().open("city.json")) {
            InputStreamReader inputStreamReader=new InputStreamReader(inputStream);
            city=new Gson().fromJson(inputStreamReader, City.class);
            inited=true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a fix whose province and city match but whose district does not yields "city" set
     * to that city's id and "dist" empty. If the province matches but the city does not, both stay
     * empty.
     */
    public static Map<String,String> getCityIds(Context context,BDLocation bdLocation){
        String cityname=bdLocation.getCity();
        String cityAreaName=bdLocation.getDistrict();
        String provinceName=bdLocation.getProvince();
        if(city==null) {
            try (InputStream inputStream = context.getAssets().open("city.json")) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                city = new Gson().fromJson(inputStreamReader, City.class);
                inited = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String cid="";
        String did="";
        // only the first matching province and city are searched
        label:for (City.ShengBean shengBean:city.getSheng()){
            if(shengBean.getRegion_name().equals(provinceName)){
                for (City.ShengBean.ShiBean shiBean:shengBean.getShi()){
                    if(shiBean.getRegion_name().equals(cityname)){
                        cid=shiBean.getRegion_id();
                        for (City.ShengBean.ShiBean.XianBean xianBean:shiBean.getXian()){
                            if(xianBean.getRegion_name().equals(cityAreaName)){
                                did=xianBean.getRegion_id();
                                break label;
                            }
                        }
                        break label;
                    }
                }
                break;
            }
        }
        Map<String,String> map=new HashMap<>();
        map.put("city",cid);
        map.put("dist",did);
        return map;
    }
}
