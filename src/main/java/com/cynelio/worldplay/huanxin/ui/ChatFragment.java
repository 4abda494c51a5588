package com.cynelio.worldplay.huanxin.ui;

import com.easemob.easeui.ui.EaseChatFragment;

/**
 * 聊天界面: EaseUI's chat with the user named by the "userId" argument, as ChatActivity hosts it.
 */
public class ChatFragment extends EaseChatFragment {
}
