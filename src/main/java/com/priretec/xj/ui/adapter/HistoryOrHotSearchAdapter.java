/*
 * Binds each search word, from either the history list or the hot list, to the one text view of a
 * RecyclerView row through BaseRecyclerQuickAdapter.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;

import java.util.List;

/**
 * 热门搜索或历史搜索的词
 */
public class HistoryOrHotSearchAdapter extends BaseRecyclerQuickAdapter<String> {

    public HistoryOrHotSearchAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, String item) {
        helper.setText(R.id.tv_search_text, item);
    }
}
