/*
 * Hosts search results for an array of FragmentDesc passed as a serializable extra. onCreate shows
 * a spinner of titles when there are several descs, or a plain title for one, then shows the first
 * desc's list. showFragment swaps in a fresh fragment, records currentIndex and showingList and
 * rebuilds the options menu, whose search hint and switch title read that state. The switch item
 * flips between the list and map of the same desc, and keywords reach the shown fragment only if
 * it implements SearchListener.
 */
package com.calrivik.house.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.calrivik.house.general.R;

import java.io.Serializable;

/**
 * Shell of the search results: one or more result sets (a spinner switches them), each shown as
 * a list or a map, with a search box whose keyword goes to the shown fragment.
 */
public class ResultsShellActivity extends CalrivikBaseActivity {

    static final String EXTRA_DESCS = "IntentKey_FragmentDescs";

    /**
     * A result set: its list and map fragments, the search hint and the title.
     */
    public static class FragmentDesc implements Serializable {
        /**
         * Classes rather than instances are stored so a desc can travel in an intent; showFragment
         * instantiates the chosen class by name.
         */
        final Class<? extends Fragment> listFragment;
        final Class<? extends Fragment> mapFragment;
        final String searchHint;
        final String title;

        public FragmentDesc(Class<? extends Fragment> listFragment, Class<? extends Fragment> mapFragment,
                String searchHint, String title) {
            this.listFragment = listFragment;
            this.mapFragment = mapFragment;
            this.searchHint = searchHint;
            this.title = title;
        }
    }

    /**
     * Implemented by the hosted fragments that take the search box's keyword.
     */
    public interface SearchListener {
        void search(String keyword);
    }

    /**
     * descs needs at least one element, since onCreate reads descs[0] for the single title and
     * always shows index 0.
     */
    public static void start(FragmentDesc[] descs, Context context) {
        Intent intent = new Intent(context, ResultsShellActivity.class);
        intent.putExtra(EXTRA_DESCS, descs);
        context.startActivity(intent);
    }

    FragmentDesc[] descs;
    /**
     * Stays -1 until the first showFragment; onCreate calls showFragment before the menu is built,
     * and onCreateOptionsMenu indexes descs with this value.
     */
    int currentIndex = -1;
    boolean showingList = true;
    boolean searchExpanded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();

        // The code reads descs.length right away, so the extra must have been set as start does.
        descs = (FragmentDesc[]) getIntent().getSerializableExtra(EXTRA_DESCS);
        // With one desc the spinner would hold a single entry, so the title is shown instead.
        if (descs.length > 1) {
            String[] titles = new String[descs.length];
            for (int i = 0; i < descs.length; i++) {
                titles[i] = descs[i].title;
            }
            addSpinner(toolbar, titles).setOnItemSelectedListener(new ResultsItemSelectedListener(this));
        } else {
            setTitle(descs[0].title);
        }
        // Starts on the first desc's list, matching the spinner's initial position 0.
        showFragment(0, true);
    }

    /**
     * Shows the list or the map of the result set at index.
     */
    void showFragment(int index, boolean showList) {
        collapseExpandedActionView();
        FragmentDesc desc = descs[index];
        // Each call creates a new instance, so switching view or result set drops the previous
        // fragment and any search it held.
        Fragment fragment = Fragment.instantiate(this,
                (showList ? desc.listFragment : desc.mapFragment).getName());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
        currentIndex = index;
        showingList = showList;
        // Rebuilds the menu so the search hint and switch title follow the new currentIndex and
        // showingList.
        supportInvalidateOptionsMenu();
    }

    /**
     * Sends the keyword to the shown fragment; an empty keyword clears its search.
     */
    void search(String keyword) {
        // Looks the fragment up on each call rather than keeping a reference, because showFragment
        // replaces it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof SearchListener) {
            ((SearchListener) fragment).search(keyword);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_results_shell, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // The hint follows the shown result set, so switching sets through the spinner changes it
        // after the menu rebuild.
        searchView.setQueryHint(descs[currentIndex].searchHint);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        MenuItemCompat.setOnActionExpandListener(searchItem, new ActionExpandListener(this));
        // The switch title depends on showingList, so it changes each time the view is toggled.
        menu.findItem(R.id.action_switch).setTitle(showingList ? "地图" : "列表");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_switch) {
            // Keeps the result set and flips only the view: the list of desc 1 becomes the map of
            // desc 1, and pressing again brings the list back.
            showFragment(currentIndex, !showingList);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
