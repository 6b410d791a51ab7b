/*
 * Opens the group conversation of an active and wires the chat SDK's message list, input menu and
 * voice recorder to it. onCreate checks the member data from the intent and derives the active id
 * and conversation id. It then fills the sender profile, logs in if needed and builds the UI.
 * Every outgoing message passes through sendMessage, which stamps the sender and active
 * attributes; camera, gallery and location picks return through onActivityResult into it. Incoming
 * messages and status events arrive through EMMessageListener, which is registered only while
 * resumed, and redraw the list on the UI thread once the list is initialised.
 */
package com.dallavex.dopamine.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.util.PathUtil;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.entity.bean.GroupParticipantBean;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.PhoneInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * 群聊: the full-screen chat of a group run (conversation = the active's activeGroupId), started
 * from GroupParticipantActivity with its members. It sends and shows messages the way that
 * screen's chat tab does: the same conversation, widgets and message attributes (nickName,
 * avatarUrl, actId).
 */
public class GroupChatActivity extends BaseActivity implements EMMessageListener {

    private static final int CHAT_TYPE_GROUP = 2;
    private static final int PAGE_SIZE = 20;
    /**
     * Request codes identify which picker returned in onActivityResult and are independent of the
     * ITEM_ ids below, which only identify extend-menu entries, so the overlapping values never
     * meet.
     */
    private static final int REQUEST_CODE_MAP = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_LOCAL = 3;
    private static final int ITEM_TAKE_PICTURE = 1;
    private static final int ITEM_PICTURE = 2;
    private static final int ITEM_LOCATION = 3;

    @BindView(R.id.group_chat_title_tv)
    TextView mTitleTv;
    @BindView(R.id.group_chat_message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.group_chat_input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.group_chat_voice_recorder)
    EaseVoiceRecorderView voiceRecorderView;

    private GroupParticipantBean.ObjectDataBean objectData;
    private String activesId;
    /** Chat group id of the active (activeGroupId). */
    private String toChatUsername;
    private EMConversation conversation;
    /**
     * Set right after messageList.init and checked before every redraw, so callbacks that arrive
     * earlier, such as login success, do not touch an unready list.
     */
    private boolean isMessageListInited;
    /**
     * Starts true and turns false once a page comes back short, after which pulling down only
     * shows a toast.
     */
    private boolean haveMoreData = true;
    /**
     * Target of the last camera capture; onActivityResult reads it back because the camera returns
     * no image data itself.
     */
    private File cameraFile;
    private String myNickname;
    private String myAvatarUrl;

