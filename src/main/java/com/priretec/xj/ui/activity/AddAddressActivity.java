/*
 * Builds the add-address screen: it titles the toolbar, shows a "保存" action that currently only
 * toasts, opens another screen to pick a customer, and lets the user choose a region through a
 * bottom dialog. The dialog is created on the first tap of the address text and reused afterwards.
 * Its selection callback stores the code of each chosen level in fields and writes the joined
 * level names into the address text. The view fields are filled by the generated binder, so they
 * are null until binding has run.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;
import com.priretec.xj.addressselector.view.AddressSelector;
import com.priretec.xj.addressselector.view.BottomDialog;
import com.priretec.xj.addressselector.view.OnAddressSelectedListener;

import io.ganguo.library.common.UIHelper;

/**
 * 界面描述：新增地址
 */

public class AddAddressActivity extends BaseActivity{
    // Views are bound by AddAddressActivity$$ViewBinder
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView choose_customer;
    TextView select_address_tv;

    /**
     * Stays null until the first tap on the address text, then keeps the same instance so later
     * taps reopen it instead of rebuilding it.
     */
    private BottomDialog dialog;


    @Override
    protected int inflateView() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Depends on toolbar already being bound; with an unbound field this passes null.
        setSupportActionBar(toolbar);
        tvToolTitle.setText("添加新地址");
        tvToolRight.setText("保存");
    }

    @Override
    protected void initListener() {
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.toastMessage(AddAddressActivity.this, "保存");
            }
        });

        choose_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value 5 is passed through unchanged, and its meaning is decided by
                // ShowFragmentActivity.
                ShowFragmentActivity.launchActivity(AddAddressActivity.this, 5);
            }
        });

        select_address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFamilyAddress();
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Hold the codes from the latest selection, one per level. Each is assigned only when its
     * level is non-null, so a later selection without a town keeps the earlier town code.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String townCode;
    private String villageCode;
    private void chooseFamilyAddress() {
        // Listeners are attached only in the branch that creates the dialog, so reopening relies
        // on the ones set the first time.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(AddAddressActivity.this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(R.color.title_bg_color);
            dialog.setTextSelectedColor(R.color.black);
            dialog.setTextUnSelectedColor(R.color.title_bg_color);
            dialog.show();

            // Registered right after show within the same click handler, before any user selection
            // can be delivered on the main thread.
            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Town town, Village village) {
                    dialog.dismiss();
                    // Names are appended with no separator: a province named "A", a city named "B"
                    // and null lower levels produce "AB".
                    StringBuffer stringBuffer = new StringBuffer();
                    if (province != null) {
                        provinceCode = province.code;
                        stringBuffer.append(province.name);
                    }
                    if (city != null) {
                        cityCode = city.code;
                        stringBuffer.append(city.name);
                    }
                    if (district != null) {
                        districtCode = district.code;
                        stringBuffer.append(district.name);
                    }
                    if (town != null) {
                        townCode = town.code;
                        stringBuffer.append(town.name);
                    }
                    if (village != null) {
                        villageCode = village.code;
                        stringBuffer.append(village.name);
                    }
                    // Overwrites the whole text each time, so if every level is null the text
                    // becomes empty while the stored codes stay unchanged.
                    select_address_tv.setText(stringBuffer.toString());
                }
            });
            dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogClose() {
                    // A close request from the selector only dismisses the dialog and leaves the
                    // codes and the address text as they were.
                    dialog.dismiss();
                }
            });
        }
    }

}
