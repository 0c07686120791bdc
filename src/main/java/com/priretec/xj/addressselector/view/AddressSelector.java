/*
 * Runs a chain of server requests that walks an address down five levels, one list per level, and
 * keeps the tabs, indicator and list in step with it. The constructor builds the views, then calls
 * refresh and loadLevel(PROVINCE). Every load goes through request, whose observer toggles loading
 * and the progress bar and hands the result to onLevelLoaded. onLevelLoaded stores the list, then
 * reports the selection, continues the preselection by loading the next level, or ends it. Taps in
 * onItemClick reset deeper levels and start the next load. All methods share the five lists,
 * selected, tabIndex and preCodes, and refresh redraws from them.
 */
package com.priretec.xj.addressselector.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.BaseCitys;
import com.priretec.xj.addressselector.bean.BaseDistrict;
import com.priretec.xj.addressselector.bean.BaseProvince;
import com.priretec.xj.addressselector.bean.BaseTown;
import com.priretec.xj.addressselector.bean.BaseVillages;
import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;

import java.util.ArrayList;
import java.util.List;

import io.ganguo.library.common.UIHelper;
import io.reactivex.Observable;

/**
 * 省、市、区、镇、村五级地区选择。
 * 上方每级一个标签（已选的显示名称，当前级未选显示“请选择”），点标签回到该级重选；
 * 下方列出当前级的地区，选中后向服务器取下一级；选到村或下一级没有数据时回调OnAddressSelectedListener。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * The level constants double as indexes into tabs, selected, preCodes and the tab id array, so
     * they must stay 0 to 4 in this order; loops run from PROVINCE to VILLAGE.
     */
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int DISTRICT = 2;
    private static final int TOWN = 3;
    private static final int VILLAGE = 4;

    private Context context;
    private View view;
    private TextView[] tabs = new TextView[5];
    private View indicator;
    private ListView listView;
    private ProgressBar progressBar;
    private AddressAdapter adapter = new AddressAdapter();

    /**
     * A null list means the level is not loaded or was cleared; size treats it as empty, which
     * hides that level's tab.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<District> districts;
    private List<Town> towns;
    private List<Village> villages;
    /**
     * 各级选中的下标，-1为未选
     */
    private int[] selected = {-1, -1, -1, -1, -1};
    /**
     * 正在显示的级别
     */
    private int tabIndex = PROVINCE;
    /**
     * 待预选的各级编码，预选完成后置null
     */
    private String[] preCodes;
    /**
     * True from showDialog to hideDialog of the current request; onItemClick ignores taps
     * meanwhile, so the selection cannot change while the next level is loading.
     */
    private boolean loading;

    private int textSelectedColor = Color.parseColor("#333333");
    private int textUnSelectedColor = Color.parseColor("#999999");
    private int indicatorColor = Color.parseColor("#3399ff");
    private float textSize = 14;

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;

    public AddressSelector(Context context) {
        this(context, null, null, null, null, null);
    }

    /**
     * 打开时依次选中给定编码的省、市、区、镇、村（编码为空的级别及以下不预选）
     */
    public AddressSelector(Context context, String provinceCode, String cityCode, String districtCode,
                           String townCode, String villageCode) {
        this.context = context;
        // Preselection starts only when a province code is given; an empty code at a lower level
        // ends it there.
        if (!TextUtils.isEmpty(provinceCode)) {
            preCodes = new String[]{provinceCode, cityCode, districtCode, townCode, villageCode};
        }
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        int[] tabIds = {R.id.address_tab_province, R.id.address_tab_city, R.id.address_tab_district,
                R.id.address_tab_town, R.id.address_tab_village};
        for (int i = 0; i < tabs.length; i++) {
            // Final copy of the loop index for the listener.
            final int level = i;
            tabs[i] = (TextView) view.findViewById(tabIds[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only switches which loaded list is shown; nothing is requested. Tabs of
                    // empty levels are hidden, so only loaded levels can be picked.
                    tabIndex = level;
                    refresh();
                }
            });
        }
        indicator = view.findViewById(R.id.address_indicator);
        progressBar = (ProgressBar) view.findViewById(R.id.address_progress);
        listView = (ListView) view.findViewById(R.id.address_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.address_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector closes nothing itself; it calls the listener set through
                // setOnDialogCloseListener.
                dialogCloseListener.dialogClose();
            }
        });
        // All lists are still null here, so every tab starts hidden until provinces arrive.
        refresh();
        loadLevel(PROVINCE);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (loading) {
            return;
        }
        // Example: tapping the third city sets selected[1] to 2, clears the district, town and
        // village lists and picks, then loads districts for that city's code.
        selected[tabIndex] = position;
        // 重选后下级全部作废
        for (int level = tabIndex + 1; level <= VILLAGE; level++) {
            setList(level, null);
            selected[level] = -1;
        }
        refresh();
        if (tabIndex == VILLAGE) {
            notifySelected();
        } else {
            loadLevel(tabIndex + 1);
        }
    }

    /**
     * 取某级的地区列表，上级编码取自上级选中项
     */
    private void loadLevel(int level) {
        ApiService api = APIClient.getInstance().getApiService();
        // For levels above PROVINCE, selected[level - 1] must be at least 0; both callers load a
        // level only after its parent has been picked.
        String parentCode = level == PROVINCE ? null : code(level - 1, selected[level - 1]);
        switch (level) {
            case PROVINCE:
                request(api.getEsBiProvince(), level);
                break;
            case CITY:
                request(api.getEsBiCity(parentCode), level);
                break;
            case DISTRICT:
                request(api.getEsBiDistrict(parentCode), level);
                break;
            case TOWN:
                request(api.getEsBiTown(parentCode), level);
                break;
            default:
                request(api.getEsBiVillage(parentCode), level);
                break;
        }
    }

    /**
     * showDialog and hideDialog are overridden so that the inline progress bar and the loading
     * flag follow the request; the unwrapped result goes to onLevelLoaded with the level captured
     * here.
     */
    private <T> void request(Observable<BaseResult<T>> observable, final int level) {
        observable.compose(new SchedulersTransformer<BaseResult<T>>())
                .compose(new ErrorTransformer<T>())
                .subscribe(new BaseObserver<T>(context) {
                    @Override
                    protected void showDialog() {
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void hideDialog() {
                        loading = false;
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(T result) {
                        onLevelLoaded(level, result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // On failure only a toast appears; the level's list stays as it was, which
                        // is null after a reselect, so its tab stays hidden.
                        UIHelper.toastMessage(context, e.message);
                    }
                });
    }

    /**
     * The cast depends on level, so loadLevel must issue the API call that returns that level's
     * result type.
     */
    private void onLevelLoaded(int level, Object result) {
        switch (level) {
            case PROVINCE:
                provinces = ((BaseProvince) result).provinceList;
                break;
            case CITY:
                cities = ((BaseCitys) result).cityList;
                break;
            case DISTRICT:
                districts = ((BaseDistrict) result).districtList;
                break;
            case TOWN:
                towns = ((BaseTown) result).townList;
                break;
            default:
                villages = ((BaseVillages) result).villageList;
                break;
        }
        // Empty result: for provinces only the view is redrawn. Below that, without preselection
        // the level above was the last one, so the choice is reported; a district with no towns
        // gives province, city, district, null, null. During preselection it stops instead and
        // shows the level above, without a callback.
        if (size(level) == 0) {
            if (level > PROVINCE) {
                if (preCodes == null) {
                    // 上一级已是最末一级
                    notifySelected();
                } else {
                    preCodes = null;
                    tabIndex = level - 1;
                }
            }
            refresh();
            return;
        }
        tabIndex = level;
        int index = -1;
        if (preCodes != null && !TextUtils.isEmpty(preCodes[level])) {
            // Scans the whole list, so if codes repeat, the last match wins.
            for (int i = 0; i < size(level); i++) {
                if (preCodes[level].equals(code(level, i))) {
                    index = i;
                }
            }
        }
        // Example: codes are given for province and city, with an empty district code. The
        // province is found and cities load, then the city is found and districts load. No
        // district index is found, so preCodes becomes null and the district list waits for the
        // user.
        if (index >= 0) {
            selected[level] = index;
            if (level < VILLAGE) {
                loadLevel(level + 1);
            } else {
                preCodes = null;
            }
        } else {
            preCodes = null;
        }
        refresh();
    }

    /**
     * Levels with selected -1 give null; they were cleared together with their lists, so no get is
     * made on a null list.
     */
    private void notifySelected() {
        listener.onAddressSelected(
                selected[PROVINCE] < 0 ? null : provinces.get(selected[PROVINCE]),
                selected[CITY] < 0 ? null : cities.get(selected[CITY]),
                selected[DISTRICT] < 0 ? null : districts.get(selected[DISTRICT]),
                selected[TOWN] < 0 ? null : towns.get(selected[TOWN]),
                selected[VILLAGE] < 0 ? null : villages.get(selected[VILLAGE]));
    }

    /**
     * 刷新标签、指示条和列表
     */
    private void refresh() {
        for (int level = PROVINCE; level <= VILLAGE; level++) {
            TextView tab = tabs[level];
            tab.setVisibility(size(level) > 0 ? View.VISIBLE : View.GONE);
            tab.setText(selected[level] >= 0 ? name(level, selected[level]) : "请选择");
            tab.setTextColor(level == tabIndex ? textSelectedColor : textUnSelectedColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        indicator.setBackgroundColor(indicatorColor);
        // Deferred with post so the tab's width and left edge are read after the pending layout of
        // its new text.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                TextView tab = tabs[tabIndex];
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = tab.getWidth();
                indicator.setLayoutParams(params);
                indicator.setTranslationX(tab.getLeft());
            }
        });
        adapter.notifyDataSetChanged();
        // When a level is reopened by its tab, the list scrolls to the item picked there.
        if (selected[tabIndex] >= 0) {
            listView.setSelection(selected[tabIndex]);
        }
    }

    /**
     * There is no PROVINCE case: any level other than CITY, DISTRICT or TOWN falls to the villages
     * branch, so only CITY to VILLAGE may be passed, as onItemClick does.
     */
    private void setList(int level, List list) {
        switch (level) {
            case CITY:
                cities = list;
                break;
            case DISTRICT:
                districts = list;
                break;
            case TOWN:
                towns = list;
                break;
            default:
                villages = list;
                break;
        }
    }

    private List<?> list(int level) {
        switch (level) {
            case PROVINCE:
                return provinces;
            case CITY:
                return cities;
            case DISTRICT:
                return districts;
            case TOWN:
                return towns;
            default:
                return villages;
        }
    }

    private int size(int level) {
        List<?> list = list(level);
        return list == null ? 0 : list.size();
    }

    private String name(int level, int index) {
        switch (level) {
            case PROVINCE:
                return provinces.get(index).name;
            case CITY:
                return cities.get(index).name;
            case DISTRICT:
                return districts.get(index).name;
            case TOWN:
                return towns.get(index).name;
            default:
                return villages.get(index).name;
        }
    }

    private String code(int level, int index) {
        switch (level) {
            case PROVINCE:
                return provinces.get(index).code;
            case CITY:
                return cities.get(index).code;
            case DISTRICT:
                return districts.get(index).code;
            case TOWN:
                return towns.get(index).code;
            default:
                return villages.get(index).code;
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    /**
     * 标签和列表文字大小（sp）
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        refresh();
    }

    /**
     * colorRes is a color resource id, resolved through ContextCompat; each setter redraws at
     * once.
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicatorColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /**
     * 当前级标签的文字颜色
     */
    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /**
     * 其它标签的文字颜色
     */
    public void setTextUnSelectedColor(int colorRes) {
        textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /**
     * 当前级的地区列表，选中项用指示条颜色
     */
    private class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter reads through tabIndex, so changing tabIndex and calling refresh swaps
            // the displayed list.
            return size(tabIndex);
        }

        @Override
        public Object getItem(int position) {
            return list(tabIndex).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView; the item layout's root must be a TextView for the cast.
            TextView textView = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.address_selector_item, parent, false));
            textView.setText(name(tabIndex, position));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // The picked row uses the indicator color; other rows use a fixed #333333 that the
            // color setters do not change.
            textView.setTextColor(position == selected[tabIndex] ? indicatorColor : Color.parseColor("#333333"));
            return textView;
        }
    }

    public interface OnDialogCloseListener {
        void dialogClose();
    }
}
