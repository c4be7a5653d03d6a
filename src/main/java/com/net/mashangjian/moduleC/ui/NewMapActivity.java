/*
 * Shows a place list fed by MapDataService, which answers through this activity's
 * OnMapBaseDataListern callbacks. Setup starts a nearby search into rvRecycler, and the two tabs
 * recolour themselves and rerun a nearby or city search. Typing non-blank text asks for
 * suggestions, which hide the list and tab bar and show amsSrl; tapping one shows the list again
 * and searches that suggestion. Each result callback replaces all of the list's data.
 */
package com.net.mashangjian.moduleC.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.moduleC.adapter.MapDataAdapter;
import com.net.mashangjian.moduleC.adapter.MapSearchAdapter;
import com.net.mashangjian.utils.mapLocation.MapDataService;
import com.net.mashangjian.utils.mapLocation.OnMapBaseDataListern;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xz.xadapter.XRvPureAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewMapActivity extends BaseActivity implements OnMapBaseDataListern{

    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.tv_go_halves)
    TextView tvGoHalves;
    @BindView(R.id.ll_nav_bar)
    LinearLayout llNavBar;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ams_srl)
    SmartRefreshLayout amsSrl;

    private MapDataAdapter mAdapter;
    private MapSearchAdapter mMapSearchAdapter;
    private MapDataService mdsMap;
    /**
     * Starts empty as the adapter's initial data; callbacks pass fresh lists through setData
     * instead.
     */
    private List<PoiInfo> mList = new ArrayList<>();
    /**
     * A static reference to the latest instance; it is set here and cleared in onDestroy.
     */
    public static NewMapActivity instance = null;  //当前实例

    @Override
    protected int onLayout() {
        return R.layout.activity_map_new;
    }

    @Override
    protected void initEventAndData() {
        // Set first thing; onDestroy clears it only while it still points here, so a newer
        // instance keeps its reference.
        instance=this;
        mdsMap = new MapDataService();
        mdsMap.init();
        // The listener is set before any search runs, since all results return through the
        // callbacks below.
        mdsMap.setOnMapDataListener(this);
        initView();

        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new MapDataAdapter(mContext,mList);
        rvRecycler.setAdapter(mAdapter);
        // Issued after the adapter is attached, because onNearby writes into mAdapter.
        mdsMap.onNearbySearch();
    }

    public void initView() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.addItemDecoration(new DividerItemDecoration(NewMapActivity.this,DividerItemDecoration.VERTICAL));
        mMapSearchAdapter = new MapSearchAdapter();
        mMapSearchAdapter.setOnItemClickListener(new XRvPureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onGetSuggestion is what fills this adapter, with
                // SuggestionInfo items.
                SuggestionResult.SuggestionInfo ss=(SuggestionResult.SuggestionInfo)mMapSearchAdapter.getItem(position);
                rvRecycler.setVisibility(View.VISIBLE);
                llNavBar.setVisibility(View.GONE);
                amsSrl.setVisibility(View.GONE);
                // The query joins city, district and key with no separator, so A, B and C become
                // ABC; the tab bar stays hidden.
                mdsMap.onCitySearch(ss.city+ss.district+ss.key);
            }
        });
        rvSearch.setAdapter(mMapSearchAdapter);

        TextWatcher tw = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The input is trimmed, so blank or cleared input sends nothing and the current
                // view stays as it is.
                String mapInput=mEditText.getText().toString().trim();
                if(!"".equals(mapInput)){
                    mdsMap.onSearchAddress(mapInput);
                }
            }
        };
        mEditText.addTextChangedListener(tw);

        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(NewMapActivity.this.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText,0);
    }


    @OnClick({R.id.iv_back, R.id.tv_nearby, R.id.tv_go_halves})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_nearby:
                // The chosen tab turns blue and the other grey at once; the list items change only
                // when the callback arrives.
                tvNearby.setTextColor(getResources().getColor(R.color.colorBlue));
                tvGoHalves.setTextColor(getResources().getColor(R.color.colorGrey9));
                mdsMap.onNearbySearch();
                break;
            case R.id.tv_go_halves:
                tvNearby.setTextColor(getResources().getColor(R.color.colorGrey9));
                tvGoHalves.setTextColor(getResources().getColor(R.color.colorBlue));
                mdsMap.onCitySearch();
                break;
        }
    }

    /**
     * onGoHalves, onNearby and onSearch behave the same way: they swap in the new list and redraw,
     * with no change to visibility.
     */
    @Override
    public void onGoHalves(List<PoiInfo> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNearby(List<PoiInfo> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearch(List<PoiInfo> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuggestion(List<SuggestionResult.SuggestionInfo> list) {
        // Suggestion mode: the list and tab bar are hidden and amsSrl is shown; each call hands
        // the new list to setDatas.
        rvRecycler.setVisibility(View.GONE);
        llNavBar.setVisibility(View.GONE);
        amsSrl.setVisibility(View.VISIBLE);
        mMapSearchAdapter.setDatas(list, true);
        mMapSearchAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is shut down after the base class finishes its own teardown.
        mdsMap.onExit();
        if(instance==this){
            instance=null;
        }
    }
}
