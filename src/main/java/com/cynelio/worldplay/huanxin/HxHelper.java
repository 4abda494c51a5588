package com.cynelio.worldplay.huanxin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.db.AttentionMsgCacheUtil;
import com.cynelio.worldplay.db.PayMsgCacheUtil;
import com.cynelio.worldplay.domain.InviteMessage;
import com.cynelio.worldplay.huanxin.db.InviteMessgeDao;
import com.cynelio.worldplay.huanxin.domain.RobotUser;
import com.cynelio.worldplay.ui.fragment.MeFragment;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.exceptions.EaseMobException;

import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 环信帮助类: the app's chat state over the Easemob SDK. The chat user name is the member id as text.
 * It keeps the logged-in chat user, gives the contact list, remembers the strangers met in chat
 * (robot users, with avatar and nickname), sends friend requests and command (CMD) messages, and
 * turns the commands it receives into the local follow and tip messages.
 * init(Context) must be called once with the application.
 */
public class HxHelper {

    /** 关注: someone followed my wish or travel note (userId, userHeader, userName, userTime, type, id). */
    public static final String CMD_ATTENTION = "005";
    /** 打赏: someone tipped my wish, travel note or Know record (the same keys as "005", plus money). */
    public static final String CMD_PAY = "006";
    /** 陌生人聊天: the sender's userHeader and userName, sent before a first chat with a stranger. */
    public static final String CMD_ROBOT = "ROBOT";
    /** 修改资料: the sender's new userHeader and userName. */
    public static final String CMD_MODIFY = "MODIFY";

    private static HxHelper instance;

    private Context appContext;
    private String currentUserName;
    /** 聊过天的陌生人, by user name */
    private final Map<String, RobotUser> robotList = new Hashtable<String, RobotUser>();

    private final EMChatManager.CmdMessageListener cmdMessageListener = new EMChatManager.CmdMessageListener() {
        @Override
        public void onCmdMessage(EMMessage message) {
            onCmdMessageReceived(message);
        }
    };

    private HxHelper() {
    }

