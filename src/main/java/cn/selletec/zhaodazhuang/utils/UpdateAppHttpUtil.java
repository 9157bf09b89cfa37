package cn.selletec.zhaodazhuang.utils;

import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * UpdateAppHttpUtil 版本更新请求使用，这里先空着
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * None of these methods sends a request or invokes its callback.
     */
    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {

    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {

    }

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {

    }
}
