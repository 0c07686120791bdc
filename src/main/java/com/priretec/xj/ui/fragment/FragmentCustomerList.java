/*
 * Shows the customers as a paged, pull-to-refresh list and sends taps to the customer screens.
 * initView builds the row adapter and wires the refresh layout so that a refresh loads page 1 and
 * a load-more loads the next page, both through getCustomers. getCustomers shares the pageNum
 * field with those listeners and replaces or appends adapter data on success. The view fields are
 * filled by the generated view binder, so initView and initListener need binding to have run
 * first. A retry view, the empty-text view and the "AddCustomerRefresh" bus event all reload
 * through autoRefresh, which ends in the same page-1 path.
 */
package com.priretec.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.priretec.xj.pinyin.CharacterParser;
import com.priretec.xj.pinyin.PinyinComparator;
import com.priretec.xj.ui.activity.AddCustomerActivity;
import com.priretec.xj.ui.activity.HospitalInfoActivity;
import com.priretec.xj.ui.activity.UpdateCustomerActivity;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.view.AAMyAlertDialog;
import com.priretec.xj.view.SideBar;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentCustomerList extends BaseFragment {
    /**
     * One-based index of the last page requested; load-more increments it before requesting, and a
     * failed load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Filter text passed as the search argument of every page request.
     */
    private String fname = "";

    /**
     * Context kept from onAttach and handed to each request's observer.
     */
    private Context mContext;
    EditText search;
    SmartRefreshLayout refresh_layout;
    RecyclerView customer_list;
    SideBar mSidBar;
    TextView dialog;
    TextView tvEmpty;
    ImageView addCustomer;
    private CharacterParser mCharacterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Row adapter; its mDataList is the list that deletCustomer and scrollToTop read by position.
     */
    ZZ_RecycleAdapter<ZZ_Customer> zadapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    protected void initView() {
        mCharacterParser = CharacterParser.getInstance();
        pinyinComparator = PinyinComparator.getInstance();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        customer_list.setLayoutManager(linearLayoutManager);
        // convert runs on each bind of a recycled row, so every visual property and listener is
        // set in both branches, overwriting whatever the row showed for its previous customer.
        zadapter = new ZZ_RecycleAdapter<ZZ_Customer>(getActivity(), R.layout.item_customer_del) {
            @Override
            public void convert(ViewHolder holder, final ZZ_Customer customer) {
                TextView hospital_name = holder.getTextView(R.id.hospital_name);
                TextView hospital_discrible = holder.getTextView(R.id.hospital_discrible);
                TextView editTv = holder.getTextView(R.id.editTv);
                ImageView editImg = holder.getImage(R.id.editImg);
                hospital_name.setText(customer.fname);
                // The address and the freserv1 value are joined with no separator.
                hospital_discrible.setText(customer.address + customer.freserv1);
                if (customer.isDelete) {
                    // This adds the strike-through flag to the existing paint flags. The else
                    // branch clears only that bit, so a recycled row loses the strike-through.
                    hospital_name.setPaintFlags(hospital_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    hospital_name.setPaintFlags(hospital_name.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                // An isShow of 0 marks a row the user cannot open: it is drawn in the muted
                // colours with the disabled edit icon, and its tap, edit and long-press handlers
                // only show a toast.
                if (customer.isShow == 0) {
                    hospital_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color6));
                    hospital_discrible.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color7));
                    editTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color7));
                    editImg.setImageResource(R.mipmap.icon_edit_disabled2);
                } else {
                    hospital_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color8));
                    hospital_discrible.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gray2));
                    editTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gray3));
                    editImg.setImageResource(R.mipmap.icon_edit);
                }
                ImageView view = holder.getImage(R.id.iv_order_type);
                // Only codes "01" and "02" get a type icon; "03", "04" and any other code hide it.
                // Visibility is set in each case because the view may have been made visible for
                // an earlier row.
                switch (customer.customer_code) {
                    case "01":
                        view.setVisibility(View.VISIBLE);
                        view.setImageResource(R.mipmap.icon_yiyuan2);
                        break;
                    case "02":
                        view.setVisibility(View.VISIBLE);
                        view.setImageResource(R.mipmap.icon_jingxiao2);
                        break;
                    case "03":
                    case "04":
                        view.setVisibility(View.GONE);
                        break;
                    default:
                        view.setVisibility(View.GONE);
                        break;
                }
                holder.getPosition();
                holder.getView(R.id.ll_editing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customer.isShow == 0) {
                            UIHelper.toastMessage(getActivity(), "请联系客服共享");
                        } else {
                            Intent intent = new Intent(getActivity(), UpdateCustomerActivity.class);
                            intent.putExtra("fid", customer.fid);
                            startActivity(intent);
                        }
                    }
                });
                // A plain tap opens the detail screen with the customer's code, id, name and type
                // code. The edit area and a confirmed long press open the update screen with only
                // the id.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customer.isShow == 0) {
                            UIHelper.toastMessage(getActivity(), "请联系客服共享");
                        } else {
                            Intent intent = new Intent(getActivity(), HospitalInfoActivity.class);
                            intent.putExtra("fcode", customer.fcode);
                            intent.putExtra("fid", customer.fid);
                            intent.putExtra("fname", customer.fname);
                            intent.putExtra("customer_code", customer.customer_code);
                            startActivity(intent);
                        }
                    }
                });
                holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (customer.isShow == 0) {
                            UIHelper.toastMessage(getActivity(), "请联系客服共享");
                        } else {
                            final AAMyAlertDialog alertDialog = new AAMyAlertDialog(getActivity());
                            alertDialog.setMessage("您确定要查看或维护该客户信息吗？");
                            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), UpdateCustomerActivity.class);
                                    intent.putExtra("fid", customer.fid);
                                    startActivity(intent);
                                }
                            });
                            alertDialog.show();
                        }
                        // Returning true consumes the long press, so lifting the finger does not
                        // trigger the item's click listener.
                        return true;
                    }
                });
            }
        };
        // The adapter's action view triggers the same reload as a pull-down.
        View action = zadapter.getAction("点击重试");
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_layout.autoRefresh();
            }
        });
        zadapter.setEmptyAlert("暂未添加客户");
        customer_list.setAdapter(zadapter);
        // Both callbacks go through the shared pageNum: with pages 1 and 2 loaded, load-more sets
        // it to 3 and requests page 3, while a refresh resets it to 1 and requests page 1.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getCustomers(fname, pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getCustomers(fname, pageNum);
            }
        });
        // The first load on opening comes from this call, which fires onRefresh above.
        refresh_layout.autoRefresh();
        mSidBar.setTextView(dialog);
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
            }
        });
    }

    /**
     * Page size sent to the server, and also the threshold for detecting the last page.
     */
    private int DEFAULT_PAGE_SIZE = 10;
    ArrayList<ZZ_Customer> trades = new ArrayList<>();

    /**
     * The pageNum parameter shadows the field and is captured by the observer, so each callback
     * knows which page it answers. bindToLifecycle ties the subscription to this fragment's
     * lifecycle.
     */
    public void getCustomers(String text, final int pageNum) {
        APIClient.getInstance().getApiService().getCustomerApp(pageNum, DEFAULT_PAGE_SIZE, text, "", "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<CustomerList>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Rolls back a failed load-more only if no newer request has moved the
                        // field. If page 3 fails while the field is still 3, it drops to 2, so the
                        // next load-more asks for page 3 again; if a refresh has meanwhile set it
                        // to 1, it is left alone.
                        if (pageNum > 1 && FragmentCustomerList.this.pageNum == pageNum) {
                            FragmentCustomerList.this.pageNum = pageNum - 1;
                        }
                        showError();
                        if (pageNum == 1) {
                            zadapter.reset();
                        }
                    }

                    @Override
                    public void onNext(CustomerList customerList) {
                        // Page 1 replaces the whole list; later pages are appended.
                        if (pageNum == 1) {
                            tvEmpty.setVisibility(View.INVISIBLE);
                            refresh_layout.finishRefresh();
                            zadapter.resetData(customerList.customerList);
                        } else {
                            zadapter.addData(customerList.customerList);
                            // A short page means the server has nothing further. With 7 items
                            // against a page size of 10, finishLoadMore is called with a 10 ms
                            // delay, success and the no-more-data flag; a full page of 10 ends
                            // load-more normally.
                            if (customerList.customerList.size() < DEFAULT_PAGE_SIZE) {
                                refresh_layout.finishLoadMore(10, true, true);
                            } else {
                                refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 为列表数据设置首字母并按拼音排序
     */
    private List<ZZ_Customer> filledData(List<ZZ_Customer> date) {
        // Each name's spelling gives its sort letter. A spelling starting "zh" gives "Z"; an empty
        // spelling, or one starting with a digit, gives "#" because it fails the single-letter A-Z
        // match.
        for (int i = 0; i < date.size(); i++) {
            //汉字转换成拼音
            String pinyin = mCharacterParser.getSpelling(date.get(i).fname);
            String sortString = "";
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                date.get(i).letters = sortString;
            } else {
                date.get(i).letters = "#";
            }
        }
        // The list is sorted in place, and the same list object is returned.
        Collections.sort(date, pinyinComparator);//字符串排序
        return date;
    }

    @Override
    protected void initListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChooseCustomerActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        // The empty-text view acts as a reload button; onNext hides it again once page 1 arrives.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_layout.autoRefresh();
            }
        });
        addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Ends both the refresh and the load-more animation after a failure; the null check covers a
     * callback that arrives after the views were unbound.
     */
    private void showError() {
        if (refresh_layout == null) return;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    //刷新客户列表
    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        String msg = event.getMessage();
        // "AddCustomerRefresh" reloads from page 1; any other message is ignored here.
        switch (msg) {
            case "AddCustomerRefresh":
                refresh_layout.autoRefresh();
                break;
        }
    }

    /**
     * Only marks the row at position as deleted and redraws, so convert shows its name struck
     * through. The row stays in the list, and position must be within mDataList.
     */
    public void deletCustomer(String fname, int position) {
        zadapter.mDataList.get(position).isDelete = true;
        zadapter.notifyDataSetChanged();
    }

    /**
     * Scrolls only when the list view and adapter exist and hold at least one row, so calling this
     * before initView or on an empty list does nothing.
     */
    public void scrollToTop() {
        if (customer_list != null && zadapter != null && zadapter.mDataList != null && zadapter.mDataList.size() > 0)
            customer_list.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_customer_list;
    }

}
