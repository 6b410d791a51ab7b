/* Stand-in for the iFlytek MSC result codes the app checks. */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
