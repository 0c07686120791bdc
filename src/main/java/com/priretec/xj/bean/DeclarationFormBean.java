/*
 * Holds one declaration form record, its line items and its edit history, in a shape Gson can
 * read. Most fields bind to JSON keys with the same name. The fields annotated with
 * @SerializedName also accept a snake_case key when read. Beyond plain accessors, a few getters
 * derive values: getStateStr turns the int freserv4 into a display label, getImgList rebuilds an
 * image list from the comma-separated freserv7, and getFreserv8 replaces null with an empty
 * string. The nested DeclarationDetail and DeclarationEditHistory classes carry the rows of
 * declarationDetailList and declarationHistoryList.
 */
package com.priretec.xj.bean;

import com.google.gson.annotations.SerializedName;

import io.ganguo.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DeclarationFormBean {

    private int fid;
    private String fprovinceCode;
    private String fprovinceName;
    private String fcityCode;
    private String fcityName;
    private String foperation;
    /**
     * Gson writes this field as fendCustomerCode and, when reading, accepts either
     * fendCustomerCode or fend_customer_code. If both keys appear in one JSON object, the one
     * processed last wins.
     */
    @SerializedName(value = "fendCustomerCode",alternate = "fend_customer_code")
    private String fendCustomerCode;
    /**
     * Follows the same dual-key rule as fendCustomerCode: fend_customer_name is also accepted when
     * reading.
     */
    @SerializedName(value = "fendCustomerName",alternate = "fend_customer_name")
    private String fendCustomerName;
    private String fhospitalLevel;
    private String fdepartments;
    private String fproductName;
    /**
     * Declared as Object, so Gson fills it with the runtime type of the incoming JSON value: a
     * string stays a String, a number becomes a Double and an object becomes a map. Callers must
     * check the type before casting.
     */
    private Object fproductModel;
    private String fcount;
    private String ftrack;
    /**
     * Follows the same dual-key rule: fpredict_finish_time is also accepted when reading.
     */
    @SerializedName(value = "fpredictFinishTime",alternate = "fpredict_finish_time")
    private String fpredictFinishTime;
    private String fpredictTotalAmount;
    /**
     * Follows the same dual-key rule: ffranchiser_code is also accepted when reading.
     */
    @SerializedName(value = "ffranchiserCode",alternate = "ffranchiser_code")
    private String ffranchiserCode;
    /**
     * Follows the same dual-key rule: ffranchiser_name is also accepted when reading.
     */
    @SerializedName(value = "ffranchiserName",alternate = "ffranchiser_name")
    private String ffranchiserName;
    private String fagent;
    private String fcontact;
    /**
     * Follows the same dual-key rule: fcontact_phone is also accepted when reading.
     */
    @SerializedName(value = "fcontactPhone",alternate = "fcontact_phone")
    private String fcontactPhone;
    private String fequipmentDescription;
    private String foperationManagerCode;
    private String foperationManagerName;
    private String fcreatTime;
    private String ftype;
    private String freserv1;
    /**
     * Typed as Object like fproductModel, so its runtime type follows the JSON value.
     */
    private Object freserv2;
    private String freserv3;
    /**
     * Status code read by getStateStr. Because it is an int, it stays 0 when the JSON omits it.
     */
    private int freserv4;
    private String freserv5;
    /**
     * Typed as Object, so its runtime type follows the JSON value.
     */
    private Object freserv6;
    /**
     * Comma-separated image entries. getImgList splits this string, so this field is the real
     * source of the image list.
     */
    private String freserv7;
    /**
     * Read through getFreserv8, which turns null into an empty string.
     */
    private String freserv8;

    /**
     * A count stored exactly as received. Nothing here computes it from declarationDetailList or
     * checks it against that list.
     */
    private int getDeclarationDetailCount;
    private List<DeclarationDetail> declarationDetailList;

    /**
     * Replaced on every getImgList call, and there is no setter. Any value placed here some other
     * way, including one Gson reads under the key imgList, is discarded the next time the getter
     * runs.
     */
    private List<String> imgList = new ArrayList<>();

    private List<DeclarationEditHistory> declarationHistoryList ;


    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFprovinceCode() {
        return fprovinceCode;
    }

    public void setFprovinceCode(String fprovinceCode) {
        this.fprovinceCode = fprovinceCode;
    }

    public String getFprovinceName() {
        return fprovinceName;
    }

    public void setFprovinceName(String fprovinceName) {
        this.fprovinceName = fprovinceName;
    }

    public String getFcityCode() {
        return fcityCode;
    }

    public void setFcityCode(String fcityCode) {
        this.fcityCode = fcityCode;
    }

    public String getFcityName() {
        return fcityName;
    }

    public void setFcityName(String fcityName) {
        this.fcityName = fcityName;
    }

    public String getFoperation() {
        return foperation;
    }

    public void setFoperation(String foperation) {
        this.foperation = foperation;
    }

    public String getFendCustomerCode() {
        return fendCustomerCode;
    }

    public void setFendCustomerCode(String fendCustomerCode) {
        this.fendCustomerCode = fendCustomerCode;
    }

    public String getFendCustomerName() {
        return fendCustomerName;
    }

    public void setFendCustomerName(String fendCustomerName) {
        this.fendCustomerName = fendCustomerName;
    }

    public String getFhospitalLevel() {
        return fhospitalLevel;
    }

    public void setFhospitalLevel(String fhospitalLevel) {
        this.fhospitalLevel = fhospitalLevel;
    }

    public String getFdepartments() {
        return fdepartments;
    }

    public void setFdepartments(String fdepartments) {
        this.fdepartments = fdepartments;
    }

    public String getFproductName() {
        return fproductName;
    }

    public void setFproductName(String fproductName) {
        this.fproductName = fproductName;
    }

    public Object getFproductModel() {
        return fproductModel;
    }

    public void setFproductModel(Object fproductModel) {
        this.fproductModel = fproductModel;
    }

    public String getFcount() {
        return fcount;
    }

    public void setFcount(String fcount) {
        this.fcount = fcount;
    }

    public String getFtrack() {
        return ftrack;
    }

    public void setFtrack(String ftrack) {
        this.ftrack = ftrack;
    }

    public String getFpredictFinishTime() {
        return fpredictFinishTime;
    }

    public void setFpredictFinishTime(String fpredictFinishTime) {
        this.fpredictFinishTime = fpredictFinishTime;
    }

    public String getFpredictTotalAmount() {
        return fpredictTotalAmount;
    }

    public void setFpredictTotalAmount(String fpredictTotalAmount) {
        this.fpredictTotalAmount = fpredictTotalAmount;
    }

    public String getFfranchiserCode() {
        return ffranchiserCode;
    }

    public void setFfranchiserCode(String ffranchiserCode) {
        this.ffranchiserCode = ffranchiserCode;
    }

    public String getFfranchiserName() {
        return ffranchiserName;
    }

    public void setFfranchiserName(String ffranchiserName) {
        this.ffranchiserName = ffranchiserName;
    }

    public String getFagent() {
        return fagent;
    }

    public void setFagent(String fagent) {
        this.fagent = fagent;
    }

    public String getFcontact() {
        return fcontact;
    }

    public void setFcontact(String fcontact) {
        this.fcontact = fcontact;
    }

    public String getFcontactPhone() {
        return fcontactPhone;
    }

    public void setFcontactPhone(String fcontactPhone) {
        this.fcontactPhone = fcontactPhone;
    }

    public String getFequipmentDescription() {
        return fequipmentDescription;
    }

    public void setFequipmentDescription(String fequipmentDescription) {
        this.fequipmentDescription = fequipmentDescription;
    }

    public String getFoperationManagerCode() {
        return foperationManagerCode;
    }

    public void setFoperationManagerCode(String foperationManagerCode) {
        this.foperationManagerCode = foperationManagerCode;
    }

    public String getFoperationManagerName() {
        return foperationManagerName;
    }

    public void setFoperationManagerName(String foperationManagerName) {
        this.foperationManagerName = foperationManagerName;
    }

    public String getFcreatTime() {
        return fcreatTime;
    }

    public void setFcreatTime(String fcreatTime) {
        this.fcreatTime = fcreatTime;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getFreserv1() {
        return freserv1;
    }

    public void setFreserv1(String freserv1) {
        this.freserv1 = freserv1;
    }

    public Object getFreserv2() {
        return freserv2;
    }

    public void setFreserv2(Object freserv2) {
        this.freserv2 = freserv2;
    }

    public String getFreserv3() {
        return freserv3;
    }

    public void setFreserv3(String freserv3) {
        this.freserv3 = freserv3;
    }

    public int getFreserv4() {
        return freserv4;
    }

    public void setFreserv4(int freserv4) {
        this.freserv4 = freserv4;
    }

    public String getFreserv5() {
        return freserv5;
    }

    public void setFreserv5(String freserv5) {
        this.freserv5 = freserv5;
    }

    public Object getFreserv6() {
        return freserv6;
    }

    public void setFreserv6(Object freserv6) {
        this.freserv6 = freserv6;
    }

    public String getFreserv7() {
        return freserv7;
    }

    public void setFreserv7(String freserv7) {
        this.freserv7 = freserv7;
    }


    /**
     * Never returns null: a missing value comes back as "", so callers can call string methods on
     * the result directly.
     */
    public String getFreserv8() {
        if (freserv8==null){
            return "";
        }
        return freserv8;
    }

    public void setFreserv8(String freserv8) {
        this.freserv8 = freserv8;
    }

    /**
     * Maps freserv4 to a fixed Chinese status label. Codes 1 to 5 each have their own label, and
     * any other code, including the default 0, falls back to the label used for 1. Example:
     * freserv4 = 3 hits case 3 and returns 废弃, while freserv4 = 9 matches no case and keeps the
     * initial value.
     */
    public String getStateStr() {
        String stateStr = "进行中";
        switch (freserv4) {
            case 1:
                stateStr = "进行中";
                break;
            case 2:
                // This label ends with a space, so any string comparison against it must include
                // that space.
                stateStr = "完成 ";
                break;
            case 3:
                stateStr = "废弃";
                break;
            case 4:
                stateStr = "重复";
                break;
            case 5:
                stateStr = "预报单";
                break;
        }

        return stateStr;
    }

    public List<DeclarationDetail> getDeclarationDetailList() {
        return declarationDetailList;
    }

    public void setDeclarationDetailList(List<DeclarationDetail> declarationDetailList) {
        this.declarationDetailList = declarationDetailList;
    }

    public int getGetDeclarationDetailCount() {
        return getDeclarationDetailCount;
    }

    public void setGetDeclarationDetailCount(int getDeclarationDetailCount) {
        this.getDeclarationDetailCount = getDeclarationDetailCount;
    }

    public List<DeclarationEditHistory> getDeclarationHistoryList() {
        return declarationHistoryList;
    }

    public void setDeclarationHistoryList(List<DeclarationEditHistory> declarationHistoryList) {
        this.declarationHistoryList = declarationHistoryList;
    }

    /**
     * Builds a new list on each call by splitting freserv7 on commas. The returned list is never
     * shared between calls, and changes made to it do not reach freserv7. Example: "a.jpg,b.jpg"
     * yields two entries, and "a.jpg,,b.jpg" yields three with an empty middle entry. String.split
     * keeps inner empty parts but drops trailing ones, so "a.jpg," yields one entry.
     */
    public List<String> getImgList() {
        imgList = new ArrayList<>();
        // When StringUtils.isEmpty reports freserv7 as empty, the list stays empty instead of
        // holding the single blank entry that splitting "" would produce.
        if (!StringUtils.isEmpty(this.freserv7)){
            String[] strings = freserv7.split(",");
            for (int i = 0; i < strings.length; i++){
                imgList.add(strings[i]);
            }
        }
        return imgList;
    }

    /**
     * One line item of the form. Because it is a static nested class, callers can create it with
     * new DeclarationFormBean.DeclarationDetail() without an enclosing instance.
     */
    public static class DeclarationDetail {

        private String fid;
        private int bid;
        private String fproductName;
        /**
         * Here the model is a String, unlike the Object-typed fproductModel on the form itself.
         */
        private String fproductModel;
        private String fcount;
        private String freserv1;
        private String freserv2;
        /**
         * These reserve fields are typed as Object, so each takes whatever runtime type its JSON
         * value maps to.
         */
        private Object freserv3;
        private Object freserv4;
        private Object freserv5;
        private Object freserv6;
        private Object freserv7;
        private Object freserv8;
        private String equipmentUrl;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public int getBid() {
            return bid;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }

        public String getFproductName() {
            return fproductName;
        }

        public void setFproductName(String fproductName) {
            this.fproductName = fproductName;
        }

        public String getFproductModel() {
            return fproductModel;
        }

        public void setFproductModel(String fproductModel) {
            this.fproductModel = fproductModel;
        }

        /**
         * Turns null or empty into "0" and writes that value back into the field. After the first
         * call fcount is never null or empty, so a read through this getter also changes what
         * later serialization produces.
         */
        public String getFcount() {
            if (this.fcount==null||this.fcount.isEmpty()){
                this.fcount="0";
            }
            return fcount;
        }

        public void setFcount(String fcount) {
            this.fcount = fcount;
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

        public Object getFreserv3() {
            return freserv3;
        }

        public void setFreserv3(Object freserv3) {
            this.freserv3 = freserv3;
        }

        public Object getFreserv4() {
            return freserv4;
        }

        public void setFreserv4(Object freserv4) {
            this.freserv4 = freserv4;
        }

        public Object getFreserv5() {
            return freserv5;
        }

        public void setFreserv5(Object freserv5) {
            this.freserv5 = freserv5;
        }

        public Object getFreserv6() {
            return freserv6;
        }

        public void setFreserv6(Object freserv6) {
            this.freserv6 = freserv6;
        }

        public Object getFreserv7() {
            return freserv7;
        }

        public void setFreserv7(Object freserv7) {
            this.freserv7 = freserv7;
        }

        public Object getFreserv8() {
            return freserv8;
        }

        public void setFreserv8(Object freserv8) {
            this.freserv8 = freserv8;
        }



        public String getEquipmentUrl() {
            return equipmentUrl;
        }

        public void setEquipmentUrl(String equipmentUrl) {
            this.equipmentUrl = equipmentUrl;
        }

        /**
         * Applies the same normalization as getFcount, then parses the text as a base-10 int. "12"
         * gives 12, and null or "" gives 0. Text such as "2.5" or " 3" throws
         * NumberFormatException, because Integer.valueOf accepts no decimal point or spaces.
         */
        public int getCount(){
            if (this.fcount==null||this.fcount.isEmpty()){
                this.fcount="0";
            }
            return Integer.valueOf(this.fcount);
        }
    }
    /**
     * One edit history entry. It is declared without static, so creating one with new requires an
     * enclosing DeclarationFormBean instance, as in form.new DeclarationEditHistory().
     */
    public class DeclarationEditHistory {

        private String fid;
        private String fdeclarationId;
        private String fcontent;
        private String fcreateTime;
        private String fupdateTime;
        /**
         * These reserve fields are typed as Object, so their runtime types follow the JSON values.
         */
        private Object freserv1;
        private Object freserv2;
        private Object freserv3;
        private Object freserv4;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getFdeclarationId() {
            return fdeclarationId;
        }

        public void setFdeclarationId(String fdeclarationId) {
            this.fdeclarationId = fdeclarationId;
        }

        public String getFcontent() {
            return fcontent;
        }

        public void setFcontent(String fcontent) {
            this.fcontent = fcontent;
        }

        public String getFcreateTime() {
            return fcreateTime;
        }

        public void setFcreateTime(String fcreateTime) {
            this.fcreateTime = fcreateTime;
        }

        public String getFupdateTime() {
            return fupdateTime;
        }

        public void setFupdateTime(String fupdateTime) {
            this.fupdateTime = fupdateTime;
        }

        public Object getFreserv1() {
            return freserv1;
        }

        public void setFreserv1(Object freserv1) {
            this.freserv1 = freserv1;
        }

        public Object getFreserv2() {
            return freserv2;
        }

        public void setFreserv2(Object freserv2) {
            this.freserv2 = freserv2;
        }

        public Object getFreserv3() {
            return freserv3;
        }

        public void setFreserv3(Object freserv3) {
            this.freserv3 = freserv3;
        }

        public Object getFreserv4() {
            return freserv4;
        }

        public void setFreserv4(Object freserv4) {
            this.freserv4 = freserv4;
        }
    }
}
