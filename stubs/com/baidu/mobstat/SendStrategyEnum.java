// Stand-in for the Baidu Mobstat analytics SDK's SendStrategyEnum (when logs are sent).
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
