/*
 * Shows a bottom sheet that lists ComParts entries with photo, name, code, model and a quantity
 * stepper, and reports quantity changes to the host activity. The caller sets the title, the parts
 * list and the editable flag before showing, since onCreateDialog builds the list from them. Each
 * stepper change writes the new count into the entry and removes the row when the count reaches 0.
 * It then calls the activity's OnPartsItemClickListener with the row position and count.
 */
package com.priretec.xj.bottomview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.ComParts;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.view.AddReduceView;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class BottomSelctFragment3 extends DialogFragment {
    ZZ_RecycleAdapter<ComParts> adapter;
    private CheckedTextView lastCtv;
    /**
     * Read on every row bind and handed to the stepper through setCanEnable. It stays false unless
     * setCanDo(true) is called first.
     */
    private boolean isCan=false;//是否能够编辑
    public String id="";
    /**
     * The host activity must implement this. It receives the adapter position captured when the
     * row was bound, and the new count, which is 0 for a removed row.
     */
    public interface OnPartsItemClickListener {
        void onPartsItemClickListener( int position,int number);
    }

    /**
     * Builds the same bottom-anchored, full-width, transparent, title-less dialog as the other
     * sheets and binds its views before returning it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_bottom);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private View screen;
    private ImageView tv_cancel;
    private RecyclerView recyclerView;
    private TextView bottomTitle;
    private String title;
    private LinearLayout cancel_ll;
    private List<ComParts> dataList;

    private void initView(View rootView) {
        screen = AAViewCom.getView(rootView, R.id.screen);
        tv_cancel = AAViewCom.getIv(rootView, R.id.cancel);
        bottomTitle = AAViewCom.getTv(rootView, R.id.bottomTitle);
        // The title is copied into the header once, so it must be set before the dialog is
        // created.
        bottomTitle.setText(title);
        recyclerView = AAViewCom.getRecyclerView(rootView, R.id.recyclerView);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel_ll = AAViewCom.getLine(rootView, R.id.cancel_ll);
        cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new ZZ_RecycleAdapter<ComParts>(getActivity(), R.layout.item_list_comparts) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final ComParts mt) {
                ImageView image = holder.getImage(R.id.partsImg);
                // Loads the part photo from its URL, with img_default as the placeholder passed to
                // GlideUtil.
                GlideUtil.loadUrlImage(getActivity(), mt.parts_photo, image, R.mipmap.img_default);
                holder.setText(R.id.partsName, mt.parts_name);
                // Code and model are shown with fixed Chinese label prefixes before the values.
                holder.setText(R.id.partsCode,"编码:"+mt.parts_code);
                holder.setText(R.id.partsModel,"型号："+mt.parts_model);
                AddReduceView addReduceView = holder.getAddReduceView(R.id.addReduce);
                addReduceView.setNumber(mt.parts_count);
                // The position is captured once at bind time and reused by the listener for both
                // the deletion and the callback.
                final int position=holder.getPosition();
                addReduceView.setCanEnable(isCan);
                addReduceView.setOnAddReduceClickListener(new AddReduceView.OnAddReduceClickListener() {
                    @Override
                    public void onAddReduceClickListener(int integer) {
                        // Writes the new count straight into this ComParts object, so anyone
                        // holding that object sees the change.
                        mt.parts_count=integer;
                        //点击到0 删除这项
                        if(integer==0){
                            // A count of 0 removes the row at the captured position before the
                            // activity is told. For example, stepping a part down to 0 deletes its
                            // row and reports (position, 0).
                            adapter.deleteItemData(position);
                        }
                        // The cast throws ClassCastException when the host activity does not
                        // implement OnPartsItemClickListener.
                        OnPartsItemClickListener listener = (OnPartsItemClickListener) getActivity();
                        if (listener != null) {
                            listener.onPartsItemClickListener(position,integer);
                        }
                    }
                });
            }
        }).setEmptyAlert("暂无数据");
        recyclerView.setAdapter(adapter);
        // Shows the parts given to setData, which must be called before the dialog is created.
        adapter.resetData(dataList);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Stores the editable flag. Call it before showing so the first binding passes it to every
     * stepper.
     */
    public void setCanDo(boolean dataList) {
        this.isCan = dataList;
    }

    public void setData(List<ComParts> listData) {
        this.dataList = listData;
    }
    /**
     * Appends parts to the live adapter. Calls made before onCreateDialog has created it are
     * dropped.
     */
    public void addData(List<ComParts> listData){
        if(adapter!=null){
            adapter.addData(listData);
        }
    }
    public void setCheckPosition(String id) {
        this.id = id;
    }
}