    public static synchronized HxHelper getInstance() {
        if (instance == null) {
            instance = new HxHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public boolean isLogined() {
        return EMChatManager.getInstance().isLoggedIn();
    }

    /**
     * Starts listening for the logged-in user. The SDK tells of no group or contact changes; what
     * the user is told comes as command messages.
     */
    public void registerGroupAndContactListener() {
        EMChatManager.getInstance().addCmdMessageListener(cmdMessageListener);
    }

    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMChatManager.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    private void reset() {
        EMChatManager.getInstance().removeCmdMessageListener(cmdMessageListener);
        currentUserName = null;
        robotList.clear();
    }

    /**
     * 好友列表 of the logged-in user, by user name; a friend met as a stranger keeps that avatar and
     * nickname. Empty when nobody is logged in.
     */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> contacts = new Hashtable<String, EaseUser>();
        if (!isLogined()) {
            return contacts;
        }
        try {
            List<String> usernames = EMContactManager.getInstance().getContactUserNames();
            for (String username : usernames) {
                EaseUser user = robotList.get(username);
                contacts.put(username, user != null ? user : new EaseUser(username));
            }
        } catch (EaseMobException e) {
            LogUtil.e("getContactList: " + e.getMessage());
        }
        return contacts;
    }

    /**
     * Whether the user is a friend or a stranger already met in chat.
     */
    public boolean IsExitsUser(String username) {
        return robotList.containsKey(username) || getContactList().containsKey(username);
    }

    public void saveRoteUser(RobotUser robotUser) {
        robotList.put(robotUser.getUsername(), robotUser);
    }

    /**
     * Sends a friend request to the user. On success the request is kept as SENDED with the
     * user's avatar and nickname, unless one is already waiting.
     */
    public void addHXFriend(final Context context, final String toAddUsername, final String image, final String name) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.Is_sending_a_request));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final Handler handler = new Handler(Looper.getMainLooper());
        // addContact blocks, so it runs off the main thread; the answer is shown on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMContactManager.getInstance().addContact(toAddUsername, context.getString(R.string.Add_a_friend));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(context);
                            for (InviteMessage inviteMessage : inviteMessgeDao.getMessagesList()) {
                                if (inviteMessage.getFrom().equals(toAddUsername)
                                        && inviteMessage.getStatus() == InviteMessage.InviteMesageStatus.SENDED) {
                                    ToastUtils.showShort(context, "莫急！莫急！你已向该用户发出添加用户请求!");
                                    return;
                                }
                            }
                            InviteMessage msg = new InviteMessage();
                            msg.setFrom(toAddUsername);
                            msg.setTime(System.currentTimeMillis());
                            msg.setReason("请求添加好友");
                            msg.setHeadImg(image);
                            msg.setNickName(name);
                            msg.setStatus(InviteMessage.InviteMesageStatus.SENDED);
                            inviteMessgeDao.saveMessage(msg);
                            ToastUtils.showShort(context, context.getString(R.string.send_successful));
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            ToastUtils.showShort(context, context.getString(R.string.Request_add_buddy_failure) + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends the command with the given attributes to one user.
     */
    public static void sendSigleCmd(String action, Map<String, String> attrs, String toUsername) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setChatType(EMMessage.ChatType.Chat);
        cmdMsg.addBody(new CmdMessageBody(action));
        cmdMsg.setReceipt(toUsername);
        for (Map.Entry<String, String> attr : attrs.entrySet()) {
            cmdMsg.setAttribute(attr.getKey(), attr.getValue());
        }
        try {
            EMChatManager.getInstance().sendMessage(cmdMsg);
        } catch (EaseMobException e) {
            LogUtil.e("sendSigleCmd " + action + " to " + toUsername + ": " + e.getMessage());
        }
    }

    /**
     * Sends the command to every friend and everyone the user has chatted with.
     */
    public static void sendAllCmd(String action, Map<String, String> attrs) {
        Set<String> usernames = new LinkedHashSet<String>(getInstance().getContactList().keySet());
        usernames.addAll(EMChatManager.getInstance().getAllConversations().keySet());
        for (String username : usernames) {
            sendSigleCmd(action, attrs, username);
        }
    }

    /**
     * A follow or tip becomes a row of the receiver's follow or tip messages (timed when it arrives, in the
     * full format the message lists read) and one more unread message; ROBOT, and MODIFY from a known user, keep the sender's avatar and nickname.
     */
    private void onCmdMessageReceived(EMMessage message) {
        String action = ((CmdMessageBody) message.getBody()).getAction();
        String from = message.getFrom();
        if (CMD_ATTENTION.equals(action)) {
            AttentionMsgCacheUtil.getInstance(appContext).addCache(message.getTo(),
                    message.getStringAttribute("userId", from), message.getStringAttribute("userName", null),
                    message.getStringAttribute("userHeader", null), DateUtils.getFormatNowDate(),
                    message.getStringAttribute("id", null), message.getStringAttribute("type", null));
            addUnreadMsg(Sputils.CollectionMsg);
        } else if (CMD_PAY.equals(action)) {
            PayMsgCacheUtil.getInstance(appContext).addCache(message.getTo(),
                    message.getStringAttribute("userId", from), message.getStringAttribute("userName", null),
                    message.getStringAttribute("userHeader", null), DateUtils.getFormatNowDate(),
                    message.getStringAttribute("id", null), message.getStringAttribute("type", null),
                    message.getStringAttribute("money", null));
            addUnreadMsg(Sputils.SystemPayMsg);
        } else if (CMD_ROBOT.equals(action) || (CMD_MODIFY.equals(action) && IsExitsUser(from))) {
            RobotUser robotUser = new RobotUser(from);
            robotUser.setAvatar(message.getStringAttribute("userHeader", null));
            robotUser.setNick(message.getStringAttribute("userName", null));
            saveRoteUser(robotUser);
        }
    }

    /**
     * Counts one more unread message under the key SystemMessageActivity reads, and shows the new
     * message mark on the "me" tab.
     */
    private void addUnreadMsg(String key) {
        Sputils sputils = Sputils.getInstance();
        sputils.put(key, (Integer) sputils.get(key, 0) + 1);
        if (MeFragment.meActivity != null && MeFragment.meActivity.getActivity() != null) {
            MeFragment.meActivity.setNewMsgShow(true);
        }
    }
}
