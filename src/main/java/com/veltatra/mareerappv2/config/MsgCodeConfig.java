/*
 * Two integer message codes: 1001 for forward and 1002 for back.
 */
package com.veltatra.mareerappv2.config;

/**
 * App 里面的消息标志配置
 */
public class MsgCodeConfig {
    
    public final static int MSG_CODE_FORWARD = 1001;
    public final static int MSG_CODE_BACK = 1002;

}
