// Stand-in for EaseUI's chat screen (Easemob chat UI), written for this project: a plain chat
// fragment built in code. A list of the text messages of the logged-in user's conversation with
// the user named by the argument EaseConstant.EXTRA_USER_ID, and an input box with a send button
// that sends the typed text to that user through EMChatManager and refreshes the list.
package com.easemob.easeui.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.EaseConstant;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    protected ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Only the user id argument is read, so every chat here is one-to-one; EaseUI's
            // fragment also reads a chat type argument and supports group chats.
            toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        }
        Activity activity = getActivity();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(activity);
        bar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(activity);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString().trim();
                if (text.isEmpty()) return;
                sendTextMessage(text);
                inputView.setText("");
            }
        });
        bar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected void sendTextMessage(String text) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setReceipt(toChatUsername);
        try {
            EMChatManager.getInstance().sendMessage(message);
        } catch (EaseMobException e) {
            Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    /** Reloads the list from the conversation. */
    public void refresh() {
        if (adapter == null || toChatUsername == null) return;
        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        List<String> texts = new ArrayList<>();
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.getBody() instanceof TextMessageBody) texts.add(((TextMessageBody) message.getBody()).getMessage());
        }
        adapter.clear();
        adapter.addAll(texts);
        adapter.notifyDataSetChanged();
    }

    public void onBackPressed() {
        if (getActivity() != null) getActivity().finish();
    }
}
