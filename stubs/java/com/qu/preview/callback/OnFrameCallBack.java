/* Stand-in for the Aliyun short-video SDK's preview-frame callback type (com.qu.preview; no registry serves the SDK); the app implements none. */
package com.qu.preview.callback;

public interface OnFrameCallBack {
}
