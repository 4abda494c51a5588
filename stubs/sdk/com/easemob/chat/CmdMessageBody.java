// Stand-in for the Easemob chat SDK (command message body: an action name), written for this project.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public final String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
