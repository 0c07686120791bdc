/*
 * Carries the details of a single order between Android components by implementing Parcelable. It
 * holds summary strings, a consignee, the order record and four typed lists: instalment plan,
 * equipment lines, approval messages and shipments. writeToParcel and the Parcel constructor walk
 * the fields in the same order, and CREATOR is how Parcel reaches that constructor. Each nested
 * list is written with writeTypedList and read back through its element type's own CREATOR, so
 * every element class must itself be Parcelable.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailsBean implements Parcelable {

	private String totalAmount;
	private String approvalName;
	private String approvalCode;
	private String merchandise;
	private String amountsDX;
	private ConsigneeBean consignee;
	private int amounts;
	private OrderBean order;
	private List<OrderInstallmentBean> instalmentPlan;          //计划
	private List<OrderEquipmentDetailsBean> orderDetails;       //设备
	private List<OrderAllMessageBean> allMessage;               //审批流程
	private List<OrderLogisticsInfoBean> orderSendList;         //发货信息
	/**
	 * Written last in writeToParcel and read last in the Parcel constructor, so any field appended
	 * after it must follow it in both places.
	 */
	private String  invoiceType;                                //发票类型

	/**
	 * Parcel calls createFromParcel to rebuild one bean through the protected constructor, and
	 * newArray when it needs a typed array of them.
	 */
	public static final Creator<OrderDetailsBean> CREATOR = new Creator<OrderDetailsBean>() {
		@Override
		public OrderDetailsBean createFromParcel(Parcel source) {
			return new OrderDetailsBean(source);
		}

		@Override
		public OrderDetailsBean[] newArray(int size) {
			return new OrderDetailsBean[size];
		}
	};

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getApprovalName() {
		return approvalName;
	}

	public void setApprovalName(String approvalName) {
		this.approvalName = approvalName;
	}

	public String getApprovalCode() {
		return approvalCode;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public String getMerchandise() {
		return merchandise;
	}

	public void setMerchandise(String merchandise) {
		this.merchandise = merchandise;
	}

	public String getAmountsDX() {
		return amountsDX;
	}

	public void setAmountsDX(String amountsDX) {
		this.amountsDX = amountsDX;
	}

	public ConsigneeBean getConsignee() {
		return consignee;
	}

	public void setConsignee(ConsigneeBean consignee) {
		this.consignee = consignee;
	}

	public int getAmounts() {
		return amounts;
	}

	public void setAmounts(int amounts) {
		this.amounts = amounts;
	}

	public OrderBean getOrder() {
		return order;
	}

	public void setOrder(OrderBean order) {
		this.order = order;
	}

	public List<OrderInstallmentBean> getInstalmentPlan() {
		return instalmentPlan;
	}

	public void setInstalmentPlan(List<OrderInstallmentBean> instalmentPlan) {
		this.instalmentPlan = instalmentPlan;
	}

	public List<OrderEquipmentDetailsBean> getOrderDetails() {
		return orderDetails;
	}

	public void setOrderDetails(List<OrderEquipmentDetailsBean> orderDetails) {
		this.orderDetails = orderDetails;
	}

	public List<OrderAllMessageBean> getAllMessage() {
		return allMessage;
	}

	public void setAllMessage(List<OrderAllMessageBean> allMessage) {
		this.allMessage = allMessage;
	}

	public List<OrderLogisticsInfoBean> getOrderSendList() {
		return orderSendList;
	}

	public void setOrderSendList(List<OrderLogisticsInfoBean> orderSendList) {
		this.orderSendList = orderSendList;
	}

	@Override
	public String toString() {
		return "OrderDetailsBean{" +
				"totalAmount='" + totalAmount + '\'' +
				", approvalName='" + approvalName + '\'' +
				", approvalCode='" + approvalCode + '\'' +
				", merchandise='" + merchandise + '\'' +
				", amountsDX='" + amountsDX + '\'' +
				", consignee=" + consignee +
				", amounts=" + amounts +
				", order=" + order +
				", instalmentPlan=" + instalmentPlan +
				", orderDetails=" + orderDetails +
				", allMessage=" + allMessage +
				", orderSendList=" + orderSendList +
				", invoiceType=" + invoiceType +
				'}';
	}

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor reads the same
        // types in the same sequence, so inserting, removing or reordering a line here without
        // mirroring it there shifts every later read onto the wrong bytes.
        dest.writeString(this.totalAmount);
        dest.writeString(this.approvalName);
        dest.writeString(this.approvalCode);
        dest.writeString(this.merchandise);
        dest.writeString(this.amountsDX);
        // writeParcelable also records the class name, so a null consignee or order comes back as
        // null.
        dest.writeParcelable(this.consignee, flags);
        dest.writeInt(this.amounts);
        dest.writeParcelable(this.order, flags);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(this.instalmentPlan);
        dest.writeTypedList(this.orderDetails);
        dest.writeTypedList(this.allMessage);
        dest.writeTypedList(this.orderSendList);
		dest.writeString(this.invoiceType);
    }

    protected OrderDetailsBean(Parcel in) {
        this.totalAmount = in.readString();
        this.approvalName = in.readString();
        this.approvalCode = in.readString();
        this.merchandise = in.readString();
        this.amountsDX = in.readString();
        // The element type's class loader is passed so that the recorded class name can be
        // resolved when the parcel is read in another component.
        this.consignee = in.readParcelable(ConsigneeBean.class.getClassLoader());
        this.amounts = in.readInt();
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
        this.instalmentPlan = in.createTypedArrayList(OrderInstallmentBean.CREATOR);
        this.orderDetails = in.createTypedArrayList(OrderEquipmentDetailsBean.CREATOR);
        this.allMessage = in.createTypedArrayList(OrderAllMessageBean.CREATOR);
        this.orderSendList = in.createTypedArrayList(OrderLogisticsInfoBean.CREATOR);
		this.invoiceType = in.readString();
    }
}
