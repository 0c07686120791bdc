/*
 * Captures the order form so it can be written to a Parcel and rebuilt. The map constructor copies
 * 24 request-map entries as strings, plus fid when the order is being changed. The 12 fields the
 * map does not supply come in through setters: address, consignee name, phone, five display names,
 * remarks, and the equipment, instalment and picture lists. writeToParcel and the Parcel
 * constructor then carry 34 strings followed by three typed lists, and both must keep the same
 * order. Getters and setters hand out and take the stored references, with no copying.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Snapshot of the order form (AddOrderActivity) kept across a restart: the request map's codes
 * plus the labels, lists and pictures the map does not hold. writeToParcel and the Parcel
 * constructor list the fields in the same order.
 */
public class OrderHelpBean implements Parcelable {

    /**
     * Null for a new order, because the map constructor copies fid only when isChange is true, and
     * the Parcel round trip keeps that null.
     */
    private String fid;
    private String orderType;
    private String distributorState;
    private String customer;
    private String distributor;
    private String paymentMethod;
    private String detailsPayment;
    private String invoiceType;
    private String owner;
    private String address;
    private String detailedAddress;
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;
    private String consigneeName;
    private String phone;
    private String isQualityMoney;
    private String qualityMoney;
    private String qualityMoneyFinishTime;
    private String freightAmount;
    private String toTheAmount;
    private String toTime;
    private String isStandardContract;
    private String fsendTime;
    private String departmentCode;
    private String provinceCode;
    private String customerName;
    private String distributorname;
    private String departmentName;
    private String ownerName;
    private String provinceName;
    private String remarks;
    /**
     * The three lists are parceled with writeTypedList and rebuilt with createTypedArrayList and
     * each element class's CREATOR. Every element must therefore be exactly OrderEquipmentBean,
     * OrderInstallmentBean or OrderAddPicBean respectively.
     */
    private List<OrderEquipmentBean> list;
    private List<OrderInstallmentBean> orderInstallmentBeans;
    /**
     * Declared as ArrayList rather than List, matching getUrlList and setUrlList.
     * createTypedArrayList returns an ArrayList, so the read fits either way.
     */
    private ArrayList<OrderAddPicBean> urlList;

    /**
     * Android finds this field by its name CREATOR to rebuild the bean, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<OrderHelpBean> CREATOR = new Creator<OrderHelpBean>() {
        @Override
        public OrderHelpBean createFromParcel(Parcel source) {
            return new OrderHelpBean(source);
        }

        @Override
        public OrderHelpBean[] newArray(int size) {
            return new OrderHelpBean[size];
        }
    };

    /**
     * Copies the form's request map. Only an order being changed keeps its fid.
     */
    public OrderHelpBean(Map map, boolean isChange) {
        // Without isChange, any fid entry in the map is skipped, so the copy stays a new order.
        if (isChange) {
            fid = get(map, "fid");
        }
        // Every value goes through get, so a missing key gives null and a non-string value is
        // stored as its text. For example, Integer 3 becomes "3".
        orderType = get(map, "orderType");
        distributorState = get(map, "distributorState");
        customer = get(map, "customer");
        distributor = get(map, "distributor");
        paymentMethod = get(map, "paymentMethod");
        detailsPayment = get(map, "detailsPayment");
        invoiceType = get(map, "invoiceType");
        owner = get(map, "owner");
        // Only detailedAddress and the region codes come from the map. address, consigneeName,
        // phone, the display names, remarks and the lists stay null here until their setters are
        // called.
        detailedAddress = get(map, "detailedAddress");
        province = get(map, "province");
        city = get(map, "city");
        district = get(map, "district");
        town = get(map, "town");
        village = get(map, "village");
        isQualityMoney = get(map, "isQualityMoney");
        qualityMoney = get(map, "qualityMoney");
        qualityMoneyFinishTime = get(map, "qualityMoneyFinishTime");
        freightAmount = get(map, "freightAmount");
        toTheAmount = get(map, "toTheAmount");
        toTime = get(map, "toTime");
        isStandardContract = get(map, "isStandardContract");
        fsendTime = get(map, "fsendTime");
        departmentCode = get(map, "departmentCode");
        // provinceCode is the last entry copied, and its label provinceName arrives only through
        // setProvinceName.
        provinceCode = get(map, "provinceCode");
    }

