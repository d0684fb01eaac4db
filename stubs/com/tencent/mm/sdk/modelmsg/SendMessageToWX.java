// Stand-in for the WeChat SDK's SendMessageToWX (share request and answer).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public WXMediaMessage message;
        public int scene;

        // The documented rule: a media object, and a thumbnail of at most 32 KB.
        @Override
        public boolean checkArgs() {
            return message != null && message.mediaObject != null
                    && (message.thumbData == null || message.thumbData.length <= 32768);
        }
    }

    public static class Resp extends BaseResp {
    }
}
