/*
 * Search screen fragment that shows two three-column lists of strings: one with a fixed set of
 * terms, and one with a history list supplied by the host. initView sets up both RecyclerViews and
 * loads their data, and initListener wires the item taps. Tapping any entry hands its string to
 * the owning SearchActivity through replace. Views come from ButterKnife binding in onCreateView
 * and are released in onDestroyView.
 */
package com.priretec.xj.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.ui.activity.SearchActivity;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.HistoryOrHotSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotAndHisSearchFragment extends BaseFragment {

    RecyclerView rvHotSearchList;
    ImageView tvDelHisSearch;
    RecyclerView rvHisSearchList;


    /**
     * Both adapters use the same item layout; they differ only in their data and in the layout
     * manager of their list.
     */
    private HistoryOrHotSearchAdapter hotSearchAdapter, historySearchAdapter;

    private SearchActivity searchActivity;

    /**
     * Handed to the history adapter once, inside data().
     */
    List<String> hisList = new ArrayList<>();

    @Override
    protected void initView() {

        // Casts unconditionally, so the fragment must be hosted by a SearchActivity or this throws
        // ClassCastException.
        searchActivity = (SearchActivity) getActivity();

        //rv_hot_search_list
        rvHotSearchList.setLayoutManager( new StaggeredGridLayoutManager( 3, StaggeredGridLayoutManager.VERTICAL ) );
        // Tells the RecyclerView that its size does not depend on adapter content, letting it skip
        // full relayouts when items change.
        rvHotSearchList.setHasFixedSize( true );
        // Created with null data; data() supplies the lists afterwards.
        hotSearchAdapter = new HistoryOrHotSearchAdapter( R.layout.item_hot_or_history_search_list_layout, null );
        rvHotSearchList.setAdapter( hotSearchAdapter );

        //rv_his_search_list
        rvHisSearchList.setLayoutManager( new GridLayoutManager( getContext(), 3 ) );
        rvHisSearchList.setHasFixedSize( true );
        historySearchAdapter = new HistoryOrHotSearchAdapter( R.layout.item_hot_or_history_search_list_layout, null );
        rvHisSearchList.setAdapter( historySearchAdapter );
        // Must run after both adapters exist, since data() calls setNewData on each.
        data();

    }

    private void data(){
        List<String> l = new ArrayList<>();
        l.add( "dfas" );
        l.add( "drqewtfas" );
        l.add( "dasdgdffas" );
        l.add( "dfasdgfs" );
        l.add( "dfafs" );
        l.add( "dfagdas" );
        l.add( "dfdasgrewas" );

        hotSearchAdapter.setNewData( l );
        historySearchAdapter.setNewData( hisList );
    }

    /**
     * Only swaps the reference; the history adapter keeps the list it received in data(), so the
     * screen changes only if this is called before initView.
     */
    public void addData(List<String> list){
        hisList = list;
    }

    @Override
    protected void initListener() {
        // Needs initView to have run first, because both adapters are created there.
        hotSearchAdapter.setOnRecyclerViewItemClickListener( new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Log.e( "hotSearchAdapter",hotSearchAdapter.getItem( position ) );
                // The tapped string is passed on; for example, position 2 in the hot list sends
                // the third fixed entry to SearchActivity.replace.
                searchActivity.replace( hotSearchAdapter.getItem( position ) );

            }
        } );

        historySearchAdapter.setOnRecyclerViewItemClickListener( new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Log.e( "historySearchAdapter",historySearchAdapter.getItem( position ) );
                searchActivity.replace( historySearchAdapter.getItem( position ) );


            }
        } );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_hot_and_his_search;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView( inflater, container, savedInstanceState );
        // Fills the three view fields through the generated ViewBinder; initView dereferences
        // them, so binding must come first.
        ButterKnife.bind( this, view );
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is destroyed.
        ButterKnife.unbind( this );
    }
}
