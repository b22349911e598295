/*
 * Uploads and deletes survey images through multipart form POSTs to paths under survey on the base
 * URL. The URL prefix is fixed once per instance. Both list-based methods return early, sending
 * nothing and never invoking the callback, when given null or empty input.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;

import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SurveyRequest extends BaseNetRequest {

	private static final String FINAL_DOMAIN = "survey";
	/**
	 * Field initialisers run after the super constructor, so this captures mBaseUrl as it stands
	 * at that point. Later changes to mBaseUrl are not reflected.
	 */
	private String URL = mBaseUrl+FINAL_DOMAIN;
	public SurveyRequest(Context context) {
		super(context);
	}
	
	
	
	public void uploadSurveyImage(List<String> imgPath,Class<SourceImageResult> cls,OkHttpCallback<SourceImageResult> callback){
		// With a null or empty list the method returns without a request, and the callback is
		// never called.
		if(imgPath == null || imgPath.size()==0){
			return;
		}
		String url = URL+"/upload";
		// A fixed boundary string is given to the builder in place of a generated one, and the
		// FORM type makes the body multipart/form-data.
		MultipartBody.Builder builder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
		for (String path : imgPath) {
			// Blank paths are skipped. Each other path becomes one file[] part whose filename is
			// the full path string.
			if (!TextUtils.isEmpty(path)){
				builder.addFormDataPart("file[]", path, RequestBody.create(MediaType.parse("image/*"), new File(path)));
			}
		}
		postRequest(url, getMultipartBody(builder), cls, getHeaders(getToken()), callback);
		
		
		
		
	}
	
	public void deleteSourceImage(int[] ids,Class<SourceImageResult> cls,OkHttpCallback<SourceImageResult> callback){
		if(ids == null ||ids.length==0){
			return;
		}
		String url = URL+"/delete-pics";
		MultipartBody.Builder builder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
		// Reading ids[0] cannot fail here, because the empty case already returned above.
		LogUtil.i("alice","img="+ids[0]+"s="+ids.length);
		// Each id is added as its own repeated id field, so {3, 8} sends id=3 and id=8.
		for (int id : ids) {
			builder.addFormDataPart("id", Integer.toString(id));
		}
		postRequestUnCheck(url, getMultipartBody(builder), cls, getHeaders(getToken()), callback);
	}
	
	public void deleteVRSourceImage(String id,Class<SourceImageResult> cls,OkHttpCallback<SourceImageResult> callback){

		// The id goes only in the path, survey/{id}/panorama/delete, and no fields are added to
		// the form.
		String url = URL+"/"+id+"/panorama/delete";
		MultipartBody.Builder builder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
		
		postRequestUnCheck(url, getMultipartBody(builder), cls, getHeaders(getToken()), callback);
	}
	


}
