/*
 * Shows a two-pane catalogue: a list of categories and a paged list of products for the selected
 * category. initView builds both adapters and calls getTrades, whose success loads the first
 * category's first page and starts a refresh. Category taps, pull-to-refresh and load-more all
 * call getProducts with the shared pageNum and classifyCode fields. When the fragment gets the
 * position argument "6" or "7" it acts as a picker: a tapped product, or one picked on the search
 * screen, goes back to the host activity as the "result" extra and that activity finishes.
 */
package com.priretec.xj.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.ClassList;
import com.priretec.xj.bean.Classify;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.ProductList;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.ZZSearchActivity;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.zzadapter.AAComAdapter;
import com.priretec.xj.zzadapter.AAViewHolder;

public class FragmentProductList extends BaseFragment{

    EditText search;
    SmartRefreshLayout refresh_layout;
    ListView trade_list;
    ListView product_list;
    ImageView toolbar;

    private Context mContext;
    /**
     * Page to request next; set back to 1 on refresh or category change, raised by load-more, and
     * lowered again when that later page fails.
     */
    private int pageNum=1;
    /**
     * Category code used by refresh and load-more; convert sets it for the row at lastPosition,
     * and a category tap also sets it.
     */
    private String classifyCode="";
    /**
     * The checked row view and its index; lastPosition starts at 0 so the first category appears
     * selected, and lastCtv has to be set by binding that row before a tap can uncheck it.
     */
    private CheckedTextView lastCtv;
    private int lastPosition =0;
    AAComAdapter<Classify> t_adapter;
    AAComAdapter<Product> p_adapter;
    /**
     * Holds the "position" argument read in initView; "6" or "7" turns on picker behaviour in the
     * product and search taps, and if it stays null those taps take the normal path.
     */
    private String fromPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_product_list;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The assignment inside the condition stores the argument for the click handlers below.
        // The back image is shown and closes the activity only in picker mode.
        if (getArguments()!=null&& ("6".equals(fromPosition=getArguments().getString("position")) || "7".equals(fromPosition))){
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // The onNext of this request uses t_adapter, which is assigned just below.
        getTrades();
        t_adapter = new AAComAdapter<Classify>(getContext(), R.layout.item_category) {
            @Override
            public void convert(AAViewHolder holder, final Classify classify) {
                final CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.item_category_name);
                ctv.setText(classify.classify_name);
                // convert runs every time a row is bound, so the checked state comes from
                // lastPosition rather than from the row view; a reused view is unchecked again
                // when it shows another row.
                final int position = holder.getPosition();
                if (position==lastPosition){
                    ctv.setChecked(true);
                    lastCtv=ctv;
                    // Binding the selected row also updates classifyCode, so after the categories
                    // load the code follows the first category without any tap.
                    classifyCode=classify.classify_code;
                }else ctv.setChecked(false);
                ctv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the row that is already selected does nothing. Otherwise the
                        // check moves to this row and page 1 of the new category is fetched with
                        // an empty name filter.
                        if (position!=lastPosition){
                            lastCtv.setChecked(false);
                            ctv.setChecked(true);
                            lastCtv=ctv;
                            lastPosition=position;
                            pageNum=1;
                            classifyCode=classify.classify_code;
                            getProducts(classifyCode,"",pageNum);
                        }
                    }
                });
            }
        };
        trade_list.setAdapter(t_adapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout view) {
                // The field is raised before the request; getProducts' onError lowers it again if
                // the request for this page fails.
                pageNum++;
                getProducts(classifyCode,"",pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout view) {
                pageNum=1;
                getProducts(classifyCode,"",pageNum);
            }
        });
        p_adapter = new AAComAdapter<Product>(getContext(), R.layout.item_product) {
            @Override
            public void convert(AAViewHolder holder, final Product product) {
                ImageView image = holder.getImage(R.id.product_img);
                Log.e("img",String.valueOf(product.equipment_url));
                GlideUtil.loadUrlImage(FragmentProductList.this.getContext(),product.equipment_url,image, R.mipmap.img_default);
                holder.setText(R.id.product_name,product.equipment_name);
                // Each detail line gets a fixed text prefix before its value; string concatenation
                // turns a null field into the text "null".
                holder.setText(R.id.product_store2,"型号:"+ product.equipment_model);
                holder.setText(R.id.product_desc,"产品描述:"+ product.freserv1);
                holder.setText(R.id.product_store,"编码:"+ product.equipment_no);
                holder.setText(R.id.product_model,"可用量:"+ product.total);
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside picker mode a product tap has no effect.
                        if ("6".equals(fromPosition)|| "7".equals(fromPosition)){
                            Intent intent = new Intent();
                            // The host activity reads the chosen product from the "result" extra.
                            intent.putExtra("result",product);
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            getActivity().finish();
                        }
                    }
                });
            }
        };
        // A click on the view that getAction returns for this text calls autoRefresh, which leads
        // to onRefresh and a reload of page 1.
        p_adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_layout.autoRefresh();
            }
        });
        product_list.setAdapter(p_adapter);
    }

    @Override
    protected void initListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZZSearchActivity.class);
                // In picker mode the search screen starts for a result with request code 555 and
                // "from" set to 6, so its pick comes back through onActivityResult.
                if ("6".equals(fromPosition)|| "7".equals(fromPosition)){
                    intent.putExtra("from",6);
                    startActivityForResult(intent,555);
                }else startActivity(intent);
            }
        });
    }

    public void getTrades(){
        // Fetches the categories with the fixed arguments 1 and 100. onError is empty, so a
        // failure leaves the category list empty and nothing retries.
        APIClient.getInstance().getApiService()
                .getClassify(1,100)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ClassList>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ClassList>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {

                    }

                    @Override
                    public void onNext(ClassList classList) {
                        // resetData gets the list even when it is null or empty; only a non-empty
                        // list leads to a product load.
                        t_adapter.resetData(classList.equipmentGellassifyList);
                        if (classList.equipmentGellassifyList!=null&&classList.equipmentGellassifyList.size()>0){
                            pageNum=1;
                            // Loads the first category's page 1 directly. The autoRefresh below
                            // also leads to onRefresh, which requests page 1 using classifyCode.
                            getProducts(classList.equipmentGellassifyList.get(0).classify_code,"",pageNum);
                        }
                        refresh_layout.autoRefresh();
                    }
                });

    }

    /**
     * Fetches ten products per page for typeCode, filtered by name. The pageNum parameter hides
     * the field, so the callbacks can compare the page this request asked for with the field's
     * current value.
     */
    public void getProducts(String typeCode,String name, final int pageNum){
        APIClient.getInstance().getApiService()
                .getEquipment(typeCode,name,pageNum,10)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ProductList>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ProductList>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Both finish calls run so that whichever animation is active stops.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                        // A failed first page clears the product adapter. A failed load-more keeps
                        // the loaded rows and steps the page back.
                        if (pageNum==1) p_adapter.reset();
                        else if (FragmentProductList.this.pageNum==pageNum) FragmentProductList.this.pageNum--;
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        // Page 1 replaces the rows and later pages append. A page shorter than 10,
                        // such as 7 rows on page 3, finishes load-more with no-more-data set, so
                        // paging stops until the next refresh.
                        if(pageNum==1) {
                            refresh_layout.finishRefresh();
                            p_adapter.resetData(productList.equipmentList);
                        }else {
                            p_adapter.addData(productList.equipmentList);
                            if(productList.equipmentList.size()<10)refresh_layout.finishLoadMore(10,true,true);
                            else refresh_layout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the search screen (request code 555) is passed on: its product
        // becomes this activity's result and the activity closes.
        if (resultCode==Activity.RESULT_OK){
            if (requestCode==555){
                Intent intent = new Intent();
                intent.putExtra("result",(Product)data.getParcelableExtra("result"));
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        }
    }
}
