package com.priretec.xj.common;

import com.priretec.xj.addressselector.bean.BaseCitys;
import com.priretec.xj.addressselector.bean.BaseDistrict;
import com.priretec.xj.addressselector.bean.BaseProvince;
import com.priretec.xj.addressselector.bean.BaseTown;
import com.priretec.xj.addressselector.bean.BaseVillages;
import com.priretec.xj.bean.AddOrderBean;
import com.priretec.xj.bean.AssessmentList;
import com.priretec.xj.bean.CheckInfo;
import com.priretec.xj.bean.ChildReportInfo;
import com.priretec.xj.bean.ClassList;
import com.priretec.xj.bean.ComDicTypeList;
import com.priretec.xj.bean.ComPartsList;
import com.priretec.xj.bean.Contact;
import com.priretec.xj.bean.CurrentBalance;
import com.priretec.xj.bean.CustomerInfo;
import com.priretec.xj.bean.CustomerList;
import com.priretec.xj.bean.CustomerType;
import com.priretec.xj.bean.DangAnBean;
import com.priretec.xj.bean.DeclarationFormBean;
import com.priretec.xj.bean.DeclarationFormList;
import com.priretec.xj.bean.DepartmentList;
import com.priretec.xj.bean.DeviceHandleInfo;
import com.priretec.xj.bean.DoctorLevel;
import com.priretec.xj.bean.ImgInfoBean;
import com.priretec.xj.bean.IndustryList;
import com.priretec.xj.bean.InformationSharingBean;
import com.priretec.xj.bean.KeHuGuanXiBean;
import com.priretec.xj.bean.LoginInfo;
import com.priretec.xj.bean.LogisticsInfoBean;
import com.priretec.xj.bean.Message;
import com.priretec.xj.bean.MyInformationSharingBean;
import com.priretec.xj.bean.MyMonthMovementBean;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.bean.MySubordinateBean;
import com.priretec.xj.bean.NameCardInfoBean;
import com.priretec.xj.bean.OrderCenderListBean;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.bean.OrderHospitalInfoBean;
import com.priretec.xj.bean.OrderOwnerBean;
import com.priretec.xj.bean.OrderTypePayBean;
import com.priretec.xj.bean.PaymentMethodBean;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.ProductList;
import com.priretec.xj.bean.QiTaSheBeiListBean;
import com.priretec.xj.bean.RelationList;
import com.priretec.xj.bean.ReportInfo;
import com.priretec.xj.bean.ScopeList;
import com.priretec.xj.bean.SelfBean;
import com.priretec.xj.bean.SysProduct;
import com.priretec.xj.bean.TimeBean;
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bean.UpdateInfoResult;
import com.priretec.xj.bean.User;
import com.priretec.xj.bean.VersionBean;
import com.priretec.xj.bean.ZZ_Customer;
import com.priretec.xj.bean.workorder.AllOrder;
import com.priretec.xj.bean.workorder.Customer;
import com.priretec.xj.bean.workorder.EquipmentModel;
import com.priretec.xj.bean.workorder.EquipmentName;
import com.priretec.xj.bean.workorder.RepairReason;
import com.priretec.xj.bean.workorder.WokerOrderBean;
import com.priretec.xj.bean.workorder.WorkOrderInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * app登录  ok
     *
     * @param accountName
     * @param passWord
     * @return
     */
    @FormUrlEncoded
    @POST("com/appLogin")
    Observable<BaseResult<User>> login(@Field("accountName") String accountName, @Field("passWord") String passWord);

    /**
     * 修改密码 ok
     *
     * @param fid
     * @param oldPwd
     * @param newPwd
     * @param newConfirmPwd
     * @return
     */
    @FormUrlEncoded
    @POST("com/appChangePassword")
    Observable<BaseResult> resetPassword(@Field("fid") String fid, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd, @Field("newConfirmPwd") String newConfirmPwd);

    /**
     * 当前积分
     *
     * @param fcode
     * @return
     */
    @GET("com/getCurrentBalance")
    Observable<BaseResult<CurrentBalance>> getCurrentBalanceInfo(@Query("fcode") String fcode);


    //****************************************************  todo 我的工作协议部分（从com到完）  *****************************************************  start

    /**
     * 新增上传头像 ok
     *
     * @param avatar
     * @return
     */
    @Multipart
    @POST("com/appUploadAvatar")
    Observable<BaseResult> uploadAvatar(@Part MultipartBody.Part avatar);

    /**
     * 扫描上传签署协议
     *
     * @param sign
     * @return
     */
    @Multipart
    @POST("com/appUpdateOperatorSignImage")
    Observable<BaseResult> uploadSign(@Part MultipartBody.Part sign);

    /**
     * 修改手机号+修改密码  ok
     *
     * @param phone
     * @param checkPassword
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("com/forgetEsComPassword")
    Observable<BaseResult> reSetPwd(@Field("phone") String phone, @Field("checkPassword") String checkPassword, @Field("password") String password);

    /**
     * 扫描营业执照获取图片信息 ok
     * 重新提交上传营业执照 ok
     *
     * @param licenseImage
     * @return
     */
    @Multipart
    @POST("com/appScanBizLicense")
    Observable<BaseResult<ImgInfoBean>> uploadYY(@Part MultipartBody.Part licenseImage);

    /**
     * 工作修改机构
     *
     * @return
     */
    @GET("com/listEsComDicTypeApp")
    Observable<BaseResult<ComDicTypeList>> getEsComDicType();


    /**
     * 获取主页图片 ok
     *
     * @return
     */
    @GET("com/findArticle")
    Observable<BaseResult<List<String>>> HomeBannerImgList();

    /**
     * 获取临时token  ok
     *
     * @param accountName
     * @param passWord
     * @return
     */
    @FormUrlEncoded
    @POST("com/appLogin")
    Call<String> reLogin(@Field("accountName") String accountName, @Field("passWord") String passWord);

    /**
     * 动态广告页
     *
     * @return
     */
    @GET("mzywxmobile/mzywxfree/appadvert/dataList")
    Observable<String> getAppAds();


    /**
     * 客户类型 ok
     *
     * @return
     */
    @GET("com/getGlobalByFgname?fgvalue=customerType")
    Observable<BaseResult<List<CustomerType>>> getCustomerType();

    /**
     * 客户种类ok
     *
     * @return
     */
    @GET("com/getGlobalByFgname?fgvalue=customerClass")
    Observable<BaseResult<List<CustomerType>>> getCustomerClass();

    /**
     * 获取所有:客户 工单 ok
     *
     * @param fname
     * @param customerType
     * @return
     */
    @GET("com/getCustomerApp")
    Observable<BaseResult<ArrayList<ZZ_Customer>>> getOrderCustomerApp(@Query("fname") String fname,
                                                                       @Query("customerType") int customerType);


    /**
     * 添加新客户 ok
     *
     * @param fname
     * @param shortName
     * @param customerArea
     * @param customerCode
     * @param relation
     * @param assessment
     * @param ftype
     * @param scope
     * @param industry
     * @param province
     * @param city
     * @param district
     * @param town
     * @param village
     * @param address
     * @param companyName
     * @param companyAddress
     * @param openBank
     * @param openName
     * @param zipCode
     * @param remarks
     * @param registrationNum
     * @param freserv1
     * @param licenseImgUrl
     * @param credentialsImgUrl
     * @param contacts
     * @param contactWay
     * @param freserv10
     * @return
     */
    @FormUrlEncoded
    @POST("com/addEsComCustomerAPP")
    Observable<BaseResult> addEsComCustomer(
            // 客户名称
            @Field("fname") String fname,
            // 客户简称
            @Field("shortName") String shortName,
            // 客户区域
            @Field("customerArea") String customerArea,
            // 客户代码
            @Field("customerCode") String customerCode,
            // 关系
            @Field("relation") String relation, // 次
            // 评估
            @Field("assessment") String assessment, // AA AAA
            // 客户类型
            @Field("ftype") String ftype, // null
            // 范围
            @Field("scope") String scope, // B2C
            // 工业
            @Field("industry") String industry, // 1
            // 省
            @Field("province") String province,
            // 市
            @Field("city") String city,
            // 区
            @Field("district") String district,
            // 镇
            @Field("town") String town,
            // 村
            @Field("village") String village,
            // 地址
            @Field("address") String address,
            // 公司名称
            @Field("companyName") String companyName,
            // 公司地址
            @Field("companyAddress") String companyAddress,
            // 开户银行
            @Field("openBank") String openBank,
            // 开户名称
            @Field("openName") String openName,
            // 邮编
            @Field("zipCode") String zipCode,
            // 备注
            @Field("remarks") String remarks,
            // 注册码
            @Field("registrationNum") String registrationNum,
            // 附加字段
            @Field("freserv1") String freserv1,
            // 营业图片保存地址
            @Field("licenseImgUrl") String licenseImgUrl,
            // 证件图片保存地址
            @Field("credentialsImgUrl") String credentialsImgUrl,
            // 联系人信息
            @Field("contacts") String contacts, // ftypes,fname,fcustomerCode,fdoctorLevel,fdoctorOffice
            // 联系方式信息
            @Field("contactWay") String contactWay,
            // 是否显示医生信息 0显示
            @Field("freserv10") String freserv10);

    /**
     * 获取工业 --手动选择:工业
     *
     * @return
     */
    @GET("com/listEsComDicIndustryApp")
    Observable<BaseResult<IndustryList>> getIndustry();

    /**
     * 获取工单筛选选项 ok
     *
     * @param fgvalue
     * @return
     */
    @GET("com/getGlobalByFgname")
    Observable<BaseResult<List<TypeInfo>>> getStatus(@Query("fgvalue") String fgvalue);

    /**
     * 主页获取客户信息 ok
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/getCustomerApp")
    Observable<BaseResult<List<Customer>>> getCustomer(@Query("pageNum") int pageNum,
                                                       @Query("pageSize") int pageSize);

    /**
     * 客户档案列表 -- ok
     *
     * @param pageNum
     * @param pageSize
     * @param fname
     * @param customerType
     * @param ftypes
     * @return
     */
    @GET("com/getCustomerApp")
    Observable<BaseResult<CustomerList>> getCustomerApp(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                        @Query("fname") String fname,
                                                        @Query("customerType") String customerType,
                                                        @Query("ftypes") String ftypes);

    /**
     * 添加新建客户联系人 ok
     *
     * @param fid           列表的fid
     * @param personList-以下字段以此列表中的一个是为一个联系人组、格式|隔开 ok
     * @return
     */
    @FormUrlEncoded
    @POST("com/addEsComCustomerPersonAPP")
    Observable<BaseResult> addEsComCustomerPerson(
            // 添加列表的fid
            @Field("fid") String fid,
            // ---以下字段为联系人表的
            // fdoctorLevel,fdoctorOffice,fcontacts,fcontactWay,fheadPortrait,fisPublicUse,sex,age,socialRelations,hobby,taboo
            @Field("personList") String personList);

    /**
     * 修改客户联系人
     *
     * @param fid             联系人fid
     * @param fdoctorLevel    医生级别
     * @param fdoctorOffice   科室
     * @param fcontacts       联系人
     * @param fcontactWay     联系方式
     * @param fheadPortrait   头像
     * @param fisPublicUse    是否公用
     * @param sex             性别
     * @param age             年龄
     * @param socialRelations 社会关系
     * @param hobby           爱好
     * @param taboo           禁忌
     * @return
     */
    @FormUrlEncoded
    @POST("com/updateEsComCustomerPersonAPP ")
    Observable<BaseResult> updateEsComCustomerPerson(@Field("fid") String fid,
                                                     @Field("fdoctorLevel") String fdoctorLevel,
                                                     @Field("fdoctorOffice") String fdoctorOffice,
                                                     @Field("fcontacts") String fcontacts,
                                                     @Field("fcontactWay") String fcontactWay,
                                                     @Field("fheadPortrait") String fheadPortrait,
                                                     @Field("fisPublicUse") String fisPublicUse,
                                                     @Field("sex") String sex,
                                                     @Field("age") String age,
                                                     @Field("socialRelations") String socialRelations,
                                                     @Field("hobby") String hobby,
                                                     @Field("taboo") String taboo);

    /**
     * 删除客户信息以及联系人信息
     *
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("com/deleteEsComCustomerApp ")
    Observable<BaseResult> deleteEsComCustomer(
            // 添加列表的fid
            @Field("fid") String fid);

    /**
     * 更新客户信息
     *
     * @param fid               ok
     * @param fname             ok
     * @param shortName         ok
     * @param customerArea      ok
     * @param customerCode      ok
     * @param relation          ok
     * @param assessment        ok
     * @param ftype             ok
     * @param scope             ok
     * @param industry          ok
     * @param province          ok
     * @param city              ok
     * @param district          ok
     * @param town              ok
     * @param village           ok
     * @param address           ok
     * @param companyName       ok
     * @param companyAddress    ok
     * @param openBank          ok
     * @param openName          ok
     * @param zipCode           ok
     * @param remarks           ok  freserv10 --> 是否显示医生信息 0显示
     * @param registrationNum   ok
     * @param freserv1          ok
     * @param licenseImgUrl     ok
     * @param credentialsImgUrl ok
     * @param contacts          ok
     * @param contactWay        ok
     * @param freserv10         ok
     * @return
     */
    @FormUrlEncoded
    @POST("com/updateEsComCustomerApp")
    Observable<BaseResult> updateEsComCustomer(@Field("fid") String fid, @Field("fname") String fname,
                                               @Field("shortName") String shortName,
                                               @Field("customerArea") String customerArea,
                                               @Field("customerCode") String customerCode,
                                               @Field("relation") String relation,
                                               @Field("assessment") String assessment, @Field("ftype") String ftype,
                                               @Field("scope") String scope, @Field("industry") String industry,
                                               @Field("province") String province, @Field("city") String city,
                                               @Field("district") String district, @Field("town") String town,
                                               @Field("village") String village, @Field("address") String address,
                                               @Field("companyName") String companyName,
                                               @Field("companyAddress") String companyAddress,
                                               @Field("openBank") String openBank, @Field("openName") String openName,
                                               @Field("zipCode") String zipCode, @Field("remarks") String remarks,
                                               @Field("registrationNum") String registrationNum,
                                               @Field("freserv1") String freserv1,
                                               @Field("licenseImgUrl") String licenseImgUrl,
                                               @Field("credentialsImgUrl") String credentialsImgUrl,
                                               @Field("contacts") String contacts, @Field("contactWay") String contactWay,
                                               @Field("freserv10") String freserv10);

    /**
     * 根据Fid 查找客户信息 ok
     *
     * @param fid 筛选固定条件
     * @return
     */
    @GET("com/getAppCustomerByFid")
    Observable<BaseResult<CustomerInfo>> getCustomerById(@Query("fid") String fid);

    /**
     * 工单 -- 根据客户名称获取医院信息(信息录入部分) ok
     *
     * @param customerName
     * @return
     */
    @GET("com/appConsigneeByCustomerName")
    Observable<BaseResult<OrderHospitalInfoBean>> getOrderHospitalInfo(@Query("customerName") String customerName);

    /**
     * 工单 -- 所有:机器  耗材  服务  配件
     *
     * @param pageNum
     * @param pageSize
     * @param partsName 默认为空
     * @return
     */
    @GET("com/listEsComPartsApp")
    Observable<BaseResult<ComPartsList>> getComParts(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                     @Query("partsName") String partsName);

    /**
     * 新增 配件信息（服务耗材配件）
     *
     * @param equipmentManufacturer 设备厂家
     * @param equipmentName         设备名称
     * @param equipmentModel        设备型号
     * @param inTheTime             入场时间
     * @param totalAmount           总金额
     * @param departmentCode        科室代码
     * @param departmentName        科室名称
     * @param equipmentPhotoes      拍照图片
     * @param customerCode          客户code
     * @param customerName          客户名称
     * @return
     */
    @FormUrlEncoded
    @POST("com/addOtherCompanyEsComEquipmentForApp")
    Observable<BaseResult> addOtherCompanyEsComEquipmentForApp(
            @Field("equipmentManufacturer") String equipmentManufacturer,
            @Field("equipmentName") String equipmentName,
            @Field("equipmentModel") String equipmentModel,
            @Field("inTheTime") String inTheTime,
            @Field("totalAmount") String totalAmount,
            @Field("departmentName") String departmentName,
            @Field("departmentCode") String departmentCode,
            @Field("equipmentPhotoes") String equipmentPhotoes,
            @Field("customerCode") String customerCode,
            @Field("customerName") String customerName
    );


    /**
     * 更新 配件信息（服务耗材配件）
     *
     * @param fid                   fid
     * @param equipmentManufacturer 设备厂家
     * @param equipmentName         设备名称
     * @param equipmentModel        设备型号
     * @param inTheTime             入场时间
     * @param totalAmount           总金额
     * @param departmentCode        科室代码
     * @param departmentName        科室名称
     * @param equipmentPhotoes      拍照图片
     * @param customerCode          客户code
     * @param customerName          客户名称
     * @return
     */
    @FormUrlEncoded
    @POST("com/updateOtherCompanyEsComEquipmentForApp")
    Observable<BaseResult> updateOtherCompanyEsComEquipmentForApp(
            @Field("fid") String fid,
            @Field("equipmentManufacturer") String equipmentManufacturer,
            @Field("equipmentName") String equipmentName,
            @Field("equipmentModel") String equipmentModel,
            @Field("inTheTime") String inTheTime,
            @Field("totalAmount") String totalAmount,
            @Field("departmentName") String departmentName,
            @Field("departmentCode") String departmentCode,
            @Field("equipmentPhotoes") String equipmentPhotoes,
            @Field("customerCode") String customerCode,
            @Field("customerName") String customerName
    );


    /**
     * 所有的其他公司的设备
     *
     * @param pageNum      pageNum
     * @param pageSize     pageSize
     * @param customerName customerName
     * @param customerCode customerCode
     * @return
     */
    @GET("com/listOtherCompanyEsComEquipmentForApp")
    Observable<BaseResult<QiTaSheBeiListBean>> listOtherCompanyEsComEquipmentForApp(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("customerName") String customerName,
            @Query("customerCode") String customerCode
    );

    /**
     * 新增上报 ok
     *
     * @param fnote
     * @param ftype
     * @param fcreateTime 传入格式是 yyyy-MM-dd格式字符串
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddEsComDaily")
    Observable<BaseResult> postNotes(@Field("ftype") String ftype, @Field("fnote") String fnote,
                                     @Field("fcreateTime") String fcreateTime);

    /**
     * 修改上报 ok
     *
     * @param fid  fid
     * @param fnote fnote
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateEsComDaily ")
    Observable<BaseResult> upDateNotes(@Field("fid") String fid, @Field("fnote") String fnote);
    // ====================================================  todo 我的工作协议部分（完）  =====================================================  end


    // ====================================================  todo 我的工单业务部分（从worker到模版工单）    =====================================================  start

    /**
     * 通过Fid 来删除模版工单 ok
     *
     * @param fid fid
     * @return
     */
    @GET("com/deleteWorkByState")
    Observable<BaseResult<String>> deleteWorkByState(@Query("fid") String fid, @Query("type") String type);

    /**
     * 维修工单列表  -- ok
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/appGetRepair")
    Observable<BaseResult<List<WokerOrderBean>>> getRepairOrderList(@Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 保养工单列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/appGetMount")
    Observable<BaseResult<List<WokerOrderBean>>> getMountOrderList(@Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 巡诊工单列表 ok
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/appGetXunZheng")
    Observable<BaseResult<List<WokerOrderBean>>> getXunZhenOrderList(@Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 大修工单列表 ok
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/appGetOverhaul")
    Observable<BaseResult<List<WokerOrderBean>>> getOverhaulOrderList(@Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 派送工单  -- ok
     *
     * @param pageNum  pageNum
     * @param pageSize pageSize
     * @return
     */
    @GET("com/appListEsComDeliverGoodsAjax")
    Observable<BaseResult<List<WokerOrderBean>>> getSendOrderList(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    // ------------------------------------------------------------------------ todo 扫一扫部分  secondary
    /**
     * 获取个人展示信息
     *
     * @return
     */
    @GET("com/appGetMyselfShow")
    Observable<BaseResult<List<SelfBean>>> appGetMyselfShow();
    // ------------------------------------------------------------------------ todo 扫一扫部分  secondary end

    /**
     * 新增派送请求  ok
     *
     * @param equipmentList     设备列表
     * @param customerUnitCode  客户单位编码 ok
     * @param contacts          联系人 ok
     * @param contactWay        联系方式 ok
     * @param deliverPerson     接收人 ok
     * @param remarks           备注   ok
     * @param deliverPhoto      上传图片 ok
     * @param forecast_time     预计维修时间
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddEsComDeliverGoods")
    Observable<BaseResult> appAddEsComDeliverGoods(
            // 设备列表 -- 是否在保修期内 0是在保 1不在
            @Field("equipmentList") String equipmentList,
            @Field("customerUnitCode") String customerUnitCode,
            @Field("contacts") String contacts,
            @Field("contactWay") String contactWay,
            @Field("deliverPerson") String deliverPerson,
            @Field("remarks") String remarks,
            @Field("deliverPhoto") String deliverPhoto,
            @Field("forecast_time") String forecast_time
    );

    /**
     * 修改派送请求 ok
     *
     * @param fid                派送fid
     * @param equipmentList      派送设备列表
     * @param customerUnitCode   客户单位编码
     * @param contacts           联系人
     * @param contactWay         联系方式
     * @param remarks            备注
     * @param deliverPhoto       上传图片
     * @param forecast_time     预计维修时间
     * @return
     */
    @FormUrlEncoded
    @POST("com/appEditEsComDeliverGoods")
    Observable<BaseResult> appEditEsComDeliverGoods(
            @Field("fid") String fid,
            @Field("equipmentList") String equipmentList,
            @Field("customerUnitCode") String customerUnitCode,
            @Field("contacts") String contacts,
            @Field("contactWay") String contactWay,
            @Field("remarks") String remarks,
            @Field("deliverPhoto") String deliverPhoto,
            @Field("forecast_time") String forecast_time
    );


    /**
     * 巡诊请求列表
     *
     * @param equipmentList    设备列表
     * @param customerUnitCode 客户单位编码
     * @param contacts         联系人
     * @param contactWay       联系方式
     * @param problemPhoto     上传图片
     * @param remarks          备注
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddXunZheng")
    Observable<BaseResult> appAddXunZheng(@Field("equipmentList") String equipmentList,
                                          @Field("customerUnitCode") String customerUnitCode,
                                          @Field("contacts") String contacts,
                                          @Field("contactWay") String contactWay,
                                          @Field("problemPhoto") String problemPhoto,
                                          @Field("remarks") String remarks);

    /**
     * 巡诊(完成)
     *
     * @param fid           fid
     * @param problemPhoto  上传图片
     * @param signPhoto     签字图片
     * @param equipmentList 设备列表
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateXunZheng")
    Observable<BaseResult> appUpdateXunZheng(@Field("fid") int fid, @Field("problemPhoto") String problemPhoto,
                                             @Field("signPhoto") String signPhoto, @Field("equipmentList") String equipmentList);

    /**
     * 保养请求列表 ok
     *
     * @param equipmentList     请求列表
     * @param customerUnitCode  维保单位编码
     * @param contacts          联系人
     * @param contactWay        联系方式
     * @param mountPhoto        上传图片
     * @param remarks           备注
     * @param forecast_time     预计维修时间
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddMount")
    Observable<BaseResult> appAddMount(@Field("equipmentList") String equipmentList,
                                       @Field("customerUnitCode") String customerUnitCode,
                                       @Field("contacts") String contacts,
                                       @Field("contactWay") String contactWay,
                                       @Field("remarks") String remarks,
                                       @Field("mountPhoto") String mountPhoto,
                                       @Field("forecast_time") String forecast_time);

    /**
     * 保养  -- 完成
     * @param fid          fid
     * @param mountPhoto   保养图片
     * @param equipmentList 设备列表： [{"fid":"17","equipmentSign":"G14569","otherCompanyEquipmentCode":"000","otherCompanyEquipmentName":"saasdd"}]
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateMount")
    Observable<BaseResult> updateMount(@Field("fid") int fid, @Field("mountPhoto") String mountPhoto,
                                       @Field("equipmentList") String equipmentList);

    /**
     * 大修请求  ok
     *
     * @param equipmentList     设备列表 是否在保修期内之前那个
     * @param customerUnitCode  维保单位编码 ok
     * @param contacts          联系人     ok
     * @param contactWay        联系方式   ok
     * @param userAdvice        用户建议   ok
     * @param remarks           备注  ok
     * @param overhaul_process  大修过程      ok
     * @param overhaulPhoto     上传图片  ok
     * @param forecast_time     预计维修时间
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddOverHaul")
    Observable<BaseResult> appAddOverHaul(@Field("equipmentList") String equipmentList,
                                          @Field("customerUnitCode") String customerUnitCode,
                                          @Field("contacts") String contacts,
                                          @Field("contactWay") String contactWay,
                                          @Field("userAdvice") String userAdvice,
                                          @Field("remarks") String remarks,
                                          @Field("overhaul_process") String overhaul_process,
                                          @Field("overhaulPhoto") String overhaulPhoto,
                                          @Field("forecast_time") String forecast_time
                                          );


    /**
     * 大修（完成）
     *
     * @param fid               fid
     * @param overhaulPhoto     报修图片
     * @param signPhoto         签字图片
     * @param equipmentList     设备字段 是否在保修期内 见修理 ok
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateOverHaul")
    Observable<BaseResult> updateOverhaul(@Field("fid") int fid, @Field("overhaulPhoto") String overhaulPhoto,
                                          @Field("signPhoto") String signPhoto, @Field("equipmentList") String equipmentList);

    /**
     * 维修请求列表 ok
     *@param equipmentList
     * @param partsList
     * @param customerUnitCode
     * @param contacts
     * @param contactWay
     * @param problemPhoto
     * @param remarks
     * @param describes
     * @param org
     * @param forecast_time
     * @param buy_date
     * @param fis_insure
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddRepair")
    Observable<BaseResult> appAddRepair(@Field("equipmentList") String equipmentList,
                                        @Field("partsList") String partsList,
                                        @Field("customerUnitCode") String customerUnitCode,
                                        @Field("contacts") String contacts,
                                        @Field("contactWay") String contactWay,
                                        @Field("problemPhoto") String problemPhoto,
                                        @Field("remarks") String remarks,
                                        @Field("describes") String describes,
                                        @Field("org") String org,
                                        @Field("forecast_time") String forecast_time,
                                        @Field("buy_date") String buy_date,
                                        @Field("fis_insure") String fis_insure);

    /**
     * 维修  (完成)
     *
     * @param fid           fid
     * @param problemPhoto  故障图片
     * @param partsList     配件列表
     * @param describes     描述
     * @param org           机构
     * @param repairDate    维修日期
     * @param signPhoto     签字图片
     * @param equipmentList 设备列表
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateRepair")
    Observable<BaseResult> updateRepair(@Field("fid") int fid, @Field("problemPhoto") String problemPhoto,
                                        @Field("partsList") String partsList, @Field("describes") String describes,
                                        @Field("org") String org, @Field("repairDate") String repairDate,
                                        @Field("signPhoto") String signPhoto, @Field("equipmentList") String equipmentList);


    // ------------------------------------------------------------------------   todo start  完成状态（已完成）
    // 维修 保养 大修 巡诊 派送

    /**
     * 保养列表 (完成 00已完成)ok
     *
     * @param equipmentList  设备列表：  [{"fid":"11","equipmentSign":"G14569","otherCompanyEquipmentCode":"000","otherCompanyEquipmentName":"saasdd"}]
     * @return
     */
    @FormUrlEncoded
    @POST("com/appEditMount")
    Observable<BaseResult> appEditMount(
            // fid
            @Field("fid") String fid,
            // 设备
            @Field("equipmentList") String equipmentList, //[{"fid":"","equipmentSign":"","otherCompanyEquipmentCode":"","otherCompanyEquipmentName":""}]
            // 客户单位名称
            @Field("customerUnitCode") String customerUnitCode,
            // 联系人
            @Field("contacts") String contacts,
            // 电话
            @Field("contactWay") String contactWay,
            // 备注（第二）
            @Field("remarks") String remarks,
            // 签字图片
            @Field("mountPhoto") String mountPhoto,
            // 预计维修时间
            @Field("forecast_time") String forecast_time
    );

    /**
     * 大修（完成 00已完成）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/appEditOverHaul")
    Observable<BaseResult> appEditOverHaul(
            @Field("fid") String fid,//  【fid】
            @Field("equipmentList") String equipmentList,  //  【equipmentList】
            @Field("customerUnitCode") String customerUnitCode,  //  【customerUnitCode】--------------
            @Field("contacts") String contacts,  //  【contacts】--------------
            @Field("contactWay") String contactWay,  //  【contactWay】--------------
            @Field("userAdvice") String userAdvice,  //  【userAdvice】--------------
            @Field("remarks") String remarks,  //  【remarks】--------------
            @Field("overhaul_process") String overhaul_process,  //  【overhaul_process】--------------
            @Field("overhaulPhoto") String overhaulPhoto,  //  【overhaulPhoto】--------------
            @Field("forecast_time") String forecast_time,
            @Field("signPhoto") String signPhoto);

    /**
     * 维修（完成 00已完成）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/appEditRepair")
    Observable<BaseResult> appEditRepair(
            @Field("fid") String fid,//  【fid】
            @Field("equipmentList") String equipmentList,  //  【equipmentList】
            @Field("partsList") String partsList,  //  【partsList】
            @Field("customerUnitCode") String customerUnitCode,  //  【customerUnitCode】--------------
            @Field("contacts") String contacts,  //  【contacts】--------------
            @Field("contactWay") String contactWay,  //  【contactWay】--------------
            @Field("problemPhoto") String problemPhoto,  //  【problemPhoto】--------------
            @Field("fis_insure") String fis_insure,  //  【fis_insure】--------------
            @Field("signPhoto") String signPhoto); //  【signPhoto】--------------

    /**
     * 巡诊 (完成 00已完成)
     *
     * @param fid               fid(巡诊)
     * @param equipmentList     设备列表
     * @param customerUnitCode  客户单位编码 customerUnitCode
     * @param contacts          联系人  contacts
     * @param contactWay        联系方式  contactWay
     * @param problemPhoto      报修图片  problemPhoto
     * @param signPhoto         签字图片  signPhoto
     * @param remarks           备注  remarks
     * @return
     */
    @FormUrlEncoded
    @POST("com/appEditXunZheng")
    Observable<BaseResult> appEditXunZheng(
            // 巡诊ID
            @Field("fid") int fid,
            // 设备列表 [{"equipmentCode":"","equipmentSheildName":"","equipmentSign":"","equipmentName":"","equipmentModel":"","equipmentEntrantTime":"","equipmentMaintenanceTime":"","equipmentProvider":"","equipmentManager":"","otherCompanyEquipmentCode":"","otherCompanyEquipmentName":"","customerCode":""}]
            @Field("equipmentList") String equipmentList,
            @Field("customerUnitCode") String customerUnitCode,  // 【客户单位编码】
            @Field("contacts") String contacts, // 【联系人】
            @Field("contactWay") String contactWay,  //【联系方式】
            @Field("problemPhoto") String problemPhoto,  // 【故障图片】
            @Field("signPhoto") String signPhoto,  // 【签字图片】
            @Field("remarks") String remarks);  // 【备注】


    /**
     * 派送 ok   完成
     *
     * @param fid               fid(派送)
     * @param problemPhoto      派送图片
     * @param equipmentList     设备列表 是否在保修期内
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateEsComDeliverGoods")
    Observable<BaseResult> updateDeliver(@Field("fid") int fid, @Field("deliverPhoto") String problemPhoto, @Field("equipmentList") String equipmentList);
    // ------------------------------------------------------------------------   todo end


    /**
     * 通过当前定位以及二维码找到设备具体信息
     *
     * @param customerUnitCode 客户单位编码
     *            (客户名称)
     * @param type             类型 「安装，维修，保养等」
     * @return
     */
    @GET("com/synEsComEquipmentsDevice")
    Observable<BaseResult<SysProduct>> synEsComEquipmentsDevice(@Query("customerUnitCode") String customerUnitCode,
                                                                @Query("type") String type);

    // ---------------------------------------------------------   todo  工作模版部分 从这里  mobannn      ok
    // 通过fid查找巡诊工单信息
    /**
     * @param fid
     * @return
     */
    @GET("com/getXunZhengByFid ")
    Observable<BaseResult<WorkOrderInfo>> getXunZhengByFid(@Query("fid") int fid);

    /**
     * 派送根据Fid直接找到列表的信息
     *
     * @param fid
     * @return
     */
    @GET("com/appGetDeliverByFid ")
    Observable<BaseResult<WorkOrderInfo>> appGetDeliverByFid(@Query("fid") int fid);

    /**
     * 保养根据Fid直接找到列表的信息
     *
     * @param fid
     * @return
     */
    @GET("com/getMountByFid")
    Observable<BaseResult<WorkOrderInfo>> getMountByFid(@Query("fid") int fid);

    /**
     * 大修根据Fid直接找到列表的信息
     *
     * @param fid
     * @return
     */
    @GET("com/getOverhaulByFid")
    Observable<BaseResult<WorkOrderInfo>> getOverhaulByFid(@Query("fid") int fid);

    /**
     * 维修根据Fid直接找到列表的信息
     *
     * @param fid
     * @return
     */
    @GET("com/getRepairByFid")
    Observable<BaseResult<WorkOrderInfo>> getRepairByFid(@Query("fid") int fid);

    // ---------------------------------------------------------   todo  工作模版部分 从这里  end


    /**
     * 物流获取
     *
     * @return
     */
    @GET("com/appGetLogistics")
    Observable<BaseResult<ArrayList<LogisticsInfoBean>>> getLogisticsInfo(
            // 0可已选择订单 1生成订单
            @Query("type") String type,
            @Query("orderNumer") String orderNumer);

    /**
     * 添加物流信息（更新订单状态）
     *
     * @param fidPart
     * @param statePart
     * @param logisticsPart
     * @return
     */
    @Multipart
    @POST("com/appUpdateOrderState")
    Observable<BaseResult> addLogisticsInfo(@Part MultipartBody.Part fidPart,
                                            @Part MultipartBody.Part statePart,
                                            @Part MultipartBody.Part logisticsPart);

    //------------------------------------------------------------------------------------------------    todo  登录注册处理部分  --  start

    /**
     * 发送短信
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("com/esComSentMessage")
    Observable<BaseResult> sendmsg(@Field("phone") String phone);

    /**
     * 用户同意安装包含协议
     *
     * @return
     */
    @GET("com/getAgreement")
    Observable<BaseResult<String>> getAgreement();

    /**
     * Like getAgreement, the payload is a plain String inside BaseResult.
     */
    @GET("com/getIntroduce")
    Observable<BaseResult<String>> getIntroduce();

    /**
     * 下载文件
     *
     * @param fileUrl 文件地址
     * @return
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    // -----------------------------------------------------------------------   todo  一直请求设备扫码接口 任务调度
    /**
     * 获取每次间隔的时间 给任务调度用--->fgvalue：frequency【单位 分】
     *
     * @return
     */
    @GET("com/appGetFrequency")
    Observable<BaseResult<DeviceHandleInfo>> getFrequency();

    // --------------------------------------------------------------------------- todo 维修legend

    /**
     * 维修原因
     *
     * @return
     */
    @GET("com/listEsComRepairReason")
    Observable<BaseResult<List<RepairReason>>> getRepairReason();

    //    listEquipmentModelAPP
    @GET("com/listEquipmentModelAPP")
    Observable<BaseResult<List<EquipmentModel>>> getEquipmentModel(@Query("equipmentName") String equipmentName);

    //    listEquipmentNameAPP
    @GET("com/listEquipmentNameAPP")
    Observable<BaseResult<List<EquipmentName>>> getEquipmentNameAPP(@Query("equipmentName") String equipmentName);

    /**
     * 根据客户id获取联系人
     *
     * @return
     */
    @GET("com/getAppPersonByFcustomerCode")
    Observable<BaseResult<List<Contact>>> getAppPersonByFcustomerCode(@Query("fcustomerCode") String fcustomerCode);

    /**
     * 查看所有客户报备
     *
     * @return
     */
    @GET("com/listEsComMessageAppPage")
    Observable<BaseResult<DeclarationFormList>> getDeclarationFormList(@Query("name") String name,
                                                                       @Query("freserv4") String freserv4,
                                                                       @Query("fpredictFinishTime") String fpredictFinishTime,
                                                                       @Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("userCode") String userCode);

    /**
     * 查看所有的科室列表
     *
     * @return
     */
    @GET("com/getDepartmentListForApp")
    Observable<BaseResult<List<DepartmentList>>> getDepartmentList();

    /**
     * 订单 - 获取所有分销商
     *
     * @return
     */
    @GET("com/appGetListData")
    Observable<BaseResult<OrderTypePayBean>> getDistributor();

    /**
     * 工单 - 获取订单详情
     *
     * @return
     */
    @GET("com/appGetOrderAllById")
    Observable<BaseResult<OrderDetailsBean>> getOrderDetails(@Query("fid") int fid);

    /**
     * 工单 - 获取所有付款方式
     *
     * @return
     */
    @GET("com/appGetListDetailsPayment")
    Observable<BaseResult<ArrayList<PaymentMethodBean>>> getPaymentMethod();

    /**
     * 订单 - 获取所有订单归属
     *
     * @return
     */
    @GET("com/appGetListOwner")
    Observable<BaseResult<ArrayList<OrderOwnerBean>>> getOwner();

    /**
     * 查看订单
     *
     * @return
     */
    @GET("com/appGetAllOrder")
    Observable<BaseResult<OrderCenderListBean>> getOrderList(@QueryMap Map<String, String> map,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("approveState") String approveState,
                                                             @Query("ftype") int ftype
    );

    /**
     * 订单销售明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/getTheOrderSaleDetails")
    Observable<BaseResult<String>> getTheOrderSaleDetails(@Field("startTime") String startTime,
                                                          @Field("endTime") String endTime,
                                                          @Field("province") String province,
                                                          @Field("industry") String industry,
                                                          @Field("theme") String theme,
                                                          @Field("departmentCode") String departmentCode);

    /**
     * Same path and query names as getAllOrderList; only the result type differs. The same
     * response body is parsed into List<OrderCenderListBean> here and List<AllOrder> there, so any
     * change to the server payload has to stay readable by both beans. fstate is left out of the
     * query when null.
     */
    @GET("com/appGetEsComAll")
    Observable<BaseResult<List<OrderCenderListBean>>> getAllOrderCenderList(@Query("fstate") String fstate,
                                                                            @Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize
    );

    /**
     * Reads com/appGetEsComAll into AllOrder. pageNum and pageSize are ints and always sent. A
     * null fstate is dropped from the query.
     */
    @GET("com/appGetEsComAll")
    Observable<BaseResult<List<AllOrder>>> getAllOrderList(@Query("fstate") String fstate,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize
    );

    /**
     * Order fields are passed as a map instead of named parameters, so the form field names are
     * whatever keys the caller puts in. Each entry is form-encoded. A null key or null value makes
     * Retrofit throw before sending, so an unused field must be left out of the map, not mapped to
     * null.
     */
    @FormUrlEncoded
    @POST("com/appAddOrder")
    Observable<BaseResult<AddOrderBean>> AddOrder(@FieldMap Map<String, String> map
    );

    /**
     * Takes the same kind of map as AddOrder and also returns AddOrderBean, with the same rule
     * against null keys and values. There is no separate id parameter, so the map contents alone
     * identify the order being changed.
     */
    @FormUrlEncoded
    @POST("com/appUpdateOrder")
    Observable<BaseResult<AddOrderBean>> ChangeOrder(@FieldMap Map<String, String> map
    );

    /**
     * Sends only the order's int fid to com/outsideApproveOrder; being an int, it is always
     * present in the form.
     */
    @FormUrlEncoded
    @POST("com/outsideApproveOrder")
    Observable<BaseResult> SumbitOrder(@Field("fid") int fid
    );

    /**
     * Deletes by the order's int fid through a form POST; the fid is always sent.
     */
    @FormUrlEncoded
    @POST("com/appDeleteEsComOrder")
    Observable<BaseResult> DeleteOrder(@Field("fid") int fid
    );

    /**
     * 添加分期付款计划
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/addInstalmentPlanList")
    Observable<BaseResult> addOrderInstallment(@FieldMap Map<String, String> map);

    /**
     * 创建报备
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/insertNewEsComDeclaration")
    Observable<BaseResult> createDeclarationForm(
            // 客户id
            @Field("fendCustomerCode") String customerCode,
            // 终端名称
            @Field("fendCustomerName") String customerName,
            // 预计成交时间
            @Field("fpredictFinishTime") String predictFinishTime,
            // 分销商code
            @Field("ffranchiserCode") String ffranchiserCode,
            // 分销商名称
            @Field("ffranchiserName") String ffranchiserName,
            // 联系人
            @Field("fcontact") String fcontact,
            // 电话号码
            @Field("fcontactPhone") String fcontactPhone,
            // 设备列表
            @Field("detail") String detail, // [{}]
            // 是否需要添加设备
            @Field("freserv4") String needEquip, // 0 不需要 1 需要
            // 备注
            @Field("freserv3") String freserv3,
            // 是否同意需求
            @Field("freserv7") String freserv7 // 0不同意
    );

    /**
     * 修改报备
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/updateEsComCustomsDeclarationMessage")
    Observable<BaseResult> editDeclarationForm(
            @Field("fid") String fid,
            // 客户id
            @Field("fendCustomerCode") String customerCode,
            // 终端名称
            @Field("fendCustomerName") String customerName,
            // 预计成交时间
            @Field("fpredictFinishTime") String predictFinishTime,
            // 分销商code
            @Field("ffranchiserCode") String ffranchiserCode,
            // 分销商名称
            @Field("ffranchiserName") String ffranchiserName,
            // 联系人
            @Field("fcontact") String fcontact,
            // 电话号码
            @Field("fcontactPhone") String fcontactPhone,
            // 备注
            @Field("freserv3") String freserv3,
            // 是否同意需求
            @Field("freserv5") String freserv5, // 0不同意
            // 设备详情
            @Field("detail") String detail,
            // 是否需要添加设备
            @Field("freserv4") String needEquip, // 0 不需要 1 需要
            // 主管是否同意
            @Field("freserv7") String freserv7 // 0不同意
    );

    /**
     * 获取报告详情
     *
     * @return
     */
    @GET("com/getEsComCustomsDeclarationDetails")
    Observable<BaseResult<DeclarationFormBean>> getDeclarationFormDetail(@Query("fid") String fid);

    /**
     * 修改报备状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/updateEsComCustomsDeclarationMessage")
    Observable<BaseResult> updateDeclarationFormState(
            // fid
            @Field("fid") String fid,
            // 是否同意需求
            @Field("freserv4") String freserv4, // 0不同意
            @Field("freserv5") String freserv5  // 0不同意
    );

    /**
     * 报备转订单
     *
     * @param fid 报备fid
     * @return
     */
    @GET("com/getCustomerDeclarationByFidChangeOrderForApp")
    Observable<BaseResult> declarationToOrder(@Query("fid") String fid);

    /**
     * 设备详情 --  根据设备code获取设备所有信息  ok
     *
     * @param equipmentCode 设备 code
     * @return
     */
    @GET("com/getEquipmentBomForApp")
    Observable<BaseResult<List<VersionBean>>> getEquipmentBomForApp(@Query("equipmentNo") String equipmentCode);

    /**
     * 设备详情 --  根据设备型号获取所有版本  ok
     *
     * @param product
     * @param version
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("com/getEquipmentChildForApp")
    Observable<BaseResult<ComPartsList>> getEquipmentChildForApp(@Query("parents") String product,
                                                                 @Query("version") String version,
                                                                 @Query("pageSize") String pageSize, @Query("pageNum") String pageNum);

    /**
     * 新建客户 -- 客户标签代替ComDicScopeApp
     *
     * @return
     */
    @GET("com/listEsComDicScopeApp")
    Observable<BaseResult<ScopeList>> getComDicScope();

    /**
     * 订单新增科室 和 机构权限
     *
     * @return
     */
    @GET("com/listEsComOfficeApp")
    Observable<BaseResult<List<DoctorLevel>>> getComOffice();

    /**
     * 新建客户新增联系人 -- 省
     *
     * @return
     */
    @GET("com/getEsBiProvinceApp")
    Observable<BaseResult<BaseProvince>> getEsBiProvince();

    /**
     * 根据省获取市
     *
     * @param provinceCode
     * @return
     */
    @GET("com/getEsBiCityBypCodeApp")
    Observable<BaseResult<BaseCitys>> getEsBiCity(@Query("provinceCode") String provinceCode);

    /**
     * 新建客户新增联系人 -- 区
     *
     * @return
     */
    @GET("com/getEsBiDistrictBycCodeApp")
    Observable<BaseResult<BaseDistrict>> getEsBiDistrict(@Query("cityCode") String cityCode);

    /**
     * 新建客户新增联系人 -- 镇
     *
     * @return
     */
    @GET("com/getEsBiTownBydCodeApp")
    Observable<BaseResult<BaseTown>> getEsBiTown(@Query("districtCode") String districtCode);

    /**
     * 新建客户新增联系人 -- 村
     *
     * @return
     */
    @GET("com/getEsBiVillageBytCodeApp")
    Observable<BaseResult<BaseVillages>> getEsBiVillage(@Query("townCode") String townCode);

    /**
     * 获取客户等级
     *
     * @return
     */
    @GET("com/listEsComDicAssessmentApp")
    Observable<BaseResult<AssessmentList>> getAssessment();

    /**
     * 获取客户关系
     *
     * @return
     */
    @GET("com/listEsComDicRelationApp")
    Observable<BaseResult<RelationList>> getRelation();

    /**
     * Returns the same DoctorLevel list type as getComOffice. The only filter is type, which is
     * left out of the query when null.
     */
    @GET("com/listEsComLevelApp")
    Observable<BaseResult<List<DoctorLevel>>> getComLevel(@Query("type") String type);

    /**
     * fxway, fyway and flocations are form strings, sent exactly as the caller formats them.
     * addMovement names its location field flocation, not flocations; each wire name is fixed by
     * its annotation.
     */
    @FormUrlEncoded
    @POST("com/addEsComSiteApp")
    Observable<BaseResult> uploadLocation(@Field("fxway") String fxway, @Field("fyway") String fyway, @Field("flocations") String flocations);

    /**
     * Uses the same fxway and fyway query names as uploadLocation. Results use the Customer bean
     * shared with getCustomer and getSearchCustomer.
     */
    @GET("com/getAmbitusCustomer")
    Observable<BaseResult<List<Customer>>> getCustomerLocation(@Query("fxway") String fxway, @Query("fyway") String fyway);

    /**
     * 拍照识别名片信息
     *
     * @param multipartBody
     * @return
     */
    @Multipart
    @POST("com/appScanCallingCard")
    Observable<BaseResult<NameCardInfoBean>> getNameCarInfo(@Part MultipartBody.Part multipartBody);

    @Multipart
    @POST("com/appEsComForm")
    Observable<BaseResult<List<Product>>> uploadEquipmentPhotos(
            // 扫描对象列表
            @Part MultipartBody.Part scanObjList,
            // 图片数据
            @Part MultipartBody.Part photoList);

    /**
     * 二维码ok
     *
     * @param scanObjList
     * @return
     */
    @Multipart
    @POST("com/appEsComForm")
    Observable<BaseResult<List<Product>>> scanProductsForm(@Part MultipartBody.Part scanObjList);

    /**
     * 我的 出勤状态
     *
     * @param fxway
     * @param latitude
     * @param flocations
     * @param type
     * @return
     */
    @GET("com/addAppCheckSite")
    Observable<BaseResult> signIn(@Query("fxway") String fxway, @Query("latitude") String latitude, @Query("flocations") String flocations, @Query("ftype") String type);

    /**
     * 获取签到记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/getAppCheckSiteById")
    Observable<BaseResult<List<CheckInfo>>> getCheckList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 服务上传图片
     *
     * @param photos
     * @return
     */
    @Multipart
    @POST("com/appUploadPhotos")
    Observable<BaseResult> uploadPhotos(@Part List<MultipartBody.Part> photos);

    /**
     * 获取订单记录
     * 记录类型0：新增客户.
     * 1：新增联系人.
     * 2：修改联系人.
     * 4：新增客户入场.
     * 5：修改出场时间/续费/延期.
     * 6：添加报修.
     * 7：新增客户拜访记录
     * 8：拜访记录
     *
     * @return
     */
    @GET("com/getGlobalByFgname?fgvalue=recordType")
    Observable<BaseResult<List<TypeInfo>>> getRecordType();

    /**
     * 获取范围类型
     *
     * @return
     */
    @GET("com/getGlobalByFgname?fgvalue=scope")
    Observable<BaseResult<List<TypeInfo>>> getType();

    /**
     * 获取当前用户是否存在临时PhoneId 并返回phoneid 和 机构Code
     *
     * @param ectCode
     * @return
     */
    @FormUrlEncoded
    @POST("com/getEsComPhoneLoginById")
    Observable<BaseResult<LoginInfo>> getEsComPhoneLoginById(@Field("phoneid") String ectCode);

    /**
     * 添加临时PhoneId 和 机构Code
     *
     * @param phoneId
     * @param ectCode
     * @return
     */
    @FormUrlEncoded
    @POST("com/updateEsComPhoneLogin")
    Observable<BaseResult<String>> addEsComPhoneLogin(@Field("phoneid") String phoneId, @Field("phonename") String ectCode);

    /**
     * 首页搜索客户
     *
     * @param name
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/appGetCustomerForPage")
    Observable<BaseResult<List<Customer>>> getSearchCustomer(@Query("fname") String name,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize);

    /**
     * 客户关系列表 -- ok
     *
     * @param customerCode 客户CODE
     * @param pageNum      页码
     * @param pageSize     页尺寸
     * @return
     */
    @GET("com/getCustomerRelationListForApp")
    Observable<BaseResult<KeHuGuanXiBean>> getCustomerRelationListForApp(@Query("customerCode") String customerCode,
                                                                         @Query("ftype") String ftype,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    /**
     * 添加客户关系
     *
     * @param customerCode 客户CODE
     * @param ftype        类型
     * @param customerName 客户名称
     * @param contacts     联系人
     * @param contactWay   联系方式
     * @param positions    职位
     * @return
     */
    @FormUrlEncoded
    @POST("com/addCustomerRelationForApp")
    Observable<BaseResult> addCustomerRelationForApp(@Field("customerCode") String customerCode,
                                                     @Field("ftype") String ftype,
                                                     @Field("customerName") String customerName,
                                                     @Field("contacts") String contacts,
                                                     @Field("contactWay") String contactWay,
                                                     @Field("positions") String positions);

    /**
     * 客户档案 -- listEsComEquipmentGelclassifyForApp
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("com/listEsComEquipmentGelclassifyForApp")
    Observable<BaseResult<ClassList>> getClassify(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 客户档案
     *
     * @param pageNum
     * @param pageSize
     * @param classifyCode
     * @param equipmentModel
     * @return
     */
    @GET("com/listEsComEquipmentApp")
    Observable<BaseResult<ProductList>> getEquipment(@Query("classifyCode") String classifyCode, @Query("equipmentModel") String equipmentModel,
                                                     @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 个人中心  ok
     *
     * @return
     */
    @GET("com/timeForSite")
    Observable<BaseResult<List<TimeBean>>> timeForSite();

    /**
     * Lists records that are not yet approved, read as MyInformationSharingBean.
     * informationsharingList reads approved records into a different bean. A null ftype is dropped
     * from the query.
     */
    @GET("com/appListCustommerNotApprove")
    Observable<BaseResult<List<MyInformationSharingBean>>> myInformationsharingList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("ftype") String ftype);

    /**
     * Approved counterpart of myInformationsharingList, with the same paging and ftype query.
     */
    @GET("com/appListCustommerApprove")
    Observable<BaseResult<List<InformationSharingBean>>> informationsharingList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("ftype") String ftype);

    /**
     * myInformationsharingYes and myInformationsharingNo take the same fid and ftype pair and
     * differ only in path. Which method is called decides whether the record is confirmed or
     * cancelled.
     */
    @FormUrlEncoded
    @POST("com/appDoneSubmitCustommerApprove")
    Observable<BaseResult> myInformationsharingYes(@Field("fid") String fid, @Field("ftype") String ftype);

    /**
     * Cancel counterpart of myInformationsharingYes, with the same two fields.
     */
    @FormUrlEncoded
    @POST("com/appCancelSubmitCustommerApprove")
    Observable<BaseResult> myInformationsharingNo(@Field("fid") String fid, @Field("ftype") String ftype);

    /**
     * Submits by customerCode and ftype. The fid used by the confirm and cancel calls is not part
     * of this request.
     */
    @FormUrlEncoded
    @POST("com/appSubmitCustommerApprove")
    Observable<BaseResult> addMyInformationsharing(@Field("customerCode") String customerCode,
                                                   @Field("ftype") String ftype);

    /**
     * Shares com/appGetAllMessage with getMessageById. This variant sends only the paging values,
     * which are ints and so always present.
     */
    @GET("com/appGetAllMessage")
    Observable<BaseResult<List<Message>>> getMessages(@Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    /**
     * Same path as getMessages, but the body is read as a single Message. The fid query is the
     * only thing that tells the two requests apart. A null id is dropped by Retrofit, which leaves
     * this request with no parameters while it still expects one Message back.
     */
    @GET("com/appGetAllMessage")
    Observable<BaseResult<Message>> getMessageById(@Query("fid") String id);

    /**
     * Deletion is done with a GET carrying fid in the query, and the result body is a String. A
     * null id is dropped, so the request would go out without fid.
     */
    @GET("com/appDeleteMessage")
    Observable<BaseResult<String>> deleteMessages(@Query("fid") String id);

    /**
     * 获取我的上报列表  -- ok
     *
     * @param pageNumber
     * @param pageSize
     * @param ftype
     * @param fcreateTime
     * @param quickDate   根据快速查询条件 去掉fcreateTime ok
     * @param fname
     * @return
     */
    @GET("com/getMyBranchEsComDailyNew")
    Observable<BaseResult<List<ReportInfo>>> getMyBranchEsComDaily(@Query("pageNum") int pageNumber,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("ftype") String ftype,
                                                                   @Query("fdate") String fcreateTime,
                                                                   @Query("quickDate") String quickDate,
                                                                   @Query("fname") String fname);

    /**
     * Same filters as getMyBranchEsComDaily, without fname. The Java parameter fcreateTime is sent
     * as fdate. As noted on getMyBranchEsComDaily, quickDate takes the place of fcreateTime;
     * passing null for the one not in use leaves it out of the query.
     */
    @GET("com/getMySelfEsComDailyNew")
    Observable<BaseResult<List<ReportInfo>>> getMySelfEsComDaily(@Query("pageNum") int pageNumber,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("ftype") String ftype,
                                                                 @Query("fdate") String fcreateTime,
                                                                 @Query("quickDate") String quickDate);

    /**
     * 根据fid获取上报详情
     *
     * @param fid
     * @return
     */
    @GET("com/getEsComDailyByIdForApp")
    Observable<BaseResult<ChildReportInfo>> getEsComDailyByIdForApp(@Query("fid") String fid);

    /**
     * 获取某一年-某一月 - 当前用户的销售记录 ok
     *
     * @param date 年-月的值
     * @return
     */
    @FormUrlEncoded
    @POST("com/selectNewEsComActionOne")
    Observable<BaseResult<List<MyMonthMovementBean>>> getMonthMovement(@Field("userCode") String userCode, @Field("yearMonth") String date);

    /**
     * Sends a date as fdate to com/selectEsComActionOne. getMonthMovement sends a year-month value
     * as yearMonth to a different path, so the two calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("com/selectEsComActionOne")
    Observable<BaseResult<List<MyMovementListDBean>>> getMovementListD(@Field("userCode") String userCode, @Field("fdate") String date);

    /**
     * Field names are sent exactly as annotated, including psersonId and the separate fxway, fyway
     * and flocation fields. Renaming the Java parameters does not change the request. A null
     * argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("com/addEsComAction")
    Observable<BaseResult<String>> addMovement(@Field("userRecord") String userRecord, @Field("fcode") String fcode, @Field("fdate") String fdate,
                                               @Field("fxway") String fxway, @Field("fyway") String fyway, @Field("flocation") String flocation,
                                               @Field("psersonId") String psersonId);

    /**
     * fid selects the record. Only userRecord, fcode, fdate and flocation are sent, so the fxway,
     * fyway and psersonId values given to addMovement are not part of an update.
     */
    @FormUrlEncoded
    @POST("com/updateEsComAction")
    Observable<BaseResult<String>> modificationMovement(@Field("fid") String fid, @Field("userRecord") String userRecord,
                                                        @Field("fcode") String fcode, @Field("fdate") String fdate,
                                                        @Field("flocation") String flocation);

    /**
     * Deletes by fid through a form POST; the result carries a String.
     */
    @FormUrlEncoded
    @POST("com/deleteEsComAction")
    Observable<BaseResult<String>> delMovement(@Field("fid") String fid);

    /**
     * The Java names page and perPageNum are sent as pageNum and pageSize. A null name is dropped
     * from the query, so the list is then not filtered by name.
     */
    @GET("com/appEsComGovernmentList")
    Observable<BaseResult<List<DangAnBean>>> appEsComGovernmentList(@Query("name") String name,
                                                                    @Query("pageNum") int page,
                                                                    @Query("pageSize") int perPageNum);

    /**
     * Mirror of appEsComGovernmentList for the expert path. Both calls read DangAnBean, so that
     * one bean has to hold both kinds of record.
     */
    @GET("com/appEsComExpertList")
    Observable<BaseResult<List<DangAnBean>>> appEsComExpertList(@Query("name") String name,
                                                                @Query("pageNum") int page,
                                                                @Query("pageSize") int perPageNum);

    /**
     * The userCode argument is sent as fullName. Paging here uses page and pageSize, not the
     * pageNum used by the GET lists. Both ints are always sent.
     */
    @FormUrlEncoded
    @POST("com/selectNewListOperator")
    Observable<BaseResult<List<MySubordinateBean>>> getMySubordinate(@Field("fullName") String userCode,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int perPageNum);

    /**
     * Same form fields and result type as getMySubordinate, posted to the declaration path.
     */
    @FormUrlEncoded
    @POST("com/selectNewListOperatorDeclaration")
    Observable<BaseResult<List<MySubordinateBean>>> getMySubordinateDeclarationForm(@Field("fullName") String userCode,
                                                                                    @Field("page") int page,
                                                                                    @Field("pageSize") int perPageNum);

    /**
     * 上传档案
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/appAddEsComGover")
    Observable<BaseResult> appAddEsComExpert(@Field("type") String type,
                                             @Field("personName") String personName,
                                             @Field("company") String company,
                                             @Field("companyPost") String companyPost,
                                             @Field("levelId") String levelId,
                                             @Field("hospital") String hospital,
                                             @Field("hospitalPost") String hospitalPost,
                                             @Field("hospitalCode") String hospitalCode,
                                             @Field("companyCode") String companyCode,
                                             @Field("sex") String sex,
                                             @Field("age") String age,
                                             @Field("phone") String phone,
                                             @Field("taboo") String taboo,
                                             @Field("hobby") String hobby,
                                             @Field("expertIntroduce") String expertIntroduce,
                                             @Field("provinceCode") String provinceCode,
                                             @Field("provinceName") String provinceName,
                                             @Field("cityCode") String cityCode,
                                             @Field("cityName") String cityName,
                                             @Field("districtCode") String districtCode,
                                             @Field("districtName") String districtName
    );

    /**
     * 修改档案
     *
     * @return
     */
    @FormUrlEncoded
    @POST("com/appUpdateEsComGover")
    Observable<BaseResult> appUpdateEsComGover(@Field("type") String type,
                                               @Field("fid") String fid,
                                               @Field("personName") String personName,
                                               @Field("company") String company,
                                               @Field("companyPost") String companyPost,
                                               @Field("levelId") String levelId,
                                               @Field("hospital") String hospital,
                                               @Field("hospitalPost") String hospitalPost,
                                               @Field("hospitalCode") String hospitalCode,
                                               @Field("companyCode") String companyCode,
                                               @Field("sex") String sex,
                                               @Field("age") String age,
                                               @Field("phone") String phone,
                                               @Field("taboo") String taboo,
                                               @Field("hobby") String hobby,
                                               @Field("expertIntroduce") String expertIntroduce,
                                               @Field("provinceCode") String provinceCode,
                                               @Field("provinceName") String provinceName,
                                               @Field("cityCode") String cityCode,
                                               @Field("cityName") String cityName,
                                               @Field("districtCode") String districtCode,
                                               @Field("districtName") String districtName
    );

    /**
     * 删除
     *
     * @return
     */
    @GET("com/appDeleteEsComGover")
    Observable<BaseResult<String>> appDeleteEsComGover(@Query("type") String type,
                                                       @Query("fid") String fid);

    /**
     * 查看政府档案
     *
     * @return
     */
    @GET("com/appGetEsComGover")
    Observable<BaseResult<DangAnBean>> appGetEsComGover(@Query("type") String type,
                                                        @Query("fid") String fid);


    /**
     * The absolute URL replaces the base URL for this call only, so the version check goes to a
     * different host from every other method here. The result is UpdateInfoResult, not BaseResult,
     * so the body is parsed without the usual envelope. The app name and OS name are fixed in the
     * query string, and no parameter can change them.
     */
    @GET("https://pay.vendor.example/app/appv!getCurrentVersion.do?appname=COSuperviseAPP&osname=Android")
    Observable<UpdateInfoResult<CheckUpdate>> getOnlineAppInfo();


    /**
     * Every String filter is optional: Retrofit leaves out any that is null, so a null name, type,
     * startTime, endTime or state removes that filter from the request. The parameter
     * fcustomerName is sent as name. pageNum and pageSize are ints and always sent.
     */
    @GET("com/screenWork")
    Observable<BaseResult<List<WokerOrderBean>>> screenWork(
            // 按照客户名
            @Query("name") String fcustomerName,
            // 工单类型
            @Query("type") String type,
            // 开始时间
            @Query("startTime") String startTime,
            // 结束时间
            @Query("endTime") String endTime,
            // 工单状态
            @Query("state") String state,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );


    /**
     * Posts to the same path as appAddRepair but describes one device in separate fields
     * (equipmentCode, equipmentName, equipmentModel, repairDate, repairWay) instead of an
     * equipmentList and partsList. Only non-null fields reach the form, so the two methods send
     * different field sets to the same endpoint.
     */
    @FormUrlEncoded
    @POST("com/appAddRepair")
    Observable<BaseResult> addRepairOrder(
            // 维保单位编码
            @Field("customerUnitCode") String customerUnitCode,
            // 设备编号
            @Field("equipmentCode") String equipmentCode,
            // 设备名称
            @Field("equipmentName") String equipmentName,
            // 设备型号
            @Field("equipmentModel") String equipmentModel,
            // 维修日期
            @Field("repairDate") String repairDate,
            // 联系人
            @Field("contacts") String contacts,
            // 联系方式
            @Field("contactWay") String contactWay,
            // 故障图片
            @Field("problemPhoto") String problemPhoto,
            // 备注
            @Field("remarks") String remarks,
            // 描述
            @Field("describes") String describes,
            // 维修方式
            @Field("repairWay") String repairWay,
            @Field("org") String org
    );

    /**
     * Same path as appAddOverHaul, with one device given in separate fields. The device number is
     * sent as equipmentNo here, while addRepairOrder and addMountOrder send equipmentCode; the
     * wire name is fixed by the annotation. This call also carries overhaulDate and has no
     * forecast_time field.
     */
    @FormUrlEncoded
    @POST("com/appAddOverHaul")
    Observable<BaseResult> addOverhaulOrder(
            // 维保单位编码
            @Field("customerUnitCode") String customerUnitCode,
            // 设备编号
            @Field("equipmentNo") String equipmentNo,
            // 设备名称
            @Field("equipmentName") String equipmentName,
            // 设备型号
            @Field("equipmentModel") String equipmentModel,
            // 大修日期
            @Field("overhaulDate") String overhaulDate,
            // 联系人
            @Field("contacts") String contacts,
            // 联系方式
            @Field("contactWay") String contactWay,
            // 上传用户建议
            @Field("userAdvice") String userAdvice,
            // 备注
            @Field("remarks") String remarks,
            // 大修过程
            @Field("overhaul_process") String overhaul_process,
            // 大修图片
            @Field("overhaulPhoto") String overhaulPhoto
    );

    /**
     * Same path as appAddMount, with one device in separate fields plus mountDate. It has no photo
     * field and no forecast_time field.
     */
    @FormUrlEncoded
    @POST("com/appAddMount")
    Observable<BaseResult> addMountOrder(
            // 维保单位编码
            @Field("customerUnitCode") String customerUnitCode,
            // 设备编号
            @Field("equipmentCode") String equipmentCode,
            // 设备名称
            @Field("equipmentName") String equipmentName,
            // 设备型号
            @Field("equipmentModel") String equipmentModel,
            // 保养日期
            @Field("mountDate") String mountDate,
            // 联系人
            @Field("contacts") String contacts,
            // 联系方式
            @Field("contactWay") String contactWay,
            // 备注
            @Field("remarks") String remarks
    );
}
