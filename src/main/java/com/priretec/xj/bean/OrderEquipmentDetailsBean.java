/*
 * Describes one equipment line of an order as twenty flat fields and moves it across Parcel
 * boundaries; OrderDetailsBean reads lists of it through CREATOR. The quantities amount, discount
 * and shipments are ints, while prices and totals such as univalent and totalAmount are kept as
 * strings, so any arithmetic has to parse them first. writeToParcel and the Parcel constructor
 * must stay in lockstep, handling the same fields in the same order with the same read and write
 * types.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderEquipmentDetailsBean implements Parcelable {

	/**
	 * fid and oid are Strings here, unlike the int fid in the nested OrderBean of
	 * OrderCenderListBean.
	 */
	private String  fid;
	private String  equipmentName;
	private String  equipmentModel;
	private String  unit;
	/**
	 * Primitive ints default to 0 when never set, so a value of 0 and an absent value cannot be
	 * told apart.
	 */
	private int     amount;
	private String  checkOut;
	/**
	 * Strings, not numbers. An empty or null value passes through parceling unchanged and needs
	 * its own handling before any calculation.
	 */
	private String  univalent;
	private int     discount;
	private String  totalAmount;
	private String  remarks;
	private String  oid;
	private String  equipmentNo;
	private String  equipmentUrl;
	private String  unitCode;
	private String  org;
	private String  freserv1;
	private String  freserv2;
	private String  freserv3;
	private String  freserv4;
	private int     shipments;


	/**
	 * OrderDetailsBean's createTypedArrayList uses this to build each element of its orderDetails
	 * list.
	 */
	public static final Creator<OrderEquipmentDetailsBean> CREATOR = new Creator<OrderEquipmentDetailsBean>() {
		@Override
		public OrderEquipmentDetailsBean createFromParcel(Parcel source) {
			return new OrderEquipmentDetailsBean(source);
		}

		@Override
		public OrderEquipmentDetailsBean[] newArray(int size) {
			return new OrderEquipmentDetailsBean[size];
		}
	};

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public String getEquipmentModel() {
		return equipmentModel;
	}

	public void setEquipmentModel(String equipmentModel) {
		this.equipmentModel = equipmentModel;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getCheckOut() {
		return checkOut;
	}

	public void setCheckOut(String checkOut) {
		this.checkOut = checkOut;
	}

	public String getUnivalent() {
		return univalent;
	}

	public void setUnivalent(String univalent) {
		this.univalent = univalent;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public String getEquipmentUrl() {
		return equipmentUrl;
	}

	public void setEquipmentUrl(String equipmentUrl) {
		this.equipmentUrl = equipmentUrl;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getFreserv1() {
		return freserv1;
	}

	public void setFreserv1(String freserv1) {
		this.freserv1 = freserv1;
	}

	public String getFreserv2() {
		return freserv2;
	}

	public void setFreserv2(String freserv2) {
		this.freserv2 = freserv2;
	}

	public String getFreserv3() {
		return freserv3;
	}

	public void setFreserv3(String freserv3) {
		this.freserv3 = freserv3;
	}

	public String getFreserv4() {
		return freserv4;
	}

	public void setFreserv4(String freserv4) {
		this.freserv4 = freserv4;
	}

	public int getShipments() {
		return shipments;
	}

	public void setShipments(int shipments) {
		this.shipments = shipments;
	}

	@Override
	public String toString() {
		// String fields are quoted and ints are not, so a line with amount 3 and a null unit
		// prints amount=3 and unit='null'.
		return "OrderEquipmentDetailsBean{" +
				"fid='" + fid + '\'' +
				", equipmentName='" + equipmentName + '\'' +
				", equipmentModel='" + equipmentModel + '\'' +
				", unit='" + unit + '\'' +
				", amount=" + amount +
				", checkOut='" + checkOut + '\'' +
				", univalent='" + univalent + '\'' +
				", discount=" + discount +
				", totalAmount='" + totalAmount + '\'' +
				", remarks='" + remarks + '\'' +
				", oid='" + oid + '\'' +
				", equipmentNo='" + equipmentNo + '\'' +
				", equipmentUrl='" + equipmentUrl + '\'' +
				", unitCode='" + unitCode + '\'' +
				", org='" + org + '\'' +
				", freserv1='" + freserv1 + '\'' +
				", freserv2='" + freserv2 + '\'' +
				", freserv3='" + freserv3 + '\'' +
				", freserv4='" + freserv4 + '\'' +
				", shipments=" + shipments +
				'}';
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: strings in positions 1 to 4, int amount at 5, strings at 6 and 7, int discount
        // at 8, strings at 9 to 19, and int shipments at 20. Reading a string where an int was
        // written, or the reverse, misaligns every field after it.
        dest.writeString(this.fid);
        dest.writeString(this.equipmentName);
        dest.writeString(this.equipmentModel);
        dest.writeString(this.unit);
        dest.writeInt(this.amount);
        dest.writeString(this.checkOut);
        dest.writeString(this.univalent);
        dest.writeInt(this.discount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.remarks);
        dest.writeString(this.oid);
        dest.writeString(this.equipmentNo);
        dest.writeString(this.equipmentUrl);
        dest.writeString(this.unitCode);
        dest.writeString(this.org);
        dest.writeString(this.freserv1);
        dest.writeString(this.freserv2);
        dest.writeString(this.freserv3);
        dest.writeString(this.freserv4);
        dest.writeInt(this.shipments);
    }

    /**
     * Reads back in exactly the sequence writeToParcel wrote, so a new field must be added at the
     * matching position in both methods.
     */
    protected OrderEquipmentDetailsBean(Parcel in) {
        this.fid = in.readString();
        this.equipmentName = in.readString();
        this.equipmentModel = in.readString();
        this.unit = in.readString();
        this.amount = in.readInt();
        this.checkOut = in.readString();
        this.univalent = in.readString();
        this.discount = in.readInt();
        this.totalAmount = in.readString();
        this.remarks = in.readString();
        this.oid = in.readString();
        this.equipmentNo = in.readString();
        this.equipmentUrl = in.readString();
        this.unitCode = in.readString();
        this.org = in.readString();
        this.freserv1 = in.readString();
        this.freserv2 = in.readString();
        this.freserv3 = in.readString();
        this.freserv4 = in.readString();
        // shipments is the last value read, so any field appended later goes after this line and
        // after the matching writeInt.
        this.shipments = in.readInt();
    }
}
