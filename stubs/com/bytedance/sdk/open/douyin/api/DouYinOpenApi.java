// Stand-in for the Douyin open SDK's DouYinOpenApi: what the app asks of Douyin.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbility;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public interface DouYinOpenApi {
    boolean authorize(Authorization.Request request);

    boolean handleIntent(Intent intent, IApiEventHandler handler);

    boolean isAppInstalled();

    boolean isAppSupportAuthorization();

    boolean isAppSupportMixShare();

    boolean isAppSupportShare();

    boolean isAppSupportShareToContacts();

    boolean isAppSupportShareToPublish();

    boolean isShareSupportFileProvider();

    boolean isSupportApi(int type, int minimumVersion);

    boolean isSupportCommonAbility(int type);

    boolean isSupportOpenRecordPage();

    boolean isSupportSwitchAccount();

    boolean openCommon(CommonAbility.Request request);

    boolean openRecordPage(OpenRecord.Request request);

    boolean share(Share.Request request);

    boolean shareToContacts(ShareToContact.Request request);
}
