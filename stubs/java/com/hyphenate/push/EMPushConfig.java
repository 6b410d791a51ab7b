/* Stand-in for the Hyphenate chat SDK's push settings (see EMClient): records which push channels are on. */
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    private final boolean hwPush;

    private EMPushConfig(boolean hwPush) {
        this.hwPush = hwPush;
    }

    public static class Builder {
        private boolean hwPush;

        public Builder(Context context) {
        }

        public Builder enableHWPush() {
            hwPush = true;
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(hwPush);
        }
    }
}
