/*
 * Lets the user search and page through customers, then pick one, open it for editing or add a new
 * one. Typing, focus changes, pull-to-refresh and the retry or empty taps all lead into
 * getCustomers. It requests one page of DEFAULT_PAGE_SIZE rows for the current search text and
 * customerType, then replaces or appends the adapter's rows. The page field is shared by those
 * triggers: a new search sets it to 1 and load-more increments it. Each response compares its
 * captured page with the current one to drop or roll back stale work. Picking a shared customer
 * returns its name, code and area fields through setResult and finishes.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.CustomerList;
import com.priretec.xj.bean.ZZ_Customer;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.Subscribe;

public class ChCustomerActivity extends BaseActivity {
    private Context mContext = this;
    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    EditText etSearchContent;
    TextView tvSearch;
    LinearLayout llSearch;
    RecyclerView rvCustomer;
    SmartRefreshLayout srl;
    TextView tvEmpty;

    /**
     * Last search text read from the box; onLoadMore reuses it instead of reading the box again.
     */
    private String fname = "";
    private String ftypes = "";
    /**
     * Page currently requested, counted from 1: new searches set it to 1, onLoadMore increments
     * it, and a failed load-more can roll it back.
     */
    private int page;
    ZZ_RecycleAdapter<ZZ_Customer> adapter;
    private int Type;
    private ZZ_Customer zzCustomer;
    /**
     * Read from the "position" extra; sent as a string filter on every request and passed on to
     * the add and edit screens.
     */
    private int customerType;

    @Override
    protected int inflateView() {
        return R.layout.activity_choose_customer;
    }

    @Override
    protected void initView() {
        customerType = getIntent().getIntExtra("position", 0);
        Type = getIntent().getIntExtra("type", 0);
        tvToolTitle.setText("客户搜索");
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.icon_tianjia);
        tvToolRight.setVisibility(View.GONE);
        // This registration pairs with unregister in onDestroy; while registered, onBusEvent can
        // restart the refresh.
        BusProvider.getInstance().register(this);
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        (adapter = new ZZ_RecycleAdapter<ZZ_Customer>(this, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder holder, final ZZ_Customer mt) {
                TextView fname = holder.getTextView(R.id.hospital_name);
                TextView address = holder.getTextView(R.id.hospital_discrible);
                TextView editTv = holder.getTextView(R.id.editTv);
                ImageView editImg = holder.getImage(R.id.editImg);
                fname.setText(mt.fname);
                address.setText(mt.address + mt.freserv1);
                if (mt.isShow == 0) {
                    fname.setTextColor(ContextCompat.getColor(ChCustomerActivity.this, R.color.text_color6));
                    address.setTextColor(ContextCompat.getColor(ChCustomerActivity.this, R.color.text_color7));
                    editTv.setTextColor(ContextCompat.getColor(ChCustomerActivity.this, R.color.text_color7));
                    editImg.setImageResource(R.mipmap.icon_edit_disabled2);
                } else {
                    fname.setTextColor(ContextCompat.getColor(ChCustomerActivity.this, R.color.text_color8));
                    address.setTextColor(ContextCompat.getColor(ChCustomerActivity.this, R.color.color_gray2));
                    editTv.setTextColor(ContextCompat.getColor(ChCustomerActivity.this, R.color.color_gray3));
                    editImg.setImageResource(R.mipmap.icon_edit);
                }
                holder.getView(R.id.ll_editing).setVisibility(View.VISIBLE);
                holder.getView(R.id.xian).setVisibility(View.VISIBLE);
                // Editing is blocked with a toast for rows whose isShow is 0; otherwise
                // UpdateCustomerActivity opens for the row's fid with the same customerType.
                holder.getView(R.id.ll_editing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mt.isShow == 0) {
                            UIHelper.toastMessage(ChCustomerActivity.this, "请联系客服共享");
                        } else {
                            Intent intent = new Intent(ChCustomerActivity.this, UpdateCustomerActivity.class);
                            intent.putExtra("fid", mt.fid);
                            intent.putExtra("customerType", customerType);
                            startActivity(intent);
                        }
                    }
                });
                // The result keys here are fname, fcode, provinceName, cityName and districtName,
                // with the area codes under provinceCode, cityCode and districtCode. Callers must read
                // these exact names.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same isShow gate as the edit button, so only rows with a non-zero isShow
                        // reach setResult here.
                        if (mt.isShow == 0) {
                            UIHelper.toastMessage(ChCustomerActivity.this, "请联系客服共享");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("fname", mt.fname);
                            intent.putExtra("fcode", mt.fcode);
                            intent.putExtra("provinceName", mt.province_name);
                            intent.putExtra("cityName", mt.city_name);
                            intent.putExtra("districtName", mt.district_name);
                            intent.putExtra("provinceCode", mt.province);
                            intent.putExtra("cityCode", mt.city);
                            intent.putExtra("districtCode", mt.district);
                            // RESULT_OK followed by finish hands these extras back to whichever
                            // screen started this one for a result.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    }

                });
            }
        }).getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无搜索数据");
        rvCustomer.setAdapter(adapter);
        // The first page comes from onRefresh, so the listener set in initListener must be in
        // place by the time this refresh actually fires.
        srl.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1 with the box's current text.
                page = 1;
                fname = etSearchContent.getText().toString();
                getCustomers(fname);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting; onError undoes this if the request
                // fails and no newer request has changed page since.
                page++;
                getCustomers(fname);
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChCustomerActivity.this, AddCustomerActivity.class);
                intent.putExtra("customerType", customerType);
                startActivity(intent);

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Every edit restarts the search at page 1, so one request goes out per text
                // change.
                fname = etSearchContent.getText().toString();
                page = 1;
                getCustomers(fname);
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
        // Gaining or losing focus also reruns the page-1 search with the current text.
        etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                fname = etSearchContent.getText().toString();
                page = 1;
                getCustomers(fname);
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Rows per request; a later page shorter than this means the list has ended.
     */
    private int DEFAULT_PAGE_SIZE = 10;

    /**
     * fname查询名字
     */
    public void getCustomers(String fname) {
        // Captures the page this request is for, because page can change before the reply arrives:
        // a new search resets it and load-more bumps it.
        final int reqPage = page;
        APIClient.getInstance().getApiService().getCustomerApp(page, DEFAULT_PAGE_SIZE, fname, customerType + "", ftypes)
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<CustomerList>())
                .compose(this.<CustomerList>bindToLifecycle())
                .subscribe(new BaseObserver<CustomerList>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // A page-1 failure ends the refresh and resets the adapter. For later
                        // pages, page is decremented only while it still equals reqPage, so the
                        // next load-more asks for the same page again. For example, if page 3
                        // fails while page is still 3, page becomes 2 and the next pull requests
                        // page 3 again.
                        if (reqPage == 1) {
                            srl.finishRefresh();
                            adapter.reset();
                        } else {
                            if (reqPage == page) {
                                page--;
                            }
                            srl.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onNext(CustomerList customerList) {
                        if (reqPage == 1) {
                            srl.finishRefresh();
                            adapter.resetData(customerList.customerList);
                        } else {
                            // If page has moved on since this request (say a new search set it to
                            // 1), the late rows are dropped and only the footer is closed.
                            if (reqPage != page) {
                                srl.finishLoadMore();
                                return;
                            }
                            adapter.addData(customerList.customerList);
                            // A short page means there is nothing more to load. With 10 per page,
                            // a reply of 4 rows marks no more data, so the footer stops offering
                            // load-more; a full page of 10 leaves it open.
                            if (customerList.customerList.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }

    //关闭输入法
    public void closeSoftKeyBoard(EditText input) {
        // Focuses the given field, then hides the soft keyboard using that field's window token.
        input.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intData) {
        //把选定客户的数据组装后返回
        if (resultCode == -1) {
            Log.e("intdata", requestCode + "/" + resultCode + "/" + -1 + "/" + intData.toString());
            // Only request code 100 with RESULT_OK (-1) is handled. The returned Intent gets the
            // customer's name, its code under "customer", and its address parts with each null
            // part replaced by an empty string, and is passed on as this screen's own result.
            if (requestCode == 100) {
                intData.putExtra("fname", zzCustomer.fname);
                intData.putExtra("customer", zzCustomer.fcode);
                intData.putExtra("address", zzCustomer.address == null ? "" : zzCustomer.address);
                intData.putExtra("province", zzCustomer.province == null ? "" : zzCustomer.province);
                intData.putExtra("city", zzCustomer.city == null ? "" : zzCustomer.city);
                intData.putExtra("district", zzCustomer.district == null ? "" : zzCustomer.district);
                intData.putExtra("town", zzCustomer.town == null ? "" : zzCustomer.town);
                intData.putExtra("village", zzCustomer.village == null ? "" : zzCustomer.village);
                intData.putExtra("detailedAddress", zzCustomer.freserv1 == null ? "" : zzCustomer.freserv1);
                setResult(Activity.RESULT_OK, intData);
                finish();
            }
        }
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Only the "AddCustomerRefresh" message acts, restarting the refresh at page 1; any other
        // message falls through.
        switch (event.getMessage()) {
            case "AddCustomerRefresh"://刷新客户列表
                srl.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy undoes the register call in initView, so the bus
        // stops delivering to this finished screen.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
