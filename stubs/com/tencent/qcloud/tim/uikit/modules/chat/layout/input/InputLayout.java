// Stand-in for TUIKit's InputLayout: a text field and a send button; a send hands a text message to the handler.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText inputText;
    private MessageHandler messageHandler;
    private boolean audioInputDisabled;
    private boolean sendFileActionDisabled;

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (!text.trim().isEmpty() && messageHandler != null) {
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                inputText.setText("");
            }
        });
        addView(send);
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    /**
     * Only stores the flag, and nothing reads it, whereas TUIKit hides its voice input button when
     * this is true.
     */
    public void disableAudioInput(boolean disable) {
        audioInputDisabled = disable;
    }

    /**
     * Only stores the flag; TUIKit would drop the file action from its input panel.
     */
    public void disableSendFileAction(boolean disable) {
        sendFileActionDisabled = disable;
    }
}
