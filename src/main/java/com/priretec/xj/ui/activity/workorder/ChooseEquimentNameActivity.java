/*
 * Lets the user pick an equipment name from a list filtered by a search word, with no paging. A
 * refresh clears the box and fetches the full list. The search button, the keyboard's search key
 * and every text edit fetch with the current text. Each response is applied only if the word it
 * was requested for still equals searchWord, so an older reply arriving late can't overwrite a
 * newer one. Tapping a name returns it as the result.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.EquipmentName;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

import io.ganguo.library.common.UIHelper;

/**
 * 选择设备名称
 */
public class ChooseEquimentNameActivity extends BaseActivity {
    TextView tvToolTitle;
    Toolbar toolbar;
    private Context mContext = this;
    SmartRefreshLayout srl;

    RecyclerView rvCustomer;
    TextView tvEmpty;
    EditText etSearchContent;
    TextView tvSearch;

    ZZ_RecycleAdapter<EquipmentName> adapter;
    /**
     * Word of the most recent request; getEquipmentName's callback shows only responses fetched
     * for this value.
     */
    private String searchWord = "";

    @Override
    protected int inflateView() {
        // Reuses the customer chooser's layout; this screen uses only the seven views bound for
        // it.
        return R.layout.activity_choose_customer;
    }

    @Override
    protected void initView() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvToolTitle.setText("设备名称");
        etSearchContent.setHint("请输入搜索设备名称");
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ZZ_RecycleAdapter<EquipmentName>(this, R.layout.item_list_equimentname_line) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, EquipmentName item) {
                // Tapping a name returns RESULT_OK (-1) with that name under "equipmentName" and
                // closes the screen.
                holder.setText(R.id.tv_problem, item.equipmentName);
                holder.getView(R.id.tv_problem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("equipmentName", item.equipmentName);
                        setResult(-1, intent);
                        finish();

                    }
                });
            }
        };
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无搜索数据");
        rvCustomer.setAdapter(adapter);
        // Starts the first full-list load; load-more is then turned off because each response
        // holds the whole list.
        srl.autoRefresh();
        srl.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the box fires the text watcher below, which also requests with the
                // empty word; because searchWord is empty too, either response is accepted.
                etSearchContent.setText("");
                searchWord = "";
                getEquipmentName("");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWord = etSearchContent.getText().toString();
                getEquipmentName(searchWord);

            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, not only search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord = etSearchContent.getText().toString();
                    getEquipmentName(searchWord);
                }
                return true;
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request at once, with no delay; replies that arrive out of
                // order are filtered by the searchWord check in getEquipmentName.
                searchWord = etSearchContent.getText().toString();
                getEquipmentName(searchWord);
            }
        });
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * content is captured by the callback and compared with searchWord when the reply arrives, so
     * callers must pass a non-null word.
     */
    public void getEquipmentName(String content) {
        WorkOrderDataManager.getInstance().getEquipmentNameAPP(content)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<EquipmentName>>(mContext) {
                    @Override
                    public void onNext(List<EquipmentName> equipmentNameList) {
                        // The loading view and refresh indicator are closed before the stale
                        // check, so they stop even when the reply is discarded.
                        hideLoadingView();
                        srl.finishRefresh();
                        if (!content.equals(searchWord)) {
                            return;
                        }
                        adapter.resetData(equipmentNameList);
                        // The whole list arrives in one reply, so load-more is marked as having no
                        // more data.
                        srl.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        // Marks the refresh as failed and shows the error message, leaving the
                        // current list as it was.
                        srl.finishRefresh(false);
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }

    @Override
    protected void trackingScreen() {
    }
}
