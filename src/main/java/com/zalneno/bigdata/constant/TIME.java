/*
 * Timing constants: three HTTP timeouts of 1000 * 30 = 30000 each, and a code resend interval of
 * 60.
 */
package com.zalneno.bigdata.constant;

/**
 * 时间常量类
 */
public interface TIME {

    /**Http请求中用到的时间参数*/
    int WRITE_TIMEOUT = 1000 * 30;
    int CONNECT_TIMEOUT = 1000 * 30;
    int READ_TIMEOUT = 1000 * 30;

    /** 验证码发送间隔时间 */
    int SEND_CHECKCODE_TIME = 60;
}
