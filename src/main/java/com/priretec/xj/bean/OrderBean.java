/*
 * Holds the order part of an order's detail as 33 read-only fields and makes it Parcelable so it
 * can be written to and rebuilt from a Parcel. There are no setters, and the only constructor
 * reads a Parcel, so a new instance gets its values either by reflection or through CREATOR.
 * createFromParcel hands the Parcel to that constructor. The constructor must read the fields in
 * the same sequence writeToParcel writes them: fid as an int, totalAmount as a tagged value, then
 * 31 strings.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单 (the "order" part of an order's detail). writeToParcel and the Parcel constructor list the
 * fields in the same order.
 */
public class OrderBean implements Parcelable {

    /**
     * A primitive int, so it reads as 0 when nothing set it and is never null.
     */
    private int fid; //订单号
    /**
     * Boxed so a missing total stays null instead of 0. That is why it is parceled with
     * writeValue/readValue rather than writeDouble/readDouble.
     */
    private Double totalAmount; //合计金额
    private String state; //发货状态，审批通过后有效
    private String approveState; //审批状态
    private String approverName;
    private String orderDate;
    private String createDate;
    private String orderType;
    private String customerName;
    private String customerCode;
    private String distributor;
    private String distributorCode;
    private String distributorState;
    private String paymentMethod;
    private String detailsPayment;
    private String invoiceType;
    private String ownerName;
    private String ownerCode;
    private String remarks;
    private String contractUrl; //合同图片 URL，逗号分隔
    /**
     * This field and the money fields after it (qualityMoney, freightAmount, toTheAmount) are
     * strings. Any arithmetic needs parsing first, and parsing fails on a blank or non-numeric
     * value.
     */
    private String isQualityMoney;
    private String qualityMoney;
    private String qualityMoneyFinishTime;
    private String freightAmount;
    private String toTheAmount;
    private String toTime;
    private String isStandardContract;
    private String fsendTime;
    private String departmentCode;
    private String departmentName;
    private String provinceCode;
    private String provinceName;
    private String freserv2; //回执图片 URL

    /**
     * Android finds this field by its name CREATOR to rebuild OrderBean from a Parcel. newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    protected OrderBean(Parcel in) {
        // Each read mirrors one write in writeToParcel. Moving, adding or removing a read on only
        // one side shifts every later field onto the wrong value.
        this.fid = in.readInt();
        // readValue returns Object, hence the cast. It gives back null when writeValue wrote null,
        // which a plain readDouble could not do.
        this.totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.state = in.readString();
        this.approveState = in.readString();
        this.approverName = in.readString();
        this.orderDate = in.readString();
        this.createDate = in.readString();
        this.orderType = in.readString();
        this.customerName = in.readString();
        this.customerCode = in.readString();
        this.distributor = in.readString();
        this.distributorCode = in.readString();
        this.distributorState = in.readString();
        this.paymentMethod = in.readString();
        this.detailsPayment = in.readString();
        this.invoiceType = in.readString();
        this.ownerName = in.readString();
        this.ownerCode = in.readString();
        this.remarks = in.readString();
        this.contractUrl = in.readString();
        this.isQualityMoney = in.readString();
        this.qualityMoney = in.readString();
        this.qualityMoneyFinishTime = in.readString();
        this.freightAmount = in.readString();
        this.toTheAmount = in.readString();
        this.toTime = in.readString();
        this.isStandardContract = in.readString();
        this.fsendTime = in.readString();
        this.departmentCode = in.readString();
        this.departmentName = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.freserv2 = in.readString();
    }

    /**
     * Returns 0 when no order number was set.
     */
    public int getFid() {
        return fid;
    }

    /**
     * May return null, and unboxing it into a double without a check then throws
     * NullPointerException.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getState() {
        return state;
    }

    public String getApproveState() {
        return approveState;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorState() {
        return distributorState;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getDetailsPayment() {
        return detailsPayment;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getIsQualityMoney() {
        return isQualityMoney;
    }

    public String getQualityMoney() {
        return qualityMoney;
    }

    public String getQualityMoneyFinishTime() {
        return qualityMoneyFinishTime;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getToTheAmount() {
        return toTheAmount;
    }

    public String getToTime() {
        return toTime;
    }

    public String getIsStandardContract() {
        return isStandardContract;
    }

    public String getFsendTime() {
        return fsendTime;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getFreserv2() {
        return freserv2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fid);
        // writeValue writes a type tag before the Double, so null is kept as null and read back by
        // readValue in the constructor.
        dest.writeValue(this.totalAmount);
        // writeString accepts null and readString returns it as null, so none of these string
        // fields needs a null check here.
        dest.writeString(this.state);
        dest.writeString(this.approveState);
        dest.writeString(this.approverName);
        dest.writeString(this.orderDate);
        dest.writeString(this.createDate);
        dest.writeString(this.orderType);
        dest.writeString(this.customerName);
        dest.writeString(this.customerCode);
        dest.writeString(this.distributor);
        dest.writeString(this.distributorCode);
        dest.writeString(this.distributorState);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.detailsPayment);
        dest.writeString(this.invoiceType);
        dest.writeString(this.ownerName);
        dest.writeString(this.ownerCode);
        dest.writeString(this.remarks);
        dest.writeString(this.contractUrl);
        dest.writeString(this.isQualityMoney);
        dest.writeString(this.qualityMoney);
        dest.writeString(this.qualityMoneyFinishTime);
        dest.writeString(this.freightAmount);
        dest.writeString(this.toTheAmount);
        dest.writeString(this.toTime);
        dest.writeString(this.isStandardContract);
        dest.writeString(this.fsendTime);
        dest.writeString(this.departmentCode);
        dest.writeString(this.departmentName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        // This is the last write and matches the last read. A new field must go in at the same
        // position on both sides.
        dest.writeString(this.freserv2);
    }
}
