package com.jalvelix.healthclub.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * One chat message; messageType is TEXT, PICTURE, SOUND, RECOMMEND, FEEDBACK, DULE ...
 */
@Getter
public class ChatMessage {
    private String message;
    private Date sendTime;
    /** The time label shown above the message (set by the chat screen). */
    @Setter
    private String time;
    private String messageType;
    private String linkUrl;
    private String linkTitle;
    @Setter
    private String senderId;
    private String senderAvatar;
    @Setter
    private String audioLength;
    private boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
