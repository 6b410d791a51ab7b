/*
 * Stand-in for EaseUI's chat input menu (see EaseUI), built in code: a text field, a "+" button that shows or hides
 * the extend menu, and a send button that hands the typed text to onSendMessage and clears the field.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onTyping(CharSequence s, int start, int before, int count);

        /**
         * Never called by this stub, which has no press-to-speak button; EaseUI's menu calls it
         * when its voice button is touched.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        /**
         * Never called by this stub either, since it has no emoji panel; EaseUI's menu calls it
         * when a big expression is tapped.
         */
        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    private final EditText mEditText;
    private final Button mMoreButton;
    private final Button mSendButton;
    private final EaseChatExtendMenu mExtendMenu;
    private ChatInputMenuListener mListener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout primary = new LinearLayout(context);
        primary.setOrientation(HORIZONTAL);
        mEditText = new EditText(context);
        mEditText.setMaxLines(3);
        primary.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mMoreButton = new Button(context);
        mMoreButton.setText("+");
        primary.addView(mMoreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        primary.addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(primary, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mExtendMenu = new EaseChatExtendMenu(context);
        mExtendMenu.setVisibility(GONE);
        addView(mExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                if (text.isEmpty()) {
                    return;
                }
                mEditText.setText("");
                if (mListener != null) {
                    mListener.onSendMessage(text);
                }
            }
        });
        mMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExtendMenu.setVisibility(mExtendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /** The views are built in the constructor; nothing is left to set up. */
    public void init() {
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        mListener = listener;
    }

    /** Adds an item to the extend menu (see EaseChatExtendMenu.registerMenuItem). */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        mExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void hideExtendMenuContainer() {
        mExtendMenu.setVisibility(GONE);
    }
}
