/*
 * Shows a paged, searchable list of customers and lets the user pick one. A refresh resets the
 * page to 1 and reads the search box; load-more increments the page; each edit of the box
 * schedules a delayed request. getCustomers captures the page and term it asked for, and onNext
 * drops any response that no longer matches the shared page and fname fields. The launch extra
 * "from" picks the outcome of a tap: 0 returns the name and code, 3 returns the whole customer and
 * hides adding and editing, and any other value opens the customer detail screen. The activity
 * registers on the event bus in initView and unregisters in onDestroy, and an "AddCustomerRefresh"
 * event reloads the list.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.priretec.xj.ui.activity.AddCustomerActivity;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.HospitalInfoActivity;
import com.priretec.xj.ui.activity.UpdateCustomerActivity;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择客户页面
 */
public class ChooseCustomerActivity extends BaseActivity {
    TextView tvToolTitle;
    Toolbar toolbar;
    private Context mContext = this;
    ImageView ivToolMore;
    SmartRefreshLayout srl;

    /**
     * Page of the latest request, starting at 1. Refresh and new searches reset it to 1, load-more
     * adds one, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Search term behind the current list; onNext discards responses fetched for any other term.
     */
    private String fname = "";
    RecyclerView rvCustomer;
    TextView tvEmpty;
    EditText etSearchContent;
    TextView tvSearch;
    ZZ_RecycleAdapter<ZZ_Customer> adapter;
    private int time = 300;
    /**
     * Main-thread handler that delays the typed-search request; each edit clears its pending
     * posts, so only the last edit within 300 ms sends a request.
     */
    Handler handler = new Handler();
    /**
     * Launch mode from the intent extra "from", defaulting to 0; it controls the add button, the
     * edit controls and what a row tap does.
     */
    private int from;
    TextView tvToolRight;

    @Override
    protected int inflateView() {
        return R.layout.activity_choose_customer;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("客户搜索");
        from = getIntent().getIntExtra("from", 0);
        ivToolMore.setVisibility(View.VISIBLE);
        // Mode 3 is a pure pick, so the add-customer button is hidden.
        if (from == 3) {
            ivToolMore.setVisibility(View.GONE);
        }
        tvToolRight.setVisibility(View.GONE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ZZ_RecycleAdapter<ZZ_Customer>(this, R.layout.item_customer) {
            @Override
            public void convert(ViewHolder holder, final ZZ_Customer item) {
                TextView hospitalName = holder.getTextView(R.id.hospital_name);
                TextView hospitalDiscrible = holder.getTextView(R.id.hospital_discrible);
                TextView editTv = holder.getTextView(R.id.editTv);
                ImageView editImg = holder.getImage(R.id.editImg);
                hospitalName.setText(item.fname);
                hospitalDiscrible.setText(item.address + item.freserv1);
                //如果没有权限
                if (item.isShow == 0) {
                    hospitalName.setTextColor(ContextCompat.getColor(ChooseCustomerActivity.this, R.color.text_color6));
                    hospitalDiscrible.setTextColor(ContextCompat.getColor(ChooseCustomerActivity.this, R.color.text_color7));
                    editTv.setTextColor(ContextCompat.getColor(ChooseCustomerActivity.this, R.color.text_color7));
                    editImg.setImageResource(R.mipmap.icon_edit_disabled2);
                } else {
                    hospitalName.setTextColor(ContextCompat.getColor(ChooseCustomerActivity.this, R.color.text_color8));
                    hospitalDiscrible.setTextColor(ContextCompat.getColor(ChooseCustomerActivity.this, R.color.color_gray2));
                    editTv.setTextColor(ContextCompat.getColor(ChooseCustomerActivity.this, R.color.color_gray3));
                    editImg.setImageResource(R.mipmap.icon_edit);
                }
                // The edit link opens UpdateCustomerActivity keyed by the customer's fid.
                holder.getView(R.id.ll_editing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isShow == 0) {
                            UIHelper.toastMessage(ChooseCustomerActivity.this, "请联系客服共享");
                            return;
                        }
                        Intent intent = new Intent(ChooseCustomerActivity.this, UpdateCustomerActivity.class);
                        intent.putExtra("fid", item.fid);
                        startActivity(intent);
                    }
                });
                // In mode 3 the edit link and its divider are hidden on every row.
                if (from == 3) {
                    holder.setVisiable(R.id.ll_editing, View.GONE);
                    holder.setVisiable(R.id.xian, View.GONE);
                }
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isShow == 0) {
                            UIHelper.toastMessage(ChooseCustomerActivity.this, "请联系客服共享");
                            return;
                        }
                        // Mode 0 returns RESULT_OK (-1) with the name under "fname" and the
                        // customer's fcode under the key "fid", then closes.
                        if (from == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("fname", item.fname);
                            intent.putExtra("fid", item.fcode);
                            setResult(-1, intent);
                            finish();
                        } else if (from == 3) {
                            Intent intent = new Intent();
                            intent.putExtra("fname", item);
                            setResult(-1, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(ChooseCustomerActivity.this, HospitalInfoActivity.class);
                            intent.putExtra("fcode", item.fcode);
                            intent.putExtra("fid", item.fid);
                            intent.putExtra("fname", item.fname);
                            intent.putExtra("isorder", false);
                            intent.putExtra("customer_code", item.customer_code);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // The adapter's retry action and the empty-view tap both call autoRefresh, which runs the
        // refresh listener and reloads page 1.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无所搜索客户，请添加！");
        rvCustomer.setAdapter(adapter);
        // Starts the first load; the request itself is made by the refresh listener set in
        // initListener.
        srl.autoRefresh();
        // Registers for bus events, paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 with whatever is currently typed in the box.
                page = 1;
                fname = etSearchContent.getText().toString();
                getCustomers(fname);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the current fname, so added pages belong to the same search as
                // the rows already shown.
                page++;
                getCustomers(fname);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key hides the keyboard and reloads page 1 with the current
                // text; returning true consumes every editor action, including ones that aren't
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeSoftKeyBoard(etSearchContent);
                    fname = etSearchContent.getText().toString();
                    page = 1;
                    getCustomers(fname);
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
                // fname and page are updated at once, not when the delayed request runs, so a
                // response still in flight for the old term fails the check in onNext. For
                // example, typing "a" then "b" within 300 ms cancels the first post and sends a
                // single request for "ab".
                fname = etSearchContent.getText().toString();
                page = 1;
                handler.removeCallbacksAndMessages(null);
                if (TextUtils.isEmpty(fname)) {
                    time = 0;
                } else {
                    time = 300;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCustomers(fname);
                    }
                }, 300);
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
        // Opens the add-customer screen; the list is reloaded only when an "AddCustomerRefresh"
        // bus event arrives (see onBusEvent).
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseCustomerActivity.this, AddCustomerActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Rows per page; a page with fewer rows than this is treated as the last page.
     */
    private int DEFAULT_PAGE_SIZE = 10;

