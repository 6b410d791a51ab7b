/* Stand-in for the Hyphenate chat SDK (see EMClient): one page of a paged fetch. */
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {

    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    /** Where the next page starts; empty when there is none. */
    public String getCursor() {
        return cursor;
    }
}
