/*
 * Supplies a map point to the Baidu clustering utility: getPosition gives the coordinates and
 * getBitmapDescriptor renders the marker image from a layout. The icon is chosen from
 * customer_code, and the name is shown in both text views of the layout. The two constructors
 * differ only in whether address, name and customer_code are filled in. The public isClick flag is
 * not read by this class.
 */
package com.priretec.xj.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;

public class MarkerItem implements ClusterItem {

    private LatLng position;
    private String address;
    public String name;
    public String customer_code;
    public boolean isClick;

    /**
     * Leaves address, name and customer_code null. getAddress then returns "", the marker text is
     * set to null and the final else branch picks the icon.
     */
    public MarkerItem(LatLng latLng) {
        position = latLng;
    }

    public MarkerItem(LatLng latLng,String address,String name,String customer_code) {
        position = latLng;
        this.address = address;
        this.name=name;
        this.customer_code=customer_code;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {

        // A new view is inflated on each call with no parent, so each descriptor is rendered from
        // its own view.
        View view = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_marker, null);
        TextView textView = view.findViewById(R.id.name);
        TextView name_gone = view.findViewById(R.id.name_gone);
        textView.setText(name);
        name_gone.setText(name);
        ImageView imgVIew = view.findViewById(R.id.imgView2);

        // Calling equals on the literal means a null customer_code cannot cause a
        // NullPointerException. Null and any code other than "01" or "02" fall through to the last
        // icon.
        if ("01".equals(customer_code)){
            imgVIew.setImageResource(R.drawable.ic_location_red);
        }else if ("02".equals(customer_code)){
            imgVIew.setImageResource(R.mipmap.icon_jingxiaoshang2);
        }else {
            imgVIew.setImageResource(R.mipmap.icon_weikaifa_nor2);
        }

        return BitmapDescriptorFactory.fromView(view);
    }

    public String getAddress() {
        // Null becomes "", so callers never receive null here.
        if (address==null){
            return "";
        }
        return address;
    }

    public void setAddress(String address) {

        this.address = address;
    }
}
