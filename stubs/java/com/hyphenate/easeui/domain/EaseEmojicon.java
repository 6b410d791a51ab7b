/* Stand-in for EaseUI's emoji (see EaseUI): a big expression's name and id. */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    private String name;
    private String identityCode;

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
