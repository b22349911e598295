// Stand-in for the camera SDK's IExportTask: an export job of the media engine and its outcome.
package com.melsatra.insta360.basemedia.export;

import com.melsatra.arvbmg.exporter.ExportError;

public interface IExportTask {
    IExportListener getExportListener();

    int getEventId();

    /** Where an export ended: 0 error, 1 cancel, 2 complete. */
    class ExportState {
        public int state;
        public ExportError error;

        public ExportState(int state, ExportError error) {
            this.state = state;
            this.error = error;
        }

        public String getErrorDesc() {
            return error == null ? null : error.getDesc();
        }

        public int getErrorCode() {
            return error == null ? 0 : error.getCode();
        }
    }

    /** The result of a blocking export: a code (0 = done) and a message. */
    class IL1Iii_2 {
        private final int code;
        private final String message;

        public IL1Iii_2(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int IL1Iii() {
            return code;
        }

        public String ILil() {
            return message;
        }
    }
}
