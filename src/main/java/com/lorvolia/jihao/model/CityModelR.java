/*
 * Re-reads and parses city.json on every call, with no caching, and maps a province and city name
 * to their ids and the city's stored name.
 */
package com.lorvolia.jihao.model;

import android.content.Context;

import com.blankj.ALog;
import com.lorvolia.jihao.modules.userinfo.City;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CityModelR {

    public static City getCity(Context context){
        try (InputStream inputStream=context.getAssets().open("city.json")) {
            InputStreamReader inputStreamReader=new InputStreamReader(inputStream);
            return new Gson().fromJson(inputStreamReader, City.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the asset could not be opened or read.
        return null;
    }

    public static String[] getPC(Context context,String province,String city){
        City regions=getCity(context);
        ALog.e(city,province);
        String cid="";
        String pid="";
        String cityName="";
        // only the first matching province is searched
        label:for (City.ShengBean shengBean:regions.getSheng()){
            // replace removes every 省 character, so a name like X省 matches a stored X; the city
            // name loses every 市 in the same way.
            if(shengBean.getRegion_name().equals(province.replace("省",""))){
                pid=shengBean.getRegion_id();
                for (City.ShengBean.ShiBean shiBean:shengBean.getShi()){
                    if(shiBean.getRegion_name().equals(city.replace("市",""))){
                        cid=shiBean.getRegion_id();
                        cityName=shiBean.getRegion_name();
                        break label;
                    }
                }
                break;
            }
        }
        // If the province matches but no city does, only pid is filled; with no province match all
        // three are empty strings.
        return new String[]{pid,cid,cityName};
    }

}
