package com.calrivik.house.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The areas (city, districts, streets) shipped with the app in res/raw/areas.json, a JSON array
 * of {"code","name","parent"}; the house server uses the same codes.
 */
public class CityDBManager {

    public static class AreaEntity {
        String code;
        String name;
        String parent;

        public String code() {
            return code;
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static CityDBManager instance;

    final List<AreaEntity> areas;

    CityDBManager(List<AreaEntity> areas) {
        this.areas = areas;
    }

    public static synchronized CityDBManager getInstance(Context context) {
        if (instance == null) {
            List<AreaEntity> areas = new ArrayList<AreaEntity>();
            try {
                Reader reader = new InputStreamReader(
                        context.getApplicationContext().getResources().openRawResource(R.raw.areas), "UTF-8");
                areas = ApiInvoker.getGson().fromJson(reader, new TypeToken<List<AreaEntity>>() {}.getType());
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = new CityDBManager(areas);
        }
        return instance;
    }

    /**
     * Drops the loaded areas; the next getInstance reads them again.
     */
    public void close() {
        instance = null;
    }

    /**
     * The code of the city of that name, or null.
     */
    public String getCityCode(String cityName) {
        for (AreaEntity area : areas) {
            if (area.name.equals(cityName) && (area.parent == null || area.parent.isEmpty())) {
                return area.code;
            }
        }
        return null;
    }

    /**
     * The areas under the given code: a city's districts, a district's streets.
     */
    public List<AreaEntity> getAreas(String parentCode) {
        List<AreaEntity> children = new ArrayList<AreaEntity>();
        for (AreaEntity area : areas) {
            if (area.parent != null && area.parent.equals(parentCode)) {
                children.add(area);
            }
        }
        return children;
    }

    /**
     * The area of that code, or null.
     */
    public AreaEntity findArea(String code) {
        for (AreaEntity area : areas) {
            if (area.code.equals(code)) {
                return area;
            }
        }
        return null;
    }
}
