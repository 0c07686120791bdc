/*
 * Shows the user's messages as a paged list with pull-to-refresh. Each row's icon, content text
 * and tap target depend on the message's ftype, and each row has a delete button. Paging state
 * lives in pageIndex and pageSize: a refresh sets pageIndex to 1, a load-more increments it, and
 * getData then requests that page and either replaces or appends the adapter's rows. Network calls
 * go through the shared API client with scheduler, lifecycle and error transformers, and their
 * results arrive in BaseObserver callbacks.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.Message;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity2;
import com.priretec.xj.ui.activity.workorder.RepareOrderToDoActivity;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.List;

public class MessagesActivity extends BaseActivity {

    TextView tvToolTitle;
    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * The 1-based page last requested; it stays 0 until the first refresh sets it to 1.
     */
    private int pageIndex;
    /**
     * The number of rows asked for per page; a reply with fewer rows than this is taken to be the
     * last page.
     */
    private int pageSize = 10;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MessagesActivity.class));
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_messages;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("我的消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Builds each row from a Message: title, content and time first, then per-ftype content
        // and icon, the sender name, the divider and the click handlers.
        adapter = new ZZ_RecycleAdapter<Message>(this, R.layout.item_message) {
            @Override
            public void convert(final ViewHolder holder, final Message data) {
                holder.setText(R.id.tv_title, data.getTitle());
                holder.setText(R.id.tv_content, data.getContent());
                holder.setText(R.id.tv_time, data.getCreateTime());
                final ImageView image = holder.getImage(R.id.iv_order_type);

                // If ftype matches none of these cases, no branch runs, so the content visibility
                // and the icon keep the view's previous state.
                switch (data.ftype) {
                    case "0":
                        holder.setVisiable(R.id.tv_content, View.VISIBLE);
                        holder.setText(R.id.tv_content, data.getContent());
                        image.setImageResource(R.mipmap.img_xitong2);
                        break;
                    case "1":
                        holder.setVisiable(R.id.tv_content, View.VISIBLE);
                        // The first pass removes entities of 1 to 10 letters, the second removes
                        // tags, and the third removes any leftover ( / > ) < characters,
                        // parentheses included. For example, "<p>a&nbsp;b</p>" becomes "ab".
                        holder.setText(R.id.tv_content, data.getContent().replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[(/>)<]", ""));
                        image.setImageResource(R.mipmap.img_xitong2);
                        break;
                    // Type 3 hides the content with INVISIBLE, not GONE, so the row keeps the
                    // space the text would take.
                    case "3":
                        holder.setVisiable(R.id.tv_content, View.INVISIBLE);
                        image.setImageResource(R.mipmap.img_tongji2);
                        break;
                    case "2":
                    case "4":
                    case "5":
                    case "6":
                        holder.setVisiable(R.id.tv_content, View.VISIBLE);
                        holder.setText(R.id.tv_content, data.getContent());
                        image.setImageResource(R.mipmap.img_gongdan2);
                        break;
                }
                // An empty or null sender name shows the fixed administrator label instead.
                if (TextUtils.isEmpty(data.fname)) {
                    holder.setText(R.id.tv_name, "系统管理员");
                } else {
                    holder.setText(R.id.tv_name, data.fname);
                }
                // This position is captured when the row is bound, and the delete handler below
                // uses it rather than the position at tap time.
                final int position = holder.getPosition();
                // The divider is hidden only under the last row: with three rows, position 2 hides
                // it while 0 and 1 show it.
                if (position == adapter.mDataList.size() - 1) {
                    holder.setVisiable(R.id.line, View.GONE);
                } else {
                    holder.setVisiable(R.id.line, View.VISIBLE);
                }
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 0, 1 and 3 open MsgInfoActivity with the whole Message. Types 2, 5
                        // and 6 open OrderToDoActivity2 with orderType 1, 2 and 3, and type 4
                        // opens RepareOrderToDoActivity with orderType 0.
                        switch (data.ftype) {
                            case "0":
                            case "1":
                            case "3":
                                Intent intent = new Intent(MessagesActivity.this, MsgInfoActivity.class);
                                intent.putExtra("bean", data);
                                startActivity(intent);
                                break;
                            case "2":
                                Intent intent2 = new Intent();
                                intent2.setClass(MessagesActivity.this, OrderToDoActivity2.class);
                                intent2.putExtra("fcode", data.fcode);
                                // For order types the content field carries the order id, so it
                                // must hold a decimal integer such as "42", which gives 42; any
                                // other text makes Integer.valueOf throw NumberFormatException.
                                intent2.putExtra("orderId", Integer.valueOf(data.content));
                                intent2.putExtra("orderType", 1);
                                intent2.putExtra("orderStatus", data.result_final);
                                startActivity(intent2);
                                break;
                            case "5":

                                Intent intent3 = new Intent();
                                intent3.setClass(MessagesActivity.this, OrderToDoActivity2.class);
                                intent3.putExtra("fcode", data.fcode);
                                intent3.putExtra("orderId", Integer.valueOf(data.content));
                                intent3.putExtra("orderType", 2);
                                intent3.putExtra("orderStatus", data.result_final);
                                startActivity(intent3);
                                break;
                            case "6":
                                Intent intent5 = new Intent();
                                intent5.setClass(MessagesActivity.this, OrderToDoActivity2.class);
                                intent5.putExtra("fcode", data.fcode);
                                intent5.putExtra("orderId", Integer.valueOf(data.content));
                                intent5.putExtra("orderType", 3);
                                intent5.putExtra("orderStatus", data.result_final);
                                startActivity(intent5);
                                break;
                            case "4":
                                Intent intent4 = new Intent();
                                intent4.setClass(MessagesActivity.this, RepareOrderToDoActivity.class);
                                intent4.putExtra("fcode", data.fcode);
                                intent4.putExtra("orderId", Integer.valueOf(data.content));
                                intent4.putExtra("orderType", 0);
                                intent4.putExtra("orderStatus", data.result_final);
                                startActivity(intent4);
                                break;
                        }
                    }
                });
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the message on the server and, on success, removes the row at
                        // the bound position.
                        deleteMessages(data.id, position);
                    }
                });
            }
        };
        // The retry action runs a refresh, which restarts from page 1.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无消息");
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //更新数据
                pageIndex++;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, so getData replaces the rows
                // instead of appending.
                pageIndex = 1;
                getData();

            }
        });
        // autoRefresh triggers onRefresh, which loads the first page when the screen opens.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Created in initView and read by getData, deleteMessages and each row's convert, so none of
     * these may run before initView.
     */
    ZZ_RecycleAdapter<Message> adapter;

    /**
     * Fetches page pageIndex with pageSize messages. The page number read in the callbacks decides
     * between the refresh path and the load-more path.
     */
    private void getData() {
        APIClient.getInstance().getApiService().getMessages(pageIndex, pageSize).compose(new SchedulersTransformer()).compose(this.<List<Message>>bindToLifecycle()).compose(new ErrorTransformer<List<Message>>()).subscribe(new BaseObserver<List<Message>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                UIHelper.toastMessage(MessagesActivity.this, throwable.message);
                // A failed first page ends the refresh and resets the adapter.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    adapter.reset();
                } else {
                    // A failed later page rolls pageIndex back, so the next load-more asks for the
                    // same page again; failing on page 3, for example, returns pageIndex to 2.
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onNext(List<Message> list) {
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    adapter.resetData(list);
                    // A short first page, such as 7 rows against a pageSize of 10, means there is
                    // nothing more to load, so load-more is closed at once.
                    if (list.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.addData(list);
                    if (list.size() < pageSize) {
                        // A short later page ends loading with a delay of 10, success true and
                        // no-more-data true, so further load-more pulls stop.
                        refreshLayout.finishLoadMore(10, true, true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows a loading indicator, asks the server to delete message id, and hides the indicator on
     * either outcome; on error the list stays as it is.
     */
    private void deleteMessages(String id, final int position) {
        UIHelper.showLoading(this);
        APIClient.getInstance().getApiService().deleteMessages(id).compose(new SchedulersTransformer()).compose(this.<String>bindToLifecycle()).compose(new ErrorTransformer<String>()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                UIHelper.hideLoading();
                UIHelper.toastMessage(MessagesActivity.this, throwable.message);
            }

            @Override
            public void onNext(String str) {
                // The row is removed only after the server confirms, using the position captured
                // when the row was bound.
                adapter.deleteItemData(position);
                UIHelper.hideLoading();
            }
        });
    }
}
