/*
 * Throwable carrying a numeric reason code, passed to the update error listener instead of being
 * thrown. Codes 1xxx mean no update, 2xxx a failed check and 3xxx a failed download.
 */
package com.company.lepayTeacher.app.update;

/**
 * Why an update check or download ended without an update.
 */
public class UpdateError extends Throwable {
    public static final int UPDATE_IGNORED = 1001;
    public static final int UPDATE_NO_NEWER = 1002;
    public static final int CHECK_NO_WIFI = 2002;
    public static final int CHECK_NO_NETWORK = 2003;
    public static final int CHECK_NETWORK_IO = 2004;
    public static final int CHECK_HTTP_STATUS = 2005;
    public static final int DOWNLOAD_FAILED = 3001;

    public final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        // Without a message the code becomes the text, so new UpdateError(2003) has the message
        // "2003".
        super(message == null ? String.valueOf(code) : message);
        this.code = code;
    }
}
