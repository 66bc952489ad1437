/*
 * Static getters and setters over the default MMKV store returned by KvStore, with one fixed key
 * per setting such as "token", "openId", "isVip" or "login". Each call fetches the store again,
 * and the class keeps no state of its own. A read falls back to its default when the key is
 * missing, which is also what it returns after clearAll wipes the store. setUser drives isLogin
 * and setVip drives hasVip, while clearAll also resets the app view model's VIP and login values.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.WechatBean;
import com.tencent.mmkv.MMKV;

import app.util.KvStore;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {

    /**
     * Shared instance; the members are static and can be called without it.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Read back by getToken with an empty-string default; a null token fails the check before
     * anything is written.
     */
    public static final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        KvStore.Companion.getInstance().getDefaultMmkv().encode("token", token);
    }

    public static final void setOpenId(String openId) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        KvStore.Companion.getInstance().getDefaultMmkv().encode("openId", openId);
    }

    /**
     * A null user stores an empty string and clears the login flag; otherwise the user is stored
     * as Gson JSON and the flag is set, so isLogin follows whichever branch ran last unless
     * setLogin is called directly.
     */
    public static final void setUser(WechatBean user) {
        MMKV mmkv = KvStore.Companion.getInstance().getDefaultMmkv();
        if (user == null) {
            mmkv.encode("user", "");
            setLogin(false);
        } else {
            String json = new Gson().toJson(user);
            mmkv.encode("user", json);
            setLogin(true);
        }
    }

    public static final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        KvStore.Companion.getInstance().getDefaultMmkv().encode("code", code);
    }

    public static final void setVersionRemark(String versionRemark) {
        Intrinsics.checkNotNullParameter(versionRemark, "version_remark");
        KvStore.Companion.getInstance().getDefaultMmkv().encode("version_remark", versionRemark);
    }

    public static final void setVoice(boolean value) {
        KvStore.Companion.getInstance().getDefaultMmkv().encode("voice", value);
    }

    /**
     * Stored under the key "yaoqingCode", which getInviteCode reads back with an empty-string
     * default.
     */
    public static final void setInviteCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        KvStore.Companion.getInstance().getDefaultMmkv().encode("yaoqingCode", code);
    }

    /**
     * True for any stored value other than "0", so "1" gives true; a missing key reads as "0"
     * through getVipStatus and gives false.
     */
    public static final boolean hasVip() {
        return !Intrinsics.areEqual(getVipStatus(), "0");
    }

    /**
     * Removes every key in the default store, not only login data, so voice, isAuto and progress
     * return to their read defaults of true, true and 50. The view model values are reset by hand
     * because clearing the store does not touch them.
     */
    public static final void clearAll() {
        KvStore.Companion.getInstance().getDefaultMmkv().clear();
        SDApplication.Companion companion = SDApplication.Companion;
        companion.getAppViewModelInstance().isVip().setValue("0");
        companion.getAppViewModelInstance().isLoginIn().setValue(false);
    }

    /**
     * Defaults to false, while isAuto, isVoice and isPermit default to true when unset.
     */
    public static final boolean isNightMode() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeBool("isNightMode", false);
    }

    public static final boolean isAuto() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeBool("isAuto", true);
    }

    public static final String getOpenId() {
        String decodeString = KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeString("openId", "");
        Intrinsics.checkNotNullExpressionValue(decodeString, "kv.decodeString(\"openId\", \"\")");
        return decodeString;
    }

    /**
     * The default is the sp_17 dimension resource in whole pixels, read from the application
     * resources on each call, so the application must be available; a stored value is returned as
     * is.
     */
    public static final float getOptionSize() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeFloat("optionSize",
                        SDApplication.Companion.getApplication().getResources()
                                .getDimensionPixelSize(R.dimen.sp_17));
    }

    public static final String getPermission() {
        String decodeString = KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeString("permission", "0");
        Intrinsics.checkNotNullExpressionValue(decodeString, "KVUtils.get().mMKV.decodeString(\"permission\", \"0\")");
        return decodeString;
    }

    public static final boolean isPermit() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeBool("permit", true);
    }

    /**
     * Returns 50 when nothing was stored.
     */
    public static final int getProgress() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeInt("progress", 50);
    }

    public static final float getTitleSize() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeFloat("titleSize",
                        SDApplication.Companion.getApplication().getResources()
                                .getDimensionPixelSize(R.dimen.sp_21));
    }

    public static final String getToken() {
        String decodeString = KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeString("token", "");
        Intrinsics.checkNotNullExpressionValue(decodeString, "kv.decodeString(\"token\", \"\")");
        return decodeString;
    }

    /**
     * Empty or missing data yields null, matching setUser(null); otherwise the stored JSON is
     * parsed back into a WechatBean with Gson.
     */
    public static final WechatBean getUser() {
        String string = KvStore.Companion.getInstance().getDefaultMmkv()
                .getString("user", "");
        return TextUtils.isEmpty(string) ? null : new Gson().fromJson(string, WechatBean.class);
    }

    public static final String getVersionRemark() {
        String decodeString = KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeString("version_remark", "");
        Intrinsics.checkNotNullExpressionValue(decodeString, "kv.decodeString(\"version_remark\", \"\")");
        return decodeString;
    }

    public static final boolean isVoice() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeBool("voice", true);
    }

    public static final String getInviteCode() {
        String decodeString = KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeString("yaoqingCode", "");
        Intrinsics.checkNotNullExpressionValue(decodeString, "KVUtils.get().mMKV.decodeString(\"yaoqingCode\", \"\")");
        return decodeString;
    }

    public static final boolean isChecked() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeBool("checked", false);
    }

    /**
     * Reads only the flag written by setLogin or setUser; the token is not consulted.
     */
    public static final boolean isLogin() {
        return KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeBool("login", false);
    }

    /**
     * Raw VIP value, "0" when unset; hasVip interprets it.
     */
    public static final String getVipStatus() {
        String decodeString = KvStore.Companion.getInstance().getDefaultMmkv()
                .decodeString("isVip", "0");
        Intrinsics.checkNotNullExpressionValue(decodeString, "kv.decodeString(\"isVip\", \"0\")");
        return decodeString;
    }

    public static final void setNightMode(boolean value) {
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("isNightMode", value);
    }

    public static final void setAuto(boolean value) {
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("isAuto", value);
    }

    public static final void setLogin(boolean value) {
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("login", value);
    }

    public static final void setVip(String isVip) {
        Intrinsics.checkNotNullParameter(isVip, "isVip");
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("isVip", isVip);
    }

    /**
     * Writes the same "openId" key as setOpenId, so either setter replaces the other's value.
     */
    public static final void setOpenIdValue(String openId) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("openId", openId);
    }

    /**
     * Read back by getPermission, which defaults to "0".
     */
    public static final void setPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("permission", permission);
    }

    public static final void setPermit(boolean value) {
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("permit", value);
    }

    public static final void setProgress(int progress) {
        KvStore.Companion.getInstance().getDefaultMmkv()
                .encode("progress", progress);
    }
}
