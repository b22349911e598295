// Stand-in for the camera SDK's ExportError: an export failure (domain, code, description).
package com.melsatra.arvbmg.exporter;

public class ExportError {
    private final String domain;
    private final int code;
    private final String desc;

    public ExportError(String domain, int code, String desc) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
