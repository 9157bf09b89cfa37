/*
 * Backs the form where a user fills in or edits a service request. Every request method builds a
 * string map of form parameters and calls one ApiService endpoint through the proxy made in
 * onCreate. Each reply goes through RxHelper.handleResult, and a matching view callback is fired.
 * Lookup calls load data the form needs: an existing request, the service types for a product,
 * goods type info and industry lists. addService and editService submit the form, and fileUpload
 * sends an attachment whose returned UploadBean can feed the fileUrl and fileName fields. The
 * presenter holds no state besides apiService, so calls may come in any order once onCreate has
 * run.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.selletec.zhaodazhuang.contract.ServiceMyNeedContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.GoodTypeBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.ServiceAndGoodTypeBean;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.model.ServiceNeedBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Function : 我的需求填写
 */
public class ServiceMyNeedPresenter extends BasePresenter<ServiceMyNeedContract.View>
        implements ServiceMyNeedContract.Presenter{
    /**
     * Set only in onCreate; every request method dereferences it, so none may run before onCreate.
     */
    private ApiService apiService;
    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    @Override
    protected void saveInstanceState(Bundle outState) {

    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy() {

    }

    /**
     * 获取服务详细信息的数据填充数据
     * @param serviceId
     */
    @Override
    public void getServiceInfo(String serviceId) {
        // The reply fills the form for editing an existing request; it pairs with editService,
        // which saves the changes.
        Map<String,String> map = new HashMap<>();
        map.put("serviceId",serviceId);
        apiService.editServe(map)
                .compose(RxHelper.<ServiceNeedBean>handleResult())
                .subscribe(new RxObserver<ServiceNeedBean>() {
                    // Only doNext is overridden, so an error in this call reaches no fail callback
                    // on the view from this presenter.
                    @Override
                    protected void doNext(ServiceNeedBean serviceNeedBean) {
                        getView().serviceInfoSUccess(serviceNeedBean);
                    }
                });
    }
    /**
     * 获取商品对应服务类型信息
     */
    @Override
    public void getGoodType(String goodsId, String serviceType) {
        // Both keys are always sent; the result goes to goodTypeSuccess and, with no doError
        // override, errors produce no view callback here.
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("serviceType",serviceType);
        apiService.addPageMsg(map)
                .compose(RxHelper.<GoodTypeBean>handleResult())
                .subscribe(new RxObserver<GoodTypeBean>() {
                    @Override
                    protected void doNext(GoodTypeBean goodTypeBean) {
                        getView().goodTypeSuccess(goodTypeBean);
                    }
                });
    }

    /**
     * 通过商品Id找到可以提供的服务类型
     * @param goodsId
     * @param ordersId
     */
    @Override
    public void getServiceType(String goodsId, String ordersId) {
        // Unlike the two lookups above, this one also overrides doError, so the view can react
        // when the type list cannot be loaded.
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("ordersId",ordersId);
        apiService.findServiceTypeByGoodsId(map)
                .compose(RxHelper.<List<ServiceAndGoodTypeBean>>handleResult())
                .subscribe(new RxObserver<List<ServiceAndGoodTypeBean>>() {
                    @Override
                    protected void doNext(List<ServiceAndGoodTypeBean> serviceAndGoodTypeBeans) {
                        getView().serviceTypeSuccess(serviceAndGoodTypeBeans);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    /**
     * 获取行业类型
     * @param code
     */
    @Override
    public void industryList(String code) {
        // The industry list is sent to the general success callback, which this view also uses for
        // the ServiceBean from addService, so the view must tell the two apart by argument type.
        Map<String,String> map = new HashMap<>();
        map.put("code",code);
        apiService.industryList(map)
                .compose(RxHelper.<List<IndustryListBean>>handleResult())
                .subscribe(new RxObserver<List<IndustryListBean>>() {
                    @Override
                    protected void doNext(List<IndustryListBean> industryListBeans) {
                        getView().success(industryListBeans);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    /**
     * Creates a new request. ordersId, goodsId and serviceType are always sent; each other field
     * is added only when TextUtils.isEmpty is false. For example, title "" and content "abc"
     * produce a map holding ordersId, goodsId, serviceType and content, with title left out
     * entirely rather than sent blank.
     */
    @Override
    public void addService(String ordersId,String goodsId, String serviceType, String title, String content, String contacts, String contactsPhone,
                           String address,String receiveCompany, String fileUrl, String fileName, String isSecret,String doorType, String serviceTime) {
        Map<String,String> map = new HashMap<>();
        map.put("ordersId",ordersId);
        map.put("goodsId",goodsId);
        map.put("serviceType",serviceType);
        if (!TextUtils.isEmpty(title)) {
            map.put("title",title);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content",content);
        }
        if (!TextUtils.isEmpty(contacts)) {
            map.put("contacts",contacts);
        }
        if (!TextUtils.isEmpty(contactsPhone)) {
            map.put("contactsPhone",contactsPhone);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address",address);
        }
        if (!TextUtils.isEmpty(receiveCompany)) {
            map.put("receiveCompany",receiveCompany);
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            map.put("fileUrl",fileUrl);
        }
        if (!TextUtils.isEmpty(fileName)) {
            map.put("fileName",fileName);
        }
        if (!TextUtils.isEmpty(isSecret)) {
            map.put("isSecret",isSecret);
        }
        if (!TextUtils.isEmpty(doorType)) {
            map.put("doorType",doorType);
        }
        if (!TextUtils.isEmpty(serviceTime)) {
            map.put("serviceTime",serviceTime);
        }

        // The loading indicator is shown only after the map is built, and both doNext and doError
        // hide it, so it cannot stay on screen after the reply.
        getView().showLoading("");
        apiService.addService(map)
                .compose(RxHelper.<ServiceBean>handleResult())
                .subscribe(new RxObserver<ServiceBean>() {
                    @Override
                    protected void doNext(ServiceBean serviceBeans) {
                        // Here success runs before hideLoading; editService below hides first,
                        // then reports.
                        getView().success(serviceBeans);
                        getView().hideLoading();
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Saves changes to an existing request keyed by id. Only id and serviceType are always sent;
     * the other fields follow the same empty-skip rule as addService. A field cleared to "" is
     * therefore left out of the request instead of being sent as blank.
     */
    @Override
    public void editService(String serviceType,String id, String title, String content, String contacts, String contactsPhone,String receiveCompany, String address, String doorType, String serviceTime, String fileUrl, String fileName, String isSecret) {
        // Unlike addService, the loading indicator is shown before the map is built.
        getView().showLoading("");
        Map<String ,String> map = new HashMap<>();
        map.put("id",id);
        map.put("serviceType",serviceType);
        if (!TextUtils.isEmpty(title)) {
            map.put("title",title);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content",content);
        }
        if (!TextUtils.isEmpty(contacts)) {
            map.put("contacts",contacts);
        }
        if (!TextUtils.isEmpty(contactsPhone)) {
            map.put("contactsPhone",contactsPhone);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address",address);
        }
        if (!TextUtils.isEmpty(receiveCompany)) {
            map.put("receiveCompany",receiveCompany);
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            map.put("fileUrl",fileUrl);
        }
        if (!TextUtils.isEmpty(fileName)) {
            map.put("fileName",fileName);
        }
        if (!TextUtils.isEmpty(doorType)) {
            map.put("doorType",doorType);
        }
        if (!TextUtils.isEmpty(serviceTime)) {
            map.put("serviceTime",serviceTime);
        }
        if (!TextUtils.isEmpty(isSecret)) {
            map.put("isSecret",isSecret);
        }
        apiService.editServeSave(map)
                .compose(RxHelper.<ServiceNeedBean>handleResult())
                .subscribe(new RxObserver<ServiceNeedBean>() {
                    @Override
                    protected void doNext(ServiceNeedBean serviceNeedBean) {
                        // Hiding before the callback means the view can show a new dialog or leave
                        // the screen without the indicator still on top.
                        getView().hideLoading();
                        getView().editInfoSUccess(serviceNeedBean);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().hideLoading();
                        getView().fail(msg, status);
                    }
                });
    }

    @Override
    public void fileUpload(File file) {
        // The file is sent as raw bytes under the multipart form field "file", with its own name
        // as the upload file name; nothing is shown as loading during the upload.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),body);
        apiService.upload(part)
                .compose(RxHelper.<UploadBean>handleResult())
                .subscribe(new RxObserver<UploadBean>() {
                    @Override
                    protected void doNext(UploadBean uploadBean) {
                        // The UploadBean is handed back to the view as is; the caller is expected
                        // to pass its URL and name into addService or editService.
                        getView().uploadSuccess(uploadBean);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }



}
