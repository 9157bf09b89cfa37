/*
 * Single-method callback through which a screen hands its picked result of type T back to whoever
 * opened it.
 */
package cn.selletec.zhaodazhuang.nim.commom;

/**
 * 选点结果回调
 */
public interface ImLocationCallBack<T> {
    void callback(T t);
}
