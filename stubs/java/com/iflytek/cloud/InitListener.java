/* Stand-in for the iFlytek MSC engine-ready callback. */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
