// Stand-in for Alibaba's real-person verification SDK (not served): start() answers at once with
// the audit result a test set through setResult(), by default a failed audit.
package com.alibaba.security.rp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Real-person verification entry point. No face check runs here: the listener gets the preset
 * result straight away.
 */
public class RPSDK {
    private static AUDIT result = AUDIT.AUDIT_FAIL;
    /** The outcome of each check, by its token, as the service keeps it for the app's server. */
    private static final Map<String, AUDIT> audits = new HashMap<>();

    /** Verification outcomes, as the SDK reports them. */
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    /** Told of the verification outcome, with the SDK's code and message. */
    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    /** Test hook: the outcome the next start() reports. */
    public static void setResult(AUDIT audit) {
        result = audit;
    }

    /** Runs the verification for the server's token and reports the preset outcome. */
    public static void start(String token, Context context, RPCompletedListener listener) {
        audits.put(token, result);
        listener.onAuditResult(result, String.valueOf(result.ordinal()), result.name());
    }

    /**
     * What the service tells the app's server about the check made with a token (its status
     * query): the outcome, or null while no check has run with it.
     */
    public static AUDIT getAudit(String token) {
        return audits.get(token);
    }
}
