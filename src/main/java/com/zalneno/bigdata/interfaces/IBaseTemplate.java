package com.zalneno.bigdata.interfaces;

/**
 * 界面模板: the steps every screen (BaseActivity, BaseFragment, BaseV4Fragment) goes through.
 * dealSequence() runs setHandler, setLayout, initMember and addListener in that order.
 */
public interface IBaseTemplate {

    // 依次调用 setHandler, setLayout, initMember, addListener
    void dealSequence();

    // 设置布局
    void setLayout();

    // 初始化成员
    void initMember();

    // 添加监听
    void addListener();

    // 创建 mHandler
    void setHandler();

    // 请求成功后的处理
    void callBack(Object object);

    // 标题栏右侧按钮点击
    void rightOnClick();
}
