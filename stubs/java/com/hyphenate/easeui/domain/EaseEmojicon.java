/* Stand-in for EaseUI's emoji (see EaseUI): a big expression's name and id. */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    private String name;
    private String identityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
