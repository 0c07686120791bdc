/*
 * Serves as one shared entry point from the work order screens to the API service. Each public
 * method builds a request from the APIClient service, runs it through SchedulersTransformer and
 * then ErrorTransformer, and returns it for the caller to subscribe to. List calls take a page
 * number and send a page size of 10. getOrderInfo and updateOrderInfo choose the request from an
 * int order type, and uploadPhotos rewrites each image file before sending it.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.content.Context;
import android.graphics.Bitmap;

import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.SchedulersTransformer;

import io.ganguo.library.util.ImageUtils;
import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkOrderDataManager {
    /**
     * Page size for the list calls here; SendOrderFragment treats a page shorter than 10 as the
     * last page.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Taken once in the constructor, so every call goes through the same APIClient instance.
     */
    private APIClient apiClient;

    private WorkOrderDataManager() {
        apiClient = APIClient.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call and only once.
     */
    private static class Single {
        private static final WorkOrderDataManager manager = new WorkOrderDataManager();
    }

    public static WorkOrderDataManager getInstance() {
        return Single.manager;
    }

    /**
     * The return type is a raw Observable, so the compiler does not check a subscriber's element
     * type against what the service emits; the same holds for each method here.
     */
    public Observable getAllOrderList(int pageNum) {
        return apiClient.getApiService().getAllOrderList("all", pageNum, DEFAULT_PAGE_SIZE)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getRepairOrderList(int pageNum) {
        return apiClient.getApiService().getRepairOrderList(pageNum, DEFAULT_PAGE_SIZE)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getOverhaulOrderList(int pageNum) {
        return apiClient.getApiService().getOverhaulOrderList(pageNum, DEFAULT_PAGE_SIZE)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getMountOrderList(int pageNum) {
        return apiClient.getApiService().getMountOrderList(pageNum, DEFAULT_PAGE_SIZE)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getCustomerList(int page) {
        return apiClient.getApiService().getCustomer(page, DEFAULT_PAGE_SIZE)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    /**
     * All twelve values are forwarded in the same order, so callers must pass them in the order
     * the service method expects.
     */
    public Observable addRepairOrder(String cusUnitId, String cusUnitName, String eqmCode, String eqmModelId, String eqpName, String userId, String connectNo, String createDate, String orderType, String paymentFlag, String parentId, String symptomDescription) {
        return apiClient.getApiService().addRepairOrder(cusUnitId, cusUnitName, eqmCode, eqmModelId, eqpName, userId, connectNo, createDate, orderType, paymentFlag, parentId, symptomDescription)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    /**
     * addOverhaulOrder and addMountOrder share their first eight parameters in the same order; the
     * overhaul request adds paymentFlag, confirmDate and expectedDate.
     */
    public Observable addOverhaulOrder(String installationAdress, String cusUnitId, String cusUnitName, String state, String userId, String connectNo, String createDate, String orderType, String paymentFlag, String confirmDate, String expectedDate) {
        return apiClient.getApiService().addOverhaulOrder(installationAdress, cusUnitId, cusUnitName, state, userId, connectNo, createDate, orderType, paymentFlag, confirmDate, expectedDate)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable addMountOrder(String installationAdress, String cusUnitId, String cusUnitName, String state, String userId, String connectNo, String createDate, String orderType) {
        return apiClient.getApiService().addMountOrder(installationAdress, cusUnitId, cusUnitName, state, userId, connectNo, createDate, orderType)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getOrderInfo(int orderType, int fid) {
        // Type 0 loads a repair order, 1 an overhaul, 2 a mount, 3 a deliver and 4 a XunZhen
        // order; any other value, such as -1 or 5, falls back to the repair lookup.
        switch (orderType) {
            case 0:
                return getRepairByFid(fid);
            case 1:
                return getOverhaulByFid(fid);
            case 2:
                return getMountByFid(fid);
            case 3:
                return getDeliverByFid(fid);
            case 4:
                return getXunZhenByFid(fid);
            default:
                return getRepairByFid(fid);
        }
    }

    public Observable updateOrderInfo(int orderType, int fid, String content,
                                      String startTime, String endTime) {
        // Types 1 to 4 map as in getOrderInfo, but 0 and every other value go to updateOverhaul;
        // repair orders are updated through updateRepareOrderInfo instead. Mount and deliver
        // updates do not use startTime.
        switch (orderType) {
            case 1:
                return updateOverhaul(fid, content, startTime, endTime);
            case 2:
                return updateMount(fid, content, endTime);
            case 3:
                // updateDeliver receives content as its deliverPhoto argument and endTime as its
                // equipmentList argument.
                return updateDeliver(fid, content, endTime);
            case 4:
                return updateXunZhen(fid, content, startTime, endTime);
            default:
                return updateOverhaul(fid, content, startTime, endTime);
        }
    }

    private Observable updateXunZhen(int fid, String content, String startDate, String endDate) {
        return apiClient.getApiService().appUpdateXunZheng(fid, content, startDate, endDate)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    /**
     * Public entry for repair updates that forwards all eight values unchanged to updateRepair.
     */
    public Observable updateRepareOrderInfo(int fid, String zXTeamLeader, String getPartlist, String repairEnd, String repairStart, String subTime, String symptomDescription, String symptomDescriptionDetails) {
        return updateRepair(fid, zXTeamLeader, getPartlist, repairEnd, repairStart, subTime, symptomDescription, symptomDescriptionDetails);
    }

    private Observable getOverhaulByFid(int fid) {
        return apiClient.getApiService().getOverhaulByFid(fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable getRepairByFid(int fid) {
        return apiClient.getApiService().getRepairByFid(fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable getXunZhenByFid(int fid) {
        return apiClient.getApiService().getXunZhengByFid(fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable getDeliverByFid(int fid) {
        return apiClient.getApiService().appGetDeliverByFid(fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable getMountByFid(int fid) {
        return apiClient.getApiService().getMountByFid(fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable updateOverhaul(int fid, String content, String startDate, String endDate) {
        return apiClient.getApiService().updateOverhaul(fid, content, startDate, endDate)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable updateRepair(int fid, String zXTeamLeader, String getPartlist, String repairEnd, String repairStart, String subTime, String symptomDescription, String symptomDescriptionDetails) {
        return apiClient.getApiService().updateRepair(fid, zXTeamLeader, getPartlist, repairEnd, repairStart, subTime, symptomDescription, symptomDescriptionDetails)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable updateMount(int fid, String content, String date) {
        return apiClient.getApiService().updateMount(fid, content, date)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    private Observable updateDeliver(int fid, String deliverPhoto, String equipmentList) {
        return apiClient.getApiService().updateDeliver(fid, deliverPhoto, equipmentList)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    /**
     * 上传图片
     */
    public Observable uploadPhotos(Context mContext, List<String> imageFiles) {
        // Each path is loaded as a scaled bitmap and written back over the same file as a JPEG at
        // quality 100, so the caller's file is replaced before it is uploaded.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : imageFiles) {
            Bitmap bitmap = ImageUtils.getZoomBitmap(path, 500);
            // A path that yields no bitmap is skipped and adds no part.
            if (bitmap != null) {
                File file = new File(path);
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write error the finally block still closes the stream before continue
                    // moves on, and that file adds no part.
                    continue;
                } finally {
                    // The stream is closed here even after the close in the try block; an
                    // IOException from this second close is ignored.
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // MultipartBody.FORM, the multipart/form-data type, is used as the media type of
                // the file body.
                RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
                // Every part uses the form field name photos together with the file's own name.
                parts.add(MultipartBody.Part.createFormData("photos", file.getName(), fileBody));
            }
        }
        return apiClient.getApiService().uploadPhotos(parts)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }


    public Observable getRepairReason() {
        return apiClient.getApiService().getRepairReason()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getEquipmentNameAPP(String query) {
        return apiClient.getApiService().getEquipmentNameAPP(query).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getEquipmentModel(String model) {
        return apiClient.getApiService().getEquipmentModel(model).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getSearchCustomer(String query,int page) {
        // The page size here is the literal 10, the same value as DEFAULT_PAGE_SIZE.
        return apiClient.getApiService().getSearchCustomer(query,page,10).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getStatus() {
        // "WS" is always sent as the fixed argument, so this method takes no input.
        return apiClient.getApiService().getStatus("WS").compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    public Observable getSendOrderList(int pageNumber){
        // getNetworkData in SendOrderFragment uses this call and treats a result shorter than 10
        // as the last page.
        return apiClient.getApiService().getSendOrderList(pageNumber, DEFAULT_PAGE_SIZE).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }

    /**
     * Paged like the other list calls, with currentPage as the page number and a page size of 10.
     */
    public Observable getXunZhenOrderList(int currentPage) {
        return apiClient.getApiService().getXunZhenOrderList(currentPage, DEFAULT_PAGE_SIZE).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>());
    }
}
