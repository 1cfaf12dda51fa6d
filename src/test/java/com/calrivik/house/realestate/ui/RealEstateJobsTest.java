/*
 * Walks the new-home screens from the home 住宅 shortcut against the test server: the list's search,
 * sort and filters, the map by zoom level, and a project's detail with its models, news, similar
 * projects, favorite, share and tools. openNewHomes, openList and openDetail build on one another,
 * each starting from a fresh main screen. The tests rely on the server listing four projects, with
 * ids 30001 to 30004.
 */
package com.calrivik.house.realestate.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.service.ui.CalculatorActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.app.WebViewActivity;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.RealEstate;
import com.hg.api.model.RealEstateNews;

import org.junit.Test;

import java.util.List;

import static com.calrivik.house.renthouse.ui.RentHouseJobsTest.favoriteAfterLoginShareAndSurroundings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs for new homes, each from the app's start (home shortcut 住宅, whose shell holds
 * the second-hand and the new-home result sets) against the house server's stand-in.
 */
public class RealEstateJobsTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    static <T> T row(Fragment list, int i) {
        // An unchecked cast to whatever type the caller assigns to, so a wrong type fails only
        // where the item is used.
        return (T) rows(list).getAdapter().getItem(i);
    }

    /** Home, the 住宅 shortcut, then 新房 in the shell's spinner. */
    ResultsShellActivity openNewHomes() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_residence).performClick();
        ResultsShellActivity shell = next(main);
        // pickResultSet switches the shell's spinner to index 1, and the assertion makes sure that
        // entry is the new-home one before the list is used.
        assertEquals(shell.getString(R.string.real_estate_new), pickResultSet(shell, 1).getSelectedItem());
        return shell;
    }

    OldHouseListFragment openList() throws Exception {
        final OldHouseListFragment list = (OldHouseListFragment) shown(openNewHomes());
        // Waits until all four projects have loaded, so callers can index rows without racing the
        // first request.
        waitUntil(() -> count(list) == 4);
        return list;
    }

    RealEstateDetailActivity openDetail(int id) throws Exception {
        OldHouseListFragment list = openList();
        // Scans the loaded rows for the id, since the order is not fixed here; the click goes
        // through the ListView so its item listener starts the detail.
        for (int i = 0; i < count(list); i++) {
            if (((RealEstate) row(list, i)).id() == id) {
                rows(list).performItemClick(null, i, 0);
                final RealEstateDetailActivity detail = next(list.getActivity());
                // estate is set once the detail's load returns; waitForHttp then lets its
                // remaining requests finish before callers check the sections.
                waitUntil(() -> detail.estate != null);
                waitForHttp();
                return detail;
            }
        }
        throw new AssertionError("no project " + id);
    }

    /** The project whose detail the screen opened last. */
    static int openedProject(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(RealEstateDetailActivity.class.getName(), intent.getComponent().getClassName());
        // -1 marks a start that carried no project id.
        return intent.getIntExtra(RealEstateDetailActivity.EXTRA_REAL_ESTATE_ID, -1);
    }

    @Test
    public void listSearchSortAndFilter() throws Exception {
        final OldHouseListFragment list = openList();
        search(list.getActivity(), "香溪");
        waitUntil(() -> count(list) == 1);
        assertEquals("康桥香溪郡", ((RealEstate) row(list, 0)).name());
        // A null search clears the keyword, so all four rows come back before sorting.
        list.search(null);
        waitForHttp();
        waitUntil(() -> count(list) == 4);

        // sort: 单价从低到高
        sortBy(list, "单价从低到高");
        // Once the sort applies, the cheapest unit price, 11800, comes first and the dearest,
        // 19500, comes fourth.
        waitUntil(() -> ((RealEstate) row(list, 0)).price() == 11800f);
        assertEquals(19500f, ((RealEstate) row(list, 3)).price(), 0.01);

        // filter: district, then a trait
        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        // The popup opened by the filter tab is the latest one; its content view is kept and used
        // again for the second round.
        View content = latestPopup().getContentView();
        choose(content.findViewById(R.id.msv_district), "金水区");
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals(30001, ((RealEstate) row(list, 0)).id());

        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        // Reset clears the district chosen before, so only the trait applies and two projects
        // match.
        content.findViewById(R.id.btn_reset).performClick();
        choose(content.findViewById(R.id.msv_trait), "学区房");
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 2);
    }

    @Test
    public void mapByLevelThenProjectDetail() throws Exception {
        ResultsShellActivity shell = openNewHomes();
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        MapHouseFragment map = (MapHouseFragment) shown(shell);
        // Level 3 over this viewport asks for projects, and all four fall inside it.
        map.onViewportChanged(3, "(34.500000,113.300000,35.000000,114.000000)");
        waitForHttp();
        List<MapHouseInfo> houses = markers(map);
        assertEquals(4, houses.size());

        // A map search narrows the markers to the one project matching 绿地.
        map.search("绿地");
        waitForHttp();
        houses = markers(map);
        assertEquals(1, houses.size());
        assertEquals(30002, houses.get(0).id());

        // Moving to a project marker opens that project's detail directly.
        map.moveToHouse(houses.get(0));
        final RealEstateDetailActivity detail = next(shell);
        waitUntil(() -> detail.estate != null);
        assertEquals("绿地原盛国际", detail.estate.name());
    }

    @Test
    public void detailShowsProjectModelsNewsAndSimilar() throws Exception {
        RealEstateDetailActivity detail = openDetail(30001);
        assertEquals("正商智慧城", detail.getTitle().toString());
        // The sell phone and price views carry extra text around the values, so only the end and
        // the start are compared.
        assertTrue(detail.sellPhoneView.getText().toString().endsWith("0371-88880001"));
        assertTrue(detail.overagePriceView.getText().toString().startsWith("16800"));
        assertEquals("金水区北三环路88号", ((TextView) detail.findViewById(R.id.dt1_address).findViewById(R.id.tv_value)).getText());
        assertEquals(3, detail.traitsView.getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.li_real_estate_model_2).getVisibility());
        assertEquals(View.VISIBLE, detail.newsContainer.getVisibility());
        RealEstateNews news = (RealEstateNews) detail.findViewById(R.id.li_real_estate_news_1).getTag();
        assertTrue(news.title().startsWith("正商智慧城"));
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.li_similar_2).getVisibility());

        // the hotline
        detail.callPhoneView.performClick();
        // The hotline opens a tel: URI with the project's sell phone.
        assertEquals("tel:0371-88880001", shadowOf(detail).getNextStartedActivity().getDataString());

        // a similar project opens its detail
        detail.findViewById(R.id.li_similar_1).performClick();
        // A similar project must be a different project from the one shown.
        assertTrue(openedProject(detail) != 30001);
    }

    @Test
    public void newsListOpensTheArticle() throws Exception {
        RealEstateDetailActivity detail = openDetail(30002);
        detail.findViewById(R.id.tv_news_title).performClick();
        RealEstateNewsListActivity newsList = next(detail);
        final Fragment list = newsList.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The news list for project 30002 holds three articles whose titles start with the
        // project's name.
        waitUntil(() -> count(list) == 3);
        RealEstateNews first = row(list, 0);
        assertTrue(first.title().startsWith("绿地原盛国际"));

        rows(list).performItemClick(null, 0, 0);
        Intent page = shadowOf(newsList).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The article opens in WebViewActivity with its own url in IntentKey_Url.
        assertEquals(first.url(), page.getStringExtra("IntentKey_Url"));
    }

    @Test
    public void floorPlansAndSimilarProjects() throws Exception {
        RealEstateDetailActivity detail = openDetail(30003);
        // The model container opens the floor plan list, which holds two models for this project.
        detail.modelContainer.performClick();
        RealEstateModelListActivity models = next(detail);
        assertEquals(2, models.listView.getAdapter().getCount());

        detail.findViewById(R.id.tv_similar_title).performClick();
        RealEstateSimilarListActivity similar = next(detail);
        final Fragment list = similar.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> count(list) == 3);
        for (int i = 0; i < 3; i++) {
            // None of the three similar projects is the one whose detail was open.
            assertTrue(((RealEstate) row(list, i)).id() != 30003);
        }
        rows(list).performItemClick(null, 0, 0);
        assertEquals(((RealEstate) row(list, 0)).id(), openedProject(similar));
    }

    @Test
    public void favoriteShareCalculatorLoanAndSurroundings() throws Exception {
        RealEstateDetailActivity detail = openDetail(30004);
        // The shared rental helper checks favorite, share and surroundings, here with business
        // type 3 and the share text expected for this project.
        favoriteAfterLoginShareAndSurroundings(detail, 3, 30004, "新楼盘,永威西郡");

        detail.findViewById(R.id.btn_calc).performClick();
        assertEquals(CalculatorActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.btn_loan).performClick();
        // The loan button opens a page whose url ends in /money.html.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("IntentKey_Url").endsWith("/money.html"));
    }
}
