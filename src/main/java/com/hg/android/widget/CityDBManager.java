package com.hg.android.widget;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hg.android.jsonorm.JsonUtils;
import com.hg.common.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The city picker's own reader of the area list that ships in res/raw/areas.json (a JSON array of
 * {"code","name","parent"}), so that this layer does not depend on the app.
 */
class CityDBManager {

    static class AreaEntity {
        String code;
        String name;
        String parent;

        String getCode() {
            return code;
        }

        String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    List<AreaEntity> areas;

    CityDBManager(Context context) {
        try {
            Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.areas), "UTF-8");
            areas = JsonUtils.getGson().fromJson(reader, new TypeToken<List<AreaEntity>>() {
            }.getType());
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            areas = new ArrayList<AreaEntity>();
        }
    }

    /**
     * The areas directly under code; "" gives the top level.
     */
    List<AreaEntity> queryChildren(String code) {
        List<AreaEntity> children = new ArrayList<AreaEntity>();
        if (areas != null) {
            for (AreaEntity area : areas) {
                String parent = area.parent == null ? "" : area.parent;
                if (parent.equals(code == null ? "" : code)) {
                    children.add(area);
                }
            }
        }
        return children;
    }

    void close() {
        areas = null;
    }
}
