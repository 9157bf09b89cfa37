/*
 * Wraps an API response as a string status code, a message and a typed payload.
 */
package cn.selletec.zhaodazhuang.http;

import java.io.Serializable;

/**
 * 所有返回数据的基类
 */

public class BaseModel<T> implements Serializable{

    /**
     * 状态码
     */
    private String code;

    /**
     * 消息
     */
    private String message;

    /**
     * 返回的对象
     */
    private T data;

    public boolean isSuccess() {
        return code.equals("200");
    }

    public String getErrorCode() {
        return code;
    }

    /**
     * Checks only the payload, so a successful code can still come with null data.
     */
    public boolean isDataNull() {
        return data == null;
    }


    public String getMessage() {

        return message;
    }

    public T getData() {

        return data;
    }
    public BaseModel(T data) {
        this.data = data;
    }

    /**
     * Returns the same raw code as getErrorCode.
     */
    public String getStatus() {
        return code;
    }
}
