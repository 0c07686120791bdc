/*
 * Lets the user pick repair parts and their counts for a part serial number received in the
 * intent, then returns the picked list as the activity result. initView restores any earlier
 * selection and builds the list adapter, whose per-row counter edits the shared comPartsList.
 * initData loads the version list first, and its success handler then loads page 1 of parts for
 * the first version. Typing, the search key and pull-to-refresh switch between that version
 * listing and a keyword search (getComParts), and all of them share the mutable pageNum and
 * searchWord fields. The right toolbar text hands comPartsList back through setResult.
 */
package com.priretec.xj.ui.activity.workorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.ComParts;
import com.priretec.xj.bean.ComPartsList;
import com.priretec.xj.bean.VersionBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.Tools;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.view.AddReduceView;
import com.priretec.xj.zzadapter.AAComAdapter;
import com.priretec.xj.zzadapter.AAViewHolder;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择维修配件页面
 */

public class ChooseComPartsActivity extends BaseActivity {


    private Context mContext = this;


    /**
     * These are assigned by the generated view binder, so they stay package-private and non-final;
     * they are null before bind and after unbind.
     */
    TextView tvToolTitle;
    Toolbar toolbar;
    TextView tvToolRight;
    SmartRefreshLayout srl;
    RecyclerView rvCustomer;
    TextView tvEmpty;
    EditText etSearchContent;
    TextView tvSearch;
    TextView versionTv;

    /**
     * Holds the keyword of the latest search, and empty means the version listing is shown;
     * response handlers compare their own request word against it to drop stale results.
     */
    private String searchWord = "";


    ZZ_RecycleAdapter<ComParts> adapter;

    /**
     * Holds the chosen parts with their counts, matched to list rows by parts_code and returned as
     * the result extra.
     */
    private ArrayList<ComParts> comPartsList = new ArrayList<>();

    /**
     * Holds the code of the selected version sent with getEquipmentChildForApp; it is empty when
     * the server lists no version.
     */
    private String versionCode = "";
    private List<VersionBean> versionData = new ArrayList<>();

    /**
     * Serial number from the launching intent, sent with both the version request and the
     * version-based parts request.
     */
    private String partSNo;

