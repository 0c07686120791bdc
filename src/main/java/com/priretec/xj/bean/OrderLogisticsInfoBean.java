/*
 * Bundles the logistics record of one order: an OrderSend holding the shipment header (date, send
 * number, delivery state, sender, total, carrier and tracking number) and a list of OrderDetails,
 * one per shipped item. All three types are Parcelable. The outer writeToParcel writes the
 * OrderSend as a self-describing parcelable, then the detail list as a typed list, and the Parcel
 * constructor reads them back in that order using OrderSend's class loader and
 * OrderDetails.CREATOR. Each nested class keeps its own fixed field order, so its write and read
 * methods must change together. Every declared constructor takes a Parcel.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单物流信息
 */

public class OrderLogisticsInfoBean implements  Parcelable {

    /**
     * May be null: writeParcelable then writes a null marker and readParcelable returns null.
     */
    private OrderSend orderSend; //设备发送信息
    /**
     * Accessed through getOrderDetails and setOrderDetails and printed as orderDetails by
     * toString. A null list is written as a null marker and read back as null rather than as an
     * empty list.
     */
    private List<OrderDetails> OrderSendDetails; //订单发送详情列表

    public OrderSend getOrderSend() {
        return orderSend;
    }

    public void setOrderSend(OrderSend orderSend) {
        this.orderSend = orderSend;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean and in any
     * later parcel write.
     */
    public List<OrderDetails> getOrderDetails() {
        return OrderSendDetails;
    }

    public void setOrderDetails(List<OrderDetails> OrderSendDetails) {
        this.OrderSendDetails = OrderSendDetails;
    }

    /**
     * Reads orderSend first and the list second, matching writeToParcel. OrderSend's class loader
     * is passed so the class name stored by writeParcelable can be resolved to the nested class.
     * createTypedArrayList builds each element through OrderDetails' Parcel constructor.
     */
    protected OrderLogisticsInfoBean(Parcel parcel) {
        orderSend = parcel.readParcelable(OrderSend.class.getClassLoader());
        OrderSendDetails = parcel.createTypedArrayList(OrderDetails.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray allocates an array
     * of nulls of the given length.
     */
    public static final Creator<OrderLogisticsInfoBean> CREATOR = new Creator<OrderLogisticsInfoBean>() {
        @Override
        public OrderLogisticsInfoBean createFromParcel(Parcel parcel) {
            return new OrderLogisticsInfoBean(parcel);
        }

        @Override
        public OrderLogisticsInfoBean[] newArray(int i) {
            return new OrderLogisticsInfoBean[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags go on to the nested write. writeTypedList stores the element count and then each
     * element through OrderDetails.writeToParcel without its class name, which is why the reader
     * must be handed OrderDetails.CREATOR explicitly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(orderSend, i);
        parcel.writeTypedList(OrderSendDetails);
    }

    /**
     * Delegates to the nested toString methods; a null orderSend or list prints as null.
     */
    @Override
    public String toString() {
        return "OrderLogisticsInfoBean{" +
                "orderSend=" + orderSend +
                ", orderDetails=" + OrderSendDetails +
                '}';
    }

    /**
     * 订单发送详情信息
     */
    public static class OrderDetails implements Parcelable{
        /**
         * OrderDetails holds thirteen string fields for one shipped item, and all of them travel
         * through the parcel as strings in declaration order.
         */
        private String fequipmentNo; //设备编号 
        private String fequipmentName; //设备名称 
        private String fequipmentModel; //规格型号 
        private String fequipmentCode; //设备类别编号 
        private String funitCode; //计量单位编号
        private String funitName; //计量单位名称
        private String fstandard; //生产标准
        private String foriginal; //设备原产地
        /**
         * Holds the ids of the send record and of the order; nothing here checks them against the
         * enclosing OrderSend's forderId.
         */
        private String forderSendId; //订单发送 id
        private String forderId; //订单 id 
        private String fdescribe; //设备描述
        private String fremarks; //备注
        private String equipment_url; //设备图片路径
        /**
         * The outer constructor passes this creator directly to createTypedArrayList; a platform
         * lookup by class name through readParcelable would also need the public static field
         * named CREATOR.
         */
        public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
            @Override
            public OrderDetails createFromParcel(Parcel in) {
                return new OrderDetails(in);
            }

            @Override
            public OrderDetails[] newArray(int size) {
                return new OrderDetails[size];
            }
        };

        /**
         * Thirteen readString calls in the same order as writeToParcel below. Dropping or
         * inserting one on a single side shifts every later value by one slot; for example,
         * foriginal's text would land in fstandard. Inside a typed list, the leftover data would
         * then corrupt the next element.
         */
        protected OrderDetails(Parcel parcel) {
            fequipmentNo = parcel.readString();
            fequipmentName = parcel.readString();
            fequipmentModel = parcel.readString();
            fequipmentCode = parcel.readString();
            funitCode = parcel.readString();
            funitName = parcel.readString();
            fstandard = parcel.readString();
            foriginal = parcel.readString();
            forderSendId = parcel.readString();
            forderId = parcel.readString();
            fdescribe = parcel.readString();
            fremarks = parcel.readString();
            equipment_url = parcel.readString();
        }

        public String getFequipmentNo() {
            return fequipmentNo;
        }

        public void setFequipmentNo(String fequipmentNo) {
            this.fequipmentNo = fequipmentNo;
        }

        public String getFequipmentName() {
            return fequipmentName;
        }

        public void setFequipmentName(String fequipmentName) {
            this.fequipmentName = fequipmentName;
        }

        public String getFequipmentModel() {
            return fequipmentModel;
        }

        public void setFequipmentModel(String fequipmentModel) {
            this.fequipmentModel = fequipmentModel;
        }

        public String getFequipmentCode() {
            return fequipmentCode;
        }

        public void setFequipmentCode(String fequipmentCode) {
            this.fequipmentCode = fequipmentCode;
        }

        public String getFunitCode() {
            return funitCode;
        }

        public void setFunitCode(String funitCode) {
            this.funitCode = funitCode;
        }

        public String getFunitName() {
            return funitName;
        }

        public void setFunitName(String funitName) {
            this.funitName = funitName;
        }

        public String getFstandard() {
            return fstandard;
        }

        public void setFstandard(String fstandard) {
            this.fstandard = fstandard;
        }

        public String getForiginal() {
            return foriginal;
        }

        public void setForiginal(String foriginal) {
            this.foriginal = foriginal;
        }

        public String getForderSendId() {
            return forderSendId;
        }

        public void setForderSendId(String forderSendId) {
            this.forderSendId = forderSendId;
        }

        public String getForderId() {
            return forderId;
        }

        public void setForderId(String forderId) {
            this.forderId = forderId;
        }

        public String getFdescribe() {
            return fdescribe;
        }

        public void setFdescribe(String fdescribe) {
            this.fdescribe = fdescribe;
        }

        public String getFremarks() {
            return fremarks;
        }

        public void setFremarks(String fremarks) {
            this.fremarks = fremarks;
        }

        public String getEquipment_url() {
            return equipment_url;
        }

        public void setEquipment_url(String equipment_url) {
            this.equipment_url = equipment_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only strings, so the flags argument i is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(fequipmentNo);
            parcel.writeString(fequipmentName);
            parcel.writeString(fequipmentModel);
            parcel.writeString(fequipmentCode);
            parcel.writeString(funitCode);
            parcel.writeString(funitName);
            parcel.writeString(fstandard);
            parcel.writeString(foriginal);
            parcel.writeString(forderSendId);
            parcel.writeString(forderId);
            parcel.writeString(fdescribe);
            parcel.writeString(fremarks);
            parcel.writeString(equipment_url);
        }

        /**
         * Every field is quoted, so a null field appears as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "OrderDetails{" +
                    "fequipmentNo='" + fequipmentNo + '\'' +
                    ", fequipmentName='" + fequipmentName + '\'' +
                    ", fequipmentModel='" + fequipmentModel + '\'' +
                    ", fequipmentCode='" + fequipmentCode + '\'' +
                    ", funitCode='" + funitCode + '\'' +
                    ", funitName='" + funitName + '\'' +
                    ", fstandard='" + fstandard + '\'' +
                    ", foriginal='" + foriginal + '\'' +
                    ", forderSendId='" + forderSendId + '\'' +
                    ", forderId='" + forderId + '\'' +
                    ", fdescribe='" + fdescribe + '\'' +
                    ", fremarks='" + fremarks + '\'' +
                    ", equipment_url='" + equipment_url + '\'' +
                    '}';
        }
    }

    /**
     * 订单发送基本信息
     */
    public static class OrderSend implements Parcelable{
        private String fsendDate; //发送时间
        private String fsendNum; //发单编号
        /**
         * The only int in OrderSend. It sits third in the stream, written with writeInt and read
         * with readInt between fsendNum and fsendName.
         */
        private int fsendState; //配送状态
        private String fsendName; //发送人名称 
        private String fsendCode; //发送人编号
        /**
         * Kept as a string and set independently; it is not summed from the detail list in this
         * code.
         */
        private String ftotalPrice; //总金额 
        private String fexpressType; //物流公司 
        private String fexpressName; //物流名称 
        private String fexpressNum; //物流编号
        private String forderId; //订单 id 
        private String fremarks; //备注
        /**
         * readParcelable in the outer constructor finds this creator through the class name that
         * writeParcelable stored, then calls createFromParcel; newArray allocates an array of
         * nulls.
         */
        public static final Creator<OrderSend> CREATOR = new Creator<OrderSend>() {
            @Override
            public OrderSend createFromParcel(Parcel in) {
                return new OrderSend(in);
            }

            @Override
            public OrderSend[] newArray(int size) {
                return new OrderSend[size];
            }
        };

        /**
         * Reads eleven fields in write order: two strings, one int, then eight strings.
         */
        protected OrderSend(Parcel parcel) {
            fsendDate = parcel.readString();
            fsendNum = parcel.readString();
            fsendState = parcel.readInt();
            fsendName = parcel.readString();
            fsendCode = parcel.readString();
            ftotalPrice = parcel.readString();
            fexpressType = parcel.readString();
            fexpressName = parcel.readString();
            fexpressNum = parcel.readString();
            forderId = parcel.readString();
            fremarks = parcel.readString();
        }

        public String getFsendDate() {
            return fsendDate;
        }

        public void setFsendDate(String fsendDate) {
            this.fsendDate = fsendDate;
        }

        public String getFsendNum() {
            return fsendNum;
        }

        public void setFsendNum(String fsendNum) {
            this.fsendNum = fsendNum;
        }

        public int getFsendState() {
            return fsendState;
        }

        public void setFsendState(int fsendState) {
            this.fsendState = fsendState;
        }

        public String getFsendName() {
            return fsendName;
        }

        public void setFsendName(String fsendName) {
            this.fsendName = fsendName;
        }

        public String getFsendCode() {
            return fsendCode;
        }

        public void setFsendCode(String fsendCode) {
            this.fsendCode = fsendCode;
        }

        public String getFtotalPrice() {
            return ftotalPrice;
        }

        public void setFtotalPrice(String ftotalPrice) {
            this.ftotalPrice = ftotalPrice;
        }

        public String getFexpressType() {
            return fexpressType;
        }

        public void setFexpressType(String fexpressType) {
            this.fexpressType = fexpressType;
        }

        public String getFexpressName() {
            return fexpressName;
        }

        public void setFexpressName(String fexpressName) {
            this.fexpressName = fexpressName;
        }

        public String getFexpressNum() {
            return fexpressNum;
        }

        public void setFexpressNum(String fexpressNum) {
            this.fexpressNum = fexpressNum;
        }

        public String getForderId() {
            return forderId;
        }

        public void setForderId(String forderId) {
            this.forderId = forderId;
        }

        public String getFremarks() {
            return fremarks;
        }

        public void setFremarks(String fremarks) {
            this.fremarks = fremarks;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor above. A string read where an int was
         * written, or the reverse, shifts the rest of the stream, because the two take different
         * space in the parcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(fsendDate);
            parcel.writeString(fsendNum);
            parcel.writeInt(fsendState);
            parcel.writeString(fsendName);
            parcel.writeString(fsendCode);
            parcel.writeString(ftotalPrice);
            parcel.writeString(fexpressType);
            parcel.writeString(fexpressName);
            parcel.writeString(fexpressNum);
            parcel.writeString(forderId);
            parcel.writeString(fremarks);
        }

        /**
         * fsendState prints unquoted as a number; the other fields print as quoted strings, with
         * null shown as 'null'.
         */
        @Override
        public String toString() {
            return "OrderSend{" +
                    "fsendDate='" + fsendDate + '\'' +
                    ", fsendNum='" + fsendNum + '\'' +
                    ", fsendState=" + fsendState +
                    ", fsendName='" + fsendName + '\'' +
                    ", fsendCode='" + fsendCode + '\'' +
                    ", ftotalPrice='" + ftotalPrice + '\'' +
                    ", fexpressType='" + fexpressType + '\'' +
                    ", fexpressName='" + fexpressName + '\'' +
                    ", fexpressNum='" + fexpressNum + '\'' +
                    ", forderId='" + forderId + '\'' +
                    ", fremarks='" + fremarks + '\'' +
                    '}';
        }
    }
}
