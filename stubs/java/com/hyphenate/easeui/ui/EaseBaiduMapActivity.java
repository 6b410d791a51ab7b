/* Stand-in for EaseUI's location picker (it needs the Baidu map, which cannot run here): returns RESULT_CANCELED. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;

public class EaseBaiduMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
