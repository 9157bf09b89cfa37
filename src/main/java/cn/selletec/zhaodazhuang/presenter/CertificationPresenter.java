/*
 * Runs the requests behind a certification form: it uploads an image file, loads province/city and
 * industry lists, checks whether a company name or a tax number already exists, and submits the
 * identity record. Each result goes to a matching View callback. apiService is assigned in
 * onCreate and used by every request method, so onCreate must run before any request. Most
 * requests pass through RxHelper.handleResult and hand the unwrapped payload to the View or call
 * fail(msg, status). identity instead sets io and main-thread schedulers itself and reads the
 * status of the raw BaseModel. The other lifecycle overrides do nothing.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.CertificationContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.IsExitBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificationPresenter extends BasePresenter<CertificationContract.View> implements CertificationContract.Presenter {

    /**
     * Retrofit service proxy, null until onCreate assigns it; every request method below calls
     * through it.
     */
    private ApiService apiService;

    @Override
    protected void onCreate() {
        // Created once per presenter from the shared Retrofit2Request instance.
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

    @Override
    public void fileUpload(File file) {

        // The file's bytes are sent with the generic octet-stream media type, whatever the file
        // actually contains.
        RequestBody imgFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The server receives the part under the form field "file", with the local file name as
        // its filename.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), imgFile);

        apiService.upload(imgPart)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UploadBean>() {
                    @Override
                    protected void doNext(UploadBean json) {
                        getView().uploadSuccess(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }

    @Override
    public void getProvinceCity(String pid, String type) {
        // Both keys are put even when a value is null, because HashMap accepts null values.
        HashMap<String,String> map = new HashMap<>();
        map.put("pid",pid);
        map.put("type",type);
        apiService.searchProviceCity(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<ProviceCityBean>>() {
                    @Override
                    protected void doNext(List<ProviceCityBean> json) {
                        getView().getProvinceCityRes(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    @Override
    public void companyNameisExist(String companyName) {
        HashMap<String,String> map = new HashMap<>();
        map.put("companyName",companyName);
        apiService.companyNameisExist(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<IsExitBean>() {
                    @Override
                    protected void doNext(IsExitBean json) {
                        getView().checkCompany(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }

    @Override
    public void taxNumberIsExist(String taxNumber) {
        HashMap<String,String> map = new HashMap<>();
        map.put("taxNumber",taxNumber);
        apiService.taxNumberIsExist(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<IsExitBean>() {
                    @Override
                    protected void doNext(IsExitBean json) {
                        getView().checkTaxNumber(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    /**
     * code is sent under the key "code" and type under the key "type", so swapping the
     * arguments changes which field the server sees.
     */
    @Override
    public void industryList(String code, String type) {
        HashMap<String,String> map = new HashMap<>();
        map.put("code",code);
        map.put("type",type);
        apiService.industryList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<IndustryListBean>>() {
                    @Override
                    protected void doNext(List<IndustryListBean> json) {
                        getView().success(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    @Override
    public void identity(String clientId, String companyName, String dutyParagraph, String provinceId, String cityId, String address, String identity, String userName, String imgUrl, String industry, String registeredCapital,String type,String actType) {
        HashMap<String,String> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(clientId)){
            map.put("clientId", clientId);
        }
        map.put("companyName", companyName);
        map.put("dutyParagraph", dutyParagraph);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("address", address);
        if (!TextUtils.isEmpty(identity)){
            map.put("identity", identity);
        }
        map.put("userName", userName);
        if (!TextUtils.isEmpty(imgUrl)){
            map.put("imgUrl", imgUrl);
        }
        if (!TextUtils.isEmpty(registeredCapital)){
            map.put("registeredCapital", registeredCapital);
        }
        if (!TextUtils.isEmpty(industry)){
            map.put("industry", industry);
        }
        map.put("type",type);
        map.put("actType",actType);
        // Loading is shown before subscribing and is hidden in both doNext and doError, so the
        // View is not left in a loading state.
        getView().showLoading("");
        // Unlike the other requests here, this call skips RxHelper.handleResult and chooses its
        // own threads. The request runs on io and the callbacks run on the main thread, where the
        // View is touched.
        apiService.identity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg,status);
                        getView().hideLoading();
                    }


                    @Override
                    protected void doNext(BaseModel baseModel) {
                        getView().hideLoading();
                        // Success requires a status of exactly "200". A status such as "500" goes
                        // to fail with the server's message. A status equal to Constant.LOGOUT
                        // produces no View callback from this method.
                        if (baseModel != null && baseModel.getStatus().equals("200")){
                            getView().identitySuccess(baseModel.getMessage());
                        }else {
                            if (!Constant.LOGOUT.equals(baseModel.getStatus())){
                                getView().fail(baseModel.getMessage(),baseModel.getStatus());
                            }

                        }
                    }
                });

    }


}
