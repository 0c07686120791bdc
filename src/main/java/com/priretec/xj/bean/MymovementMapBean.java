/*
 * Wraps one movement as a Baidu map cluster item. The clustering code asks getPosition where to
 * place it and getBitmapDescriptor for its marker image. getMyMovementListDBean returns the
 * movement object that was passed in with the id and position.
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

/**
 * A movement on the track map. id is its 1-based place in the day's list and is shown on the
 * marker.
 */
public class MymovementMapBean implements ClusterItem {

    private String id;
    private LatLng position;
    private MyMovementListDBean myMovementListDBean;

    public MymovementMapBean(String id, LatLng position, MyMovementListDBean myMovementListDBean) {
        this.id = id;
        this.position = position;
        this.myMovementListDBean = myMovementListDBean;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Inflates a fresh marker layout on every call, using the application context and no
        // parent. It writes id into both name views, sets the red pin image and turns the view
        // into a bitmap. Nothing is cached, so each call repeats the inflation.
        View view = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_marker, null);
        ((TextView) view.findViewById(R.id.name)).setText(id);
        ((TextView) view.findViewById(R.id.name_gone)).setText(id);
        ((ImageView) view.findViewById(R.id.imgView2)).setImageResource(R.drawable.ic_location_red);
        return BitmapDescriptorFactory.fromView(view);
    }

    public MyMovementListDBean getMyMovementListDBean() {
        return myMovementListDBean;
    }
}
