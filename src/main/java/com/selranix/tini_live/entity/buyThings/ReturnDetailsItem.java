/*
 * Models one entry in an after-sales progress list: a title, a description, a creation time, image
 * URLs, a role and a numeric state. The public state codes in the 1001 to 1004 range are meant to
 * be stored in itemState and compared against it; the class itself never checks that a stored
 * value matches one of them.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：售后服务Item
 */

public class ReturnDetailsItem {
    //申请退款中
    public static int ITEM_STATE_APPLY_REFUND = 1001;
    //平台处理等待中
    public static int ITEM_STATE_WAIT_PROCESS = 1002;
    //平台处理退款的状态
    public static int ITEM_STATE_PROCESS_REFUND = 1003;
    //用户发货需填写货运单号
    public static int ITEM_STATE_PROCESS_RETURN_GOODS = 1004;
    public static int ITEM_STATE_USER_PROCESS_RETURN_GOODS = 1004;


    //详情描述(例:八八八八八八八八八八八八八八八)
    private String desc;
    //详情图片数组
    private List<String> picUrlList = new ArrayList<>();
    //标题(例:商家处理中)
    private String Title;
    //创建时间
    private String itemCreateTime;
    //判断当前状态和角色(自行使用常量定义以上标准)
    private int itemState;
    //角色
    private String roleType;


    public String getDesc() {
        return desc;
    }

    public String getItemCreateTime() {
        return itemCreateTime;
    }

    /**
     * Returns the raw code; an item that was never given a state holds 0, which matches none of
     * the defined constants.
     */
    public int getItemState() {
        return itemState;
    }

    /**
     * Starts as an empty ArrayList, so callers can iterate or add without a null check unless
     * setPicUrlList was given null. The stored list is returned directly, so changes made through
     * it change this item.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getTitle() {
        return Title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemCreateTime(String itemCreateTime) {
        this.itemCreateTime = itemCreateTime;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