    @Override
    protected int inflateView() {

        return R.layout.activity_choose_comparts;
    }

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected void initView() {
        // Keeps the soft keyboard closed when the screen opens, even though it has a search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        partSNo = getIntent().getStringExtra("partSNo");
        tvToolTitle.setText("维修配件");
        tvToolRight.setText("确定");
        tvToolRight.setEnabled(true);
        etSearchContent.setHint("请输入搜索维修配件");

        // A selection passed in earlier replaces the fresh list so its counts show again; a null
        // or empty extra keeps the fresh list.
        ArrayList<ComParts> temp = (ArrayList<ComParts>) getIntent().getSerializableExtra("comPartsList");
        if (temp != null && temp.size() > 0) {
            comPartsList = temp;
        }

        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows come from whichever request answered last, but each row's count is read from
        // comPartsList rather than from the server item, so chosen counts survive paging and
        // searching.
        adapter = new ZZ_RecycleAdapter<ComParts>(this, R.layout.item_list_comparts) {
            @Override
            public void convert(ViewHolder holder, final ComParts item) {
                holder.setText(R.id.partsName, item.parts_name);
                holder.setText(R.id.partsModel, "型号：" + item.parts_model);
                holder.setText(R.id.partsCode, "编码：" + item.parts_code);
                ImageView imageView = holder.getImage(R.id.partsImg);
                GlideUtil.loadUrlImage(ChooseComPartsActivity.this, item.parts_photo, imageView, R.mipmap.img_default);

                final AddReduceView addReduceView = holder.getAddReduceView(R.id.addReduce);

                // A row whose code is in the selection shows the stored count, for example 3; any
                // other row is set to 0, overwriting whatever count the server item carried.
                ComParts temp = comPartsHas(item);
                if (temp != null) {
                    item.parts_count = temp.parts_count;
                } else {
                    item.parts_count = 0;
                }
                addReduceView.setNumber(item.parts_count);
                addReduceView.setOnAddReduceClickListener(new AddReduceView.OnAddReduceClickListener() {
                    @Override
                    public void onAddReduceClickListener(int number) {

                        // Keeps comPartsList in step with the counter: a part not yet chosen is
                        // added as this row's item with the new number; a chosen part is removed
                        // when the number reaches 0, and otherwise its stored entry takes the new
                        // number.
                        ComParts temp = comPartsHas(item);
                        if (temp == null) {
                            item.parts_count = number;
                            //在执行任务的list每有这一条数据
                            comPartsList.add(item);
                        } else {
                            // 在执行任务list里有这一条
                            if (number == 0) {
                                comPartsList.remove(temp);
                            } else {
                                temp.parts_count = number;
                            }
                        }


                    }
                });

            }
        };
        // The adapter's retry action starts a refresh, whose listener reloads page 1 from the
        // current source.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无配件信息");
        rvCustomer.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

        // Both refresh and load-more choose the source by searchWord: an empty word uses the
        // version listing, and any other word uses the keyword search.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchWord = etSearchContent.getText().toString();
                // Refresh reads the box again and restarts at page 1.
                pageNum = 1;
                if (TextUtils.isEmpty(searchWord)) {
                    getEquipmentChildForApp();
                } else {

                    getComParts(searchWord);

                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current searchWord and asks for the next page; if that page
                // fails, the error handlers decrement pageNum again.
                pageNum++;
                if (TextUtils.isEmpty(searchWord)) {
                    getEquipmentChildForApp();
                } else {
                    getComParts(searchWord);
                }
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query, but returning true consumes every editor
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord = etSearchContent.getText().toString();
                    pageNum = 1;
                    getComParts(searchWord);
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
                // Every text change restarts at page 1 and runs the query, so typing searches as
                // you go, and clearing the box returns to the version listing.
                pageNum = 1;
                searchWord = etSearchContent.getText().toString();
                if (TextUtils.isEmpty(searchWord)) {
                    getEquipmentChildForApp();
                } else {

                    getComParts(searchWord);

                }
            }
        });

        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Adapter for the version drop-down; it is built in initData and attached to a new popup each
     * time versionTv is clicked.
     */
    private AAComAdapter<VersionBean> zAdapter;

    @Override
    protected void initData() {
        // The loading view stays up until the version request fails or the parts request it chains
        // into answers.
        showLoadingView();
        getEquipmentBomForApp();

        zAdapter = new AAComAdapter<VersionBean>(this, R.layout.item_drop) {
            @Override
            public void convert(AAViewHolder holder, final VersionBean item) {
                holder.setText(R.id.item_category_name, item.code + "版本");
                holder.getView(R.id.item_category_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a version makes it current, closes the popup, and reloads page
                        // 1 of that version's parts.
                        versionCode = item.code;
                        versionTv.setText(versionCode + "版本");
                        Tools.dismissPopWindow();
                        pageNum = 1;
                        getEquipmentChildForApp();
                    }
                });
            }
        };
    }


    /**
     * Holds the page number for the next request, starting at 1; both requests use a fixed page
     * size of 10.
     */
    int pageNum = 1;

    /**
     * Runs a keyword search one page at a time; key is captured so the handlers can tell whether
     * searchWord has moved on since the call.
     */
    public void getComParts(final String key) {
        APIClient.getInstance().getApiService().getComParts(pageNum, 10, key)

                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ComPartsList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // A result for an older keyword is dropped and only closes the load-more
                        // spinner, so a slow response cannot overwrite results for a newer word.
                        if (!key.equals(searchWord)) {
                            srl.finishLoadMore();
                            return;
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        // When page 1 fails the list is cleared; when a later page fails its
                        // number is given back so the next load-more asks for it again, for
                        // example pageNum 3 becomes 2.
                        if (pageNum == 1) {
                            adapter.reset();
                        } else {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(ComPartsList bean) {
                        if (!key.equals(searchWord)) {
                            srl.finishLoadMore();
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it; a page with fewer
                        // than 10 items marks the end, because finishLoadMore(10, true, true)
                        // finishes after 10 ms with success and no more data.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            adapter.resetData(bean.partsList);
                        } else {
                            adapter.addData(bean.partsList);
                            if (bean.partsList.size() < 10) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }


    /**
     * The view binder attaches this to the right toolbar text and to versionTv; the view id picks
     * the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_tool_right:
                //点击确定按钮
                UIUtils.hideKeyboard(view);
                Intent intent = new Intent();
                // Returns the whole selection, including parts picked on other pages or searches,
                // as a serializable extra under the same key initView reads.
                intent.putExtra("comPartsList", comPartsList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.versionTv:
                // 查看版本
                if (versionData == null || versionData.size() == 0) {
                    return;
                }
                // Any open popup is dismissed before a fresh one listing the versions is shown for
                // versionTv.
                Tools.dismissPopWindow();
                View popView = View.inflate(this, R.layout.drop_pop, null);
                ListView listView = (ListView) popView.findViewById((R.id.pop_list));
                listView.setAdapter(zAdapter);
                zAdapter.resetData(versionData);
                Tools.creatDropDownPop(popView, versionTv);
                break;
        }
    }

    /**
     * Scans the list linearly and returns the first selected entry with an equal non-null
     * parts_code, or null; an item with a null code never matches.
     */
    private ComParts comPartsHas(ComParts item) {
        ComParts temp = null;
        for (ComParts v : comPartsList) {
            if (v.parts_code != null && v.parts_code.equals(item.parts_code)) {
                temp = v;
                break;
            }
        }
        return temp;
    }


    // 请求1
    public void getEquipmentBomForApp() {

        // Loads the versions for partSNo; on success the first version becomes current, or the
        // label reads no version and the code is empty.
        APIClient.getInstance().getApiService().getEquipmentBomForApp(partSNo)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<VersionBean>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                    }

                    @Override
                    public void onNext(List<VersionBean> bean) {

                        versionData = bean;

                        if (versionData == null || versionData.size() <= 0) {
                            versionCode = "";
                            versionTv.setText("无版本");

                        } else {
                            versionCode = versionData.get(0).code;
                            versionTv.setText(versionCode + "版本");

                        }
                        // The parts listing starts only after the versions arrive, because it
                        // needs versionCode; on error it is not requested.
                        getEquipmentChildForApp();
                    }
                });


    }

    // 请求2

    public void getEquipmentChildForApp() {
        // Captures the search word at call time; the request sends no keyword, but the handlers
        // still discard the response if searchWord changed in the meantime.
        final String requestWord = searchWord;
        APIClient.getInstance().getApiService().getEquipmentChildForApp(partSNo, versionCode, "10", pageNum + "")

                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ComPartsList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        if (!requestWord.equals(searchWord)) {
                            srl.finishLoadMore();
                            return;
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        if (pageNum == 1) {
                            adapter.reset();
                        } else {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(ComPartsList bean) {
                        hideLoadingView();
                        if (!requestWord.equals(searchWord)) {
                            srl.finishLoadMore();
                            return;
                        }
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            adapter.resetData(bean.partsList);

                            // Unlike the keyword search, page 1 here can already signal the end
                            // when it holds fewer than 10 parts, so load-more is not offered.
                            if (bean.partsList.size() < 10) {
                                srl.finishLoadMore(10, true, true);
                            }
                        } else {
                            // Later pages append, and a short page, such as 7 items, ends loading
                            // with no more data.
                            adapter.addData(bean.partsList);
                            if (bean.partsList.size() < 10) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }
}
