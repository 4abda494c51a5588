// Stand-in for the Easemob chat SDK (message body base), written for this project.
package com.easemob.chat;

public abstract class MessageBody {
}
