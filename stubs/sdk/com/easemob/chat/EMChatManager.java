// Stand-in for the Easemob chat SDK's chat manager, written for this project. It is an in-process
// chat service: all state (the logged-in user, conversations, command listeners) is kept in static
// memory, so every screen and test in one JVM sees the same service. Any user name logs in with any
// password; callbacks are called directly on the caller's thread. A sent message is kept in the
// conversation of its sender with its receiver and in the receiver's conversation with its sender.
// A command (CMD) message is kept until its receiver is logged in and a listener is registered with
// addCmdMessageListener (whichever comes last), then handed to the listeners once, on that thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Receives the command messages sent to the logged-in user. */
    public interface CmdMessageListener {
        void onCmdMessage(EMMessage message);
    }

    private static final EMChatManager INSTANCE = new EMChatManager();
    private static volatile String currentUser;
    // owner -> (peer -> conversation)
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private static final List<CmdMessageListener> cmdListeners = new CopyOnWriteArrayList<>();
    private static final List<EMMessage> pendingCmds = new ArrayList<>();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.isEmpty()) {
            if (callBack != null) callBack.onError(-1, "empty user name");
            return;
        }
        currentUser = userName;
        if (callBack != null) callBack.onSuccess();
        deliverCmds();
    }

    public void logout() {
        currentUser = null;
    }

    public void logout(EMCallBack callBack) {
        logout();
        if (callBack != null) callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(callBack);
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /** Conversations are kept in memory: nothing to load. */
    public void loadAllConversations() {
    }

    /** The logged-in user's conversation with the given peer (created empty if there is none). */
    public EMConversation getConversation(String userName) {
        String me = currentUser;
        return me == null ? new EMConversation(userName) : conversation(me, userName);
    }

    /** The logged-in user's conversations, by peer. */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (conversations) {
            Map<String, EMConversation> own = conversations.get(currentUser);
            return own == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(own);
        }
    }

    public void sendMessage(EMMessage message) throws EaseMobException {
        String from = message.getFrom() != null ? message.getFrom() : currentUser;
        if (from == null) throw new EaseMobException("not logged in");
        if (message.getTo() == null || message.getTo().isEmpty()) throw new EaseMobException("no receiver");
        if (message.getBody() == null) throw new EaseMobException("no message body");
        message.setFrom(from);
        conversation(from, message.getTo()).addMessage(message);
        if (!from.equals(message.getTo())) conversation(message.getTo(), from).addMessage(message);
        if (message.getType() == EMMessage.Type.CMD) {
            synchronized (pendingCmds) {
                pendingCmds.add(message);
            }
            deliverCmds();
        }
    }

    public void addCmdMessageListener(CmdMessageListener listener) {
        if (listener != null && !cmdListeners.contains(listener)) cmdListeners.add(listener);
        deliverCmds();
    }

    /** Hands the kept commands of the logged-in user to the listeners, once, when there are any. */
    private static void deliverCmds() {
        String me = currentUser;
        if (me == null || cmdListeners.isEmpty()) return;
        List<EMMessage> mine = new ArrayList<>();
        synchronized (pendingCmds) {
            for (Iterator<EMMessage> it = pendingCmds.iterator(); it.hasNext(); ) {
                EMMessage message = it.next();
                if (message.getTo().equals(me)) {
                    mine.add(message);
                    it.remove();
                }
            }
        }
        for (EMMessage message : mine) {
            for (CmdMessageListener listener : cmdListeners) listener.onCmdMessage(message);
        }
    }

    public void removeCmdMessageListener(CmdMessageListener listener) {
        cmdListeners.remove(listener);
    }

    /** Forgets everything: the logged-in user, conversations, listeners, kept commands, contacts and invitations. */
    public static void reset() {
        currentUser = null;
        synchronized (conversations) {
            conversations.clear();
        }
        cmdListeners.clear();
        synchronized (pendingCmds) {
            pendingCmds.clear();
        }
        EMContactManager.clear();
    }

    private static EMConversation conversation(String owner, String peer) {
        synchronized (conversations) {
            Map<String, EMConversation> own = conversations.get(owner);
            if (own == null) {
                own = new LinkedHashMap<>();
                conversations.put(owner, own);
            }
            EMConversation conversation = own.get(peer);
            if (conversation == null) {
                conversation = new EMConversation(peer);
                own.put(peer, conversation);
            }
            return conversation;
        }
    }
}