    /**
     * Requests the current page for the given name. The page and name are captured so the
     * callbacks can tell whether the response still matches the screen.
     */
    public void getCustomers(String fname) {
        final int requestPage = page;
        final String requestName = fname;
        // The fifth argument is "3" only in mode 3 and empty otherwise; the chain sets the
        // threading, maps errors, and ties the subscription to the activity lifecycle.
        APIClient.getInstance().getApiService().getCustomerApp(page, DEFAULT_PAGE_SIZE, fname, "", from == 3 ? "3" : "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<CustomerList>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(ChooseCustomerActivity.this, e.message);
                        srl.finishRefresh();
                        if (requestPage > 1) {
                            srl.finishLoadMore(false);
                            if (page == requestPage) {
                                page--;
                            }
                        }
                        adapter.reset();
                    }

                    @Override
                    public void onNext(CustomerList baseBean) {
                        // Stale responses are dropped. For example, if a load-more for page 2 of
                        // "a" returns after the user typed "b" (page reset to 1, fname now "b"),
                        // it only closes the load-more indicator.
                        if (requestPage != page || !TextUtils.equals(requestName, ChooseCustomerActivity.this.fname)) {
                            if (requestPage > 1) {
                                srl.finishLoadMore();
                            }
                            return;
                        }
                        // The first page replaces the list and re-enables load-more; if it holds
                        // fewer than 10 rows, for example 7, the list is marked as having no more
                        // data.
                        if (page == 1) {
                            srl.finishRefresh();
                            srl.setNoMoreData(false);
                            adapter.resetData(baseBean.customerList);
                            if (baseBean.customerList.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages are appended. A short page closes load-more after 10 ms
                            // as successful with no more data; a full page leaves load-more
                            // available.
                            adapter.addData(baseBean.customerList);
                            if (baseBean.customerList.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "AddCustomerRefresh":
                srl.autoRefresh();
                break;
        }
    }

    @Override
    protected void trackingScreen() {
    }

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyBoard(EditText et) {
        // Focuses the field and hides the soft keyboard through that field's window token.
        et.requestFocus();
        ((InputMethodManager) ChooseCustomerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Stops receiving bus events before the activity is torn down.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
