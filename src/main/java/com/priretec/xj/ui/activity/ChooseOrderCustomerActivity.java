/*
 * Lets the user search a paged server list of customers, dealers or agents and hands the chosen
 * one back to the caller. initView reads the "position" and "type" extras to set the mode, builds
 * the row adapter and starts the first refresh. Refresh, load-more, text edits and focus changes
 * all lead into getCustomers through the shared page and fname fields, and requestSeq makes sure
 * only the newest reply changes the list. A pick either returns at once through setResult, or
 * first opens a detail screen whose result onActivityResult fills in from the stored zzCustomer.
 * An event bus, registered in initView and released in onDestroy, reloads the list after a
 * customer is added.
 */
package com.priretec.xj.ui.activity;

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

public class ChooseOrderCustomerActivity extends BaseActivity {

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
    private Context mContext = this;
    /**
     * Page of the latest request, starting at 1. A refresh or new search resets it to 1, load-more
     * raises it, and it is lowered again when the newest load-more fails.
     */
    private int page;
    /**
     * Counts the requests sent so far. Each reply compares its own number with this value to tell
     * whether a newer request has been sent since.
     */
    private int requestSeq;
    /**
     * Search text sent with each request. Load-more reuses the stored value instead of re-reading
     * the box, so later pages belong to the same query.
     */
    private String fname = "";
    /**
     * Sent as the type filter. It stays empty unless customerType is 1 and Type is 1 or 2; for
     * example, Type 2 gives "2".
     */
    private String ftypes = "";//1.共享客户   2.申请客户'  单选

    /**
     * Read from the "type" extra, defaulting to 0. A value of 3 hides the add icon and each row's
     * edit area. A value of 0 together with customerType 1 makes a pick open the detail screen
     * first.
     */
    private int Type;//1.共享客户   2.申请客户'  单选
    ZZ_RecycleAdapter<ZZ_Customer> adapter;
    /**
     * Row count asked for per page. A load-more page with fewer rows than this marks the end of
     * the data.
     */
    private int DEFAULT_PAGE_SIZE = 10;
    /**
     * Row picked for the detail screen, kept so that onActivityResult can add its fields to the
     * Intent it returns.
     */
    private ZZ_Customer zzCustomer;
    /**
     * Also sent to the server as a string and passed on to the add and edit screens.
     */
    private int customerType;//1服务单位（客户） 2.经销商  3.代理商

    @Override
    protected int inflateView() {
        return R.layout.activity_choose_customer;
    }

