/*
 * Home tab fragment with a banner pager, a grid of shortcuts, and an options menu with a "more"
 * entry. When the activity is created, it first fills the banners from a cached home data response
 * and then requests fresh data; the callback for that request updates the banners and rewrites the
 * cache. Shortcut taps reach onShortcutClick through ShortcutItemClickListener. Depending on the
 * tap, it opens ResultsShellActivity with one or two list-and-map fragment pairs, a web page, or
 * the publish screen.
 */
package com.calrivik.house.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.app.WebViewActivity;
import com.hg.android.utils.CacheUtils;
import com.hg.android.widget.AutoImagePager;
import com.hg.android.widget.StaticGridView;
import com.hg.api.CommonApi;
import com.hg.api.response.CommonHomeDataResponse;
import com.calrivik.house.AppConfig;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseListFragment;
import com.calrivik.house.oldhouse.ui.OldHouseMapFragment;
import com.calrivik.house.oldoffice.ui.OldOfficeListFragment;
import com.calrivik.house.oldoffice.ui.OldOfficeMapFragment;
import com.calrivik.house.oldshop.ui.OldShopListFragment;
import com.calrivik.house.oldshop.ui.OldShopMapFragment;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.realestate.ui.MapHouseFragment;
import com.calrivik.house.renthouse.ui.RentHouseListFragment;
import com.calrivik.house.renthouse.ui.RentHouseMapFragment;
import com.calrivik.house.rentoffice.ui.RentOfficeListFragment;
import com.calrivik.house.rentoffice.ui.RentOfficeMapFragment;
import com.calrivik.house.rentshop.ui.RentShopListFragment;
import com.calrivik.house.rentshop.ui.RentShopMapFragment;
import com.calrivik.house.service.ui.MoreActivity;
import com.calrivik.house.utils.QCloudApi;

public class HomeFragment extends BaseFragment {

    AutoImagePager bannerPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onCreateOptionsMenu below would never be invoked and the "more"
        // action would not appear.
        setHasOptionsMenu(true);

        // Assigned before loadHomeData, because both the cache path and HomeDataCallback write to
        // it.
        bannerPager = (AutoImagePager) getView().findViewById(R.id.autoImagePager);
        StaticGridView shortcuts = (StaticGridView) findView(R.id.sgv_shortcuts);
        // The listener turns a grid position into its child view, and onShortcutClick then chooses
        // by that view's id.
        shortcuts.setOnItemClickListener(new ShortcutItemClickListener(this));

        loadHomeData();
    }

    /**
     * Must equal the literal that HomeDataCallback saves under; otherwise the read below would
     * never find the saved response.
     */
    private static final String HOME_DATA_CACHE_KEY = "cache_home_data";

    private void loadHomeData() {
        // A cached copy fills the banners at once; the null check covers the case where nothing
        // has been saved yet.
        CommonHomeDataResponse dataResponse = (CommonHomeDataResponse) CacheUtils.readObject(getActivity(), HOME_DATA_CACHE_KEY);
        if (dataResponse != null) {
            bannerPager.setImageUrls(QCloudApi.getImageUrls(dataResponse.topBanners()));
        }
        // Requested even when the cache was read, so the banners and the cache are refreshed each
        // time this runs.
        CommonApi.getHomeData(new HomeDataCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 快捷入口点击回调
     */
    public void onShortcutClick(View view) {
        // Each results case builds one FragmentDesc per entry, naming a list fragment class, a map
        // fragment class, a search hint and a label.
        switch(view.getId()) {
            case R.id.tv_residence:
                ResultsShellActivity.FragmentDesc residenceDesc = new ResultsShellActivity.FragmentDesc(
                        OldHouseListFragment.class, OldHouseMapFragment.class,
                        getString(R.string.prompt_community_search),
                        getString(R.string.residence_sell)
                );
                // The realestate package has its own OldHouseListFragment, so it is written in
                // full to keep it apart from the imported oldhouse class.
                ResultsShellActivity.FragmentDesc realEstateDesc = new ResultsShellActivity.FragmentDesc(
                        com.calrivik.house.realestate.ui.OldHouseListFragment.class, MapHouseFragment.class,
                        getString(R.string.prompt_real_estate_search),
                        getString(R.string.real_estate_new)
                );
                ResultsShellActivity.start(new ResultsShellActivity.FragmentDesc[] {
                        residenceDesc, realEstateDesc
                }, getActivity());
                break;
            case R.id.tv_shop:
                // Both shop entries use the same search hint; only the fragments and the label
                // differ.
                ResultsShellActivity.FragmentDesc oldShopDesc = new ResultsShellActivity.FragmentDesc(
                        OldShopListFragment.class, OldShopMapFragment.class,
                        getString(R.string.prompt_shop_search),
                        getString(R.string.shop_sell)
                );
                // Despite its name, this descriptor holds the rent shop list and map fragments.
                ResultsShellActivity.FragmentDesc newShopDesc = new ResultsShellActivity.FragmentDesc(
                        RentShopListFragment.class, RentShopMapFragment.class,
                        getString(R.string.prompt_shop_search),
                        getString(R.string.shop_rent)
                );
                ResultsShellActivity.start(new ResultsShellActivity.FragmentDesc[] {
                        oldShopDesc, newShopDesc
                }, getActivity());
                break;
            case R.id.tv_office:
                ResultsShellActivity.FragmentDesc oldOfficeDesc = new ResultsShellActivity.FragmentDesc(
                        OldOfficeListFragment.class, OldOfficeMapFragment.class,
                        getString(R.string.prompt_office_search),
                        getString(R.string.office_build_sell)
                );
                // Holds the rent office fragments; the two office entries also share one hint.
                ResultsShellActivity.FragmentDesc newOfficeDesc = new ResultsShellActivity.FragmentDesc(
                        RentOfficeListFragment.class, RentOfficeMapFragment.class,
                        getString(R.string.prompt_office_search),
                        getString(R.string.office_build_rent)
                );
                ResultsShellActivity.start(new ResultsShellActivity.FragmentDesc[] {
                        oldOfficeDesc, newOfficeDesc
                }, getActivity());
                break;
            case R.id.tv_rent:
                ResultsShellActivity.FragmentDesc rentDesc = new ResultsShellActivity.FragmentDesc(
                        RentHouseListFragment.class, RentHouseMapFragment.class,
                        getString(R.string.prompt_community_search),
                        getString(R.string.residence_rent)
                );
                // Renting has a single descriptor, so the results screen gets only one entry.
                ResultsShellActivity.start(new ResultsShellActivity.FragmentDesc[] {
                        rentDesc
                }, getActivity());
                break;
            case R.id.tv_yijiadai:
                // Opens a web page at AppConfig.moneyUrl titled with the yijiadai string instead
                // of a results screen.
                WebViewActivity.start(getString(R.string.yijiadai), AppConfig.moneyUrl, getActivity());
                break;
            case R.id.tv_publish:
                // The publish screen is started directly, with no extras.
                startActivity(new Intent(getActivity(), PublishHouseActivity.class));
                break;
            // Taps on any other grid child are ignored.
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only called because setHasOptionsMenu(true) was set in onActivityCreated.
        inflater.inflate(R.menu.menu_home_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the "more" action is handled, but super's result is still returned for every item,
        // so this selection is not reported as consumed here.
        if (item.getItemId() == R.id.action_more) {
            startActivity(new Intent(getActivity(), MoreActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
