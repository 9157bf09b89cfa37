/*
 * Backs the invoice screen by uploading an image file, submitting invoice details and loading the
 * saved invoice, and it reports each result through the contract's View. The ApiService object
 * assigned in onCreate is the only shared state, so onCreate must run before any request method.
 * Until then the field is null. fileUpload and getInvoice run through RxHelper.handleResult and
 * hand decoded beans to the view. addInvoice instead subscribes to the raw BaseModel, chooses its
 * own threads and checks the status string itself.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.InVoiceDataContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.InvoiceBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InVoiceDataPresenter extends BasePresenter<InVoiceDataContract.View> implements InVoiceDataContract.Presenter {

    /**
     * Service object obtained from Retrofit2Request; null until onCreate assigns it.
     */
    private ApiService apiService;

    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    /**
     * The remaining lifecycle hooks are empty, since the presenter keeps nothing but apiService to
     * set up, save or release.
     */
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
    protected void saveInstanceState(Bundle outState) {

    }

    @Override
    public void fileUpload(File file) {
        // The file is sent as raw bytes typed application/octet-stream inside a form part named
        // "file" that keeps the file's own name, so a file a.jpg goes up as field "file" with
        // filename a.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        apiService.upload(body)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<UploadBean>() {
                    @Override
                    protected void doNext(UploadBean data) {
                        getView().uploadSuccess(data);
                    }

                    @Override
                    protected void doError(String message, String code) {
                        getView().fail(message, code);
                    }
                });
    }

    @Override
    public void addInvoice(String ticketNumber, String registrationNumber, String bankName,
                           String account, String address, String phone, String picUrl,String organizationUrl,String taxUrl) {
        // The first seven keys are always sent, even when a value is null or empty. The two
        // optional URLs are added only when TextUtils.isEmpty is false, so null and "" both leave
        // the key out of the request.
        HashMap<String, String> map = new HashMap<>();
        map.put("ticketNumber", ticketNumber);
        map.put("registrationNumber", registrationNumber);
        map.put("bankName", bankName);
        map.put("account", account);
        map.put("address", address);
        map.put("phone", phone);
        map.put("picUrl", picUrl);
        if (!TextUtils.isEmpty(organizationUrl))
            map.put("organizationUrl",organizationUrl);
        if (!TextUtils.isEmpty(taxUrl))
            map.put("taxUrl",taxUrl);

        // The request runs on the io scheduler and callbacks come back on the Android main thread,
        // which lets doNext and doError touch the view directly.
        apiService.addInvoice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String message, String code) {
                        getView().fail(message, code);
                    }

                    @Override
                    protected void doNext(BaseModel data) {
                        // Status "200" means success, and status "99" is dropped without calling
                        // the view. Any other status goes to fail as (message, status), which is
                        // the same order as doError's (message, code).
                        if (data != null && data.getStatus().equals("200")) {
                            getView().success(data.getMessage());
                        } else if (!Constant.LOGOUT.equals(data.getStatus())) {
                            getView().fail(data.getMessage(), data.getStatus());
                        }
                    }
                });

    }

    @Override
    public void getInvoice() {
        // Only doNext is overridden, so a failed load reaches no view method from this presenter;
        // any error handling is whatever RxObserver itself does.
        apiService.getInvoiceInfo()
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<InvoiceBean>() {
                    @Override
                    protected void doNext(InvoiceBean data) {
                        getView().success(data);
                    }
                });
    }
}
