/*
 * Shows a paged product list filtered by the text in the search box. When opened with a "from"
 * extra of 6, a tapped product is returned to the caller as the "result" extra. Pull-to-refresh,
 * the keyboard search action and every text edit reset to page 1 and call getProducts, while
 * load-more advances the page. pageNum and equipmentModel are shared between these listeners and
 * the network callbacks. Each request captures both values, and its reply is dropped if they
 * changed meanwhile, so an older reply cannot overwrite newer results.
 */
package com.priretec.xj.ui.activity;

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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.ProductList;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.util.AndroidUtils;

public class ZZSearchActivity extends BaseActivity {

    // Views are assigned by ZZSearchActivity$$ViewBinder
    Toolbar toolbar;
    TextView tvToolTitle;
    EditText search_et;
    SmartRefreshLayout srl;
    RecyclerView rv_customer;

    ZZ_RecycleAdapter<Product> p_adapter;
    /**
     * One-based page index: resets set it to 1, load-more increments it before requesting, and a
     * failed load-more may roll it back.
     */
    private int pageNum = 1;
    /**
     * Search text sent with each request; the value in effect when a reply arrives decides whether
     * that reply is still current.
     */
    private String equipmentModel = "";

    /**
     * Read from the launching intent's "from" extra, defaulting to 0; only the value 6 makes a row
     * clickable.
     */
    private int from;

    @Override
    protected int inflateView() {
        return R.layout.activity_zz_searech;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // The text is trimmed here but not on the search action or on text edits, so each
                // trigger can send a different query for the same input.
                equipmentModel = search_et.getText().toString().trim();
                getProducts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so that getProducts asks for the next page.
                pageNum++;
                getProducts();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AndroidUtils.hideSoftKeyBoard(getWindow());
                    equipmentModel = search_et.getText().toString();
                    pageNum = 1;
                    getProducts();
                }
                // Returning true consumes every editor action, including those that are not
                // searches.
                return true;
            }
        });

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so typing sends one request per keystroke. Replies
                // for earlier text are discarded in onNext because their captured model no longer
                // matches.
                equipmentModel = search_et.getText().toString();
                pageNum = 1;
                getProducts();
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvToolTitle.setText("产品搜索");

        // Default 0 leaves row taps inert.
        from = getIntent().getIntExtra("from", 0);

        rv_customer.setLayoutManager(new LinearLayoutManager(this));
        (p_adapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_search_product) {
            @Override
            public void convert(final ViewHolder holder, final Product mt) {

                ImageView image = holder.getImage(R.id.product_img);
                GlideUtil.loadUrlImage(ZZSearchActivity.this, mt.equipment_url, image, R.mipmap.img_default);

                holder.setText(R.id.product_name, mt.equipment_name);
                holder.setText(R.id.product_model, "型号:" + mt.equipment_model);
                holder.setText(R.id.product_desc, "产品描述:" + mt.freserv1);
                holder.setText(R.id.product_store2, "编码:" + mt.equipment_no);

                // Without a category, the row shows only the available quantity.
                if (TextUtils.isEmpty(mt.classify_name)) {
                    holder.setText(R.id.productTypeName,  "可用量:" + mt.total);
                } else {
                    holder.setText(R.id.productTypeName, mt.classify_name + "  可用量:" + mt.total);
                }
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a caller that passed from == 6 gets the tapped product back;
                        // otherwise the tap does nothing.
                        if (from == 6) {
                            Intent intent = new Intent();
                            intent.putExtra("result", mt);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        }).getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onRefresh, so a retry reloads page 1 with the trimmed text.
                srl.autoRefresh();
            }
        });
        rv_customer.setAdapter(p_adapter);
        // Starts the first load through onRefresh as soon as the list is ready.
        srl.autoRefresh();

    }

    public void getProducts() {
        // Snapshot used by the callbacks to tell whether this reply is still the latest request.
        final int page = pageNum;
        final String model = equipmentModel;
        APIClient.getInstance().getApiService()
                .getEquipment("", equipmentModel, pageNum, 10)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<ProductList>(this) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        // Rolls back only a load-more that is still the current page. For example,
                        // if page 3 fails while pageNum is still 3, pageNum drops to 2 and the
                        // next load-more asks for page 3 again.
                        if (page > 1 && page == pageNum) {
                            pageNum--;
                        }
                        p_adapter.reset();
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        // A stale reply is discarded. For example, a reply for "ab" that arrives
                        // after the text became "abc" is dropped, and a stale load-more still
                        // stops its spinner.
                        if (page != pageNum || !model.equals(equipmentModel)) {
                            if (page > 1) {
                                srl.finishLoadMore();
                            }
                            return;
                        }
                        // A first-page reply replaces the list, and an empty page also sets the
                        // adapter's empty alert.
                        if (page == 1) {
                            srl.finishRefresh();
                            if (productList.equipmentList.size() == 0) {
                                p_adapter.setEmptyAlert(AppContext.messsage);
                            }
                            p_adapter.resetData(productList.equipmentList);
                        } else {
                            p_adapter.addData(productList.equipmentList);
                            // A short page marks the end. For example, 7 items means no more data,
                            // so load-more is finished after a 10 ms delay and further loading is
                            // disabled.
                            if (productList.equipmentList.size() < 10) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }

                    }
                });

    }

}
