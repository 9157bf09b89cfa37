package cn.selletec.zhaodazhuang.core;

/**
 * MVP 中 View 的基础接口
 */
public interface IBaseView {
    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);
}
