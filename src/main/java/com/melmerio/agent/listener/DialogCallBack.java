/*
 * One callback that receives a string together with the Dialog it concerns.
 */
package com.melmerio.agent.listener;

import android.app.Dialog;

public interface DialogCallBack {
    void callBack(String intput, Dialog dialog);
}
