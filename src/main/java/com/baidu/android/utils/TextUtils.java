package com.baidu.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.baidu.android.CommonSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {
    private static final Context appContext = CommonSdk.getAppContext();

    private static IgnoreCaseComparator ignoreCaseComparator = new IgnoreCaseComparator();
    private static NaturalOrderComparator naturalOrderComparator = new NaturalOrderComparator();

   
     /**
     * 去掉字符串数组各项的前后空格
     * 
     * @param sources 源字符串数组
     * @return 处理后的字符串数组
     */
    public static String[] trim(String[] sources) {
        /* 把每一项都去前后空格 */
        int t = sources.length;
        // Trims in place: the caller's array is changed and the same array is returned. A null
        // element throws NullPointerException.
        for (int j = 0; j < t; j++) {
            sources[j] = sources[j].trim();
        }
        return sources;
    }

    /**
     * 判断字符中是否有中文字符.
     * 
     * @param value 需要判断的字符
     * @return 是否有中文
     */
    public static final boolean hasChinese(String value) {
        boolean hasChinese = false;
        char[] chart = value.toCharArray();
        for (int i = 0; i < chart.length; i++) {
            // Only the range U+4E00 to U+9FBB counts. Extension blocks and Chinese punctuation
            // such as full-width commas do not make this true. A null value throws.
            if (chart[i] >= 0x4E00 && chart[i] <= 0x9FBB) {
                hasChinese = true;
                break;
            }
        }
        return hasChinese;
    }

    /**
     * 获得指定长度的汉字/英文混合字符串，汉字长度为2，英文为1.
     * 如 获得长度为8的字符串，"我的ABCDE"返回"我的ABCD"， "我的ABCDEF"返回"我的ABCD"
     * @param str 源字符串
     * @param len 最大长度
     * @return 截取后的字符串
     */
    public static String getSubStr(String str, int len) {
        /*
         * 非ASCII字符计为2，ASCII字符计为1
         */
        if (str == null) {
            return str;
        }
        int lenth = str.length();
        char[] array = new char[lenth];
        str.getChars(0, str.length(), array, 0);

        int i = 0;
        int truecount = 0;
        while (i < lenth) {
            // Any char above 127 costs 2, so accented Latin letters and emoji halves count as wide
            // too. Example with len 8: "我的ABCDE" costs 2+2+1+1+1+1 = 8 before 'E', and 'E' pushes
            // the cost to 9, so "我的ABCD" is returned.
            if (array[i] > 127) {
                truecount += 2;
            } else {
                truecount += 1;
            }
            if (truecount > len) {
                // Cuts before the char that overflowed, so the result never costs more than len.
                // With len 0 or below the result is the empty string.
                return new String(array, 0, i);
            }
            i++;
        }
        return str;
    }

    /**
     * 把字符传按忽略大小写排序（升序）
     * 
     * @param sources 需要拍案的字符串数组
     * @return 针对忽略大小写的升序处理后的结果数组
     */
    public static String[] sortIgnoreCase(String[] sources) {
        /* 自定义比较器 */
        Arrays.sort(sources, ignoreCaseComparator);
        return sources;
    }

    /**
     * 把存有字符串的链表忽略大小写排序（升序）
     * 
     * @param sources 需要排序的字符串
     * @return 针对忽略大小写的升序处理后的结果数组
     */
    public static List<String> sortIgnoreCase(List<String> sources) {
        /* 自定义比较器 */
        Collections.sort(sources, ignoreCaseComparator);
        return sources;
    }

    /**
     * 把字符串数组按自然序排序（升序）
     * @param sources 需要排序的字符串
     * @return 自然序（升序）处理后的结果数组
     */
    public static String[] sort(String[] sources) {
        /* 默认对应自然序的比较器 */
        Arrays.sort(sources, naturalOrderComparator);
        return sources;
    }

    /**
     * 把存有字符串的链表按自然序排序（升序）
     * @param sources 需要排序的字符串
     * @return 自然序（升序）处理后的结果数组
     */
    public static List<String> sort(List<String> sources) {
        /* 默认对应自然序的比较器 */
        Collections.sort(sources, naturalOrderComparator);
        return sources;
    }

    /**
     * 把控制字符全部显示处理，其他字符都不变代出来以[*]对应处理
     * 
     * @param str 需要处理的字符串
     * @return 把控制字符全部显示处理，其他字符都不变代出来以[*]对应处理
     */
    public static String showControlCharacters(String str) {
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder(str.length());

        for (char ch : chars) {
            if ((ch == 0x7F) || ((0x00 <= ch) && (ch <= 0x20))) {
                sb.append("[\\u").append((int) ch).append("]");
            } else {
                sb.append("[").append(ch).append("]");
            }
        }
        return sb.toString();
    }

    /**
     * 计算某个字符在某个字符串中的出现的次数
     * 
     * @param content 现有字符串
     * @param charter 字符串里的某个字符
     * @return 这个字符在字符串里出现的次数
     */
    public static int showCharNum(String content, char charter) {
        int charCount = 0;
        if (isEmpty(content)) {
            return charCount;
        }
        char[] chars = content.toCharArray();
        for (char ch : chars) {
            if (charter == ch) {
                charCount++;
            }
        }
        return charCount;
    }

    /**
     * checks whether a CharSequence is empty ("") or null.
     * 
     * @param cs the CharSequence to check, may be null
     * @return true, if the CharSequence is empty or null
     */
    public static boolean isEmpty(CharSequence cs) {
        // toString() is used so that any CharSequence, such as a Spannable, is measured by its
        // text length.
        return (cs == null) || (cs.toString().length() == 0);
    }

    /**
     * checks whether a CharSequence is null, empty or only whitespace.
     * 
     * @param cs the CharSequence to check, may be null
     * @return true, if the CharSequence is null, empty or blank
     */
    public static boolean isEmptyOrBlank(CharSequence cs) {
        // trim() strips chars at or below U+0020, so Unicode spaces such as U+3000 do not count as
        // blank.
        return isEmpty(cs) || cs.toString().trim().length() == 0;
    }

    /**
     * 获取某些汉字的字符数， 一个中文汉字占1个字符，一个英文占0.5个字符
     * 
     * @param str 需要处理的字符
     * @return 处理后的汉字字符数
     */
    public static float getCharNum(String str) {
        if (str != null) {
            int lenth = str.length();
            float truecount = 0.0f;
            char[] array = new char[lenth];
            str.getChars(0, lenth, array, 0);
            for (char aArray : array) {
                // Counts half units: "ab中" gives 0.5 + 0.5 + 1.0 = 2.0. A null string gives 0.
                if (aArray > 127) {
                    truecount += 1.0f;
                } else {
                    truecount += 0.5f;
                }
            }
            return truecount;
        }
        return 0;
    }

    /**
     * 把一个对像序列化成字节数组，
     * 字段必须支持序列化
     * 
     * @param obj 要序列化的对象
     * @return 已序列后的字节数组，失败时为null
     */
    public static byte[] objectToByte(Object obj) {
        byte[] bytes = null;
        if (obj == null) {
            return bytes;
        }

        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;

        try {

            /* 序列化 */
            bo = new ByteArrayOutputStream();
            // Any failure, including a NotSerializableException from a field, is caught, and null
            // is returned instead of thrown.
            oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);

            /* 将流序列化成对象数组 */
            bytes = bo.toByteArray();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return bytes;
        } finally {
            try {
                // The object stream is closed before the byte stream it wraps. Close errors are
                // ignored because the bytes are already taken.
                if (oo != null) {
                    oo.close();
                    oo = null;
                }
            } catch (IOException e) {
            }

            try {
                if (bo != null) {
                    bo.close();
                    bo = null;
                }
            } catch (IOException e) {
            }
        }

    }

    /**
     * 反序列一个对像
     * 
     * @param bytes 需要序列化的数组
     * @return 反序列化好的对象
     */
    public static Object byteToObject(byte[] bytes) {
        Object obj = null;
        if (bytes == null) {
            return obj;
        }

        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;

        try {
            bi = new ByteArrayInputStream(bytes);
            oi = new ObjectInputStream(bi);

            // Any failure, such as corrupt bytes or a missing class, returns null. A null result
            // is also what a serialized null would give, so callers cannot tell the two apart.
            obj = oi.readObject();
            return obj;

        } catch (Exception e) {
            e.printStackTrace();
            return obj;
        } finally {
            try {
                if (oi != null) {
                    oi.close();
                    oi = null;
                }
            } catch (IOException e) {
            }

            try {
                if (bi != null) {
                    bi.close();
                    bi = null;
                }
            } catch (IOException e) {
            }
        }

    }

    /**
     * 按GBK字节数截取字符串，其中汉字占2个字节， 英文占1个字节， 超过上限时在最后补上省略号
     * 
     * @param str 需要处理的字符串
     * @param len 最多的字节数
     * @return 处理后的字符串
     */
    public static String subString(String str, int len) {
        try {
            if (str != null) {
                // len turns from a GBK byte budget into a char count, so a Chinese char is not
                // split in half. If GBK is unsupported, len stays a byte count and is used as a
                // char count.
                len = trimGbk(str.getBytes("GBK"), len);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The "..." is added only when chars were dropped. The returned text is then longer than
        // len by those 3 chars.
        if (str != null && str.length() > len) {
            StringBuilder temp = new StringBuilder(len);
            int iNum = 0;
            char ch;
            for (int i = 0; i < str.length(); i++) {
                ch = str.charAt(i);
                if (++iNum > len) {
                    break;
                }
                temp.append((char) ch);
            }
            temp.append("...");
            return temp.toString();
        } else if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 求取gbk编码的字符串截取长度，避免把汉字截取一半
     * 
     * @param b gbk的字符串bytes
     * @param len 需要截取的字节数
     * @return int 如果截取长度比实际要短时，返回实际长度
     */
    public static int trimGbk(byte[] b, int len) {
        // Inputs shorter than len return their byte length, which can be larger than the char
        // count. For example, "中" is 2 bytes, so with len 5 the result is 2 and subString returns
        // the string unchanged.
        if (b.length < len) {
            return b.length;
        }
        int t = 0;
        boolean bChina = false;
        for (int i = 0; i < len; i++) {
            // A negative byte opens a two-byte GBK char. The next byte, whatever its sign, closes
            // it and counts as one char. Example with bytes [-42,-48,65] and len 3: the count is 2
            // (中 and A).
            if (b[i] < 0 && !bChina) { // 遇到中文时
                bChina = true;
            } else {
                t++;
                bChina = false;
            }
        }
        return t;
    }

    /**
     * 对传过来的内容按指定编码进行URL编码再返回，
     * 编码失败时返回原内容
     * 
     * @param string 传过来的值
     * @param enc 编码
     * @return 处理后的字符串
     */
    public static String encodeStr(String string, String enc) {
        if (isEmpty(string)) {
            return "";
        }

        try {
            // An empty or null input gives "", not the original value.
            return URLEncoder.encode(string, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * 把原始文本中的指定文本显示为图片
     * 
     * @param format 原始文本
     * @param str 需要被替换的文本，用来表示图片
     * @param image 替换该文本显示的图片
     * @return SpannableString 用这个来设置给TextView.setText(SpannableString)即可图片表示
     */
    public static SpannableString getImgSpannableStr(String format, String str, Drawable image) {

        if (format == null || str == null || image == null) {
            return null;
        }

        // Without bounds an ImageSpan draws nothing, so the image's intrinsic size is used.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());

        SpannableString ss = new SpannableString(format);
        ImageSpan span = new ImageSpan(image, DynamicDrawableSpan.ALIGN_BASELINE);
        // Only the first match of str becomes an image. If str is absent, the text is returned
        // without an image.
        int idx = format.indexOf(str);
        if (idx < 0) {
            return ss;
        }
        ss.setSpan(span, idx, str.length() + idx, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
    
    /**
     * 在文字后面添加drawable。 alignment可以是ImageSpan.ALIGN_BASELINE
     * 
     * @param format 原始文本
     * @param d 需要在文本后面添加的drawable
     * @param alignment 对齐方式
     * @return SpannableString
     */
    public static SpannableString addDrawableAfterStr(String format, Drawable d , int alignment ) {
        if (format == null || d == null) {
            return null;
        }

        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Two spaces are appended so the span has a char to replace. The image covers the first
        // space and the second stays as trailing text.
        String sourceString = format + "  ";
        SpannableString ss = new SpannableString(sourceString);
        ImageSpan span = new ImageSpan(d, alignment);
        ss.setSpan(span, format.length(), format.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 过滤掉指定html标签
     * 
     * @param targetString 要过滤的内容
     * @param tagStr 要过滤的html标签中的tag属性，如strong, *
     * @return 过滤之后的内容
     */
    public static String fiterHtmlTag(String targetString, String tagStr) {
        // tagStr is matched literally, and "*" matches any tag name. Opening and closing tags are
        // removed, with or without attributes.
        String tagRegex = "*".equals(tagStr) ? "[^\\s/>]+" : Pattern.quote(tagStr);
        Pattern pattern = Pattern.compile("<\\s*/?\\s*" + tagRegex + "(\\s+[^>]*)?\\s*/?\\s*>");
        Matcher matcher = pattern.matcher(targetString);
        if (matcher.find()) {
            StringBuffer sb = new StringBuffer();
            do {
                // The replacement is empty, so '$' or '\' in the text never reach
                // appendReplacement.
                matcher.appendReplacement(sb, "");
            } while (matcher.find());
            matcher.appendTail(sb);
            return sb.toString();
        } else {
            return targetString;
        }
    }

    /**
     * 通过资源ID获得资源的引用
     * 
     * @param idRes 资源id
     */
    public String getStringByResid(int idRes) {
        // This is an instance method and needs a TextUtils object, though it uses only the static
        // context.
        return appContext.getResources().getString(idRes);
    }
}
