/*
 * Loads and submits a company's account and certification data for one view: company and identity
 * info, province and city lists, industry lists, a file upload and the certification form. Each
 * method builds its request from its arguments, calls ApiService and routes the result to a
 * matching view callback. Failures go to fail(message, code). Most chains compose
 * RxHelper.handleResult; identity instead sets its own threads and reads the status of the raw
 * BaseModel. apiService is assigned in onCreate, so every request method relies on that having
 * run.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.AccountInfoContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.CompanyInfoBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountInfoPresenter extends BasePresenter<AccountInfoContract.View> implements AccountInfoContract.Presenter {


    private ApiService apiService;
    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }
    @Override
    public void getEnterpriseInfo(){
        // Both this method and industryList report to view.success: here with a CompanyInfoBean,
        // there with a list of IndustryListBean.
        apiService.info().compose(RxHelper.handleResult()).subscribe(new RxObserver<CompanyInfoBean>() {
            @Override
            protected void doNext(CompanyInfoBean companyInfoBean) {
                getView().success(companyInfoBean);
            }

            @Override
            protected void doError(String message, String code) {
                getView().fail(message, code);
            }
        });
    }

    @Override
    public void getUserInfo() {
        // The identityInfo response is read as a RegiestBean and handed to infoSuccess rather than
        // success.
        apiService.identityInfo().compose(RxHelper.handleResult()).subscribe(new RxObserver<RegiestBean>() {
            @Override
            protected void doNext(RegiestBean regiestBean) {
                getView().infoSuccess(regiestBean);
            }

            @Override
            protected void doError(String message, String code) {
                getView().fail(message, code);
            }
        });
    }

    /***
     * 完善认证信息
     * @param companyName 公司名称
     * @param dutyParagraph  税号
     * @param provinceId 省id
     * @param cityId 市id
     * @param address 地址
     * @param identity 1 海外用户 2 贸易公司  3 工厂
     * @param userName 联系人
     * @param imgUrl 图片路径
     * @param industry 行业code
     * @param registeredCapital 注册资金1 3000元以下(代表至多3000元) 2 3000元-5000元 3 5000元-8000元  4 万8000元以上,5 不详
     * @param type 0个人 1企业
     * @param actType "0立即认证 1修改信息 2认证跳过完成"
     */
    @Override
    public void identity(String companyName, String dutyParagraph, String provinceId,
                         String cityId, String address, String identity, String userName,
                         String imgUrl, String industry, String registeredCapital,String type,String actType) {
        // Loading is shown before the request, and both doNext and doError hide it again.
        getView().showLoading("");
        // All twelve arguments go into the map unchanged, each under its own parameter name.
        HashMap<String,String> map = new HashMap<>();
        map.put("companyName",companyName);
        map.put("dutyParagraph",dutyParagraph);
        map.put("provinceId",provinceId);
        map.put("cityId",cityId);
        map.put("address",address);
        map.put("identity",identity);
        map.put("userName",userName);
        map.put("imgUrl",imgUrl);
        map.put("industry",industry);
        map.put("registeredCapital",registeredCapital);
        map.put("type",type);
        map.put("actType",actType);
        // Unlike the other requests, this chain does not compose RxHelper.handleResult. It
        // subscribes on the io scheduler and observes on the main thread itself, and it receives
        // the whole BaseModel.
        apiService.identity(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<BaseModel>() {
            @Override
            protected void doError(String message, String code) {
                getView().hideLoading();
                getView().fail(message, code);
            }

            @Override
            protected void doNext(BaseModel baseModel) {
                getView().hideLoading();
                // Status "200" sends the server message to identitySuccess. A status equal to
                // Constant.LOGOUT triggers no view call after hideLoading. Any other status goes
                // to fail with message and status; for example, status "500" gives fail(message,
                // "500").
                if(baseModel!=null&&baseModel.getStatus().equals("200")){
                    getView().identitySuccess(baseModel.getMessage());
                }else {
                    if(!Constant.LOGOUT.equals(baseModel.getStatus())){
                        getView().fail(baseModel.getMessage(),baseModel.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Wraps the file as a multipart form part named "file", keeping its file name and sending the
     * bytes as application/octet-stream; the resulting UploadBean goes to uploadSuccess.
     */
    @Override
    public void fileUpload(File file) {
        //文件请求体
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        //包装请求体
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        apiService.upload(body).compose(RxHelper.handleResult()).subscribe(new RxObserver<UploadBean>() {
            @Override
            protected void doNext(UploadBean uploadBean) {
                getView().uploadSuccess(uploadBean);
            }

            @Override
            protected void doError(String message, String code) {
                getView().fail(message, code);
            }
        });
    }

    @Override
    public void getProvinceCity(String pid, String type) {
        // pid and type are sent unchanged, and the returned list of ProviceCityBean is passed to
        // getProvinceCityRes.
        HashMap<String,String> map = new HashMap<>();
        map.put("pid",pid);
        map.put("type",type);
        apiService.searchProviceCity(map).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<ProviceCityBean>>() {
            @Override
            protected void doNext(List<ProviceCityBean> cityList) {
                getView().getProvinceCityRes(cityList);
            }

            @Override
            protected void doError(String message, String code) {
                getView().fail(message, code);
            }
        });
    }

    @Override
    public void industryList(String code) {
        HashMap<String,String> map = new HashMap<>();
        map.put("code",code);
        apiService.industryList(map).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<IndustryListBean>>() {
            @Override
            protected void doNext(List<IndustryListBean> industryListBeans) {
                getView().success(industryListBeans);
            }

            @Override
            protected void doError(String message, String code) {
                getView().fail(message, code);
            }
        });
    }

    /**
     * The lifecycle hooks below are empty; the presenter keeps no state besides apiService.
     */
    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStart() {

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
}
