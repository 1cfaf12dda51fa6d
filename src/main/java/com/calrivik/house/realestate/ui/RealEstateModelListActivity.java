/*
 * Lists house models passed in through the launching intent as a Serializable extra. onCreate
 * reads the list back and finishes with a toast when it is absent. A BaseAdapter over that list
 * inflates card rows and binds each model through the HouseModelViewHolder kept as the row's tag.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hg.android.utils.ToastUtil;
import com.hg.api.model.RealEstateHouseModel;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.widget.HouseModelViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 新楼盘 户型列表 页面
 */

public class RealEstateModelListActivity extends CalrivikBaseActivity {
    public static final String EXTRA_MODELS = "IntentKey_Models";

    //data
    List<RealEstateHouseModel> models;

    //view
    ListView listView;

    public static void launch(List<RealEstateHouseModel> models, Context context) {
        Intent intent = new Intent(context, RealEstateModelListActivity.class);
        // The cast throws ClassCastException when the list implementation is not Serializable, so
        // callers must pass a serializable list.
        intent.putExtra(EXTRA_MODELS, (Serializable) models);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();

        // A missing intent or extra finishes the screen before listView and the adapter are set
        // up.
        if (getIntent() == null
                || (models = (List<RealEstateHouseModel>) getIntent().getSerializableExtra(EXTRA_MODELS)) == null) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
            return;
        }
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new RealEstateModelAdapter());
    }

    class RealEstateModelAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getModel(position);
        }

        @Override
        public int getCount() {
            // models is non-null here because the adapter is set only after onCreate's null check
            // passes.
            return models.size();
        }

        public RealEstateHouseModel getModel(int i) {
            return models.get(i);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The constructed holder is not kept in a variable; the getTag cast below relies on
            // that constructor storing itself as the view's tag.
            if (convertView == null) {
                convertView = View.inflate(self(), R.layout.card_real_estate_model, null);
                new HouseModelViewHolder(convertView);
            }
            // Recycled rows skip inflation and reuse the holder from their tag, rebinding it to
            // the current position.
            HouseModelViewHolder holder = (HouseModelViewHolder) convertView.getTag();
            holder.bind(getModel(position));
            return convertView;
        }
    }
}
