/*
 * Loads one page of service records of a given type. getServiceRecord sends the type, the page
 * number and the page size as strings to ApiService.serviceList through the proxy created in
 * onCreate. It passes the resulting list of ServiceBean to recordListSuccess. Paging state is kept
 * by the caller, which supplies page and pageCount on each call.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.ServiceRecordContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.ServiceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRecordPresenter extends BasePresenter<ServiceRecordContract.View>
    implements ServiceRecordContract.Presenter{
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



    @Override
    public void getServiceRecord(String serviceType, String page, String pageCount) {
        // page and pageCount are passed through as strings with no parsing or range check, so the
        // caller decides the numbering and the page size.
        Map<String,String> map = new HashMap<>();
        map.put("serviceType",serviceType);
        map.put("page",page);
        map.put("pageCount",pageCount);
        apiService.serviceList(map)
                .compose(RxHelper.<List<ServiceBean>>handleResult())
                .subscribe(new RxObserver<List<ServiceBean>>() {
                    // Only doNext is overridden; on error the view gets no recordListSuccess and
                    // no fail call from this presenter, so a list waiting for more pages is not
                    // told the load stopped.
                    @Override
                    protected void doNext(List<ServiceBean> serviceBeans) {
                        getView().recordListSuccess(serviceBeans);
                    }

                });
    }
}