    /**
     * Reads 34 strings and then three lists, in exactly the order writeToParcel writes them. A
     * mismatch shifts every later field.
     */
    protected OrderHelpBean(Parcel in) {
        this.fid = in.readString();
        this.orderType = in.readString();
        this.distributorState = in.readString();
        this.customer = in.readString();
        this.distributor = in.readString();
        this.paymentMethod = in.readString();
        this.detailsPayment = in.readString();
        this.invoiceType = in.readString();
        this.owner = in.readString();
        this.address = in.readString();
        this.detailedAddress = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.town = in.readString();
        this.village = in.readString();
        this.consigneeName = in.readString();
        this.phone = in.readString();
        this.isQualityMoney = in.readString();
        this.qualityMoney = in.readString();
        this.qualityMoneyFinishTime = in.readString();
        this.freightAmount = in.readString();
        this.toTheAmount = in.readString();
        this.toTime = in.readString();
        this.isStandardContract = in.readString();
        this.fsendTime = in.readString();
        this.departmentCode = in.readString();
        this.provinceCode = in.readString();
        this.customerName = in.readString();
        this.distributorname = in.readString();
        this.departmentName = in.readString();
        this.ownerName = in.readString();
        this.provinceName = in.readString();
        this.remarks = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so the list
        // getters can still return null after a round trip.
        this.list = in.createTypedArrayList(OrderEquipmentBean.CREATOR);
        this.orderInstallmentBeans = in.createTypedArrayList(OrderInstallmentBean.CREATOR);
        this.urlList = in.createTypedArrayList(OrderAddPicBean.CREATOR);
    }

    /**
     * Takes a raw Map, so keys and values are untyped. A key that maps to null and a missing key
     * both yield null here, never the text "null".
     */
    private static String get(Map map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    public String getFid() {
        return fid;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDistributorState() {
        return distributorState;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDistributor() {
        return distributor;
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

    public String getOwner() {
        return owner;
    }

    public String getAddress() {
        return address;
    }

    /**
     * address is never copied from the map, so apart from the Parcel constructor this setter is
     * its only source.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Label shown for the customer; the map-copied customer field holds the value sent.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDistributorname() {
        return distributorname;
    }

    public void setDistributorname(String distributorname) {
        this.distributorname = distributorname;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean and what the next
     * writeToParcel writes.
     */
    public List<OrderEquipmentBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show up here.
     */
    public void setList(List<OrderEquipmentBean> list) {
        this.list = list;
    }

    public List<OrderInstallmentBean> getOrderInstallmentBeans() {
        return orderInstallmentBeans;
    }

    public void setOrderInstallmentBeans(List<OrderInstallmentBean> orderInstallmentBeans) {
        this.orderInstallmentBeans = orderInstallmentBeans;
    }

    /**
     * Returns the stored ArrayList itself, which may be null if nothing set it.
     */
    public ArrayList<OrderAddPicBean> getUrlList() {
        return urlList;
    }

    public void setUrlList(ArrayList<OrderAddPicBean> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fid leads the sequence and the typed lists close it. The Parcel constructor reads in the
        // same order.
        dest.writeString(this.fid);
        dest.writeString(this.orderType);
        dest.writeString(this.distributorState);
        dest.writeString(this.customer);
        dest.writeString(this.distributor);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.detailsPayment);
        dest.writeString(this.invoiceType);
        dest.writeString(this.owner);
        dest.writeString(this.address);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.town);
        dest.writeString(this.village);
        dest.writeString(this.consigneeName);
        dest.writeString(this.phone);
        dest.writeString(this.isQualityMoney);
        dest.writeString(this.qualityMoney);
        dest.writeString(this.qualityMoneyFinishTime);
        dest.writeString(this.freightAmount);
        dest.writeString(this.toTheAmount);
        dest.writeString(this.toTime);
        dest.writeString(this.isStandardContract);
        dest.writeString(this.fsendTime);
        dest.writeString(this.departmentCode);
        dest.writeString(this.provinceCode);
        dest.writeString(this.customerName);
        dest.writeString(this.distributorname);
        dest.writeString(this.departmentName);
        dest.writeString(this.ownerName);
        dest.writeString(this.provinceName);
        dest.writeString(this.remarks);
        // writeTypedList writes the size and then each element's own writeToParcel, or writes a
        // null marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.orderInstallmentBeans);
        // This is the last write and matches the urlList read that ends the Parcel constructor.
        dest.writeTypedList(this.urlList);
    }
}
