package com.prironor.sdjk.model.bean;

/**
 * The signed-in user as the login answers it: WeChat's fields (openid, unionid, headimgurl) or, for a
 * DouYin login, the user in {@code data} with DouYin's (open_id, union_id, avatar).
 */
public class WechatBean {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String open_id;
    private String union_id;
    private String avatar;
    private WechatBean data;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public WechatBean getData() {
        return data;
    }
}
