/*
 * Lists the houses the user has published for one pageType and routes each row's actions. Pages
 * load through MyHouseApi into a HouseListCallback, the list is backed by the data cache under
 * cacheKey(pageType), and deletions and shelf changes write back to that same key. Taps open a
 * detail activity, and long presses lead through a confirm dialog to deleteHouse on a worker
 * thread. Each row's shelf view toggles the house on or off shelf through updateShelfStatus and
 * PutOnShelfCallback. pageType must be set before onActivityCreated, because it picks both the API
 * query and the cache key.
 */
package com.calrivik.house.publish.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonUtils;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.MyHouseApi;
import com.hg.api.OfficeApi;
import com.hg.api.OldHouseApi;
import com.hg.api.RentHouseApi;
import com.hg.api.ShopApi;
import com.hg.api.model.GeneralHouse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;
import com.calrivik.house.oldoffice.ui.OldOfficeDetailActivity;
import com.calrivik.house.oldshop.ui.OldShopDetailActivity;
import com.calrivik.house.renthouse.ui.RentHouseDetailActivity;
import com.calrivik.house.rentoffice.ui.RentOfficeDetailActivity;
import com.calrivik.house.rentshop.ui.RentShopDetailActivity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.widget.HouseViewHolder;

public class PublishHouseFragment extends AbstractListFragment<GeneralHouse> {
    private static String placeholder = "";

    /**
     * The listing kind sent to getMyHouses and part of the cache key; the callbacks in this
     * package read it too.
     */
    int pageType;

    public PublishHouseFragment() {
        super();
    }

    /**
     * Factory that sets pageType; the no-argument constructor leaves it at 0.
     */
    public static PublishHouseFragment newInstance(int pageType) {
        PublishHouseFragment self = new PublishHouseFragment();
        self.pageType = pageType;
        return self;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Binds the list to the cache key that HouseListCallback, deleteHouse and
        // PutOnShelfCallback write to, then attaches the row listeners and requests page 0.
        super.setupList(savedInstanceState, HouseApp.getDataCache(),
                cacheKey(pageType), GeneralHouse.class);
        bindListeners();
        loadPage(0);
    }

    /**
     * For example, pageType 2 gives "publish_house_def_2". Every reader and writer of this
     * fragment's cache builds its key here, so they stay in step.
     */
    public static String cacheKey(int pageType) {
        return "publish_house_def_" + pageType;
    }

    private void bindListeners() {
        getListView().getListView().setOnItemClickListener(new HouseItemClickListener(this));
        getListView().getListView().setOnItemLongClickListener(new HouseItemLongClickListener(this));
    }

    /**
     * Starts the detail activity for the house's business type. Each kind puts the id under its
     * own extra key (house, office or shop), and any other type opens nothing.
     */
    void openDetail(GeneralHouse house) {
        Intent intent = null;
        // business types: 1/2 house, 4/5 office, 6/7 shop (sale / rent)
        switch (house.businessType()) {
            case 1:
                intent = new Intent(getActivity(), OldHouseDetailActivity.class);
                intent.putExtra("IntentKey_HouseId", house.houseId());
                getActivity().startActivity(intent);
                break;
            case 2:
                intent = new Intent(getActivity(), RentHouseDetailActivity.class);
                intent.putExtra("IntentKey_HouseId", house.houseId());
                getActivity().startActivity(intent);
                break;
            case 4:
                intent = new Intent(getActivity(), OldOfficeDetailActivity.class);
                intent.putExtra("IntentKey_OfficeId", house.houseId());
                getActivity().startActivity(intent);
                break;
            case 5:
                intent = new Intent(getActivity(), RentOfficeDetailActivity.class);
                intent.putExtra("IntentKey_OfficeId", house.houseId());
                getActivity().startActivity(intent);
                break;
            case 6:
                intent = new Intent(getActivity(), OldShopDetailActivity.class);
                intent.putExtra("IntentKey_ShopId", house.houseId());
                getActivity().startActivity(intent);
                break;
            case 7:
                intent = new Intent(getActivity(), RentShopDetailActivity.class);
                intent.putExtra("IntentKey_ShopId", house.houseId());
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void loadPage(int pageIndex) {
        // The page size of 10 must match the end-of-list test in HouseListCallback.
        MyHouseApi.getMyHouses(pageType, pageIndex, 10, new HouseListCallback(this, pageIndex));
    }

    /**
     * Runs on DeleteHouseThread, not the main thread, because the delete API calls return their
     * response directly. The cached row is removed only when a response exists and passes
     * checkResponse, so a failed delete leaves the list unchanged.
     */
    public void deleteHouse(GeneralHouse house) {
        ApiInvoker.ApiResponse resp = null;
        switch (house.businessType()) {
            case 1:
                resp = OldHouseApi.deleteOldHouse(house.houseId());
                break;
            case 2:
                resp = RentHouseApi.deleteRentHouse(house.houseId());
                break;
            // Offices and shops each share one delete call, told apart by a boolean. The flag
            // comes first for offices but second for shops.
            case 4:
                resp = OfficeApi.deleteOffice(true, house.houseId());
                break;
            case 5:
                resp = OfficeApi.deleteOffice(false, house.houseId());
                break;
            case 6:
                resp = ShopApi.deleteShop(house.houseId(), true);
                break;
            case 7:
                resp = ShopApi.deleteShop(house.houseId(), false);
                break;
            default:
                // Any other business type aborts, with the house serialized to JSON in the
                // message.
                throw new RuntimeException("there is no BusinessType " + house.businessType()
                            + ", house=" + JsonUtils.toJson(house));
        }
        if (resp != null && HouseFormatUtils.checkResponse(resp)) {
            JsonDaoTool.delete(HouseApp.getDataCache(), cacheKey(pageType), house);
        }
    }

    @Override
    public View createItemView(Context context, GeneralHouse data, ViewGroup parent) {
        // Each inflated view gets one ShelfToggleListener. It finds its house through shelfView's
        // tag, which bindItemView resets on every bind, so a recycled view acts on the row it
        // currently shows.
        View view = View.inflate(context, R.layout.card_general_house, null);
        HouseViewHolder holder = new HouseViewHolder(view);
        holder.shelfView.setVisibility(View.VISIBLE);
        holder.shelfView.setOnClickListener(new ShelfToggleListener(this));
        return view;
    }

    /**
     * isOn true asks to put the house on shelf and false to take it off; the result arrives in
     * PutOnShelfCallback.
     */
    final void updateShelfStatus(GeneralHouse house, boolean isOn) {
        MyHouseApi.putMyHouseOnShelf(house.businessType(), house.houseId(),
                isOn, new PutOnShelfCallback(this, house, isOn));
    }

    @Override
    public void bindItemView(View view, Context context, GeneralHouse data, int position) {
        // The tag must be this view's HouseViewHolder; views here are built only by
        // createItemView.
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindGeneralHouse(data);
        holder.shelfView.setTag(data);
    }
}
