package com.dorletor.keng8.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信接收处理类
 *
 */
public class WXEntryActivity extends WXCallbackActivity {
}
