/*
 * Exposes the app's backend endpoints as one method each, and every method follows the same path:
 * build a URL from the inherited mBaseUrl plus a fixed path, then hand it to the inherited
 * postRequest or getRequest with headers built from getToken(). POST methods turn a request object
 * into a UTF-8 JSON body using a new Gson instance; GET methods instead put an identifier into the
 * URL path. Deal endpoints (collection letters, rebates, sale changes) sit under the FINAL_DOMAIN
 * segment, while discount approval, lead reports, community lookup and number rebinding use their
 * own top-level segments. The Class and OkHttpCallback arguments are passed through unchanged, so
 * the caller decides the model the response is parsed into and where it is delivered.
 */
package com.melmerio.agent.mvi.api;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.http.BaseNetRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.mvi.model.AgreementNoSearchModel;
import com.melmerio.agent.mvi.model.AgreementNoSearchRequest;
import com.melmerio.agent.mvi.model.AppBargainBack;
import com.melmerio.agent.mvi.model.AppBargainBackDetail;
import com.melmerio.agent.mvi.model.AppBargainBackDocumentUrl;
import com.melmerio.agent.mvi.model.AppBargainBackHistory;
import com.melmerio.agent.mvi.model.AppBargainChangeInfoDocumentUrl;
import com.melmerio.agent.mvi.model.AppBargainChangeInfoHistory;
import com.melmerio.agent.mvi.model.AppBargainCollectionLetterDetail;
import com.melmerio.agent.mvi.model.AppBargainCollectionLetterDocumentDownloadUrl;
import com.melmerio.agent.mvi.model.AppBargainCollectionLetterDocumentUrl;
import com.melmerio.agent.mvi.model.AppBargainCollectionLetterHistory;
import com.melmerio.agent.mvi.model.ApplyDetail;
import com.melmerio.agent.mvi.model.ApplyList;
import com.melmerio.agent.mvi.model.ApplyRationBargainRequest;
import com.melmerio.agent.mvi.model.BargainCollectionLetter;
import com.melmerio.agent.mvi.model.ClientSourceReport;
import com.melmerio.agent.mvi.model.ClientSourceReportParticularsModel;
import com.melmerio.agent.mvi.model.CreateApplyModel;
import com.melmerio.agent.mvi.model.CreateApplyParameters;
import com.melmerio.agent.mvi.model.DeleteAppBargainBack;
import com.melmerio.agent.mvi.model.DeleteBargainChangeInfo;
import com.melmerio.agent.mvi.model.DeleteBargainCollectionLetter;
import com.melmerio.agent.mvi.model.GetAppBargainBackDetailModel;
import com.melmerio.agent.mvi.model.GetAppBargainBackDocumentUrlModel;
import com.melmerio.agent.mvi.model.GetAppBargainBackHistoryModel;
import com.melmerio.agent.mvi.model.GetAppBargainChangeInfoDocumentUrlModel;
import com.melmerio.agent.mvi.model.GetAppBargainChangeInfoHistoryModel;
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail;
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterHistoryList;
import com.melmerio.agent.mvi.model.GetAppRidgepoleByCommunityModel;
import com.melmerio.agent.mvi.model.GetApplyDetailModel;
import com.melmerio.agent.mvi.model.GetApplyListModel;
import com.melmerio.agent.mvi.model.GetApplySettingModel;
import com.melmerio.agent.mvi.model.GetClientSourceReportModel;
import com.melmerio.agent.mvi.model.GetRidgepoleDoorsModel;
import com.melmerio.agent.mvi.model.GetSupplierSimpleDataModel;
import com.melmerio.agent.mvi.model.GetSupplierSimpleDataRequest;
import com.melmerio.agent.mvi.model.LaunchBargainChangeInfo;
import com.melmerio.agent.mvi.model.LeadDetailsClientSourceReportParticularsModel;
import com.melmerio.agent.mvi.model.SaveBargainCollectionLetterSealAttachment;
import com.melmerio.agent.mvi.model.SaveBargainCollectionLetterSendInfo;
import com.melmerio.agent.mvi.model.SourceReport;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Commonly used network request interface
 */

public class MVIApi extends BaseNetRequest {

