/*
 * Runs the home map screen: it draws the user's position with a compass heading on a Baidu map,
 * loads nearby customers from the API as clustered markers, and on a marker tap highlights it,
 * shows the distance and fills the bottom panel with that customer's details. Positions come in
 * through refreshLocation, and the coordinate strings fxway/fyway feed the customer request; a
 * refreshAddMarkers bus event can also set them. initData uses the baiduMap that initView assigns,
 * so initView has to run first. curLocation and curMarkerItem are shared by the map, sensor, click
 * and network callbacks.
 */
package com.priretec.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.CustomerInfo;
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.bean.MarkerItem;
import com.priretec.xj.bean.workorder.Customer;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements SensorEventListener, BaiduMap.OnMapLoadedCallback {
	TextView tvLocationDesc;
	TextView tvDistance;
	TextView tvDetail;
	ImageView ivSignIn;
	ImageView ivBackLocation;
	MapView bmapView;
	BaiduMap baiduMap;
	TextView callPhone;
	LinearLayout bottom_ll;
	private LatLng currentLL;      //当前位置
	private MyLocationConfiguration.LocationMode currentMode;
	private MyLocationData locData;
	private long lastClickTime;
	private SensorManager sensorManager;
	/**
	 * Heading in degrees at the last refresh, not the last reading; starts at 0.
	 */
	private Double lastX = 0.0;
	private int currentDirection = 0;
	/**
	 * Last known position; may be null, and the distance, heading, map-dot and sign-in paths all
	 * check it before use.
	 */
	private LocationItem curLocation;
	/**
	 * The one marker currently drawn in its expanded clicked layout, or null. While it is set,
	 * refreshMapLocation leaves tvLocationDesc alone, so the customer name shown there is not
	 * replaced by the user's address.
	 */
	private MarkerItem curMarkerItem;
	private List<Customer> customerList;
	/**
	 * Longitude (fxway) and latitude (fyway) as strings for getCustomerLocation; they stay empty
	 * until refreshLocation or a bus event sets them.
	 */
	public String fxway = "";
	public String fyway = "";
	private String phone;

	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initView() {
		bmapView.showScaleControl(false);// 隐藏比例尺
		bmapView.showZoomControls(false);// 隐藏缩放按钮
		// Also hides the map view's second child when it is an image or zoom control; INVISIBLE
		// keeps its layout space.
		View child = bmapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		baiduMap = bmapView.getMap();
		//定位图层显示方式
		currentMode = MyLocationConfiguration.LocationMode.NORMAL;
		//定位图层配置信息
		MyLocationConfiguration config = new MyLocationConfiguration(currentMode, true, null);
		baiduMap.setMyLocationConfiguration(config);
		//地图的定位图层功能开关
		baiduMap.setMyLocationEnabled(true);
		// Seeded from AppContext so distance and sign-in can work before the first
		// refreshLocation; the value may still be null.
		curLocation = AppContext.getInstance().getLocation();
		//获取传感器管理服务
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
	}

	protected void initListener() {
	}

	private ClusterManager<MarkerItem> clusterManager;

	protected void initData() {
		// The cluster manager receives map status changes, so it can regroup markers as the map
		// moves, and marker taps, which it passes to the two listeners below.
		clusterManager = new ClusterManager<MarkerItem>(getContext(), baiduMap);
		baiduMap.setOnMapLoadedCallback(this);
		baiduMap.setOnMapStatusChangeListener(clusterManager);
		baiduMap.setOnMarkerClickListener(clusterManager);
		clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerItem>() {
			@Override
			public boolean onClusterClick(Cluster<MarkerItem> cluster) {
				// A cluster tap centres the map on the cluster at zoom 17 so its members can
				// separate.
				setMapCenterPoint(cluster.getPosition(), 17);
				return false;
			}
		});
		clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MarkerItem>() {
			@Override
			public boolean onClusterItemClick(MarkerItem item) {
				refreshMarkerView(item);
				tvDistance.setVisibility(View.VISIBLE);

				// The distance is in meters from the last known location, shown only once one is set.
				if (curLocation != null) {
					double recordDistance = DistanceUtil.getDistance(item.getPosition(),
							new LatLng(curLocation.getLatitude(), curLocation.getLongitude()));
					// 距离
					String distanceStr = formatDistance(recordDistance);
					tvDistance.setText("距您" + distanceStr);
					tvDistance.setVisibility(View.VISIBLE);
				} else {
					tvDistance.setVisibility(View.GONE);
				}
				// The customer detail arrives asynchronously and overwrites tvLocationDesc and the
				// bottom panel when it lands.
				getCustomerDetailById(item.getAddress());
				return false;
			}
		});
		// Asks for a fresh location fix over the bus. addMarkers(1) then sends whatever
		// fxway/fyway hold at this moment, which are empty strings unless refreshLocation or a
		// refreshAddMarkers event has already run.
		BusProvider.getInstance().post(new BusEvent("request location"));
		addMarkers(1);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// For the orientation sensor, value 0 is the azimuth in degrees.
		double x = event.values[SensorManager.DATA_X];
		//根据设备朝向设置定位图标的方向
		if (curLocation == null) {
			return;
		}
		// Refreshes only when the heading moves more than one degree from the last refreshed
		// reading. lastX is updated only on a refresh, so slow drift still adds up to a refresh.
		if (Math.abs(x - lastX) > 1.0) {
			// The cast truncates, so a reading of 11.9 is drawn as heading 11.
			currentDirection = (int) x;
			refreshMapLocation();
			lastX = x;
		}
	}

	/**
	 * Returns at once when the item is already expanded, so a repeated tap changes nothing.
	 * Otherwise it gives the tapped marker the expanded layout with its name, collapses the
	 * previously expanded item back to the normal item_marker layout, and records the new item.
	 * The icon depends on customer_code: "01" and "02" each have their own image, and any other
	 * value gets a third.
	 */
	private void refreshMarkerView(MarkerItem item) {
		if (item.isClick) {
			return;
		}
		Marker marker = clusterManager.getMarker(item);
		View clickView = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_marker_click, null);
		TextView nameView = (TextView) clickView.findViewById(R.id.name);
		ImageView iconView = (ImageView) clickView.findViewById(R.id.imgView);
		if (item.customer_code.equals("01")) {
			iconView.setImageResource(R.drawable.ic_location_red);
		} else if (item.customer_code.equals("02")) {
			iconView.setImageResource(R.mipmap.icon_jingxiaoshang2);
		} else {
			iconView.setImageResource(R.mipmap.icon_weikaifa_nor2);
		}
		nameView.setText(item.name);
		marker.setIcon(BitmapDescriptorFactory.fromView(clickView));
		item.isClick = true;
		// Collapses the previous highlight only while the cluster manager still has a marker for
		// it; its flag is cleared there so it can be expanded again later.
		if (null != curMarkerItem) {
			Marker m = clusterManager.getMarker(curMarkerItem);
			if (null != m) {
				View view = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_marker, null);
				TextView name = (TextView) view.findViewById(R.id.name);
				TextView nameGone = (TextView) view.findViewById(R.id.name_gone);
				name.setText(curMarkerItem.name);
				nameGone.setText(curMarkerItem.name);
				ImageView imgView = (ImageView) view.findViewById(R.id.imgView2);
				if (curMarkerItem.customer_code.equals("01")) {
					imgView.setImageResource(R.drawable.ic_location_red);
				} else if (curMarkerItem.customer_code.equals("02")) {
					imgView.setImageResource(R.mipmap.icon_jingxiaoshang2);
				} else {
					imgView.setImageResource(R.mipmap.icon_weikaifa_nor2);
				}
				curMarkerItem.isClick = false;
				m.setIcon(BitmapDescriptorFactory.fromView(view));
			}
		}
		curMarkerItem = item;
	}

	/**
	 * Unlike the collapse path in refreshMarkerView, this puts back the item's own bitmap
	 * descriptor. When getMarker gives null, only the highlight state is cleared.
	 */
	private void restoreMarkerView() {
		if (null == curMarkerItem) {
			return;
		}
		Marker m = clusterManager.getMarker(curMarkerItem);
		if (null != m) {
			m.setIcon(curMarkerItem.getBitmapDescriptor());
		}
		curMarkerItem.isClick = false;
		curMarkerItem = null;
	}

	/**
	 * 将double格式的距离(单位m)转化为String：不足1000米时以米为单位取整，否则以公里为单位精确到小数点后一位
	 */
	private String formatDistance(double distance) {
		String distanceStr = "";
		// Rounding happens before the unit is chosen, so 999.6 m becomes "1000米" rather than
		// "1.0公里".
		if (distance < 1000) {
			// 四舍五入，去掉小数位
			distanceStr = (Math.round(distance)) + "米";
		} else {
			DecimalFormat df = new DecimalFormat("######0.0");
			distanceStr = df.format(distance / 1000) + "公里";
		}
		return distanceStr;
	}

	/**
	 * Public entry for a new position. It returns early on a null item or before initView has
	 * created baiduMap. Otherwise it stores the position here and in AppContext and updates
	 * fxway/fyway for the next customer request. When asked to move, it recentres at zoom 17,
	 * hides the distance and drops any highlight, then redraws the location dot.
	 */
	public void refreshLocation(LocationItem locationItem, boolean moveToCurrentPosition) {
		Log.e(TAG, "refreshLocation: 刷新当前位置 " + moveToCurrentPosition);
		if (locationItem == null || baiduMap == null) {
			return;
		}
		curLocation = locationItem;
		AppContext.getInstance().setLocation(locationItem);// 更新当前位置
		// Longitude goes to fxway and latitude to fyway, the same order addMarkers reads back from
		// each Customer.
		fxway = curLocation.getLongitude() + "";
		fyway = curLocation.getLatitude() + "";
		if (moveToCurrentPosition) {// 更新地图中心点并刷新地图位置
			LatLng point = new LatLng(locationItem.getLatitude(), locationItem.getLongitude());
			setMapCenterPoint(point, 17);
			tvDistance.setVisibility(View.GONE);
			restoreMarkerView();
		}
		refreshMapLocation(); // 刷新地图位置
	}

	private void setMapCenterPoint(LatLng point, float zoom) {
		MapStatus.Builder builder = new MapStatus.Builder();
		// 地图中心点及缩放级别
		builder.target(point).zoom(zoom);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	/**
	 * bmapView is nulled in onDestroyView, so late sensor or location updates stop here. The dot
	 * uses the last sensor heading.
	 */
	private void refreshMapLocation() {
		if (bmapView == null || curLocation == null) {
			return;
		}
		// 构造定位数据
		locData = new MyLocationData.Builder().accuracy(46)
				.direction(currentDirection)
				.latitude(curLocation.getLatitude())
				.longitude(curLocation.getLongitude())
				.build();
		// 设置定位数据
		baiduMap.setMyLocationData(locData);
		if (curMarkerItem == null) {
			tvLocationDesc.setText(curLocation.getAddressStr());
		}
	}

	@Override
	public void onMapLoaded() {

	}

	/**
	 * Each non-null response replaces all cluster items, and a null response keeps the current
	 * ones. Tag 1, used by initData, also zooms to 18 after loading; tag 2, used by the bus event,
	 * leaves the zoom alone.
	 */
	public void addMarkers(int tag) {
		APIClient.getInstance().getApiService().getCustomerLocation(fxway, fyway)
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.subscribe(new BaseObserver<List<Customer>>(getContext()) {
					@Override
					public void onNext(List<Customer> baseResult) {
						if (baseResult == null) {
							return;
						}
						clusterManager.clearItems();
						customerList = baseResult;
						List<MarkerItem> list = new ArrayList<>();
						for (Customer item : customerList) {
							// Each Customer's fyway is used as latitude and fxway as longitude.
							list.add(new MarkerItem(new LatLng(item.getFyway(), item.getFxway()), String.valueOf(item.getFid()), item.getFname(), item.customer_code));
						}
						clusterManager.addItems(list);
						if (tag == 1)
							refreshMarkers();
					}

					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						// The first request may go out before any location is known; that refusal is not shown.
						if (isAdded() && !TextUtils.isEmpty(fxway)) {
							UIHelper.toastMessage(getContext(), "请求失败");
						}
					}
				});
	}

	/**
	 * Zooms to 18 around the current centre, posted to the UI thread; nothing happens once the
	 * fragment has no activity.
	 */
	public void refreshMarkers() {
		final ShowFragmentActivity activity = (ShowFragmentActivity) getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					MapStatus.Builder builder = new MapStatus.Builder().zoom(18);
					baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				}
			});
		}
	}

	/**
	 * Does nothing for an empty id. On success it shows the customer name, and shows the bottom
	 * panel only when an owner name is present. The call button becomes INVISIBLE without a phone
	 * number, so the row keeps its layout. On failure a placeholder replaces the name.
	 */
	private void getCustomerDetailById(String aid) {
		if (StringUtils.isEmpty(aid)) {
			return;
		}
		APIClient.getInstance().getApiService().getCustomerById(aid)
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.subscribe(new BaseObserver<CustomerInfo>(getContext()) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						// The first request may go out before any location is known; that refusal is not shown.
						if (isAdded() && !TextUtils.isEmpty(fxway)) {
							UIHelper.toastMessage(getContext(), "请求失败");
						}
						tvLocationDesc.setText("未知");
					}

					@Override
					public void onNext(CustomerInfo baseResult) {
						if (baseResult != null && tvLocationDesc != null) {
							tvLocationDesc.setText(baseResult.fname);
							if (!TextUtils.isEmpty(baseResult.fownerName)) {
								bottom_ll.setVisibility(View.VISIBLE);
								phone = baseResult.phone;
								tvDetail.setText("所属人:" + baseResult.fownerName + "     " + baseResult.phone);
								if (TextUtils.isEmpty(baseResult.phone)) {
									callPhone.setVisibility(View.INVISIBLE);
								} else {
									callPhone.setVisibility(View.VISIBLE);
								}
							} else {
								bottom_ll.setVisibility(View.GONE);
							}
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		bmapView.onResume();
		// The orientation listener registered here is removed in onStop.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), 2);
	}

	@Override
	public void onPause() {
		super.onPause();
		bmapView.onPause();
	}


	@Override
	public void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	/**
	 * Turns off the location layer and destroys the map view. Nulling bmapView makes
	 * refreshMapLocation return early afterwards.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		//退出时销毁定位
		baiduMap.setMyLocationEnabled(false);
		if (bmapView != null) {
			bmapView.onDestroy();
			bmapView = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_sign_in: //签到
				// Ignores sign-in taps within 5 seconds of the last one. The timestamp belongs to
				// this fragment instance.
				if ((System.currentTimeMillis() - lastClickTime) < 5 * 1000) {
					return;
				}

				lastClickTime = System.currentTimeMillis();
				signIn();
				break;
			// refreshLocation clears the highlight itself only when curLocation is non-null. With
			// no position it returns early, so this separate restore still collapses the expanded
			// marker.
			case R.id.iv_back_location:
				BusProvider.getInstance().post(new BusEvent("request location"));
				refreshLocation(curLocation, true);
				if (curMarkerItem != null) {
					restoreMarkerView();
				}
				break;
			case R.id.callPhone: {
				// The dial intent is guarded because startActivity fails when no app can handle
				// it; the user then gets a toast.
				try {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					startActivity(intent);
				} catch (Exception e) {
					UIHelper.toastMessage(getActivity(), "无法调起通话功能");
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * Needs a known position; without one it only shows the failure toast. It sends the longitude
	 * and latitude as strings with the address, and the subscription is bound to DESTROY_VIEW so
	 * the callbacks stop once the view is gone. Result code 0 shows success; any other code shows
	 * the server's message.
	 */
	private void signIn() {
		if (curLocation == null) {
			UIHelper.toastMessage(getContext(), "签到失败，请重试");
			return;
		}
		APIClient.getInstance().getApiService().signIn(curLocation.getLongitude() + "",
				curLocation.getLatitude() + "",
				curLocation.getAddressStr(),
				"1")
				.compose(new SchedulersTransformer())
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResult>() {
					@Override
					public void accept(BaseResult result) throws Exception {
						if (result.getCode() == 0) {
							UIHelper.toastMessage(getContext(), "签到成功");
						} else {
							UIHelper.toastMessage(getContext(), result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						UIHelper.toastMessage(getContext(), "签到失败，请重试");
					}
				});
	}

	@Override
	public void onBusEvent(BusEvent event) {
		super.onBusEvent(event);
		String mEvent = event.getMessage();
		// The message is expected as "refreshAddMarkers&<longitude>&<latitude>". For example,
		// "refreshAddMarkers&113.3&23.1" sets fxway to "113.3" and fyway to "23.1", then reloads
		// the markers without changing the zoom.
		if (mEvent.contains("refreshAddMarkers")) {
			String[] str = mEvent.split("&");
			fxway = str[1];
			fyway = str[2];
			isRefresh = true;
			addMarkers(2);
		}
	}

	boolean isRefresh = false;
}
