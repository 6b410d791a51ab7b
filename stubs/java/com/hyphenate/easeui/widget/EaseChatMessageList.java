/*
 * Stand-in for EaseUI's message list (see EaseUI), built in code: a SwipeRefreshLayout holding a ListView of the
 * conversation's messages in memory, each row the sender (its "nickName" attribute if set, else the user name)
 * over the content. refresh* re-read the conversation.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends RelativeLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final ListView mListView;
    private final MessageAdapter mAdapter = new MessageAdapter();
    private EMConversation mConversation;
    private boolean mShowUserNick;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mListView = new ListView(context);
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mSwipeRefreshLayout.addView(mListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with that id (chatType 1 one-to-one, 2 group, 3 room); the row provider is not used. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        mConversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        mListView.setAdapter(mAdapter);
        refreshSelectLast();
    }

    public void setShowUserNick(boolean showUserNick) {
        mShowUserNick = showUserNick;
        onMain(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public ListView getListView() {
        return mListView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /** Re-reads the conversation. */
    public void refresh() {
        onMain(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    /** Re-reads the conversation and shows its last message. */
    public void refreshSelectLast() {
        onMain(new Runnable() {
            @Override
            public void run() {
                reload();
                if (mAdapter.getCount() > 0) {
                    mListView.setSelection(mAdapter.getCount() - 1);
                }
            }
        });
    }

    /** Re-reads the conversation and shows the row at position. */
    public void refreshSeekTo(final int position) {
        onMain(new Runnable() {
            @Override
            public void run() {
                reload();
                mListView.setSelection(position);
            }
        });
    }

    private void reload() {
        mAdapter.mMessages = mConversation == null ? new ArrayList<EMMessage>() : mConversation.getAllMessages();
        mAdapter.notifyDataSetChanged();
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Reduces each message to one line of text, where EaseUI draws a typed chat row for each
     * message (bubble, image, voice player, map). Any body not matched below, such as video or
     * file, shows here as empty text.
     */
    private static String content(EMMessage message) {
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) body).getMessage();
        } else if (body instanceof EMImageMessageBody) {
            return "[图片] " + new File(((EMImageMessageBody) body).getLocalUrl()).getName();
        } else if (body instanceof EMVoiceMessageBody) {
            return "[语音] " + ((EMVoiceMessageBody) body).getLength() + "\"";
        } else if (body instanceof EMLocationMessageBody) {
            return "[位置] " + ((EMLocationMessageBody) body).getAddress();
        } else if (body instanceof EMCmdMessageBody) {
            return ((EMCmdMessageBody) body).action();
        }
        return "";
    }

    private static String sender(EMMessage message) {
        try {
            String nick = message.getStringAttribute("nickName");
            if (nick != null && !nick.isEmpty()) {
                return nick;
            }
        } catch (HyphenateException e) {
            // no nickname attribute: the user name is shown
        }
        return message.getFrom();
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> mMessages = new ArrayList<>();

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                        parent.getResources().getDisplayMetrics());
                row.setPadding(pad * 2, pad, pad * 2, pad);
                TextView name = new TextView(parent.getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                name.setTextColor(0xff808080);
                row.addView(name);
                TextView text = new TextView(parent.getContext());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(0xff202020);
                row.addView(text);
            }
            EMMessage message = getItem(position);
            TextView name = (TextView) row.getChildAt(0);
            name.setText(sender(message));
            name.setVisibility(mShowUserNick ? View.VISIBLE : View.GONE);
            ((TextView) row.getChildAt(1)).setText(content(message));
            return row;
        }
    }
}
