/*
 * Pairs a text watcher, a SuggestionSearch and a MapSearchAdapter. Each edit either empties the
 * list or sends a suggestion request, and the asynchronous result refills the adapter. A row tap
 * then closes the screen with the chosen text. The SuggestionSearch is created in initEventAndData
 * and released in onDestroy.
 */
package com.net.mashangjian.moduleC.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleC.adapter.MapSearchAdapter;
import com.xz.xadapter.XRvPureAdapter;

/**
 * Address search for MapActivity: the typed text brings place suggestions of the user's city;
 * the tapped one goes back as MAP_SEARCH_ADDRESS (city, district and name; suggestions carry no
 * coordinates, so MapActivity looks the place up).
 */
public class MapSearchActivity extends BaseActivity {

    @BindView(R.id.ams_et)
    EditText mEditText;
    @BindView(R.id.ams_rv)
    RecyclerView mRecyclerView;

    private MapSearchAdapter mAdapter;
    private SuggestionSearch mSuggestionSearch;

    @Override
    protected int onLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new MapSearchAdapter();
        mAdapter.setOnItemClickListener(new XRvPureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Builds the returned text by plain concatenation with no separator: city "A",
                // district "B" and key "C" come back as "ABC".
                SuggestionResult.SuggestionInfo info = mAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("MAP_SEARCH_ADDRESS", info.city + info.district + info.key);
                // RESULT_OK with this extra is what the caller reads. Leaving through the back
                // button finishes without setting a result, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                // On any error the list is emptied by passing null rather than keeping old
                // suggestions. The explicit notify makes the RecyclerView redraw.
                mAdapter.setDatas(result.error == SearchResult.ERRORNO.NO_ERROR ? result.getAllSuggestions() : null, true);
                mAdapter.notifyDataSetChanged();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first means input of only spaces counts as empty and sends no request.
                String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    mAdapter.setDatas(null, true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The search is limited to the city kept in UserManage. The reply arrives
                    // later through the listener set above, not from this call.
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(UserManage.city));
                }
            }
        });
    }

    @OnClick(R.id.ams_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search object after super; nothing may use it once this runs.
        mSuggestionSearch.destroy();
    }
}
