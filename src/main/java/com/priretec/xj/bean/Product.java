/*
 * Describes an equipment product together with its cart quantity: names, classification, model,
 * unit, image path, stock, supply, market and agent prices, SN codes and more, all as public
 * fields. It is Parcelable. writeToParcel writes sixteen strings, the code list, one more string
 * and the quantity, and the Parcel constructor reads them back in that same order. Prices and
 * stock stay strings, so no arithmetic is done on them here.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Product implements Parcelable {

	public String equipment_name; //设备名称
	public String classify_code; //类型编号
	public String equipment_model; //规格型号
	public String funit_code; //计量单位编号
	public String equipment_url; //设备图片路径
	public String classify_name; //设备类名
	public String freserv2; //生产标准
	public String funit_name; //计量单位名称 
	public String freserv1; //设备原产地
	public String stock; //仓库数量
	public String remarks; //备注
	public String freserv3;
	public String price; //供货价
	public String ori_price; //市场价
	public String agent_price; //代理商价格
	public String equipment_no;
	public ArrayList<String> codeList; //sn码
	public String equipment_code;

	/**
	 * A new Product starts at 1; when one is rebuilt from a parcel, the written value replaces
	 * this default.
	 */
	public int number = 1; //购物车中对应项的数量

	//订单总金额
	public int total;

	/**
	 * Lets callers build a product field by field; number still starts at 1 through its
	 * initializer.
	 */
	public Product() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(equipment_name);
		dest.writeString(classify_code);
		dest.writeString(equipment_model);
		dest.writeString(funit_code);
		dest.writeString(equipment_url);
		dest.writeString(classify_name);
		dest.writeString(freserv2);
		dest.writeString(funit_name);
		dest.writeString(freserv1);
		dest.writeString(stock);
		dest.writeString(remarks);
		dest.writeString(freserv3);
		dest.writeString(price);
		dest.writeString(ori_price);
		dest.writeString(agent_price);
		dest.writeString(equipment_no);
		// A null codeList is written as a null marker, and createStringArrayList then returns
		// null, so codeList can be null after the round trip.
		dest.writeStringList(codeList);
		dest.writeString(equipment_code);
		dest.writeInt(number);
	}

	public static final Parcelable.Creator<Product> CREATOR = new Creator<Product>() {
		@Override
		public Product createFromParcel(Parcel source) {
			return new Product(source);
		}

		@Override
		public Product[] newArray(int size) {
			return new Product[size];
		}
	};

	/**
	 * Reads in the same order as writeToParcel, with the int number last, so a new field has to be
	 * appended at the same position in both methods.
	 */
	public Product(Parcel in) {
		equipment_name = in.readString();
		classify_code = in.readString();
		equipment_model = in.readString();
		funit_code = in.readString();
		equipment_url = in.readString();
		classify_name = in.readString();
		freserv2 = in.readString();
		funit_name = in.readString();
		freserv1 = in.readString();
		stock = in.readString();
		remarks = in.readString();
		freserv3 = in.readString();
		price = in.readString();
		ori_price = in.readString();
		agent_price = in.readString();
		equipment_no = in.readString();
		codeList = in.createStringArrayList();
		equipment_code = in.readString();
		number = in.readInt();
	}

	@Override
	public String toString() {
		// Prints equipment_code and number under the labels euipment_code and mNumber, and the
		// three prices without quotes.
		return "Product{" +
				"equipment_name='" + equipment_name + '\'' +
				", classify_code='" + classify_code + '\'' +
				", equipment_model='" + equipment_model + '\'' +
				", funit_code='" + funit_code + '\'' +
				", equipment_url='" + equipment_url + '\'' +
				", classify_name='" + classify_name + '\'' +
				", freserv2='" + freserv2 + '\'' +
				", funit_name='" + funit_name + '\'' +
				", freserv1='" + freserv1 + '\'' +
				", stock='" + stock + '\'' +
				", remarks='" + remarks + '\'' +
				", freserv3='" + freserv3 + '\'' +
				", price=" + price +
				", ori_price=" + ori_price +
				", agent_price=" + agent_price +
				", equipment_no='" + equipment_no + '\'' +
				", codeList=" + codeList +
				", euipment_code='" + equipment_code + '\'' +
				", mNumber=" + number +
				'}';
	}
}
