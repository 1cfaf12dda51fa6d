/*
 * Opens the app's JSON-backed database under the given name. createTables registers one
 * Persistable for each model type, and every Persistable receives this helper as its dbHelper.
 * Community is registered twice, through CommunityOrm and CommunityCacheOrm, and both key by
 * community id. Adding a model type means writing a Persistable with a toKey method and
 * registering it here.
 */
package com.calrivik.house.utils;

import android.content.Context;

import com.hg.api.model.Broker;
import com.hg.api.model.BrokerComment;
import com.hg.api.model.Community;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.HouseComment;
import com.hg.api.model.Message;
import com.hg.api.model.Office;
import com.hg.api.model.OldHouse;
import com.hg.api.model.OldHouseCommunityTradeRecord;
import com.hg.api.model.RealEstate;
import com.hg.api.model.RealEstateNews;
import com.hg.api.model.RentHouse;
import com.hg.api.model.Shop;
import com.hg.android.jsonorm.JsonOpenHelper;

public class HouseDbHelper extends JsonOpenHelper {
    public HouseDbHelper(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTables() {
        // Each register call hands over a store that has already been constructed with this
        // helper, so the helper must be fully built before createTables runs.
        register(new MessageOrm(this, Message.class));

        register(new CommunityOrm(this, Community.class));
        register(new OldHouseOrm(this, OldHouse.class));
        register(new RentHouseOrm(this, RentHouse.class));
        register(new ShopOrm(this, Shop.class));
        register(new OfficeOrm(this, Office.class));
        register(new GeneralHouseOrm(this, GeneralHouse.class));
        register(new RealEstateOrm(this, RealEstate.class));
        register(new RealEstateNewsOrm(this, RealEstateNews.class));

        register(new CommunityCacheOrm(this, Community.class));
        register(new BrokerCommentOrm(this, BrokerComment.class));
        register(new BrokerOrm(this, Broker.class));
        register(new HouseCommentOrm(this, HouseComment.class));
        register(new TradeRecordOrm(this, OldHouseCommunityTradeRecord.class));
    }
}
