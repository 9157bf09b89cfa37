package cn.selletec.zhaodazhuang.utils;

import android.text.TextUtils;

import cn.selletec.zhaodazhuang.commom.DatasStore;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 搜索历史：JSON 数组存在 DatasStore，最新的在前，不重复
 */
public class SearchHistoryUtils {

    public static List<String> getHistory() {
        return JSON.parseArray(DatasStore.getSearchHistory(), String.class);
    }

    /**
     * An empty key is not kept; a repeated key moves to the front.
     */
    public static void addHistory(String key) {
        if (TextUtils.isEmpty(key)) return;
        List<String> history = getHistory();
        history.remove(key);
        history.add(0, key);
        DatasStore.saveSearchHistory(JSON.toJSONString(history));
    }
}
