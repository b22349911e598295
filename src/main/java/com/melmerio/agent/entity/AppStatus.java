/*
 * Constants naming app lifecycle states; the values are Strings, so compare them with equals
 * rather than identity.
 */
package com.melmerio.agent.entity;

public interface AppStatus {
    /**
     * 将要登录
     */
    String WILL_LOGIN = "login";
    /**
     * 将要进入前台
     */
    String WILL_ENTER_FORE = "will_enter_fore";
    /**
     * 已经进入后台
     */
    String DID_ENTER_BACK = "did_enter_back";
    /**
     * 将要退出
     */
    String WILL_TERMINATE = "will_terminate";
}
