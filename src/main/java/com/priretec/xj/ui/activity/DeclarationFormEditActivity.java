/*
 * Shows one declaration form, lets the user change its products, dealer, end customer, finish
 * date, state, note and pictures, and posts the edited form. getDetail fetches the form by id, and
 * refreshView copies it into the views and into the working fields orders, urlList, dealerCode,
 * customCode and state; the rest of the screen edits those fields in place. Products come from a
 * picker screen, from a scanned photo sent to the server, or from the plus, minus and delete
 * buttons that refreshOrdersView builds for each row. Submitting builds the detail JSON and
 * uploads any newly picked pictures first when selectedPic is non-empty. It then calls submitInfo
 * with the joined picture string. Edits that have not been submitted survive recreation through
 * onSaveInstanceState and the restore branch of onCreate.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.priretec.xj.R;
import com.priretec.xj.bean.DeclarationFormBean;
import com.priretec.xj.bean.DeclarationOrderBean;
import com.priretec.xj.bean.OrderAddPicBean;
import com.priretec.xj.bean.Product;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.event.CommonEvent;
import com.priretec.xj.ui.adapter.workorder.PicOrBrowseAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;
import io.ganguo.library.util.gson.GsonUtils;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DeclarationFormEditActivity extends BaseActivity {
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvNoId;
    TextView tvDealer;
    TextView tvEndCustomer;
    TextView tvTotalCount;
    LinearLayout llLikeTypeList;
    LinearLayout llOrderList;
    TextView tvDate;
    TextView tvMobile;
    TextView tvName;
    TextView tvState;
    ImageView ivArrowMore;
    LinearLayout llState;
    ImageView ivNote;
    LinearLayout llNote;
    EditText etNote;
    ImageView ivStateHistory;
    LinearLayout llStateHistory;
    LinearLayout llStateUpdateHistory;
    ImageView ivOrderFold;
    ImageView ivAdd;
    LinearLayout llDate;
    RecyclerView ryAddPic;
    ImageView ivFinishTime;


    private static final String TAG = "DeclarationFormEditActi";

    private String id;
    /**
     * When false the screen is read-only: initView hides the add and arrow icons and disables the
     * date and state rows. initListener leaves the submit text without a listener, and
     * refreshOrdersView builds rows without working count buttons.
     */
    private boolean editable;

    private DeclarationFormBean declarationFormBean;

    /**
     * Codes of the chosen dealer and end customer. They are set from the loaded form or from the
     * chooser results of requests 3 and 4, and submitInfo sends them alongside the names shown in
     * the views.
     */
    private String dealerCode = "";
    private String customCode = "";

    DatePicker picker;

    /**
     * Numeric state code sent by submitInfo. It is loaded from getFreserv4 and changed by
     * showStateDialog, whose list order differs from the codes.
     */
    private int state;
    /**
     * Whether the state history list is expanded. onViewClicked toggles it and showStateHistory
     * applies it; refreshHistoryView also calls showStateHistory after rebuilding the list.
     */
    private boolean isShowStateHistory;
    private PicOrBrowseAdapter picAdapter;
    /**
     * Pictures shown in the grid, holding both server pictures and locally picked ones flagged as
     * local. Its size also decides which position is the add slot and how many more pictures may
     * be picked.
     */
    private ArrayList<OrderAddPicBean> urlList = new ArrayList<>();
    /**
     * Media returned by the picker that have not been uploaded yet. submit uploads only when this
     * list is non-empty, so deleting a local picture also removes its entry here.
     */
    private List<LocalMedia> selectedPic = new ArrayList<>();
    /**
     * Upper bound on pictures in the grid; it is passed to the adapter and used to size each pick.
     */
    private int maxPicNum = 5;
    /**
     * Scratch list for scanned products that are not yet in orders; it is cleared at the start of
     * each scan result.
     */
    List<DeclarationFormBean.DeclarationDetail> ordersNew = new ArrayList<>();
    /**
     * Product rows of the form, null until a form is loaded or a product is added. Rows are never
     * removed: deleting sets the count to "0", which hides the row and makes submit send it with
     * the delete flag.
     */
    List<DeclarationFormBean.DeclarationDetail> orders;

    /**
     * Starts the screen for one form id. initView reads both extras back, and a missing editable
     * extra counts as true.
     */
    public static void launchActivity(Activity context, String id, boolean editable) {
        Intent intent = new Intent(context, DeclarationFormEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String mDeclarationFormBean = savedInstanceState.getString("declarationFormBean");
            if (!StringUtils.isEmpty(mDeclarationFormBean)) {
                declarationFormBean = GsonUtils.fromJson(mDeclarationFormBean, DeclarationFormBean.class);
                // refreshView first writes the saved form's values into the views, and the lines
                // after it overwrite them with the texts and codes the user had changed before
                // recreation. Swapping the order would lose those edits. The same holds for state,
                // which refreshView also sets.
                refreshView();
                tvDate.setText(savedInstanceState.getString("dateStr"));
                tvDealer.setText(savedInstanceState.getString("dealerName"));
                dealerCode = savedInstanceState.getString("dealerCode");
                tvEndCustomer.setText(savedInstanceState.getString("customName"));
                customCode = savedInstanceState.getString("customCode");
                tvState.setText(savedInstanceState.getString("stateStr"));
                // state was saved as a string, so it is parsed back here. The default is the value
                // refreshView just set, and it is used when no saved value exists.
                state = Integer.parseInt(savedInstanceState.getString("stateValue", String.valueOf(state)));
                String urlListStr = savedInstanceState.getString("urlListStr");
                // refreshView appended the form's server pictures to the old urlList; this
                // replaces that list with the saved one, which already holds both server and local
                // pictures. The new list is passed to the adapter with setData because the field
                // now refers to a different list.
                urlList = GsonUtils.fromJson(urlListStr, new TypeToken<ArrayList<OrderAddPicBean>>() {
                }.getType());
                picAdapter.setData(urlList);
                picAdapter.notifyDataSetChanged();
            }

            // Picked media are restored even when no form was saved, so pending uploads outlive
            // recreation.
            String selectedPicStr = savedInstanceState.getString("selectedPicStr");
            Log.e(TAG, "onCreate: selectedPicStr = " + selectedPicStr);
            selectedPic = GsonUtils.fromJson(selectedPicStr, new TypeToken<List<LocalMedia>>() {
            }.getType());
        } else {
            // getDetail returns at once when id is empty, leaving the views unfilled.
            getDetail(id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e(TAG, "onSaveInstanceState: ");
        outState.putString("declarationFormBean", GsonUtils.toJson(declarationFormBean));
        String selectedPicStr = GsonUtils.toJson(selectedPic);
        outState.putString("selectedPicStr", selectedPicStr);
        outState.putString("urlListStr", GsonUtils.toJson(urlList));
        outState.putString("dateStr", tvDate.getText().toString());
        outState.putString("dealerName", tvDealer.getText().toString());
        outState.putString("dealerCode", dealerCode);
        outState.putString("customName", tvEndCustomer.getText().toString());
        outState.putString("customCode", customCode);
        outState.putString("stateStr", tvState.getText().toString());
        outState.putString("stateValue", String.valueOf(state));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_declaration_form_edit;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("报单编辑");
        tvToolRight.setTextColor(ContextCompat.getColor(this, R.color.white));

        id = getIntent().getStringExtra("id");
        editable = getIntent().getBooleanExtra("editable", true);

        // Only the editable path labels and enables the submit text; the read-only path instead
        // hides the add, arrow and finish-time icons.
        if (editable) {
            tvToolRight.setText("提交");
            tvToolRight.setEnabled(true);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
            ivArrowMore.setVisibility(View.GONE);
            ivFinishTime.setVisibility(View.GONE);
        }

        // Pictures are shown three per row; the adapter receives urlList and the limit of five.
        ryAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicOrBrowseAdapter(this, urlList, true, maxPicNum);
        ryAddPic.setAdapter(picAdapter);

        // Disabled rows do not deliver clicks to onViewClicked, so date and state cannot change in
        // read-only mode.
        llDate.setEnabled(editable);
        llState.setEnabled(editable);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before the screen closes so it does not stay open over the
                // previous screen.
                hideSoftInputMode();
                finish();
            }
        });

        // Without this listener the submit text does nothing, which is how read-only mode blocks
        // posting.
        if (editable) {
            tvToolRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }

        picAdapter.setOnItemClickListener(new PicOrBrowseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // A position equal to the picture count is the add slot after the last picture.
                // The picker opens only if both camera and storage permission are granted, and it
                // is limited to the remaining room: with three pictures, 5 - 3 = 2 more may be
                // picked.
                if (position == urlList.size()) {
                    new RxPermissions(DeclarationFormEditActivity.this).request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        choosePic(maxPicNum - urlList.size());
                                    }
                                }
                            });
                } else {
                    // Any other position opens the viewer on the whole list, starting at the
                    // tapped picture.
                    Intent intent = new Intent(DeclarationFormEditActivity.this, PhotoOrderViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("imgList", urlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });

        picAdapter.setOnDeleteItemClickListener(new PicOrBrowseAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, int position) {
                PopupWindows deletePopupWindow = new PopupWindows(DeclarationFormEditActivity.this, "您确定要删除该照片吗?");
                deletePopupWindow.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // For a local picture, each picked media whose path matches is dropped
                        // from selectedPic. The compressed path is used when there is one, because
                        // that is the path case 188 stored in urlList. If the last new picture
                        // goes, selectedPic becomes empty and submit skips the upload.
                        OrderAddPicBean picBean = urlList.get(position);
                        if (picBean.getislocalFlag()) {
                            Iterator<LocalMedia> iterator = selectedPic.iterator();
                            while (iterator.hasNext()) {
                                LocalMedia media = iterator.next();
                                String picUrl;
                                if (media.isCompressed()) {
                                    picUrl = media.getCompressPath();
                                } else {
                                    picUrl = media.getPath();
                                }
                                if (picUrl != null) {
                                    if (picUrl.equals(picBean.getState())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // The item is removed only after the selectedPic cleanup, because that
                        // cleanup reads it by position.
                        urlList.remove(urlList.get(position));
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {

                    }
                });

            }
        });
    }

    private void getDetail(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }

        // The loading view is hidden on both outcomes; after an error the views keep their empty
        // defaults.
        showLoadingView();
        APIClient.getInstance().getApiService().getDeclarationFormDetail(id)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<DeclarationFormBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                    }

                    @Override
                    public void onNext(DeclarationFormBean bean) {
                        hideLoadingView();
                        declarationFormBean = bean;
                        refreshView();
                    }
                });
    }

    private void refreshView() {
        // Returns without touching the views when no form is loaded.
        if (declarationFormBean == null) {
            return;
        }
        tvNoId.setText(declarationFormBean.getFreserv5());
        tvDealer.setText(declarationFormBean.getFfranchiserName());
        tvEndCustomer.setText(declarationFormBean.getFendCustomerName());
        tvDate.setText(declarationFormBean.getFpredictFinishTime());
        tvMobile.setText(declarationFormBean.getFcontactPhone());
        tvName.setText(declarationFormBean.getFcontact());
        etNote.setText(declarationFormBean.getFreserv3());
        state = declarationFormBean.getFreserv4();
        tvState.setText(declarationFormBean.getStateStr());
        // This total comes from the form's own count. refreshOrdersView below overwrites it with
        // the number of visible rows whenever orders is non-empty.
        int count = declarationFormBean.getGetDeclarationDetailCount();
        if (count > 0) {
            tvTotalCount.setText(count + "");
            tvTotalCount.setVisibility(View.VISIBLE);
        } else {
            tvTotalCount.setVisibility(View.GONE);
        }
        orders = declarationFormBean.getDeclarationDetailList();
        dealerCode = declarationFormBean.getFfranchiserCode();
        customCode = declarationFormBean.getFendCustomerCode();
        refreshOrdersView();
        refreshHistoryView();
        // Server pictures are added as non-local entries, so they are never uploaded again and
        // their strings go straight into the pid joined at submit. urlList is not cleared first,
        // so each call adds the form's pictures to whatever the list already holds.
        List<String> strings = declarationFormBean.getImgList();
        for (int i = 0; i < strings.size(); i++) {
            OrderAddPicBean orderAddPicBean = new OrderAddPicBean(false, strings.get(i));
            urlList.add(orderAddPicBean);
        }
        picAdapter.notifyDataSetChanged();
    }


    private void refreshOrdersView() {
        // All rows are rebuilt on every call, so each row's handlers refer to the current entries
        // of orders.
        llOrderList.removeAllViews();
        if (orders != null && orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                // A count of "0" marks a deleted product. It stays in orders so submit can send
                // the delete, but it gets no row.
                if (orders.get(i).getFcount().equals("0")) {
                    continue;
                }
                View view = LayoutInflater.from(this).inflate(R.layout.item_declaration_edit_order, null);
                TextView tvProductName = view.findViewById(R.id.tv_equipment_type);
                tvProductName.setText(orders.get(i).getFproductName() + orders.get(i).getFproductModel());
                TextView tvCount = view.findViewById(R.id.tv_count);
                tvCount.setText(orders.get(i).getFcount());
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                GlideUtil.loadUrlImage(DeclarationFormEditActivity.this, orders.get(i).getEquipmentUrl(), ivIcon);
                llOrderList.addView(view);

                // finalI indexes orders, not the row position, so skipping deleted rows does not
                // shift which order a button updates.
                final int finalI = i;
                if (editable) {
                    view.findViewById(R.id.tv_increase).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The count is read back from the row's text and written to both the
                            // text and the order, so the two stay equal without a rebuild. For
                            // example, text "2" becomes "3" and the order's count becomes "3".
                            int count = Integer.valueOf(tvCount.getText().toString()) + 1;
                            tvCount.setText(count + "");
                            orders.get(finalI).setFcount(count + "");
                        }
                    });
                    view.findViewById(R.id.tv_decrease).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int count = Integer.valueOf(tvCount.getText().toString());
                            // Decreasing stops at 1; a further tap asks to delete the product
                            // instead of setting 0 directly.
                            if (count > 1) {
                                count--;
                                tvCount.setText(count + "");
                                orders.get(finalI).setFcount(count + "");
                            } else {
                                showConfirmDialog(finalI);
                            }
                        }
                    });
                    view.findViewById(R.id.tv_del).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showConfirmDialog(finalI);
                        }
                    });
                } else {
                    view.findViewById(R.id.tv_del).setVisibility(View.GONE);
                }
            }
            // The total counts visible rows, which are distinct products, not units: counts "2",
            // "0" and "3" give two rows and a total of 2. When orders is empty this block is
            // skipped and the total keeps its previous state.
            if (llOrderList.getChildCount() > 0) {
                tvTotalCount.setVisibility(View.VISIBLE);
                tvTotalCount.setText(llOrderList.getChildCount() + "");
            } else {
                tvTotalCount.setVisibility(View.GONE);
            }
        }
    }

    private void showConfirmDialog(final int finalI) {
        new AlertDialog.Builder(this)
                .setTitle("删除")
                .setMessage("确定删除该商品吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Setting the count to "0" and rebuilding hides the row while keeping the
                        // entry, so submit can send its delete.
                        orders.get(finalI).setFcount("0");
                        refreshOrdersView();
                    }
                })
                .create()
                .show();
    }

    /**
     * Handles every click the view binder forwards, switching on the view id. The request codes
     * used here must match the cases in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Opens the product picker with request code 6, whose answer adds a product in
                // onActivityResult.
                ShowFragmentActivity.launchActivityR(this, 6);
                break;
            case R.id.iv_scan_pic:
                // The scan picker opens only once camera and storage permission are granted.
                new RxPermissions(DeclarationFormEditActivity.this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    scanPic();
                                }
                            }
                        });
                break;
            case R.id.ll_state:
                showStateDialog();
                break;
            case R.id.ll_state_history:
                // The flag is flipped before showStateHistory reads it, so each tap toggles the
                // list.
                isShowStateHistory = !isShowStateHistory;
                showStateHistory();
                break;
            case R.id.ll_note:
                // The note field and its arrow icon toggle together; the current visibility
                // decides which way.
                if (etNote.getVisibility() == View.VISIBLE) {
                    etNote.setVisibility(View.GONE);
                    ivNote.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jiantou));
                } else {
                    etNote.setVisibility(View.VISIBLE);
                    ivNote.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jiantou_up));
                }
                break;
            case R.id.ll_like_type_list:
                showOrderList();
                break;
            case R.id.ll_custom:
                // Request 4 with position 1 returns the end customer; request 3 with position 2
                // below returns the dealer.
                Intent intent = new Intent(DeclarationFormEditActivity.this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_dealer:
                intent = new Intent(DeclarationFormEditActivity.this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 2);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_date:
                showDate();
                break;
        }
    }

    private void showOrderList() {
        // Folds or unfolds the product rows and swaps the arrow to match.
        if (llOrderList.getVisibility() == View.VISIBLE) {
            llOrderList.setVisibility(View.GONE);
            ivOrderFold.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jiantou));
        } else {
            llOrderList.setVisibility(View.VISIBLE);
            ivOrderFold.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jiantou_up));
        }
    }

    private void showStateHistory() {
        if (isShowStateHistory) {
            llStateUpdateHistory.setVisibility(View.VISIBLE);
            ivStateHistory.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jiantou_up));
        } else {
            ivStateHistory.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_jiantou));
            llStateUpdateHistory.setVisibility(View.GONE);
        }
    }

    private void refreshHistoryView() {
        if (declarationFormBean == null) {
            return;
        }
        // Old entries are removed first so a repeated call does not duplicate the history.
        llStateUpdateHistory.removeAllViews();
        List<DeclarationFormBean.DeclarationEditHistory> history = declarationFormBean.getDeclarationHistoryList();
        if (history == null) {
            return;
        }
        for (DeclarationFormBean.DeclarationEditHistory his : history) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_declaration_update_history, null);
            llStateUpdateHistory.addView(view);
            TextView content = view.findViewById(R.id.tv_content);
            TextView time = view.findViewById(R.id.tv_update_time);
            time.setText("更新时间：" + his.getFcreateTime());
            content.setText(his.getFcontent());
        }
        // Called after rebuilding so the new list takes the expanded or folded state held in
        // isShowStateHistory.
        showStateHistory();
    }

    private void submit() {
        List<DeclarationOrderBean> beans = new ArrayList<>();
        if (orders != null && orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                DeclarationOrderBean bean = new DeclarationOrderBean();
                // Each order becomes one entry, including those with count "0", which are flagged
                // for deletion. beans is therefore empty only when orders is null or empty.
                bean.setFcount(orders.get(i).getFcount());
                bean.setFequipmentNo(orders.get(i).getFreserv1());
                if (orders.get(i).getFcount().equals("0")) {
                    bean.setDelete(true);
                }
                bean.setFid(orders.get(i).getFid());
                beans.add(bean);
            }
        }
        if (beans.size() == 0) {
            UIHelper.toastMessage(this, "请至少选择一个商品");
            return;
        }

        String detail = ZZCom.getGson().toJson(beans);

        showLoadingView();
        // Without newly picked pictures, the existing picture strings are joined directly: entries
        // "a" and "b" give "a,b", and an empty grid leaves pid null. Otherwise uploadImgs uploads
        // first and calls submitInfo itself. Either way, the loading view shown here is hidden by
        // the callbacks that follow.
        if (selectedPic.size() == 0) {
            //没有选择新照片的情况
            String pid = null;
            for (int i = 0; i < urlList.size(); i++) {
                if (pid != null && pid.length() > 0) {
                    pid += ("," + urlList.get(i).getState());
                } else {
                    pid = urlList.get(i).getState();
                }
            }
            submitInfo(detail, pid);
        } else {
            //选择了新照片的情况
            uploadImgs(detail);
        }
    }

    private void submitInfo(String detail, String pid) {
        Log.e(TAG, "submit:detail " + detail);
        // The form's fid goes in the first parameter. Every other text is read from the views at
        // this moment, so edits made after loading are what gets posted, while the dealer and
        // customer codes come from the fields.
        String juhaotype = declarationFormBean.getFid() + "";
        String ffranchiserCode = dealerCode;
        String fendCustomerCode = customCode;
        String fendCustomerName = tvEndCustomer.getText().toString();
        String fpredictFinishTime = tvDate.getText().toString();
        String fcontact = tvName.getText().toString();
        String fcontractPhone = tvMobile.getText().toString();
        String freserv3 = etNote.getText().toString();
        String freserv5 = tvNoId.getText().toString();
        String declarationDetails = detail;
        String ffranchiserName = tvDealer.getText().toString();
        // state is sent as its decimal string and pid is sent as given, which may be null when
        // there are no pictures.
        APIClient.getInstance().getApiService().editDeclarationForm(juhaotype, fendCustomerCode, fendCustomerName,
                fpredictFinishTime, ffranchiserCode, ffranchiserName, fcontact, fcontractPhone, freserv3, freserv5, declarationDetails,
                state + "", pid).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // On failure the screen stays open with its edits, so the user can submit
                        // again.
                        hideLoadingView();
                        Log.e(TAG, "onError: " + responseThrowable.message);
                        UIHelper.toastMessage(DeclarationFormEditActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        UIHelper.toastMessage(DeclarationFormEditActivity.this, "编辑成功");
                        // Picker cache files are deleted only once the form is posted, so a failed
                        // attempt can be retried with the same files.
                        PictureFileUtils.deleteCacheDirFile(DeclarationFormEditActivity.this);
                        // A form-list refresh event is posted on the bus before the screen
                        // finishes.
                        CommonEvent commonEvent = new CommonEvent();
                        commonEvent.setEventCode(CommonEvent.EVENT_CODE_REFRESH_FORM_LIST);
                        BusProvider.getInstance().post(commonEvent);
                        finish();
                    }
                });
    }

    @Override
    protected void trackingScreen() {

    }

    public void showStateDialog() {
        final String[] titles = {"进行中", "完成", "重复", "预报单", "删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {
                        tvState.setText(titles[index]);
                        // The list order does not follow the codes: indexes 0 and 1 map to 1 and
                        // 2, index 2 maps to 4, index 3 to 5 and index 4 to 3. Picking the last
                        // title therefore sets state 3. The label text is updated first for every
                        // index.
                        switch (index) {
                            case 0:
                            case 1:
                                state = index + 1;
                                break;
                            case 2:
                                state = 4;
                                break;
                            case 3:
                                state = 5;
                                break;
                            case 4:
                                state = 3;
                                break;

                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled picker or chooser changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6:
                    //新增商品
                    Product product = data.getParcelableExtra("result");
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    // productHasChose returns "0" only when no order has this equipment number.
                    // Otherwise it has already adjusted the matching order and rebuilt the rows,
                    // so no second row is added.
                    String isexist = productHasChose(product);
                    if (isexist.equals("0")) {
                        DeclarationFormBean.DeclarationDetail declarationDetail = new DeclarationFormBean.DeclarationDetail();
                        declarationDetail.setFid(product.equipment_code);
                        declarationDetail.setEquipmentUrl(product.equipment_url);
                        declarationDetail.setFproductModel(product.equipment_model);
                        declarationDetail.setFproductName(product.equipment_name);
                        declarationDetail.setFcount("1");
                        declarationDetail.setFreserv1(product.equipment_no);
                        // New products go to the top, and the list is unfolded so the addition is
                        // visible.
                        orders.add(0, declarationDetail);
                        refreshOrdersView();
                        llOrderList.setVisibility(View.VISIBLE);
                    }
                    break;
                case 188:
                    //压缩完成后的照片
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    // Each picked file becomes a local grid entry. It uses its compressed path
                    // when compression ran and the original path otherwise; the delete handler
                    // matches on that same choice.
                    selectedPic.addAll(picked);
                    for (int i = 0; i < picked.size(); i++) {
                        LocalMedia media = picked.get(i);
                        Log.e("media.ge", media.getCompressPath() + "/" + media.getPath());
                        if (media.isCompressed()) {
                            OrderAddPicBean orderAddPicBean = new OrderAddPicBean(true, media.getCompressPath());
                            urlList.add(orderAddPicBean);
                        } else {
                            OrderAddPicBean orderAddPicBean = new OrderAddPicBean(true, media.getPath());
                            urlList.add(orderAddPicBean);
                        }

                    }
                    picAdapter.notifyDataSetChanged();
                    break;
                case 1023:
                    //扫描照片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String scanImg;
                        // Only the first result is used. The compressed file is preferred when its
                        // path is non-empty.
                        if (TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                            scanImg = selectList.get(0).getPath();
                        } else {
                            scanImg = selectList.get(0).getCompressPath();
                        }
                        getPicInfo(scanImg);
                    }
                    break;
                case 3:
                    Log.e("data", data.toString());
                    // The chooser returns the name in "fname" and the code in "fcode"; the name is
                    // shown and the code is kept for submitInfo.
                    tvDealer.setText(data.getStringExtra("fname"));
                    dealerCode = data.getStringExtra("fcode");
                    break;
                case 4:
                    Log.e("data", data.toString());
                    tvEndCustomer.setText(data.getStringExtra("fname"));
                    customCode = data.getStringExtra("fcode");
                    break;
            }
        }
    }

    private String productHasChose(Product product) {
        String isExist = "0";
        // Every order with the same equipment number is checked. A match whose count is "0" is
        // revived with count "1", while a match with any other count keeps it unchanged. The
        // result is the last match's count, or "0" when nothing matched; a deleted product added
        // again returns "1" and reappears with one unit.
        for (DeclarationFormBean.DeclarationDetail bean : orders) {
            if (bean.getFreserv1().equals(product.equipment_no)) {
                if (bean.getFcount().equals("0")) {
                    isExist = "1";
                } else {
                    isExist = bean.getFcount();
                }
                bean.setFcount(isExist);
                refreshOrdersView();

            }
        }
        return isExist;
    }


    private void showDate() {
        // The picker is built once and reused, so later openings keep the range set on the first
        // one: today through the same day ten years on. The chosen date is formatted with
        // text_date_ymd into tvDate, and submitInfo reads it from there.
        if (picker == null) {
            picker = new DatePicker(this);
            int[] d = DateUtils.getDateTime(new Date());
            int year = d[0];
            int month = d[1];
            int day = d[2];
            picker.setRangeStart(year, month, day);
            picker.setRangeEnd(year + 10, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    tvDate.setText(date);
                }
            });
            if (!picker.isShowing()) {
                picker.show();
            }
        } else if (!picker.isShowing()) {
            picker.show();
        }
    }

    /**
     * 隐藏系统输入法键盘
     */
    public void hideSoftInputMode() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus, because its window token is
        // needed.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void uploadImgs(final String details) {
        ArrayList<String> uploadImgs = new ArrayList<>();
        String existing = "";
        for (int i = 0; i < urlList.size(); i++) {
            OrderAddPicBean entity = urlList.get(i);
            // Local pictures are collected by path for upload. Server pictures are joined with
            // commas into existing, keeping their order among themselves.
            if (entity.getislocalFlag()) {
                uploadImgs.add(urlList.get(i).getState());
            } else {
                if (existing != null && existing.length() > 0) {
                    existing += ("," + urlList.get(i).getState());
                } else {
                    existing = urlList.get(i).getState();
                }
            }
        }
        final String finalExisting = existing;
        WorkOrderDataManager.getInstance().uploadPhotos(DeclarationFormEditActivity.this, uploadImgs)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        String pid;
                        // The upload result is appended after the server pictures: existing
                        // "u1,u2" and result "x" give "u1,u2,x". With no server pictures, pid is
                        // just the upload result.
                        if (!finalExisting.isEmpty()) {
                            pid = finalExisting + "," + s;
                        } else {
                            pid = s;
                        }
                        submitInfo(details, pid);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // submitInfo is never reached on this path, so the loading view that
                        // submit showed is hidden here.
                        hideLoadingView();
                        UIHelper.toastMessage(DeclarationFormEditActivity.this, responseThrowable.message);
                    }
                });
    }


    /**
     * 选择照片
     */
    private void choosePic(int maxNum) {
        // Opens the multi-picker limited to maxNum pictures; results arrive in onActivityResult
        // under request 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)//预览
                .isCamera(true)//照相机
                .imageFormat(PictureMimeType.PNG)//拍照保存格式可以为png
                .compress(true)//压缩
                .minimumCompressSize(500)//小于500图片不压缩
                .sizeMultiplier(0.5f)//压缩大小
                .setOutputCameraPath("/xyyl")//自定义拍照保存地址
                .forResult(188);
    }

    private void scanPic() {
        // Lets the user pick or take exactly one picture; the result arrives under request 1023
        // and goes to getPicInfo.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)//预览
                .isCamera(true)//照相机
                .imageFormat(PictureMimeType.PNG)//拍照保存格式可以为png
                .compress(true)//压缩
                .minimumCompressSize(500)//小于500图片不压缩
                .sizeMultiplier(0.5f)//压缩大小
                .forResult(1023);
    }

    private void getPicInfo(String imgPath) {
        final File file = new File(imgPath);
        // The image is sent as a multipart form part named "file", carrying the file's own name.
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        showLoadingView();
        // Failures reach the second consumer, which hides the loading view and shows the error
        // message.
        APIClient.getInstance().getApiService().scanProductsForm(body)
                .compose(new SchedulersTransformer())
                .subscribe(new Consumer<BaseResult<List<Product>>>() {
                    @Override
                    public void accept(BaseResult<List<Product>> baseResult) throws Exception {
                        hideLoadingView();
                        // The server message is shown whether or not the scan succeeded.
                        UIHelper.toastMessage(DeclarationFormEditActivity.this, baseResult.getMessage());
                        if (baseResult.isSuccess()) {
                            List<Product> products = baseResult.getResult();
                            if (products == null) {
                                products = new ArrayList<>();
                            }
                            if (orders == null) {
                                orders = new ArrayList<>();
                            }
                            // ordersNew is a field reused between scans, so it is emptied first.
                            ordersNew.clear();
                            for (int i = 0; i < products.size(); i++) {
                                Product product = products.get(i);
                                boolean isExist = false;
                                for (int j = 0; j < orders.size(); j++) {
                                    // A product already in orders, matched by equipment number,
                                    // gets the scanned number added to getCount: with getCount
                                    // giving 2 and number 3, the count becomes "5". Only the first
                                    // match is updated.
                                    if (orders.get(j).getFreserv1().equals(product.equipment_no)) {
                                        isExist = true;
                                        int count = orders.get(j).getCount();
                                        count += product.number;
                                        orders.get(j).setFcount(count + "");
                                        break;
                                    }
                                }
                                if (!isExist) {
                                    DeclarationFormBean.DeclarationDetail declarationDetail = new DeclarationFormBean.DeclarationDetail();
                                    declarationDetail.setFid(product.equipment_code);
                                    declarationDetail.setEquipmentUrl(product.equipment_url);
                                    declarationDetail.setFproductModel(product.equipment_model);
                                    declarationDetail.setFproductName(product.equipment_name);
                                    declarationDetail.setFcount(product.number + "");
                                    declarationDetail.setFreserv1(product.equipment_no);
                                    ordersNew.add(declarationDetail);
                                }
                            }

                            // New products are inserted at the top in the order the server
                            // returned them, and then the rows are rebuilt.
                            orders.addAll(0, ordersNew);

                            refreshOrdersView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingView();
                        Log.e(TAG, "accept: " + throwable.getMessage());
                        UIHelper.toastMessage(DeclarationFormEditActivity.this, throwable.getMessage());
                    }
                });
    }
}
