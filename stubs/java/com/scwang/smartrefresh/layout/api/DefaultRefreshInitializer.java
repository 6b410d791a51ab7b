/* Stand-in for SmartRefreshLayout's global initializer (see SmartRefreshLayout). */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
