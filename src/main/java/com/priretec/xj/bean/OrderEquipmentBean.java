/*
 * Wraps one equipment entry for a selectable list: a selected flag, an image string, a discount
 * flag and the OrderEquipmentsBean it describes, all parcelable as a unit. The public constructor
 * derives the discount flag from the wrapped bean, while the Parcel constructor restores the flag
 * exactly as it was written.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderEquipmentBean implements Parcelable {

	private boolean selectState;                    //选中状态
	private String pic;                             //图片
	private boolean isZhe;                          //是否有折扣
	private OrderEquipmentsBean orderEquipmentsBean;   //设备信息


	/**
	 * orderEquipmentsBean must not be null, because getZk() is called on it. isZhe is false when
	 * getZk() is a multiple of 10 and true otherwise: 100 or 0 gives false, while 85 gives true.
	 */
	public OrderEquipmentBean(boolean selectState, String pic, OrderEquipmentsBean orderEquipmentsBean) {
		this.selectState = selectState;
		this.pic = pic;
		if ((orderEquipmentsBean.getZk() % 10) == 0) {
			this.isZhe = false;
		}else {
			this.isZhe = true;
		}
		this.orderEquipmentsBean = orderEquipmentsBean;
	}

	public boolean isSelectState() {
		return selectState;
	}

	public void setSelectState(boolean selectState) {
		this.selectState = selectState;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public boolean isZhe() {
		return isZhe;
	}

	public void setZhe(boolean zhe) {
		this.isZhe = zhe;
	}

	public OrderEquipmentsBean getOrderEquipmentsBean() {
		return orderEquipmentsBean;
	}

	/**
	 * Does not recompute isZhe. After swapping the wrapped bean, call setZhe if the flag should
	 * follow the new value.
	 */
	public void setOrderEquipmentsBean(OrderEquipmentsBean orderEquipmentsBean) {
		this.orderEquipmentsBean = orderEquipmentsBean;
	}

	public static final Creator<OrderEquipmentBean> CREATOR = new Creator<OrderEquipmentBean>() {
		@Override
		public OrderEquipmentBean createFromParcel(Parcel source) {
			return new OrderEquipmentBean(source);
		}

		@Override
		public OrderEquipmentBean[] newArray(int size) {
			return new OrderEquipmentBean[size];
		}
	};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.selectState ? (byte) 1 : (byte) 0);
        dest.writeString(this.pic);
        dest.writeByte(this.isZhe ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.orderEquipmentsBean, flags);
    }

    protected OrderEquipmentBean(Parcel in) {
        this.selectState = in.readByte() != 0;
        this.pic = in.readString();
        this.isZhe = in.readByte() != 0;
        this.orderEquipmentsBean = in.readParcelable(OrderEquipmentsBean.class.getClassLoader());
    }

	@Override
	public String toString() {
		return "OrderEquipmentBean{" +
				"selectState=" + selectState +
				", pic='" + pic + '\'' +
				", isZhe=" + isZhe +
				", orderEquipmentsBean=" + orderEquipmentsBean +
				'}';
	}
}
