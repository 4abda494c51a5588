// Stand-in for the Easemob chat SDK's contact manager, written for this project. Contacts and
// contact invitations are kept in static memory: addContact leaves an invitation from the logged-in
// user with the invited user.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();
    // user -> contacts
    private static final Map<String, Set<String>> contacts = new HashMap<>();
    // invited user -> (inviting user -> reason)
    private static final Map<String, Map<String, String>> invitations = new HashMap<>();

    private EMContactManager() {
    }

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    /** Invites the user to become a contact of the logged-in user. */
    public void addContact(String toAddUsername, String reason) throws EaseMobException {
        String me = requireUser();
        if (toAddUsername == null || toAddUsername.isEmpty()) throw new EaseMobException("no user name");
        if (me.equals(toAddUsername)) throw new EaseMobException("cannot add yourself");
        synchronized (contacts) {
            Map<String, String> own = invitations.get(toAddUsername);
            if (own == null) {
                own = new LinkedHashMap<>();
                invitations.put(toAddUsername, own);
            }
            own.put(me, reason);
        }
    }

    /** The invitations waiting for the given user: inviting user -> reason. */
    public Map<String, String> getInvitations(String username) {
        synchronized (contacts) {
            Map<String, String> own = invitations.get(username);
            return own == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(own);
        }
    }

    /** The logged-in user's contacts. */
    public List<String> getContactUserNames() throws EaseMobException {
        String me = requireUser();
        synchronized (contacts) {
            Set<String> own = contacts.get(me);
            return own == null ? new ArrayList<String>() : new ArrayList<>(own);
        }
    }

    /** There is no black list here: always empty. */
    public List<String> getBlackListUsernames() {
        return new ArrayList<>();
    }

    static void clear() {
        synchronized (contacts) {
            contacts.clear();
            invitations.clear();
        }
    }

    private static String requireUser() throws EaseMobException {
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null) throw new EaseMobException("not logged in");
        return me;
    }
}