    @Override
    protected void initView() {
        // Both extras default to 0. A customerType of 0 matches no branch below, which leaves
        // ftypes empty and keeps the title and hint set in the layout.
        customerType = getIntent().getIntExtra("position", 0);//区分1服务单位（客户） 2.经销商  3.代理商
        Type = getIntent().getIntExtra("type", 0);
        if (customerType == 1) {//1服务单位(客户)
            if (Type == 1) {
                ftypes = "" + Type;
                tvToolTitle.setText("共享客户");
                etSearchContent.setHint("请输入搜索共享客户名称");
            } else if (Type == 2) {
                ftypes = "" + Type;
                tvToolTitle.setText("申请客户");
                etSearchContent.setHint("请输入搜索申请客户名称");
            } else {
                // customerType 1 with any Type other than 1 or 2 leaves ftypes empty and sets no
                // hint.
                tvToolTitle.setText("客户搜索");
            }
        } else if (customerType == 2) {//2.经销商
            tvToolTitle.setText("经销商搜索");
            etSearchContent.setHint("请输入搜索经销商名称");
        } else if (customerType == 3) {//3.代理商
            tvToolTitle.setText("代理商搜索");
            etSearchContent.setHint("请输入搜索代理商名称");
        }
        // Any Type other than 3 shows the add icon and hides the right-hand text. Type 3 hides the
        // icon and leaves the text as the layout sets it.
        if (Type == 3) {
            ivToolMore.setVisibility(View.GONE);
        } else {
            ivToolMore.setVisibility(View.VISIBLE);
            ivToolMore.setImageResource(R.mipmap.icon_tianjia);
            tvToolRight.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onDestroy, so onBusEvent only fires while this
        // screen exists.
        BusProvider.getInstance().register(this);

        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        // convert runs for each row as it is bound. Rows are recycled, so each call sets the
        // colours, icon, visibility and both click listeners again, and nothing carries over from
        // the previous customer shown in that row.
        adapter = new ZZ_RecycleAdapter<ZZ_Customer>(this, R.layout.item_customer) {

            @Override
            public void convert(final ViewHolder holder, final ZZ_Customer customer) {
                TextView textView = holder.getTextView(R.id.hospital_name);
                TextView viewAddress = holder.getTextView(R.id.hospital_discrible);
                TextView viewEdit = holder.getTextView(R.id.editTv);
                ImageView viewEdit2 = holder.getImage(R.id.editImg);
                textView.setText(customer.fname);
                // Address and freserv1 are joined with no separator between them.
                viewAddress.setText(customer.address + customer.freserv1);
                //客服未共享时不可点击
                if (customer.isShow == 0) {
                    // A customer with isShow 0 is drawn in the muted colours with the disabled
                    // edit icon, and both listeners below only show a toast for it.
                    textView.setTextColor(ContextCompat.getColor(ChooseOrderCustomerActivity.this, R.color.text_color6));
                    viewAddress.setTextColor(ContextCompat.getColor(ChooseOrderCustomerActivity.this, R.color.text_color7));
                    viewEdit.setTextColor(ContextCompat.getColor(ChooseOrderCustomerActivity.this, R.color.text_color7));
                    viewEdit2.setImageResource(R.mipmap.icon_edit_disabled2);
                } else {
                    textView.setTextColor(ContextCompat.getColor(ChooseOrderCustomerActivity.this, R.color.text_color8));
                    viewAddress.setTextColor(ContextCompat.getColor(ChooseOrderCustomerActivity.this, R.color.color_gray2));
                    viewEdit.setTextColor(ContextCompat.getColor(ChooseOrderCustomerActivity.this, R.color.color_gray3));
                    viewEdit2.setImageResource(R.mipmap.icon_edit);
                }
                // The edit area opens UpdateCustomerActivity with the row's fid and the current
                // customerType, without waiting for a result.
                holder.getView(R.id.ll_editing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //客服未共享时不可点击
                        if (customer.isShow == 0) {
                            UIHelper.toastMessage(ChooseOrderCustomerActivity.this, "请联系客服共享");
                        } else {
                            Intent intent = new Intent(mContext, UpdateCustomerActivity.class);
                            intent.putExtra("fid", customer.fid);
                            intent.putExtra("customerType", customerType);
                            startActivity(intent);
                        }
                    }
                });
                // Type 3 hides both the edit area and the xian view, so rows can only be picked.
                if (Type == 3) {
                    holder.getView(R.id.ll_editing).setVisibility(View.GONE);
                    holder.getView(R.id.xian).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_editing).setVisibility(View.VISIBLE);
                    holder.getView(R.id.xian).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //客服未共享时不可点击
                        if (customer.isShow == 0) {
                            UIHelper.toastMessage(ChooseOrderCustomerActivity.this, "请联系客服共享");
                        } else {
                            // 非普通客户选择时直接返回所选结果，否则先进入详情页
                            if (customerType != 1 || Type != 0) {
                                // Every mode except customerType 1 with Type 0 returns here at
                                // once. For example, customerType 2 with Type 0 takes this branch,
                                // and so does customerType 1 with Type 1.
                                Intent intent = new Intent();
                                intent.putExtra("fname", customer.fname);
                                intent.putExtra("fcode", customer.fcode);

                                intent.putExtra("provinceName", customer.province_name);
                                intent.putExtra("cityName", customer.city_name);
                                intent.putExtra("districtName", customer.district_name);
                                ChooseOrderCustomerActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // Stored before launching so that the handler for request code 100
                                // knows which row was chosen.
                                zzCustomer = customer;
                                Intent intent = new Intent(ChooseOrderCustomerActivity.this, HospitalInfoActivity.class);
                                intent.putExtra("fcode", customer.fcode);
                                intent.putExtra("fid", customer.fid);
                                intent.putExtra("fname", customer.fname);
                                intent.putExtra("isorder", true);
                                intent.putExtra("customer_code", customer.customer_code);
                                startActivityForResult(intent, 100);
                            }
                        }
                    }
                });
            }

        };
        // The adapter's retry action, like the empty view further down, only starts a refresh,
        // which resets page to 1.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无搜索数据");
        rvCustomer.setAdapter(adapter);

        //初始化
        srl.autoRefresh();

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh re-reads the search box and starts again from page 1; the reply
                // replaces the whole list.
                page = 1;
                fname = etSearchContent.getText().toString();
                getCustomers(fname);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. getCustomers captures that value and lowers
                // page again if this request is still the newest when it fails.
                page++;
                getCustomers(fname);
            }
        });

        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,AddCustomerActivity.class);
                intent.putExtra("customerType",customerType);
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a page-1 search. Replies still in flight for older text are
                // dropped, because each call raises requestSeq.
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

        etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both when the box gains focus and when it loses it, and each time restarts
                // at page 1 with the current text.
                fname = etSearchContent.getText().toString();
                page = 1;
                getCustomers(fname);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Captures the page and a fresh sequence number before the asynchronous call, because page and
     * requestSeq can change before the reply arrives. The stream goes through the scheduler and
     * error transformers and the activity's bindToLifecycle before it is subscribed.
     */
    public void getCustomers(String fname) {
        final int reqPage = page;
        final int seq = ++requestSeq;
        APIClient.getInstance().getApiService().getCustomerApp(page, DEFAULT_PAGE_SIZE, fname, "" + customerType, ftypes)
                .compose(new SchedulersTransformer<>())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<CustomerList>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // The matching refresh or load-more indicator is always stopped, but only
                        // the newest request clears the list or steps page back. For example, if a
                        // load-more for page 3 fails while it is still the newest, page returns to
                        // 2, so the next load-more asks for page 3 again.
                        if (reqPage == 1) {
                            srl.finishRefresh();
                            if (seq == requestSeq) {
                                adapter.reset();
                            }
                        } else {
                            srl.finishLoadMore(false);
                            if (seq == requestSeq) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onNext(CustomerList datas) {
                        // A stale reply only stops the indicator its own request started and is
                        // otherwise ignored, so fast typing cannot show results for an older
                        // query.
                        if (seq != requestSeq) {
                            if (reqPage == 1) {
                                srl.finishRefresh();
                            } else {
                                srl.finishLoadMore();
                            }
                            return;
                        }
                        if (reqPage == 1) {
                            srl.finishRefresh();
                            // Page 1 replaces the adapter's contents; later pages are appended.
                            adapter.resetData(datas.customerList);
                        } else {
                            adapter.addData(datas.customerList);
                            // A short page ends paging: finishLoadMore is called with noMoreData
                            // set to true, for example when 7 rows arrive and the page size is 10.
                            if (datas.customerList.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyBoard(EditText editText) {
        // 隐藏软键盘
        editText.requestFocus();

        // The field is given focus first; its window token then tells the input method which
        // window's keyboard to hide.
        InputMethodManager imlInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imlInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and only for request code 100 from the detail
        // screen. That screen's Intent gets the stored customer's name, code and address parts,
        // with each null address field turned into an empty string, and is then returned to this
        // screen's caller.
        if (resultCode == RESULT_OK) {
            Log.e("intdata", requestCode + "/" + resultCode + "/-1/" + data.toString());

            if (requestCode == 100) {
                data.putExtra("fname", zzCustomer.fname);
                data.putExtra("customer", zzCustomer.fcode);
                data.putExtra("address", zzCustomer.address == null ? "" : zzCustomer.address);
                data.putExtra("province", zzCustomer.province == null ? "" : zzCustomer.province);
                data.putExtra("city", zzCustomer.city == null ? "" : zzCustomer.city);
                data.putExtra("district", zzCustomer.district == null ? "" : zzCustomer.district);
                data.putExtra("town", zzCustomer.town == null ? "" : zzCustomer.town);
                data.putExtra("village", zzCustomer.village == null ? "" : zzCustomer.village);
                data.putExtra("detailedAddress", zzCustomer.freserv1 == null ? "" : zzCustomer.freserv1);
                setResult(RESULT_OK, data);
                finish();
            }
        }

    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        String m = event.getMessage();
        // Only "AddCustomerRefresh" is acted on; it reloads from page 1 so a newly added customer
        // can appear. Any other message is ignored.
        switch (m) {
            case "AddCustomerRefresh":
                srl.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so the bus stops delivering events to this
        // screen.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
