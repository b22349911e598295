/*
 * Holds one bargain follow-up record, exposed through plain getters and setters as a parameter
 * object extending BaseParam. The record carries the bargain id, the linked source and client ids,
 * a description, a call id, a trace type and attached images.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 委托跟进
 */
public class BargainTrackBean extends BaseParam{

    /**
     * bargain_id : 23
     * source_id : 
     * description : rwwer
     * callSid : 
     * trace_type : 委托跟进确认
     */

    private String bargain_id;
    /**
     * All fields are private, and Gson reads and writes them by reflection. The JSON keys are
     * therefore the field names, such as trace_type, not the accessor names.
     */
    private String source_id;
    private String description;
    private String callSid;
    private String trace_type;
    private String client_id;
    /**
     * Images reuse UploadBargainImageResult.Image. The setter stores the given list itself, so
     * later changes to that list show up here.
     */
    private List<UploadBargainImageResult.Image> image_url;

    public List<UploadBargainImageResult.Image> getImage_url() {
        return image_url;
    }

    public void setImage_url(List<UploadBargainImageResult.Image> image_url) {
        this.image_url = image_url;
    }

    public String getBargain_id() {
        return bargain_id;
    }

    public void setBargain_id(String bargain_id) {
        this.bargain_id = bargain_id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCallSid() {
        return callSid;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public String getTrace_type() {
        return trace_type;
    }

    public void setTrace_type(String trace_type) {
        this.trace_type = trace_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
