// Stand-in for the desugar runtime of Android's build tools (not served): its two printStackTrace helpers.
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintWriter;

/**
 * The build tool rewrites Throwable.printStackTrace calls to these; here they print as the JDK does.
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
