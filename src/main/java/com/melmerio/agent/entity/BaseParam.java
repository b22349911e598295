/*
 * Base for request parameters: its constructor stamps each instance with the app version read from
 * the application, plus fixed Android system and device values.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.utils.AndroidBaseUtils;

public class BaseParam {
    public String current_version;
    public String current_system;
    public String device_category;

    public BaseParam() {
        this.current_version = AndroidBaseUtils.getAppVersion(ProjectApp.getApplication());
        this.current_system = "Android";
        this.device_category = "Android";
    }
}