    /**
     * Path segment placed right after mBaseUrl for the deal endpoints. It has no slashes of its
     * own, and every URL in this class is built by plain concatenation, so the paths depend on
     * mBaseUrl ending in '/'. For example, a base ending in '/' becomes base +
     * "tracking/bargain/getAppBargainCollectionLetterHistory".
     */
    private static final String FINAL_DOMAIN = "tracking";

    /**
     * The Context is only passed on to BaseNetRequest. This class keeps no reference to it and has
     * no per-instance state beyond what the base class holds.
     */
    public MVIApi(Context context) {
        super(context);
    }

    /**
     * Order closing remittance letter history request
     * @param bargainId
     * @param clazz
     * @param callback
     */
    public void getAppBargainCollectionLetterHistory(String bargainId, Class<GetAppBargainCollectionLetterHistoryList> clazz, OkHttpCallback<GetAppBargainCollectionLetterHistoryList> callback) {
        // Collection letter history is read with a POST, not a GET, and the deal id travels inside
        // the JSON body rather than in the URL.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/getAppBargainCollectionLetterHistory";
        // The bare id string is wrapped in a bean so the server gets a JSON object with a
        // bargain_id field, not a bare JSON string.
        AppBargainCollectionLetterHistory bean = new AppBargainCollectionLetterHistory();
        bean.setBargain_id(bargainId);

        // OkHttp's create(MediaType, String) encodes the string in the charset named by the media
        // type, here UTF-8. With Gson's default settings, null fields are left out of the JSON, so
        // a null bargainId yields an empty object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(bean));
        // The headers are rebuilt from getToken() on every call, so a token that changes between
        // calls is used by the next request without recreating this object.
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 返佣列表请求
     * @param bargainId
     * @param clazz
     * @param callback
     */
    public void getAppBargainBackHistory(String bargainId, Class<GetAppBargainBackHistoryModel> clazz, OkHttpCallback<GetAppBargainBackHistoryModel> callback) {
        // Rebate endpoints sit one level deeper, under bargain/bargainBack, while letter and
        // sale-change endpoints sit directly under bargain.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargainBack/getAppBargainBackHistory";
        AppBargainBackHistory bean = new AppBargainBackHistory();
        bean.setBargain_id(bargainId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(bean));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取成交回款详情
     *
     * @param bargain_id
     * @param clazz
     * @param callback
     */
    public void getAppBargainCollectionLetterDetail(String bargain_id, Class<GetAppBargainCollectionLetterDetail> clazz, OkHttpCallback<GetAppBargainCollectionLetterDetail> callback) {
        // Detail lookup for one collection letter; the response is parsed into
        // GetAppBargainCollectionLetterDetail.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/getAppBargainCollectionLetterDetail";

        AppBargainCollectionLetterDetail model = new AppBargainCollectionLetterDetail();
        // The id passed in is stored in the bean's letter_id field, so the server receives it
        // under the key letter_id, whatever the parameter name suggests.
        model.setLetter_id(bargain_id);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(model));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 委托书附件查询
     *
     * @param bargain_id
     * @param clazz
     * @param callback
     */
    public void getAppBargainCollectionLetterDocumentUrl(String bargain_id, Class<AppBargainCollectionLetterDocumentUrl> clazz, OkHttpCallback<AppBargainCollectionLetterDocumentUrl> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/getAppBargainCollectionLetterDocumentUrl";

        // Uses the same bean type and field as the detail call. Only the endpoint and the response
        // class differ, so the same id the caller passes for the detail also fetches the
        // attachments.
        AppBargainCollectionLetterDetail model = new AppBargainCollectionLetterDetail();
        model.setLetter_id(bargain_id);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(model));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 查询拉取单据品牌对应的委托书
     *
     * @param bargain_id
     * @param clazz
     * @param callback
     */
    public void getAppBargainCollectionLetterDocumentDownloadUrl(String bargain_id, Class<AppBargainCollectionLetterDocumentDownloadUrl> clazz, OkHttpCallback<AppBargainCollectionLetterDocumentDownloadUrl> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/getAppBargainCollectionLetterDocumentDownloadUrl";

        // Same single letter_id body as the two calls above; the response is parsed as
        // AppBargainCollectionLetterDocumentDownloadUrl.
        AppBargainCollectionLetterDetail model = new AppBargainCollectionLetterDetail();
        model.setLetter_id(bargain_id);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(model));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 委托书发起
     *
     * @param bargainCollectionLetter
     * @param clazz
     * @param callback
     */
    public void appLaunchBargainCollectionLetter(BargainCollectionLetter bargainCollectionLetter, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // The caller builds the whole request object, which is sent as is. Every non-null field
        // Gson finds on it becomes part of the body, and the reply is read only as a BaseEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appLaunchBargainCollectionLetter";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(bargainCollectionLetter));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 保存委托书
     *
     * @param saveBargainCollectionLetterSendInfo
     * @param clazz
     * @param callback
     */
    public void appSaveBargainCollectionLetterSendInfo(SaveBargainCollectionLetterSendInfo saveBargainCollectionLetterSendInfo, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Saves the sending information for a collection letter. The caller's object is serialized
        // unchanged, and the plain BaseEntity response carries no model-specific data.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appSaveBargainCollectionLetterSendInfo";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(saveBargainCollectionLetterSendInfo));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 委托书盖章
     *
     * @param saveBargainCollectionLetterSealAttachment
     * @param clazz
     * @param callback
     */
    public void appSaveBargainCollectionLetterSealAttachment(SaveBargainCollectionLetterSealAttachment saveBargainCollectionLetterSealAttachment, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Posts the seal attachment data supplied by the caller; the body is whatever fields
        // SaveBargainCollectionLetterSendInfo's sibling model
        // SaveBargainCollectionLetterSealAttachment has set.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appSaveBargainCollectionLetterSealAttachment";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(saveBargainCollectionLetterSealAttachment));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 删除委拖书
     * @param deleteBargainCollectionLetter
     * @param clazz
     * @param callback
     */
    public void appDeleteBargainCollectionLetter(DeleteBargainCollectionLetter deleteBargainCollectionLetter, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Deletion goes through POST with a JSON body naming the letter, not through an HTTP
        // DELETE.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appDeleteBargainCollectionLetter";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(deleteBargainCollectionLetter));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }




    /**
     * Get rebate details
     * @param appBargainBackDetail
     * @param clazz
     * @param callback
     */
    public void getAppBargainBackDetail(AppBargainBackDetail appBargainBackDetail, Class<GetAppBargainBackDetailModel> clazz, OkHttpCallback<GetAppBargainBackDetailModel> callback) {
        // Unlike the rebate history call, which wraps a single id itself, this method expects the
        // caller to fill in the AppBargainBackDetail bean.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargainBack/getAppBargainBackDetail";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(appBargainBackDetail));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * Rebate case attachment (contract attachment) request
     * @param appBargainBackDocumentUrl
     * @param clazz
     * @param callback
     */
    public void getAppBargainBackDocumentUrl(AppBargainBackDocumentUrl appBargainBackDocumentUrl, Class<GetAppBargainBackDocumentUrlModel> clazz, OkHttpCallback<GetAppBargainBackDocumentUrlModel> callback) {
        // Fetches the attachment list for a rebate case. The request bean comes from the caller,
        // and the reply is parsed into GetAppBargainBackDocumentUrlModel.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargainBack/getAppBargainBackDocumentUrl";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(appBargainBackDocumentUrl));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 提交返佣
     *
     * @param appBargainBack
     * @param clazz
     * @param callback
     */
    public void launchAppBargainBack(AppBargainBack appBargainBack, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Submits a rebate built by the caller; the result is a plain BaseEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargainBack/launchAppBargainBack";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(appBargainBack));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 删除返佣
     * @param deleteAppBargainBack
     * @param clazz
     * @param callback
     */
    public void deleteAppBargainBack(DeleteAppBargainBack deleteAppBargainBack, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Rebate deletion is also a POST under bargain/bargainBack; what gets deleted depends on
        // the fields set in DeleteAppBargainBack.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargainBack/deleteAppBargainBack";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(deleteAppBargainBack));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 折扣审批——获取项目折扣配置
     */
    public void getApplySetting(BaseParam baseParam, Class<GetApplySettingModel> clazz, OkHttpCallback<GetApplySettingModel> callback) {
        // Discount approval paths go straight after mBaseUrl without FINAL_DOMAIN. For example, a
        // base ending in '/' becomes base + "discountApprove/getApplySetting".
        String url = mBaseUrl + "discountApprove/getApplySetting";
        // A BaseParam is serialized directly, so the body holds exactly whatever fields the caller
        // set on it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(baseParam));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);

    }

    /**
     * 折扣审批——创建申请
     */
    public void getApplySetting(CreateApplyParameters parameters, Class<CreateApplyModel> clazz, OkHttpCallback<CreateApplyModel> callback) {
        // This overload shares the name getApplySetting but posts to createApply. Java picks it by
        // the CreateApplyParameters argument type, and the reply is parsed as CreateApplyModel,
        // not GetApplySettingModel.
        String url = mBaseUrl + "discountApprove/createApply";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(parameters));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);

    }


    /**
     * 折扣审批——我的申请列表
     */
    public void getApplyList(ApplyList applyList, Class<GetApplyListModel> clazz, OkHttpCallback<GetApplyListModel> callback) {
        // Lists the user's discount applications; paging or filtering, if any, is whatever the
        // ApplyList bean carries.
        String url = mBaseUrl + "discountApprove/getApplyList";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(applyList));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 折扣审批——我的申请列表-详情
     */
    public void getApplyDetail(ApplyDetail applyDetail, Class<GetApplyDetailModel> clazz, OkHttpCallback<GetApplyDetailModel> callback) {
        // Fetches one application's detail, identified by the fields set on ApplyDetail.
        String url = mBaseUrl + "discountApprove/getApplyDetail";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(applyDetail));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }


    /**
     * rp应用-搜索购房协议
     */
    public void agreementNoSearch(AgreementNoSearchRequest agreementNoSearchRequest, Class<AgreementNoSearchModel> clazz, OkHttpCallback<AgreementNoSearchModel> callback) {
        // Also under discountApprove, not FINAL_DOMAIN, even though it searches purchase
        // agreements; the matches are parsed into AgreementNoSearchModel.
        String url = mBaseUrl + "discountApprove/agreementNoSearch";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(agreementNoSearchRequest));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }


    /**
     * rp应用-搜索购房协议  批注
     */
    public void applyRationBargain(ApplyRationBargainRequest applyRationBargainRequest, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Posts to applyRationBargain under discountApprove and reads back only a BaseEntity
        // status.
        String url = mBaseUrl + "discountApprove/applyRationBargain";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(applyRationBargainRequest));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }



    /**
     * 获取改销信息列表
     */
    public void getAppBargainChangeInfoHistory(AppBargainChangeInfoHistory appBargainChangeInfoHistory, Class<GetAppBargainChangeInfoHistoryModel> clazz, OkHttpCallback<GetAppBargainChangeInfoHistoryModel> callback) {
        // Sale-change endpoints return to the FINAL_DOMAIN prefix, directly under bargain rather
        // than bargain/bargainBack.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/getAppBargainChangeInfoHistory";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(appBargainChangeInfoHistory));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 查询改销附件列表
     */
    public void getAppBargainChangeInfoDocumentUrl(AppBargainChangeInfoDocumentUrl appBargainChangeInfoDocumentUrl, Class<GetAppBargainChangeInfoDocumentUrlModel> clazz, OkHttpCallback<GetAppBargainChangeInfoDocumentUrlModel> callback) {
        // Attachment list for sale changes, driven by the caller-built
        // AppBargainChangeInfoDocumentUrl bean.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/getAppBargainChangeInfoDocumentUrl";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(appBargainChangeInfoDocumentUrl));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 删除改销
     */
    public void appDeleteBargainChangeInfo(DeleteBargainChangeInfo deleteBargainChangeInfo, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Deletion is a POST with a JSON body, matching the letter and rebate deletions above.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appDeleteBargainChangeInfo";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(deleteBargainChangeInfo));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 提交改销信息
     */
    public void appLaunchBargainChangeInfo(LaunchBargainChangeInfo launchBargainChangeInfo, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Submits sale-change information; the caller's LaunchBargainChangeInfo object is sent
        // unchanged.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appLaunchBargainChangeInfo";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(launchBargainChangeInfo));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * Lead creation, checking list
     */
    public void clientSourceReport(ClientSourceReport clientSourceReport, Class<GetClientSourceReportModel> clazz, OkHttpCallback<GetClientSourceReportModel> callback) {
        // Lead report endpoints live under tool/client-source-report. This POST reads the list,
        // and the two GET methods below add "/" plus an id to the same path.
        String url = mBaseUrl + "tool/client-source-report" ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(clientSourceReport));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 创建线索->查看通过的清单列表点一个item-个人线索
     *
     * client-source-report/{report_id}
     */
    public void clientSourceReportParticulars(String report_id, Class<ClientSourceReportParticularsModel> clazz, OkHttpCallback<ClientSourceReportParticularsModel> callback) {
        // report_id is concatenated as is, with no escaping. For example, "42" gives base +
        // "tool/client-source-report/42", and a null id gives ".../null" through Java string
        // concatenation.
        final String realUrl = mBaseUrl + "tool/client-source-report" + "/" + report_id;
        // getRequest takes the callback before the headers, the reverse of postRequest. The second
        // argument is null because the id is already in the URL.
        getRequest(realUrl, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 创建线索-》查看通过的清单列表点一个item-》线索
     */
    public void clientSourceReportParticularsLeadDetails(String report_id, Class<LeadDetailsClientSourceReportParticularsModel> clazz, OkHttpCallback<LeadDetailsClientSourceReportParticularsModel> callback) {
        // Builds the same URL as clientSourceReportParticulars; only the class passed for parsing
        // differs, so the same response is read into
        // LeadDetailsClientSourceReportParticularsModel.
        final String realUrl = mBaseUrl + "tool/client-source-report" + "/" + report_id;
        // The argument order matches the call above: URL, no extra parameters, result class,
        // callback, and then the token headers.
        getRequest(realUrl, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 房信宝清单接受推送
     */
    public void acceptSourceReport(SourceReport sourceReport, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // The path pieces join to tool/client-source-report/acceptSourceReport. That is a POST
        // sibling of the report list, distinct from the GET by id because the last segment is the
        // literal acceptSourceReport.
        String url = mBaseUrl + "tool/client-source-report/" + "acceptSourceReport";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(sourceReport));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取归属板块供应商简单数据
     */
    public void getSupplierSimpleData(GetSupplierSimpleDataRequest supplierSimpleDataRequest, Class<GetSupplierSimpleDataModel> clazz, OkHttpCallback<GetSupplierSimpleDataModel> callback) {
        // The path joins to tool/getSupplierSimpleData. The request bean comes from the caller,
        // and the reply is parsed as GetSupplierSimpleDataModel.
        String url = mBaseUrl + "tool/" + "getSupplierSimpleData";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(supplierSimpleDataRequest));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 【tog另一部分】根据楼盘获取楼栋
     */
    public void getAppRidgepoleByCommunity(String communityId, Class<GetAppRidgepoleByCommunityModel> clazz, OkHttpCallback<GetAppRidgepoleByCommunityModel> callback) {
        // The community id sits in the middle of the path: base + "community/" + communityId +
        // "/GetAppRidgepoleByCommunity". The final segment is spelled with a capital G, exactly as
        // sent.
        final String realUrl = mBaseUrl + "community" + "/" + communityId + "/" + "GetAppRidgepoleByCommunity";
        // Same GET pattern as the lead report lookups: no parameter map, with the token headers
        // passed last.
        getRequest(realUrl, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 【tog另一部分】根据楼栋获取门牌号列表
     */
    public void getRidgepoleDoors(String ridgepoleId, Class<GetRidgepoleDoorsModel> clazz, OkHttpCallback<GetRidgepoleDoorsModel> callback) {
        // Same path shape as the building lookup, but keyed by a building id. For example, id "7"
        // gives base + "community/7/getRidgepoleDoors", with a lowercase g.
        final String realUrl = mBaseUrl + "community" + "/" + ridgepoleId + "/" + "getRidgepoleDoors";
        // The reply is parsed into GetRidgepoleDoorsModel and delivered through the given
        // callback.
        getRequest(realUrl, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 访前隐号-经纪人换绑
     */
    public void agentSelfChangeMobile(BaseParam baseParam, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Number rebinding uses its own callMobile segment, so the path joins to
        // callMobile/agentSelfChangeMobile.
        String url = mBaseUrl + "callMobile/" + "agentSelfChangeMobile";

        // A bare BaseParam is sent, as with getApplySetting, so the body holds only what the
        // caller put into it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(baseParam));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

}
