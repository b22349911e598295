/*
 * Sends authorization, share, share-to-contacts, record-page and common-ability requests to an
 * external app, and routes the result intents it returns to a caller's event handler. Every
 * outgoing action asks nativeAuthChannel first and falls back to remoteAppChannel. Authorization
 * can also fall back to a web activity. Capability queries OR the two channels' answers, except
 * the common-ability query, which asks only the native channel. Launches use activityRef.get(),
 * which is null once the weakly held activity has been garbage collected.
 */
package com.bytedance.sdk.open.tt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.authorize.handler.SendAuthDataHandler;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbility;
import com.bytedance.sdk.open.aweme.commonability.CommonAbilityDataHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbilityImpl;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.aweme.share.ShareDataHandler;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.bytedance.sdk.open.douyin.OpenRecordImpl;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.ShareToContactImpl;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DouYinOpenApiImpl implements DouYinOpenApi {
    private static final String TAG = "DouYinOpenApiImpl";

    private static final int AUTH_HANDLER_TYPE = 1;

    private static final int SHARE_HANDLER_TYPE = 2;

    private static final String LOCAL_ENTRY_ACTIVITY = "douyinapi.DouYinEntryActivity";

    private static final String SHARE_ACTIVITY = "share.SystemShareActivity";

    private static final String COMMON_ABILITY_ACTIVITY = "openability.CommonAbilityActivity";

    /**
     * Holds only the two handlers registered in the constructor; handleIntent builds a fresh
     * handler per call for every other result type.
     */
    private final Map<Integer, IDataHandler> apiHandlers = new HashMap<>(2);

    private final AuthImpl authImpl;
    private final ShareImpl shareImpl;
    private final ShareToContactImpl contactShareImpl;
    private final OpenRecordImpl openRecordImpl;
    private CommonAbilityImpl commonAbilityImpl;

    private final NativeAuthChannel nativeAuthChannel;
    private final RemoteAppChannel remoteAppChannel;

    /**
     * Held weakly so this API object does not keep the activity alive, so each launch must
     * tolerate a null activity.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Builds every implementation and both channels up front from the same clientKey. Share and
     * common ability get the application context, while the remote channel gets the activity
     * itself.
     */
    public DouYinOpenApiImpl(Activity activity, String clientKey) {
        Context applicationContext = activity.getApplicationContext();
        activityRef = new WeakReference<Activity>(activity);
        AppConfig appConfig = new AppConfig(clientKey);
        shareImpl = new ShareImpl(applicationContext, appConfig);
        authImpl = new AuthImpl(clientKey);
        contactShareImpl = new ShareToContactImpl(clientKey);
        openRecordImpl = new OpenRecordImpl(clientKey);
        commonAbilityImpl = new CommonAbilityImpl(applicationContext, clientKey);
        nativeAuthChannel = new NativeAuthChannel(applicationContext);
        remoteAppChannel = new RemoteAppChannel(activityRef.get(), appConfig);

        // handleIntent calls get() on these keys without a null check, so both entries must stay
        // registered.
        apiHandlers.put(AUTH_HANDLER_TYPE, new SendAuthDataHandler());
        apiHandlers.put(SHARE_HANDLER_TYPE, new ShareDataHandler());
    }

    /**
     * Uses the remote channel's package and entry activity, and returns false without launching
     * when that channel cannot authorize, so the caller can move on to web authorization.
     */
    private boolean authorizeByNativeApp(Authorization.Request request) {
        if (remoteAppChannel.isAppSupportAuthorization()) {
            return authImpl.authorizeNative(activityRef.get(), request, 
                    remoteAppChannel.getPackageName(), remoteAppChannel.getRemoteAuthEntryActivity(),
                    LOCAL_ENTRY_ACTIVITY, "opensdk-china-external", "0.1.9.6");
        }
        return false;
    }

    private boolean authorizeByWeb(Authorization.Request request) {
        return authImpl.authorizeWeb(activityRef.get(), DouYinWebAuthorizeActivity.class,
                request);
    }

    /**
     * Only api names 1 through 5 are checked, each against both channels; any other name, e.g. 6,
     * returns false without asking either channel.
     */
    public boolean checkApiSupport(int apiName, int minimumVersion, CommonConstants.InvokeStrategy invokeStrategy) {
        if (apiName == 1
                || apiName == 2
                || apiName == 3
                || apiName == 4
                || apiName == 5) {
            return nativeAuthChannel.isSupportApi(apiName, minimumVersion)
                    || remoteAppChannel.isSupportApi(apiName, minimumVersion);

        }
        return false;
    }

    @Override
    public boolean authorize(Authorization.Request request) {
        if (null == request) {
            return false;
        }
        if (nativeAuthChannel.isAppSupportAuthorization()) {
            return authImpl.authorizeNative(activityRef.get(), request,
                    nativeAuthChannel.getPackageName(), nativeAuthChannel.getRemoteAuthEntryActivity(),
                    LOCAL_ENTRY_ACTIVITY, "opensdk-china-external", "0.1.9.6");
        } else if (authorizeByNativeApp(request)) {
            return true;
        } else {
            return authorizeByWeb(request);
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler iApiEventHandler) {
        // Without an event handler there is nowhere to report, so it returns false silently. A
        // null intent or one without extras is reported through onErrorIntent instead.
        if (iApiEventHandler == null) {
            return false;
        }
        if (intent == null) {
            iApiEventHandler.onErrorIntent(intent);
            return false;
        }
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            iApiEventHandler.onErrorIntent(intent);
            return false;
        }
        // Bundle.getInt yields 0 for a missing key, which is what triggers the fallback lookup
        // below.
        int type = extras.getInt("_bytedance_params_type");
        // Fall back to the older key when the newer one is absent
        if (type == 0) {
            type = extras.getInt("_aweme_open_sdk_params_type");
        }
        // Types come in pairs per feature: 1–2 authorization, 3–4 share, 5–6 record page, 7–8
        // contacts, 9–10 common ability. The pair's type is passed on so the handler can tell the
        // two apart.
        switch (type) {
            case 1:
            case 2:
                return apiHandlers.get(AUTH_HANDLER_TYPE).handle(type, extras, iApiEventHandler);
            case 3:
            case 4:
                return apiHandlers.get(SHARE_HANDLER_TYPE).handle(type, extras, iApiEventHandler);
            case 5:
            case 6:
                return new OpenRecordDataHandler().handle(type, extras, iApiEventHandler);
            case 7:
            case 8:
                return new ContactDataHandler().handle(type, extras, iApiEventHandler);
            case 9:
            case 10:
                return new CommonAbilityDataHandler().handle(type, extras, iApiEventHandler);
            // Any other value is logged and still handed to the auth handler. This includes 0,
            // when neither key is present, and 11.
            default:
                LogUtils.w(TAG, "handleIntent: unknown type " + type);
                return apiHandlers.get(AUTH_HANDLER_TYPE).handle(type, extras, iApiEventHandler);
        }
    }

    @Override
    public boolean isAppInstalled() {
        // Only the native channel is consulted here, unlike the support checks below.
        return nativeAuthChannel.isAppInstalled();
    }

    @Override
    public boolean isAppSupportAuthorization() {
        // This and the following capability checks return true when either channel reports
        // support.
        return nativeAuthChannel.isAppSupportAuthorization()
                || remoteAppChannel.isAppSupportAuthorization();
    }

    @Override
    public boolean isAppSupportMixShare() {
        return nativeAuthChannel.isAppSupportMixShare()
                || remoteAppChannel.isAppSupportMixShare();
    }

    @Override
    public boolean isAppSupportShare() {
        return nativeAuthChannel.isAppSupportShare()
                || remoteAppChannel.isAppSupportShare();
    }

    @Override
    public boolean isAppSupportShareToContacts() {
        return nativeAuthChannel.isSupportShareToContact()
                || remoteAppChannel.isSupportShareToContact();
    }

    @Override
    public boolean isAppSupportShareToPublish() {
        return nativeAuthChannel.isSupportShareToPublish()
                || remoteAppChannel.isSupportShareToPublish();
    }

    @Override
    public boolean isShareSupportFileProvider() {
        return nativeAuthChannel.isShareSupportFileProvider()
                || remoteAppChannel.isShareSupportFileProvider();
    }

    /**
     * Delegates with the AUTO strategy, so the same 1–5 name restriction applies.
     */
    @Override
    public boolean isSupportApi(int type, int minimumVersion) {
        return checkApiSupport(type, minimumVersion, CommonConstants.InvokeStrategy.AUTO);
    }

    @Override
    public boolean isSupportCommonAbility(int type) {
        // Only the native channel is asked; a remote channel that supports the type still yields
        // false.
        return nativeAuthChannel.isSupportCommonAbility(type);
    }

    @Override
    public boolean isSupportOpenRecordPage() {
        return nativeAuthChannel.isSupportOpenRecordPage()
                || remoteAppChannel.isSupportOpenRecordPage();
    }

    @Override
    public boolean isSupportSwitchAccount() {
        return nativeAuthChannel.isSupportAuthSwitchAccount()
                || remoteAppChannel.isSupportAuthSwitchAccount();
    }

    @Override
    public boolean openCommon(CommonAbility.Request request) {
        // A null request is rejected before any channel check.
        if (request == null) {
            return false;
        }
        int commonType = request.commonType;
        // Common ability has no remote fallback. It launches COMMON_ABILITY_ACTIVITY in the native
        // channel's package or returns false.
        if (nativeAuthChannel.isSupportCommonAbility(commonType)) {
            return commonAbilityImpl.open(activityRef.get(),
                    LOCAL_ENTRY_ACTIVITY, nativeAuthChannel.getPackageName(), COMMON_ABILITY_ACTIVITY,
                    request,"opensdk-china-external", "0.1.9.6");
        } else {
            return false;
        }
    }

    @Override
    public boolean openRecordPage(OpenRecord.Request request) {
        // The request is not null-checked here. Both branches report true once open has been
        // called, whatever open itself does with the request.
        if (nativeAuthChannel.isSupportOpenRecordPage()) {
            openRecordImpl.open(activityRef.get(),
                    LOCAL_ENTRY_ACTIVITY, nativeAuthChannel.getPackageName(),
                    "opensdk.OpenCameraActivity", request,
                    "opensdk-china-external", "0.1.9.6");
            return true;
        } else if (remoteAppChannel.isSupportOpenRecordPage()) {
            openRecordImpl.open(activityRef.get(),
                    LOCAL_ENTRY_ACTIVITY, remoteAppChannel.getPackageName(),
                    "opensdk.OpenCameraActivity", request,
                    "opensdk-china-external", "0.1.9.6");
            return true;
        }
        return false;
    }

    @Override
    public boolean share(Share.Request request) {
        // Null requests are rejected before any channel is checked.
        if (request == null) {
            return false;
        }
        // Each branch passes its own channel's package and remote entry activity, so the two
        // values always come from the same channel.
        if (nativeAuthChannel.isAppSupportShare()) {
            return shareImpl.share(activityRef.get(), LOCAL_ENTRY_ACTIVITY,
                    nativeAuthChannel.getPackageName(), SHARE_ACTIVITY, request, 
                    nativeAuthChannel.getRemoteAuthEntryActivity(),
                    "opensdk-china-external", "0.1.9.6");

        } else if (remoteAppChannel.isAppSupportShare()) {
            return shareImpl.share(activityRef.get(), LOCAL_ENTRY_ACTIVITY,
                    remoteAppChannel.getPackageName(), SHARE_ACTIVITY,
                    request, remoteAppChannel.getRemoteAuthEntryActivity(),
                    "opensdk-china-external", "0.1.9.6");
        }
        // Neither channel supports sharing, so nothing is launched.
        return false;
    }

    @Override
    public boolean shareToContacts(ShareToContact.Request request) {
        // The native channel is preferred. Both branches return share's own result.
        if (nativeAuthChannel.isSupportShareToContact()) {
            return contactShareImpl.share(activityRef.get(), LOCAL_ENTRY_ACTIVITY,
                    nativeAuthChannel.getPackageName(),
                    "openshare.ShareToContactsActivity", request);
        } else if (remoteAppChannel.isSupportShareToContact()) {
            return contactShareImpl.share(activityRef.get(), LOCAL_ENTRY_ACTIVITY,
                    remoteAppChannel.getPackageName(),
                    "openshare.ShareToContactsActivity", request);
        }
        // Reached when neither channel supports sharing to contacts.
        return false;
    }

}
