/*
 * Pins the text helpers' rules through their results: trimming and sorting names, display-width
 * cuts, GBK byte cuts, blank checks, tag stripping, control-character display and serialisation
 * round trips.
 */
package com.baidu.android.utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextUtilsTest {

    @Test
    public void aCallerTidiesSortsAndShortensNames() {
        // Drops the spaces at both ends of each name but keeps the inner text as is.
        String[] names = TextUtils.trim(new String[]{" bob", "Alice ", "  carol  "});
        assertEquals(Arrays.asList("Alice", "bob", "carol"), TextUtils.sortIgnoreCase(new ArrayList<>(Arrays.asList(names))));
        // Case-sensitive sort puts "Alice" first because 'A' sorts before every lower-case letter.
        assertEquals("Alice", TextUtils.sort(names)[0]);
        // Each Chinese character takes 2 of the 10 width units: four of them use 8, "Al" uses the
        // last 2.
        assertEquals("跑步达人Al", TextUtils.getSubStr("跑步达人Alice", 10));
        assertEquals("Cancel", new TextUtils().getStringByResid(android.R.string.cancel));
    }

    @Test
    public void wideCharsCountDouble() {
        // 我的 uses 4 units and ABCD the other 4, so E and F are dropped.
        assertEquals("我的ABCD", TextUtils.getSubStr("我的ABCDE", 8));
        assertEquals("我的ABCD", TextUtils.getSubStr("我的ABCDEF", 8));
        // AB uses 2 of 3 units and 我 would need 2 more, so it is left out rather than split.
        assertEquals("AB", TextUtils.getSubStr("AB我", 3));
        assertEquals("AB我", TextUtils.getSubStr("AB我", 4));
        // A limit of 0 gives the empty string.
        assertEquals("", TextUtils.getSubStr("A", 0));
        // The expected 2.0 is half of the 4 width units getSubStr counts for the same text (a 1, b
        // 1, 中 2); null counts as 0.
        assertEquals(2.0f, TextUtils.getCharNum("ab中"), 0f);
        assertEquals(0f, TextUtils.getCharNum(null), 0f);
        assertTrue(TextUtils.hasChinese("run跑"));
        // A full-width comma does not count as Chinese.
        assertFalse(TextUtils.hasChinese("run，"));
    }

    @Test
    public void gbkCutNeverSplitsAChineseChar() {
        // The limit is in GBK bytes, two per Chinese character: 6 bytes hold 中文字, and "..." marks
        // the cut.
        assertEquals("中文字...", TextUtils.subString("中文字符串", 6));
        // 中 uses 2 of 3 bytes and 文 would need 2 more, so the cut stops before it.
        assertEquals("中...", TextUtils.subString("中文字", 3));
        assertEquals("AB...", TextUtils.subString("AB中", 3));
        // Text that fits gets no "...", and null gives "".
        assertEquals("中", TextUtils.subString("中", 5));
        assertEquals("", TextUtils.subString(null, 5));
    }

    @Test
    public void naturalOrderIsCodeUnitOrderAndIgnoreCaseKeepsEqualsInPlace() {
        NaturalOrderComparator natural = new NaturalOrderComparator();
        // Comparison is by char code: 'B' (66) comes before 'a' (97), and "10" before "9" because
        // '1' < '9', so digit runs are not compared as numbers.
        assertTrue(natural.compare("B", "a") < 0);
        assertTrue(natural.compare("10", "9") < 0);
        assertEquals(0, natural.compare("run", "run"));
        assertArrayEquals(new String[]{"A", "B", "a", "b"}, TextUtils.sort(new String[]{"b", "A", "a", "B"}));
        // The ignore-case sort keeps input order among names equal except for case: A was before
        // a, and b before B.
        assertArrayEquals(new String[]{"A", "a", "b", "B"}, TextUtils.sortIgnoreCase(new String[]{"b", "A", "a", "B"}));
    }

    @Test
    public void blanksAndMarkup() {
        assertTrue(TextUtils.isEmptyOrBlank(" \t"));
        // The ideographic space U+3000 does not count as blank, while spaces and tabs do.
        assertFalse(TextUtils.isEmptyOrBlank("\u3000"));
        // Opening tags with attributes and closing tags of the named tag are removed, and their
        // text is kept.
        assertEquals("ab", TextUtils.fiterHtmlTag("<p class=\"x\">a</p><p>b</p>", "p"));
        // Each character is shown in brackets, control characters and the space by their decimal
        // code: space is 32, newline 10.
        assertEquals("[a][\\u32][\\u10]", TextUtils.showControlCharacters("a \n"));
    }

    @Test
    public void serialisationFailuresGiveNull() {
        List<String> list = new ArrayList<>(Arrays.asList("x", "y"));
        // A serialisable list returns equal after the round trip.
        assertEquals(list, TextUtils.byteToObject(TextUtils.objectToByte(list)));
        // Failures come back as null, never as exceptions: here an unserialisable Object and bytes
        // that are no serialised stream.
        assertNull(TextUtils.objectToByte(new Object()));
        assertNull(TextUtils.byteToObject(new byte[]{1, 2, 3}));
    }
}
