/*
 * Builds a six-box verification code field in code: a horizontal row of bordered TextViews, with a
 * transparent, cursorless numeric EditText over the same area that receives the typing. Every text
 * change in the EditText runs showBoxes, which rewrites all six boxes from the current text, so
 * the boxes never keep state of their own. The EditText's length filter keeps the text at six
 * characters at most, which keeps the box indexes in range. Callers read the result through
 * getInputContent.
 */
package com.dallavex.dopamine.tools.view.verification;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code input: a row of digit boxes under one transparent EditText that takes the typing; each
 * box shows one digit and the box of the next digit is outlined in the accent colour.
 */
public class VerificationCodeView extends RelativeLayout {

    /**
     * Number of boxes, which is also the most digits the field takes.
     */
    private static final int BOX_COUNT = 6;
    private static final int COLOR_BOX = Color.parseColor("#CCCCCC");
    private static final int COLOR_BOX_CURRENT = Color.parseColor("#F99411");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    /**
     * Row holding the boxes; added to this layout before the EditText, so it is child 0 and the
     * EditText is child 1.
     */
    private LinearLayout mBoxLayout;
    /**
     * Box i always shows character i of the EditText's text; filled in initViews and only updated
     * by showBoxes.
     */
    private TextView[] mBoxes;
    /**
     * Owns the actual input; the boxes only mirror it.
     */
    private EditText mEditText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Both children get the same box height, so the EditText lies over the box row and receives
     * its taps and focus; because it is added second it is drawn on top.
     */
    private void initViews(Context context) {
        int boxSize = dp(36);
        mBoxLayout = new LinearLayout(context);
        mBoxLayout.setOrientation(LinearLayout.HORIZONTAL);
        mBoxLayout.setGravity(Gravity.CENTER);
        mBoxes = new TextView[BOX_COUNT];
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(COLOR_TEXT);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            // With 3dp on each side, neighbouring boxes end up 6dp apart.
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mBoxLayout.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(mBoxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        // Transparent background and text hide the EditText, so only the boxes show the digits.
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at BOX_COUNT characters, so showBoxes never sees more characters than there
        // are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        LayoutParams editLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize);
        // Centres the EditText vertically over the box row, which is also boxSize tall.
        editLp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mEditText, editLp);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions, so the boxes always match the whole
                // current text.
                showBoxes(s.toString());
            }
        });
        // Draws the empty state before any typing: no digits, and box 0 outlined as the next one.
        showBoxes("");
    }

    /**
     * Puts one typed digit in each box and outlines the box the next digit goes to.
     */
    private void showBoxes(String content) {
        // Example: for "12", box 0 shows 1, box 1 shows 2, and box 2 gets the current-colour
        // stroke because its index equals the length 2. With all six digits typed the length is 6,
        // which no index matches, so no box is outlined.
        for (int i = 0; i < BOX_COUNT; i++) {
            mBoxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            // A fresh drawable is built for each box on every call, so each box gets its own
            // stroke colour.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), i == content.length() ? COLOR_BOX_CURRENT : COLOR_BOX);
            mBoxes[i].setBackground(bg);
        }
    }

    /**
     * The digits typed so far ("" when none).
     */
    public String getInputContent() {
        return mEditText.getText().toString();
    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 1.5, dp(36) gives
     * 54 and dp(3) gives 4.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
