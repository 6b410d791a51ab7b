/*
 * Stand-in for EaseUI's @-mention helper (see EaseUI): "@name" (at the start or after a space) mentions a user,
 * "@all" everyone.
 */
package com.hyphenate.easeui.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EaseAtMessageHelper {

    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private static final Pattern AT = Pattern.compile("(?:^|\\s)@(\\S+)");
    private static final String ALL = "all";

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** No list of groups that mention the user is kept (nothing reads one), so there is nothing to remove. */
    public void removeAtMeGroup(String groupId) {
    }

    /** Whether the text mentions anyone, "@all" included. */
    public boolean containsAtUsername(String content) {
        return AT.matcher(content == null ? "" : content).find();
    }

    public boolean containsAtAll(String content) {
        Matcher m = AT.matcher(content == null ? "" : content);
        while (m.find()) {
            if (ALL.equalsIgnoreCase(m.group(1))) {
                return true;
            }
        }
        return false;
    }

    /** The names mentioned, in order, without duplicates and without "all". */
    public List<String> getAtMessageUsernames(String content) {
        List<String> names = new ArrayList<>();
        Matcher m = AT.matcher(content == null ? "" : content);
        while (m.find()) {
            String name = m.group(1);
            if (!ALL.equalsIgnoreCase(name) && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        JSONArray array = new JSONArray();
        for (String name : atList) {
            array.put(name);
        }
        return array;
    }
}
