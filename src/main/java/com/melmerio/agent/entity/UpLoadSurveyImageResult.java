/*
 * Response wrapper that Gson fills with the list of survey images found under the "data" key.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class UpLoadSurveyImageResult extends BaseEntity {
    public List<SurveyTableImage> data;
}