    /**
     * Shared by every sent message; success and failure both redraw so the message's status shows,
     * and refreshList posts to the UI thread whatever thread calls this.
     */
    private final EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            refreshList();
        }

        @Override
        public void onError(int code, String error) {
            DDLog.d("main -------- 聊天发送失败！" + "onError: " + code + ", error: " + error);
            refreshList();
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
        objectData = (GroupParticipantBean.ObjectDataBean) getIntent().getSerializableExtra(IntentConstants.INTENT_GROUP_USER_LIST_DATA_KEY);
        // Fewer than two members means no one to talk to, so the screen closes before any view
        // setup and the return skips the rest of onCreate.
        if (objectData == null || objectData.getActive() == null
                || objectData.getPersons() == null || objectData.getPersons().size() < 2) {
            DDToast.makeText(this, "当前人数不足以聊天哦~");
            finish();
            return;
        }
        GroupParticipantBean.ObjectDataBean.ActiveBean active = objectData.getActive();
        activesId = active.getActiveId();
        toChatUsername = active.getActiveGroupId();
        // Without a chat group id there is no conversation to open.
        if (TextUtils.isEmpty(toChatUsername)) {
            DDToast.makeText(this, "当前队伍没有聊天群哦~");
            finish();
            return;
        }
        // For example, an active named Run with 5 persons shows Run(5人).
        mTitleTv.setText(active.getActiveName() + "(" + objectData.getPersons().size() + "人)");
        // The profile comes first so no send carries a null nickname; login is asynchronous, so
        // initUi may build the list before it finishes, and the login callback redraws afterwards.
        initMyProfile();
        loginEM();
        initUi();
    }

    /**
     * My nickname and avatar for the message attributes, from my entry in the member list.
     */
    private void initMyProfile() {
        String userId = MyApp.getInstance().getCurrentUserId();
        // The loop does not break, so if the user appears twice the last matching entry wins.
        for (GroupParticipantBean.ObjectDataBean.PersonsBean person : objectData.getPersons()) {
            if (TextUtils.equals(person.getActiveUsr(), userId)) {
                myNickname = person.getActiveUsrNickname();
                myAvatarUrl = person.getActiveUsrHeadimg();
            }
        }
        if (TextUtils.isEmpty(myNickname)) {
            myNickname = MyApp.getInstance().getUserName();
        }
        // Covers both a missing entry and a null avatar, so the avatar attribute is never null.
        if (myAvatarUrl == null) {
            myAvatarUrl = "";
        }
    }

    /**
     * Logs in to the chat server as GroupParticipantActivity does, unless already logged in.
     */
    private void loginEM() {
        // An existing session is reused as is, without reloading groups or conversations.
        if (EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        EMClient.getInstance().login(MyApp.getInstance().getUserNum(), "YOUR_EM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before the redraw so that stored messages
                // can appear in the list.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DDLog.d("main -------- 登录聊天服务器成功！");
                refreshList();
            }

            @Override
            public void onError(int code, String message) {
                DDLog.d("main -------- 登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public void initUi() {
        super.initUi();
        messageList.setShowUserNick(true);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(CHAT_TYPE_GROUP), true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Tops memory up to one page: with 5 messages in memory and 80 stored, 15 older ones are
        // loaded to make 20; nothing loads once memory holds a full page or everything stored;
        // msgId stays null when memory is empty.
        if (msgCount < conversation.getAllMsgCount() && msgCount < PAGE_SIZE) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, PAGE_SIZE - msgCount);
        }
        // Runs after the top-up so the first draw already shows that page.
        messageList.init(toChatUsername, CHAT_TYPE_GROUP, null);
        isMessageListInited = true;

        // extendMenuItemClickListener is declared further down but is an instance field, so it is
        // already set when onCreate runs.
        inputMenu.registerExtendMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, ITEM_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_location, R.drawable.ease_chat_location_selector, ITEM_LOCATION, extendMenuItemClickListener);
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // Empty text sends nothing.
                if (!TextUtils.isEmpty(content)) {
                    sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                }
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                // Typing notices are only sent in single chats.
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // The microphone permission is checked on every press; without it, false is
                // returned and no recording starts.
                if (!PhoneInfo.checkPermission(GroupChatActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    DDToast.makeText(GroupChatActivity.this, "您的麦克风权限被禁用，请到设置中开启");
                    return false;
                }
                // The recorder handles the press and release itself and calls back only with a
                // finished file and its length, which is then sent to the group.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendMessage(EMMessage.createVoiceSendMessage(voiceFilePath, voiceTimeLength, toChatUsername));
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendMessage(EaseCommonUtils.createExpressionMessage(toChatUsername, emojicon.getName(), emojicon.getIdentityCode()));
            }
        });

        // The older page loads synchronously from the local database, so the spinner can stop
        // right after.
        final SwipeRefreshLayout swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreLocalMessage();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Touching the list collapses the extend menu; returning false lets the list keep handling
        // the touch, so it still scrolls.
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMenu.hideExtendMenuContainer();
                return false;
            }
        });
    }

    /**
     * Pull down: the page of older messages before the first one shown.
     */
    private void loadMoreLocalMessage() {
        if (!haveMoreData) {
            DDToast.makeText(this, getResources().getString(R.string.no_more_messages));
            return;
        }
        List<EMMessage> shown = conversation.getAllMessages();
        String firstId = shown.size() > 0 ? shown.get(0).getMsgId() : "";
        List<EMMessage> messages = conversation.loadMoreMsgFromDB(firstId, PAGE_SIZE);
        if (messages != null && messages.size() > 0) {
            // The new page is prepended, so seeking to its last index keeps the view near where
            // the user was: 20 loaded gives position 19.
            messageList.refreshSeekTo(messages.size() - 1);
            // Only a full page suggests more may exist; 12 of 20 sets this false, and the next
            // pull shows the toast.
            haveMoreData = messages.size() == PAGE_SIZE;
        } else {
            haveMoreData = false;
        }
    }

    /**
     * Sends a message to the group with the same extension attributes as the chat tab of
     * GroupParticipantActivity, then shows it at the end of the list.
     */
    private void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // The create methods only receive the group id, so every message, whatever its kind, is
        // marked as a group chat here.
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("avatarUrl", myAvatarUrl);
        message.setAttribute("nickName", myNickname);
        //强制推送通知栏消息
        message.setAttribute("em_force_notification", true);
        //消息携带活动ID扩展属性
        message.setAttribute("actId", activesId);
        // The push extension repeats the active id under extern next to the message body; a
        // JSONException only prints, and the message is still sent with whatever was put.
        JSONObject object = new JSONObject();
        try {
            object.put("extern", activesId);
            object.put("em_push_content", message.getBody());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", object);
        // Attached before sending, so every status change of this message redraws the list.
        message.setMessageStatusCallback(messageStatusCallback);
        EMClient.getInstance().chatManager().sendMessage(message);
        // Shows the new message at the end right away, while it is still being sent.
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    private void refreshList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted task runs, not when it is posted, so late callbacks do
                // not redraw a closing screen.
                if (isMessageListInited && !isFinishing()) {
                    messageList.refresh();
                }
            }
        });
    }

    private final EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener =
            new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    switch (itemId) {
                        case ITEM_TAKE_PICTURE: // 拍照
                            selectPicFromCamera();
                            break;
                        case ITEM_PICTURE: // 图片
                            startActivityForResult(new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
                            break;
                        case ITEM_LOCATION: // 位置
                            startActivityForResult(new Intent(GroupChatActivity.this, EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
                            break;
                        default:
                            break;
                    }
                }
            };

    private void selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            DDToast.makeText(this, getResources().getString(R.string.sd_card_does_not_exist));
            return;
        }
        // The name joins the chat user and the current milliseconds, so each capture gets a new
        // file; the parent directory is created before the camera writes there.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        Uri uri;
        // From Android N a file URI cannot be handed to another app, so a FileProvider content URI
        // is used, and its authority must match the declared provider; the grant flags let the
        // camera write to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getInstance(), MyApp.getInstance().getPackageName() + ".FileProvider", cameraFile);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks send nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera writes to the path given in EXTRA_OUTPUT, so the image is sent only if
            // that file now exists.
            if (cameraFile != null && cameraFile.exists()) {
                sendMessage(EMMessage.createImageSendMessage(cameraFile.getAbsolutePath(), false, toChatUsername));
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            if (data != null && data.getData() != null) {
                String picturePath = getPicturePath(data.getData());
                if (picturePath == null) {
                    DDToast.makeText(this, getResources().getString(R.string.cant_find_pictures));
                } else {
                    sendMessage(EMMessage.createImageSendMessage(picturePath, false, toChatUsername));
                }
            }
        } else if (requestCode == REQUEST_CODE_MAP) {
            // The map screen returns address, latitude and longitude as extras; an empty address
            // sends nothing and shows a toast.
            String locationAddress = data.getStringExtra("address");
            if (!TextUtils.isEmpty(locationAddress)) {
                sendMessage(EMMessage.createLocationSendMessage(data.getDoubleExtra("latitude", 0),
                        data.getDoubleExtra("longitude", 0), locationAddress, toChatUsername));
            } else {
                DDToast.makeText(this, getResources().getString(R.string.unable_to_get_loaction));
            }
        }
    }

    /**
     * File path of a picked picture, or null when it cannot be found.
     */
    private String getPicturePath(Uri selectedImage) {
        // Reads the MediaStore DATA column of the returned URI; when the query yields no cursor,
        // the URI's own path is tried as a file.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            String picturePath = null;
            if (cursor.moveToFirst()) {
                picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            }
            cursor.close();
            // A missing value and the literal text null are both treated as not found.
            return picturePath == null || picturePath.equals("null") ? null : picturePath;
        }
        File file = new File(selectedImage.getPath());
        return file.exists() ? file.getAbsolutePath() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is removed while paused, so this redraw picks up messages that arrived in
        // the meantime.
        if (isMessageListInited) {
            messageList.refresh();
        }
        // Registered with EaseUI only while visible, and balanced by popActivity in onPause.
        EaseUI.getInstance().pushActivity(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EaseUI.getInstance().popActivity(this);
    }

    @OnClick(R.id.group_chat_back_img_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_chat_back_img_rl:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageReceived(final List<EMMessage> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener receives messages from every conversation; only those addressed to
                // this group, by getTo or conversationId, scroll the list and are marked read.
                for (EMMessage message : messages) {
                    // 群聊取message.getTo()
                    if (TextUtils.equals(message.getTo(), toChatUsername)
                            || TextUtils.equals(message.conversationId(), toChatUsername)) {
                        if (isMessageListInited) {
                            messageList.refreshSelectLast();
                        }
                        conversation.markMessageAsRead(message.getMsgId());
                    }
                    // Sits outside the group check, so messages from other chats also vibrate and
                    // play a tone.
                    EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                }
            }
        });
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /**
     * Read, delivered, recalled and changed events only redraw the list so status marks stay
     * current.
     */
    @Override
    public void onMessageRead(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshList();
    }
}
